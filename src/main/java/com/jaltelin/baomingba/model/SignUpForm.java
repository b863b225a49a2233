/*
 * Models a sign-up form for an event as a list of conditions plus display data and a follow flag,
 * and turns it into submittable name/value results. doCopy makes an independent copy by a fastjson
 * round trip. mergeLocalCache fills this form's conditions from an earlier cached form by matching
 * names. getFormResults then flattens the conditions, plus the follow choice, into FormResult
 * items. Callers are expected to merge before reading results so that cached answers are included.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignUpForm implements Serializable {
    String eventId;
    String signUpEventId;

    List<ConditionModel> conditions;
    String title;
    String photoTag;
    /**
     * Starts as true, so a form built with the empty constructor follows by default; only the full
     * constructor or setToFollow can clear it.
     */
    boolean toFollow = true;
    String cover;

    /**
     * Maps the JSON key "isOrgActivity" to this field for fastjson, both when writing and when
     * parsing.
     */
    @JSONField(name = "isOrgActivity")
    boolean orgActivity;
    List<OrganizationModel> orgs;
    EventDetailModel.OrganizerUserModel organizerUser;

    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOrgActivity(boolean orgActivity) {
        this.orgActivity = orgActivity;
    }

    public void setOrganizerUser(EventDetailModel.OrganizerUserModel organizerUser) {
        this.organizerUser = organizerUser;
    }

    public void setOrgs(List<OrganizationModel> orgs) {
        this.orgs = orgs;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public void setSignUpEventId(String signUpEventId) {
        this.signUpEventId = signUpEventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToFollow(boolean toFollow) {
        this.toFollow = toFollow;
    }

    public SignUpForm() {
    }

    public SignUpForm(String eventId, String signUpEventId, List<ConditionModel> conditions, String title, String photoTag, boolean toFollow, String cover, boolean orgActivity, EventDetailModel.OrganizerUserModel organizerUser, List<OrganizationModel> orgs) {
        this.eventId = eventId;
        this.signUpEventId = signUpEventId;
        this.conditions = conditions;
        this.title = title;
        this.photoTag = photoTag;
        this.toFollow = toFollow;
        this.cover = cover;
        this.orgActivity = orgActivity;
        this.organizerUser = organizerUser;
        this.orgs = orgs;
    }

    public String getEventId() {
        return eventId;
    }

    public String getSignUpEventId() {
        return signUpEventId;
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    public String getTitle() {
        return title;
    }

    public String getPhotoTag() {
        return photoTag;
    }

    public boolean isToFollow() {
        return toFollow;
    }

    public String getCover() {
        return cover;
    }

    public boolean isOrgActivity() {
        return orgActivity;
    }

    public EventDetailModel.OrganizerUserModel getOrganizerUser() {
        return organizerUser;
    }

    public List<OrganizationModel> getOrgs() {
        return orgs;
    }

    /**
     * Deep-copies by serialising to a JSON string and parsing it back, so nested lists and models
     * in the result are new objects. The copy holds only what fastjson writes and reads back
     * through this class's getters and setters. A null form gives null.
     */
    public static SignUpForm doCopy(SignUpForm form) {
        if (form == null) {
            return null;
        } else {
            return JSON.parseObject(JSON.toJSONString(form), SignUpForm.class);
        }
    }

    /**
     * 1. SignUpForm中的ConditionModel全部 转换成 results list
     * 2. 添加 toFollow 字段作为一个FormResult item
     *
     * @return 表单各项名称与（value otherValue）对的列表
     */
    public List<FormResult> getFormResults() {
        // Requires conditions to be set: the loop below has no null check, unlike mergeLocalCache.
        List<FormResult> results = new ArrayList<>();
        for (ConditionModel condition : conditions) {
            // Copies name, value and otherValue by reference into a fresh FormResult, one per
            // condition, in list order.
            FormResult result = new FormResult();
            result.setName(condition.getName());
            result.setValue(condition.getValue());
            result.setOtherValue(condition.getOtherValue());
            results.add(result);
        }
        // Appends the follow choice as the last item, encoded as integer 1 or 0 with a null
        // otherValue. For example, two conditions and toFollow true give three results, the last
        // being ("toFollow", 1, null).
        FormResult result = new FormResult();
        result.setName("toFollow");
        if (toFollow) {
            result.setValue(1);
        } else {
            result.setValue(0);
        }
        results.add(result);
        return results;
    }

    /**
     * 将当前表单与本地缓存的表单一起进行merge操作
     */
    public void mergeLocalCache(SignUpForm localCache) {
        // Returns without change when either list is null; localCache itself must not be null.
        if (conditions == null || localCache.getConditions() == null) return;
        // For each current condition, every cached condition with the same name overwrites its
        // value and otherValue. If cached names repeat, the last match wins. Cached conditions
        // with no matching name are ignored, and unmatched current conditions keep their values.
        for (ConditionModel condition : conditions) {
            for (ConditionModel localCondition : localCache.getConditions()) {
                // Calls equals on the cached condition's name, so a cached entry with a null name
                // throws.
                if (localCondition.getName().equals(condition.getName())) {
                    condition.setValue(localCondition.getValue());
                    condition.setOtherValue(localCondition.getOtherValue());
                }
            }
        }
    }

    // One submitted item of a SignUpForm
    public static class FormResult {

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

        /**
         * Stores the three parts as given; value and otherValue are untyped Objects, so an int,
         * such as the toFollow flag, and any other type can share one list.
         */
        public FormResult(String name, Object value, Object otherValue) {

            this.name = name;
            this.value = value;
            this.otherValue = otherValue;
        }

        public FormResult() {
        }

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
}
