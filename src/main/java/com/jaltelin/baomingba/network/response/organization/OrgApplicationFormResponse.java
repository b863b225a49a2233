/*
 * Holds an application form: an org uid, a photo tag and a list of ConditionModel entries. doCopy
 * makes an independent copy by serializing to JSON and parsing the text back. getFormResults
 * projects the conditions into plain name/value/otherValue records. mergeLocalCache copies values
 * from a saved form into this one by matching condition names.
 */
package com.jaltelin.baomingba.network.response.organization;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.model.ConditionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请表返回.
 */
public class OrgApplicationFormResponse implements  Serializable{
    String orgUid;

    String photoTag;

    List<ConditionModel> conditions;

    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }

    public void setOrgUid(String orgUid) {
        this.orgUid = orgUid;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public OrgApplicationFormResponse(String orgUid, String photoTag, List<ConditionModel> conditions) {
        this.orgUid = orgUid;
        this.photoTag = photoTag;
        this.conditions = conditions;
    }

    public OrgApplicationFormResponse() {
    }

    public String getOrgUid() {
        return orgUid;
    }

    public String getPhotoTag() {
        return photoTag;
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    public static OrgApplicationFormResponse doCopy(final OrgApplicationFormResponse source) {
        // A null source gives null, so no serialization is attempted.
        if (source == null) {
            return null;
        }
        // Reparsing builds new objects for the list and for each ConditionModel, so edits to the
        // copy do not reach source. Only properties fastjson can both read and write survive the
        // round trip.
        String jsonString = JSON.toJSONString(source);
        OrgApplicationFormResponse dest = JSON.parseObject(jsonString, OrgApplicationFormResponse.class);
        return dest;
    }

    /**
     * 只保存简单的KV
     */
    public List<FormResult> getFormResults(){
        // Builds a new list with one FormResult per condition, in the same order. conditions must
        // be non-null, since the loop iterates it directly; an empty list gives an empty result.
        List<FormResult> results = new ArrayList<>();
        for (ConditionModel m: conditions) {
            FormResult r = new FormResult();
            r.setName(m.getName());
            r.setValue(m.getValue());
            r.setOtherValue(m.getOtherValue());
            results.add(r);
        }
        return results;
    }

    /**
     * Plain name/value/otherValue record made by getFormResults. value and otherValue are typed
     * Object, so they carry whatever the condition held, with no conversion.
     */
    public static class FormResult{
        String name;
        Object value;
        Object otherValue;

        public void setName(String name) {
            this.name = name;
        }

        public void setOtherValue(Object otherValue) {
            this.otherValue = otherValue;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public FormResult(String name, Object value, Object otherValue) {
            this.name = name;
            this.value = value;
            this.otherValue = otherValue;
        }

        public FormResult(){}

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public Object getOtherValue() {
            return otherValue;
        }
    }

    /**
     * For each condition, overwrites value and otherValue with those of any backup condition of
     * the same name. All other fields of the condition stay as they were.
     */
    public void mergeLocalCache(OrgApplicationFormResponse backup){
        // Does nothing if either condition list is null. backup itself must be non-null, because
        // getConditions is called on it.
        if(conditions != null && backup.getConditions() != null){
            for (ConditionModel cond: conditions) {
                for (ConditionModel backupCond: backup.getConditions()) {
                    // The inner loop does not stop at a match, so with duplicate names in backup
                    // the last matching entry wins. Each backup entry's name must be non-null
                    // here. Example: conditions [a, b] with backup [b=5] change only b's value, to
                    // 5.
                    if (backupCond.getName().equals(cond.getName())){
                        cond.setValue(backupCond.getValue());
                        cond.setOtherValue(backupCond.getOtherValue());
                    }
                }
            }
        }
    }
}
