/*
 * Carries a single goods order model in the field goodorder; while unset, the getter returns null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.GoodsOrderModel;

public class GoodsOrderLastResponse {
    GoodsOrderModel goodorder;

    public void setGoodorder(GoodsOrderModel goodorder) {
        this.goodorder = goodorder;
    }

    public GoodsOrderModel getGoodorder() {
        return goodorder;
    }
}
