/*
 * Performs ObjectStorage.saveObject when subscribed and signals success as a single null item
 * followed by completion.
 */
package com.jaltelin.baomingba.utils;

import rx.Observable;
import rx.Subscriber;

final class SaveObjectOnSubscribe implements Observable.OnSubscribe<Void> {

    final String fileName;

    final Object value;

    SaveObjectOnSubscribe(final String fileName, final Object value) {
        this.fileName = fileName;
        this.value = value;
    }

    @Override
    public void call(Subscriber<? super Void> sub) {
        saveInBackground(sub);
    }


    public void saveInBackground(Subscriber<? super Void> subscriber) {
        try {
            ObjectStorage.saveObject(fileName, value);
            // Void carries no value, so null is the only item possible; saveObject absorbs I/O
            // errors itself, so this follows even a failed write.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
        }
    }
}
