package com.jaltelin.baomingba.cache;

/**
 * Posted on the EventBus by AccountManager.updateTags when the number of tags changes. Declares
 * no members, so instances differ only by identity.
 */
public class TagsChangedEvent {

}
