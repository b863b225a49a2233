/*
 * Starts the goods detail request for an id and leaves the reply to GoodsDetailCallback, which
 * reaches the view through this presenter.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.StringUtil;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public GoodsDetailPresenter(GoodsDetailView view) {
        super(view);
    }

    public void loadGoodsDetail(String goodsId) {
        // Blank ids are ignored: no request is sent, and the view gets neither result.
        if (StringUtil.isBlank(goodsId)) {
            return;
        }
        HttpClient.getService().getGoodDetailCall(goodsId).enqueue(new GoodsDetailCallback(this));
    }

}
