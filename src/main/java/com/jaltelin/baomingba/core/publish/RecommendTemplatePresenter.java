/*
 * Fetches the recommended templates for a scene id on the io scheduler and passes the result, on
 * the main thread, to a RecommendTemplatesCallback that updates the active view.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.RecTemplateResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendTemplatePresenter extends BasePresenter<RecommendTemplateView> {

    public RecommendTemplatePresenter(RecommendTemplateView activeView) {
        super(activeView);
    }

    public void loadRecommendTemplates(int scenerId) {
        // scenerId is passed to getSceneCustomTemplate unchanged, and each load builds a new
        // callback.
        Observable<RecTemplateResponse> observable = HttpClient.getService().getSceneCustomTemplate(scenerId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecommendTemplatesCallback(this));
    }
}
