/*
 * Holds a photo list, a photo count, a prefix string and an upload flag for a gallery. photoCount
 * is stored on its own, so nothing here keeps it equal to the size of photos.
 */
package com.jaltelin.baomingba.network.response.events;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;

import java.util.List;

public class EventGalleryResponse {

    int photoCount;
    String photoPrefix;
    List<EventGalleryPhotoModel> photos;

    /**
     * fastjson binds this field to the key "uploadPrivilege" instead of the field's own spelling,
     * so changing the annotation changes which key fills it.
     */
    @JSONField(name = "uploadPrivilege")
    boolean uploadPrevilege;

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoPrefix(String photoPrefix) {
        this.photoPrefix = photoPrefix;
    }

    public void setPhotos(List<EventGalleryPhotoModel> photos) {
        this.photos = photos;
    }

    public void setUploadPrevilege(boolean uploadPrevilege) {
        this.uploadPrevilege = uploadPrevilege;
    }

    public List<EventGalleryPhotoModel> getPhotos() {
        return photos;
    }

    public String getPhotoPrefix() {
        return photoPrefix;
    }

    public boolean isUploadPrevilege() {
        return uploadPrevilege;
    }

    public int getPhotoCount() {
        return photoCount;
    }
}
