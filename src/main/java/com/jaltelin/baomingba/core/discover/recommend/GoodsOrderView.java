/*
 * Screen contract for a goods order: showing the order or a load error, and the success or error
 * of an action such as deletion.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;

public interface GoodsOrderView extends BaseView{
    void showOrder(GoodsOrderLastResponse goodsOrderLastResponse);

    void showLoadError(String error);

    void showActionSuccess();

    void showActionError(String message);
}
