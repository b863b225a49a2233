/*
 * Holds a list of certification models in the field evouchers; an unset list reads as null, not as
 * an empty list.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.CertificationModel;

import java.util.List;

/**
 * 获取活动认证
 */
public class GetCertificationResponse {

    List<CertificationModel> evouchers;

    public void setEvouchers(List<CertificationModel> evouchers) {
        this.evouchers = evouchers;
    }

    public List<CertificationModel> getEvouchers() {
        return evouchers;
    }
}
