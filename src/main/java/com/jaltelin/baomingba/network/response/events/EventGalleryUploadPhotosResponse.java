/*
 * Holds the photo ids the server returns after a gallery upload. fastjson fills them through the
 * setter, and the list is null if the key is missing.
 */
package com.jaltelin.baomingba.network.response.events;

import java.util.List;

/**
 * 照片墙上传后服务器分配的照片 id
 */
public class EventGalleryUploadPhotosResponse {

    List<Integer> ids;

    public EventGalleryUploadPhotosResponse() {
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
