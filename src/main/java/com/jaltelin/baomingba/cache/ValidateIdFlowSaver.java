/*
 * Does the work of a ValidateIdFlowManager.saveFlows subscription. It hands the captured list to
 * the repository, emits the list the repository returns, and completes, or passes any exception to
 * onError.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ValidateIdFlowSaver implements Observable.OnSubscribe<List<ValidateIdFlow>>{

    final ValidateIdFlowManager manager;
    /**
     * Raw List captured at creation; each subscription saves this same list again.
     */
    final List flows;

    ValidateIdFlowSaver(ValidateIdFlowManager manager,List flows){
        this.manager = manager;
        this.flows = flows;
    }

    @Override
    public void call(Subscriber<? super List<ValidateIdFlow>> subscriber) {
        saveFlows(subscriber);
    }

    public void saveFlows(Subscriber<? super List<ValidateIdFlow>> subscriber){
        try{
            List<ValidateIdFlow> result = manager.repository.saveValidateIdFlows(this.flows);
            subscriber.onNext(result);
            subscriber.onCompleted();
        }catch (Exception e){
            subscriber.onError(e);
        }
    }
}
