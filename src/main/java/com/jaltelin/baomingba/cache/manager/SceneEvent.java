package com.jaltelin.baomingba.cache.manager;

/**
 * Posted by EventDraftManager: type 1 after a draft is saved, 3 after one is deleted.
 */
public class SceneEvent {

    int type;

    public SceneEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
