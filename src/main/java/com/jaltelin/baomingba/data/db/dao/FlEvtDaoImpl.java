/*
 * Persists FlEvtRecord entries as FlEvtSchema rows, converting in both directions through the
 * shared FlEvtConverter. Rows are matched on the pair of userId and eventId. saveRecord and
 * persistSchema merge into a stored row with the same pair or insert a new one. saveRecords runs
 * persistSchema over a batch in one transaction, then converts the results back.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.converter.FlEvtConverter;
import com.jaltelin.baomingba.data.db.schema.FlEvtSchema;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlEvtDaoImpl implements FlEvtDao {

    FlEvtConverter converter = new FlEvtConverter();

    public FlEvtDaoImpl() {
    }

    @Override
    public void deleteByUserId(String userId) {
        // Removes every row for that user, whatever its eventId.
        new Delete().from(FlEvtSchema.class).where("userId = ?", userId).execute();
    }

    @Override
    public void saveRecord(FlEvtRecord record) {
        FlEvtSchema schema = converter.toSchema(record);
        if (schema.getId() != null) {
            schema.save();
        }
        FlEvtSchema localItem = new Select().from(FlEvtSchema.class)
                .where(" userId = ? AND eventId = ? ", schema.getUserId(), schema.getEventId())
                .executeSingle();
        if (localItem == null) {
            schema.save();
        } else {
            localItem.mergeObject(schema);
            localItem.save();
        }
    }

    /**
     * Returns the row that now holds the data: the argument when it was saved as is, or the stored
     * row it was merged into.
     */
    public FlEvtSchema persistSchema(FlEvtSchema schema) {
        if (schema.getId() != null) {
            schema.save();
        } else {
            FlEvtSchema localItem = new Select().from(FlEvtSchema.class)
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
    public List<FlEvtRecord> saveRecords(List<FlEvtRecord> records) {
        List<FlEvtSchema> schemas = converter.toSchemas(records);
        FlEvtSchema currentSchema;
        List<FlEvtSchema> persistedSchemas = new ArrayList<>();
        ActiveAndroid.beginTransaction(FlEvtSchema.class);
        try {
            for (FlEvtSchema current : schemas) {
                // Schemas with a blank userId or eventId are skipped and so are absent from the
                // result. Example: records (u1,e1), (u1,blank), (u1,e1) yield two results, both
                // the same stored row, because the third merges into the row the first created.
                if (StringUtil.isBlank(current.getUserId())
                        || StringUtil.isBlank(current.getEventId())) {
                    continue;
                }
                currentSchema = persistSchema(current);
                persistedSchemas.add(currentSchema);
            }
            ActiveAndroid.setTransactionSuccessful(FlEvtSchema.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction(FlEvtSchema.class);
            return converter.toRecords(persistedSchemas);
        }
    }

    @Override
    public List<FlEvtRecord> listRecords() {
        // There is no orderBy, so which 20 rows come back is up to SQLite.
        List<FlEvtSchema> list = new Select().from(FlEvtSchema.class)
                .limit(20)
                .execute();
        return converter.toRecords(list);
    }
}
