/*
 * Saves one organisation application form as an ActiveAndroid row holding orgId, formValue and
 * photoTag, all plain strings.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "OrgApplicationFormSchema")
public class OrgApplicationFormSchema extends Model {

    @Column(name = "orgId")
    String orgId;

    @Column(name = "formValue")
    String formValue;

    @Column(name = "photoTag")
    String photoTag;

    public void setFormValue(String formValue) {
        this.formValue = formValue;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    /**
     * Nothing checks the values or prevents a second row for the same orgId; the row exists only
     * after save().
     */
    public OrgApplicationFormSchema(String orgId, String formValue, String photoTag) {
        this.orgId = orgId;
        this.formValue = formValue;
        this.photoTag = photoTag;
    }

    /**
     * No-argument constructor that ActiveAndroid uses when loading rows.
     */
    public OrgApplicationFormSchema() {

    }

    public String getOrgId() {
        return orgId;
    }

    public String getFormValue() {
        return formValue;
    }

    public String getPhotoTag() {
        return photoTag;
    }
}
