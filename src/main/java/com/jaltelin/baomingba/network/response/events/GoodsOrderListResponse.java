/*
 * Holds a list of goods order models in goodorders; the setter stores the given reference, and
 * nothing here sorts or filters it.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.GoodsOrderModel;

import java.util.List;

/**
 * 获取活动订单
 */
public class GoodsOrderListResponse {

    List<GoodsOrderModel> goodorders;

    public void setGoodorders(List<GoodsOrderModel> goodorders) {
        this.goodorders = goodorders;
    }

    public List<GoodsOrderModel> getGoodorders() {
        return goodorders;
    }
}
