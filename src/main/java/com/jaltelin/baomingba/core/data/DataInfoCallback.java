/*
 * Takes the data request's result and passes it to the view the presenter currently holds. On
 * success the payload is cast to DataInfoResponse and sent to onDataInfoLoaded; on failure the
 * response message goes to showMessage.
 */
package com.jaltelin.baomingba.core.data;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.data.DataInfoResponse;

/**
 * 数据统计请求回调
 */
class DataInfoCallback extends ApiSubscriber{
    final DataInfoPresenter presenter;

    DataInfoCallback(DataInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleData((DataInfoResponse) data);
    }

    public void handleData(DataInfoResponse data){
        // The result is dropped when the presenter has no active view.
        if(presenter.getActiveView() != null){
            presenter.getActiveView().onDataInfoLoaded(data);
        }
    }

    @Override
    public void onFail(NetworkResponse resp) {
        if(presenter.getActiveView() != null){
            presenter.getActiveView().showMessage(resp.getMessage());
        }
    }
}
