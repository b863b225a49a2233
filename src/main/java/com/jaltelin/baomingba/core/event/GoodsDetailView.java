package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * showGoods may run while not showing. showGoodsError runs only while showing.
 */
public interface GoodsDetailView extends BaseView {
    void showGoods(GoodsModel goods);

    void showGoodsError(NetworkResponse networkResponse);
}
