/*
 * Manages message center rows. Listing, replacing and batch saving run synchronously.
 * Single-message upsert and delete are handed to MessageUpsertOnSubscribe and
 * MessageDeleteOnSubscribe on the RxJava io scheduler and return before the write happens.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterDaoImpl implements MessageCenterDao {

    @Override
    public List<MessageCenterItem> listMessages() {
        // Rows of type 5 or 6 are left out; the rest come with the newest createTime first.
        return new Select()
                .from(MessageCenterItem.class)
                .where("type NOT IN (?, ?)", 5, 6)
                .orderBy("createTime DESC")
                .execute();
    }

    @Override
    public Void replaceMessages(List<MessageCenterItem> newMessages) {
        // Delete all stored messages
        new Delete().from(MessageCenterItem.class).execute();

        // The saves run in one transaction with no catch, so an exception ends the transaction
        // unmarked and then reaches the caller.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < newMessages.size(); i++) {
                newMessages.get(i).save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return null;
    }

    @Override
    public Void saveMessages(List<MessageCenterItem> newMessages) {
        // Unlike replaceMessages, nothing is deleted first; the items are written alongside the
        // stored rows.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < newMessages.size(); i++) {
                newMessages.get(i).save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return null;
    }

    @Override
    public void saveMessage(MessageCenterItem message) {
        // Calling subscribe() with no callbacks makes this fire-and-forget.
        Observable.create(new MessageUpsertOnSubscribe(this, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void deleteMessage(int msgId) {
        Observable.create(new MessageDeleteOnSubscribe(this, msgId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
