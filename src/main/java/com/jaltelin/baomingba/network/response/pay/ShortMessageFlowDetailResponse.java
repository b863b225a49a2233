/*
 * Holds one page of ShortMessageFlow records plus a total count. total is set from the reply, not
 * computed from the list size here.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;

import java.util.List;

/**
 * 短信充值流水.
 */
public class ShortMessageFlowDetailResponse {
    List<ShortMessageFlow> shortMessageFlows;
    int total;

    public void setShortMessageFlows(List<ShortMessageFlow> shortMessageFlows) {
        this.shortMessageFlows = shortMessageFlows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShortMessageFlow> getShortMessageFlows() {
        return shortMessageFlows;
    }

    public int getTotal() {
        return total;
    }
}
