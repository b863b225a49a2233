/*
 * Emits one object read by ObjectStorage.loadObject from the app files directory, then completes;
 * a missing or unreadable file yields a null item rather than an error.
 */
package com.jaltelin.baomingba.utils;

import rx.Observable;
import rx.Subscriber;

final class LoadObjectOnSubscribe<T> implements Observable.OnSubscribe<T> {

    final String fileName;

    LoadObjectOnSubscribe(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        loadInBackground(subscriber);
    }

    public void loadInBackground(Subscriber<? super T> subscriber) {
        try {
            subscriber.onNext(ObjectStorage.<T>loadObject(fileName));
            subscriber.onCompleted();
        } catch (Exception e) {
        }
    }
}
