/*
 * Contract for storing HotEvtRecord entries through single and batch saves, and for listing them.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;

public interface HotEvtDao {
    void saveRecord(HotEvtRecord record);

    List<HotEvtRecord> saveRecords(List<HotEvtRecord> records);

    List<HotEvtRecord> listRecords();
}
