/*
 * Contract for storing FlEvtRecord entries: single and batch saves, listing, and removing all of
 * one user's records.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;

public interface FlEvtDao {
    void saveRecord(FlEvtRecord record);

    List<FlEvtRecord> saveRecords(List<FlEvtRecord> records);

    List<FlEvtRecord> listRecords();

    void deleteByUserId(String currentUserId);
}
