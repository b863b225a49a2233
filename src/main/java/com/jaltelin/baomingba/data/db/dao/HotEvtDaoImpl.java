/*
 * Persists HotEvtRecord entries as HotEvtSchema rows through HotEvtConverter, keyed on the pair of
 * userId and eventId. saveRecord and persistSchema either merge into the stored row with the same
 * pair or insert a new one. saveRecords applies persistSchema to each usable schema inside one
 * transaction and converts the results back into records.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.converter.HotEvtConverter;
import com.jaltelin.baomingba.data.db.schema.HotEvtSchema;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotEvtDaoImpl implements HotEvtDao {

    HotEvtConverter converter = new HotEvtConverter();

    public HotEvtDaoImpl() {
    }

    @Override
    public void saveRecord(HotEvtRecord record) {
        HotEvtSchema schema = converter.toSchema(record);
        // A null result from the converter is skipped, so nothing is written for it.
        if (schema != null) {
            if (schema.getId() != null) {
                schema.save();
            }
            HotEvtSchema localItem = new Select().from(HotEvtSchema.class)
                    .where(" userId = ? AND eventId = ? ", schema.getUserId(), schema.getEventId())
                    .executeSingle();
            if (localItem == null) {
                schema.save();
            } else {
                localItem.mergeObject(schema);
                localItem.save();
            }
        }
    }

    /**
     * When a merge happens, the returned schema is the stored row, so the batch result shows the
     * merged values rather than only the incoming ones.
     */
    public HotEvtSchema persistSchema(HotEvtSchema schema) {
        if (schema.getId() != null) {
            schema.save();
        } else {
            HotEvtSchema localItem = new Select().from(HotEvtSchema.class)
                    .where(" userId = ? AND eventId = ? ", schema.getUserId(), schema.getEventId())
                    .executeSingle();
            if (localItem == null) {
                schema.save();
            } else {
                localItem.mergeObject(schema);
                localItem.save();
                schema = localItem;
            }
        }
        return schema;
    }

    @Override
    public List<HotEvtRecord> saveRecords(List<HotEvtRecord> records) {
        List<HotEvtSchema> schemas = converter.toSchemas(records);
        HotEvtSchema currentSchema;
        List<HotEvtSchema> persistedSchemas = new ArrayList<>();
        ActiveAndroid.beginTransaction(HotEvtSchema.class);
        try {
            for (HotEvtSchema current : schemas) {
                // Schemas missing either part of the key are left out of both the database and the
                // returned list. For input (u1,e1), (u2,blank), only the first is kept.
                if (StringUtil.isBlank(current.getUserId())
                        || StringUtil.isBlank(current.getEventId())) {
                    continue;
                }
                currentSchema = persistSchema(current);
                persistedSchemas.add(currentSchema);
            }
            ActiveAndroid.setTransactionSuccessful(HotEvtSchema.class);
        } catch (Exception e) {
            // ignored; the records persisted so far are still returned
        } finally {
            ActiveAndroid.endTransaction(HotEvtSchema.class);
            return converter.toRecords(persistedSchemas);
        }
    }

    @Override
    public List<HotEvtRecord> listRecords() {
        // At most 20 rows, in no set order, since no orderBy is given.
        List<HotEvtSchema> list = new Select().from(HotEvtSchema.class)
                .limit(20)
                .execute();
        return converter.toRecords(list);
    }
}
