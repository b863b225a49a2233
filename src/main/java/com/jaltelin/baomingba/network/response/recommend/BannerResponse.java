/*
 * Wraps the banner list for the home carousel. fastjson fills it through the setter, and it is
 * null when the response has no banners key.
 */
package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.BannerModel;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerResponse {

    List<BannerModel> banners;

    public BannerResponse() {
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }
}
