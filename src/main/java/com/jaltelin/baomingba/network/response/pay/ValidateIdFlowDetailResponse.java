/*
 * Holds one page of ValidateIdFlow records and a total count. total is set separately from
 * validateIdFlows and is not derived from its size here, the same shape as the SMS flow detail
 * reply.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

public class ValidateIdFlowDetailResponse {
    int total;
    List<ValidateIdFlow> validateIdFlows;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setValidateIdFlows(List<ValidateIdFlow> validateIdFlows) {
        this.validateIdFlows = validateIdFlows;
    }

    public List<ValidateIdFlow> getValidateIdFlows() {
        return validateIdFlows;
    }

    public int getTotal() {
        return total;
    }
}
