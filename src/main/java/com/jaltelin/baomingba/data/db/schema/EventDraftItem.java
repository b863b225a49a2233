/*
 * Stores a draft as JSON text, with the time it was updated, one row per scene id, in an
 * ActiveAndroid table.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

@Table(name = "EventDraftItem")
public class EventDraftItem extends Model {
    @Column(name = "draftJson")
    String draftJson;

    /**
     * Unique and indexed, so a scene holds at most one draft and can be looked up by its id.
     */
    @Column(index = true, name = "sceneId", unique = true)
    int sceneId;

    @Column(name = "updateTime")
    Date updateTime;

    public void setDraftJson(String draftJson) {
        this.draftJson = draftJson;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getDraftJson() {
        return draftJson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
