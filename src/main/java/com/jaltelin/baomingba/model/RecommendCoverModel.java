/*
 * A cover record that ActiveAndroid persists in the RecommendCoverModel table and that fastjson
 * maps from JSON keys that differ from the field names. mergeCoverAndSave updates an existing
 * stored row from a downloaded copy and writes it back. equals and hashCode depend only on
 * coverId, so covers with the same coverId match in collections.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@Table(name = "RecommendCoverModel")
public class RecommendCoverModel extends Model implements Serializable {

    /**
     * Read from the JSON key "id" and stored in the column "coverId"; it is also the sole identity
     * used by equals and hashCode.
     */
    @Column(name = "coverId")
    @JSONField(name = "id")
    int coverId;
    @Column(name = "picPath")
    @JSONField(name = "picName")
    String picPath;
    @Column(name = "picPathURL")
    @JSONField(name = "path")
    String picPathURL;
    @Column(name = "status")
    int status;
    boolean isSelected;
    boolean isSynced = false;

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicPathURL(String picPathURL) {
        this.picPathURL = picPathURL;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public int getCoverId() {
        return coverId;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getPicPathURL() {
        return picPathURL;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Keeps the existing object's coverId and selection state. It copies the downloaded picPath,
     * picPathURL and status, marks the record synced, saves it through ActiveAndroid, and returns
     * the same existing instance.
     */
    public static RecommendCoverModel mergeCoverAndSave(RecommendCoverModel existedCoverModel, RecommendCoverModel downloadedCoverModel) {
        existedCoverModel.setPicPath(downloadedCoverModel.getPicPath());
        existedCoverModel.setPicPathURL(downloadedCoverModel.getPicPathURL());
        existedCoverModel.setStatus(downloadedCoverModel.getStatus());
        existedCoverModel.setSynced(true);
        existedCoverModel.save();
        return existedCoverModel;
    }

    /**
     * Ignores every field except coverId, including ActiveAndroid's own row id. A null argument or
     * an object of another type yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof RecommendCoverModel) {
            if (this.coverId == (((RecommendCoverModel) o).getCoverId())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returning coverId keeps hashCode consistent with equals, since equal covers share a coverId.
     */
    @Override
    public int hashCode() {
        return coverId;
    }

}
