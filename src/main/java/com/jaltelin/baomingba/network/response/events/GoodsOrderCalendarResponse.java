/*
 * Maps integer keys to lists of goods order models; as in the event calendar holder, the entries
 * are stored exactly as set.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.GoodsOrderModel;

import java.util.List;
import java.util.Map;

public class GoodsOrderCalendarResponse {

    Map<Integer,List<GoodsOrderModel>> orderMap;

    public void setOrderMap(Map<Integer, List<GoodsOrderModel>> orderMap) {
        this.orderMap = orderMap;
    }

    public Map<Integer, List<GoodsOrderModel>> getOrderMap() {
        return orderMap;
    }
}
