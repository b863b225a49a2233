/*
 * Shared, lazily created access point for stored validate-id flows. loadAllFlows and saveFlows
 * return Observables that do nothing until subscribed. On subscription, ValidateIdFlowLoader or
 * ValidateIdFlowSaver calls the repository held here. No scheduler is set, so the caller decides
 * where the database work runs.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.ValidateIdFlowDao;
import com.jaltelin.baomingba.data.db.dao.ValidateIdFlowDaoImpl;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

import rx.Observable;

public class ValidateIdFlowManager extends AccountListener {

    private static ValidateIdFlowManager instance;

    public static synchronized ValidateIdFlowManager getInstance(){
        if(instance==null){
            instance = new ValidateIdFlowManager();
        }
        return instance;
    }

    private ValidateIdFlowManager(){};

    /**
     * The one repository that both the loader and the saver use.
     */
    ValidateIdFlowDao repository = new ValidateIdFlowDaoImpl();

    public Observable<List<ValidateIdFlow>> loadAllFlows(){
        return Observable.create(new ValidateIdFlowLoader(this));
    }

    public Observable<List<ValidateIdFlow>> saveFlows(List<ValidateIdFlow> flows){
        return Observable.create(new ValidateIdFlowSaver(this,flows));
    }
}
