/*
 * Performs the insert-or-update for MessageCenterDaoImpl.saveMessage when subscribed, keyed on
 * msgId.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import rx.Observable;
import rx.Subscriber;

class MessageUpsertOnSubscribe implements Observable.OnSubscribe<Void> {
    final MessageCenterDaoImpl owner;
    final MessageCenterItem item;
    /**
     * A separate MessageCenterItem built from item in the constructor; the upsert reads and saves
     * this instance, never item itself.
     */
    MessageCenterItem cachedItem;

    MessageUpsertOnSubscribe(MessageCenterDaoImpl owner, MessageCenterItem item) {
        this.owner = owner;
        this.item = item;
        this.cachedItem = new MessageCenterItem(this.item);
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        upsertMessage(subscriber);
    }

    public void upsertMessage(Subscriber<? super Void> subscriber) {
        MessageCenterItem msg = new Select()
                .from(MessageCenterItem.class)
                .where("msgId=?", cachedItem.getMsgId())
                .executeSingle();
        // An existing row with the same msgId takes the new fields through mergeMessage; otherwise
        // cachedItem is inserted as a new row.
        if (msg != null) {
            msg.mergeMessage(cachedItem);
            msg.save();
        } else {
            cachedItem.save();
        }
    }
}
