/*
 * Copies event data between the FlEvtRecord model and the FlEvtSchema database type, field by
 * field, in both directions. Most fields pass straight through getter to setter. Only covers and
 * tags change shape: StringUtil.join flattens each list into one string on the way to the schema,
 * and StringUtil.splitBySeparator splits it back on the way to the record. The two list methods
 * call the single-item methods on each element, in order.
 */
package com.jaltelin.baomingba.data.db.converter;

import com.jaltelin.baomingba.data.db.schema.FlEvtSchema;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
public class FlEvtConverter {
    public FlEvtSchema toSchema(FlEvtRecord record) {
        // A null record gives null rather than an empty schema, and the list methods keep that
        // null as an element.
        if (record == null) {
            return null;
        }

        FlEvtSchema schema = new FlEvtSchema();

        schema.setEventId(record.getEventId());
        schema.setUserId(record.getUserId());
        schema.setTitle(record.getTitle());
        schema.setUserName(record.getUserName());
        schema.setHeadPhoto(record.getHeadPhoto());
        schema.setCharge(record.getCharge());
        schema.setMultiChargeStatus(record.isMultiChargeStatus());

        // The schema keeps covers as one string, so the list is flattened here; toRecord must use
        // the matching split for the list to come back.
        schema.setCovers(StringUtil.join(record.getCovers()));

        schema.setLongAddress(record.getLongAddress());
        schema.setFavorCount(record.getFavorCount());
        schema.setLiked(record.isLiked());
        schema.setCommentCount(record.getCommentCount());
        schema.setSignUpCount(record.getSignUpCount());
        schema.setBeginTime(record.getBeginTime());
        schema.setEndTime(record.getEndTime());

        // Tags are flattened the same way as covers.
        schema.setTags(StringUtil.join(record.getTags()));

        schema.setVoteCount(record.getVoteCount());
        schema.setVoteNum(record.getVoteNum());
        schema.setVoteRate(record.getVoteRate());

        schema.setAnonVote(record.isAnonVote());
        schema.setActCat(record.getActCat());
        schema.setPayPath(record.getPayPath());
        schema.setOrgId(record.getOrgId());
        schema.setOrgActivityStatus(record.isOrgActivityStatus());
        schema.setAnchor(record.getAnchor());
        schema.setVisitNum(record.getVisitNum());
        schema.setAuthenticateStatus(record.getAuthenticateStatus());

        return schema;
    }

    /**
     * Reverses toSchema field for field. A field added to one method must also be added to the
     * other, or it is lost on the round trip.
     */
    public FlEvtRecord toRecord(FlEvtSchema schema) {
        if (schema == null) {
            return null;
        }

        FlEvtRecord record = new FlEvtRecord();
        record.setEventId(schema.getEventId());
        record.setUserId(schema.getUserId());
        record.setTitle(schema.getTitle());
        record.setUserName(schema.getUserName());
        record.setHeadPhoto(schema.getHeadPhoto());
        record.setCharge(schema.getCharge());
        record.setMultiChargeStatus(schema.isMultiChargeStatus());

        record.setCovers(StringUtil.splitBySeparator(schema.getCovers()));

        record.setLongAddress(schema.getLongAddress());
        record.setFavorCount(schema.getFavorCount());
        record.setLiked(schema.isLiked());
        record.setCommentCount(schema.getCommentCount());
        record.setSignUpCount(schema.getSignUpCount());
        record.setBeginTime(schema.getBeginTime());
        record.setEndTime(schema.getEndTime());

        record.setTags(StringUtil.splitBySeparator(schema.getTags()));

        record.setVoteCount(schema.getVoteCount());
        record.setVoteNum(schema.getVoteNum());
        record.setVoteRate(schema.getVoteRate());

        record.setAnonVote(schema.isAnonVote());
        record.setActCat(schema.getActCat());
        record.setPayPath(schema.getPayPath());
        record.setOrgId(schema.getOrgId());
        record.setOrgActivityStatus(schema.isOrgActivityStatus());
        record.setAnchor(schema.getAnchor());
        record.setVisitNum(schema.getVisitNum());
        record.setAuthenticateStatus(schema.getAuthenticateStatus());

        return record;
    }

    /**
     * The list itself must not be null, since the loop reads it directly. Each element maps to
     * exactly one output: three records, one of them null, give three schemas with a null in the
     * same place.
     */
    public List<FlEvtSchema> toSchemas(List<FlEvtRecord> records) {
        List<FlEvtSchema> schemas = new ArrayList<>();
        for (FlEvtRecord record : records) {
            schemas.add(toSchema(record));
        }
        return schemas;
    }

    /**
     * Same contract as toSchemas in the other direction: a non-null list in, an equally long list
     * out, with null entries kept as null.
     */
    public List<FlEvtRecord> toRecords(List<FlEvtSchema> schemas) {
        List<FlEvtRecord> records = new ArrayList<>();
        for (FlEvtSchema schema : schemas) {
            records.add(toRecord(schema));
        }
        return records;
    }
}
