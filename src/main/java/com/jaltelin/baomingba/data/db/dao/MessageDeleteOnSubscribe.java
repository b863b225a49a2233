/*
 * Deletes message center rows by msgId when subscribed, which MessageCenterDaoImpl.deleteMessage
 * does on the io scheduler.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Delete;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import rx.Observable;
import rx.Subscriber;

class MessageDeleteOnSubscribe implements Observable.OnSubscribe<Void> {
    final MessageCenterDaoImpl owner;
    final int msgId;

    MessageDeleteOnSubscribe(MessageCenterDaoImpl owner, int msgId) {
        this.owner = owner;
        this.msgId = msgId;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        deleteMessageById(subscriber);
    }

    public void deleteMessageById(Subscriber<? super Void> subscriber) {
        // Removes every row whose msgId matches, so duplicates are deleted too.
        new Delete()
                .from(MessageCenterItem.class)
                .where("msgId=?", msgId)
                .execute();
    }
}
