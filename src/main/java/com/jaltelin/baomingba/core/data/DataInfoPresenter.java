/*
 * Starts the personal data request on the io scheduler and delivers its result on the Android main
 * thread to a DataInfoCallback, which forwards it to the view.
 */
package com.jaltelin.baomingba.core.data;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

/**
 * 数据统计控制器
 */
public class DataInfoPresenter extends BasePresenter<DataInfoView>{

    public DataInfoPresenter(DataInfoView view){
        super(view);
    }

    public void loadDataInfo(){
        HttpClient.getService().getPersonDataInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataInfoCallback(this));
    }

}
