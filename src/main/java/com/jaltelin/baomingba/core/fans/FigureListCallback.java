/*
 * Receives the result of one figure-list request and hands it to the presenter's view.
 * FigureListPresenter.loadFigures creates one per request with that request's type and refresh
 * flag. On success the type picks members or users, and both outcomes pass refresh through. When
 * the view is no longer active, the result is dropped.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FigureListResponse;

import java.util.List;

class FigureListCallback extends ApiSubscriber<FigureListResponse> {
    final FigureListPresenter presenter;
    final int type;
    final boolean refresh;

    FigureListCallback(FigureListPresenter presenter, int type, boolean refresh) {
        this.presenter = presenter;
        this.type = type;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FigureListResponse response) {
        List<? extends IFigureListItem> figures = null;

        // type 2 lists members, the other types list users
        if (type == 2) {
            figures = response.getMembers();
        } else {
            figures = response.getUsers();
        }

        if (presenter.isViewActive()) {
            presenter.getActiveView().showFigures(figures, refresh);
        }
    }

    @Override
    public void onFail(NetworkResponse result) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showFigureListError(result.getMessage(), refresh);
        }
    }
}
