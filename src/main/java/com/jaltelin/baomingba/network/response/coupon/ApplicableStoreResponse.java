/*
 * Bean for an applicable-store response that holds a list of ApplicableStoreModel entries under
 * subMerchants; the list is stored and returned by reference.
 */
package com.jaltelin.baomingba.network.response.coupon;

import com.jaltelin.baomingba.model.ApplicableStoreModel;

import java.util.List;

public class ApplicableStoreResponse {

    List<ApplicableStoreModel> subMerchants;

    public void setSubMerchants(List<ApplicableStoreModel> subMerchants) {
        this.subMerchants = subMerchants;
    }

    public List<ApplicableStoreModel> getSubMerchants() {
        return subMerchants;
    }
}
