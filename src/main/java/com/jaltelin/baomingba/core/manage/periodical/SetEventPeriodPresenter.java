/*
 * Sends the weekday mask and advance minutes for one event to the server as a JSON body with the
 * keys pubCycle and pubAdvanceMins. The call runs on the io scheduler, and SchedulePublishCallback
 * gets the result on the main thread.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetEventPeriodPresenter extends BasePresenter<SetEventPeriodView> {

    public SetEventPeriodPresenter(SetEventPeriodView detailsView) {
        super(detailsView);
    }

    public void saveSchedule(String eventId, int cycles, int advanceMins){

        JSONObject json = new JSONObject();
        json.put("pubCycle", cycles);
        json.put("pubAdvanceMins", advanceMins);

        HttpClient.getService()
                .saveCycleSetting(eventId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SchedulePublishCallback(this));
    }

}
