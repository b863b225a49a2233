/*
 * Does the work of a ValidateIdFlowManager.loadAllFlows subscription. It reads all flows from the
 * manager's repository, emits the list once and completes, or passes any exception to onError. It
 * runs on whichever thread the subscription runs on.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ValidateIdFlowLoader implements Observable.OnSubscribe<List<ValidateIdFlow>>{

    final ValidateIdFlowManager manager;

    ValidateIdFlowLoader(ValidateIdFlowManager manager){
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super List<ValidateIdFlow>> subscriber) {
        loadFlows(subscriber);
    }

    public void loadFlows(Subscriber<? super List<ValidateIdFlow>> subscriber){
        try{
            List<ValidateIdFlow> flows = manager.repository.listValidateIdFlows();
            subscriber.onNext(flows);
            subscriber.onCompleted();
        }catch (Exception e){
            subscriber.onError(e);
        }
    }
}
