package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.UserGuideModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.startup.PersonGuideResponse;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拉取用户引导，结果以 GuideInfo 发到 EventBus，与引导推送相同。
 */
public class UserGuideManager extends AccountListener {

    private static UserGuideManager instance;

    public static synchronized UserGuideManager getInstance() {
        if (instance == null) {
            instance = new UserGuideManager();
        }
        return instance;
    }

    private UserGuideManager() {
    }

    public void fetchUserGuide() {
        HttpClient.getService().getPersonGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserGuideCallback());
    }

    /**
     * userGuideStatus carries the guide type as a number; anything else counts as 0.
     */
    static class UserGuideCallback extends ApiSubscriber<PersonGuideResponse> {
        @Override
        public void onSuccess(PersonGuideResponse response) {
            int type = 0;
            try {
                type = Integer.parseInt(response.getUserGuideStatus());
            } catch (NumberFormatException e) {
                type = 0;
            }
            List<UserGuideModel> guides = response.getUserGuideItems();
            EventBus.getDefault().post(new GuideInfo(type, guides == null ? new ArrayList<UserGuideModel>() : guides));
        }

        @Override
        public void onFail(NetworkResponse nr) {
        }
    }
}
