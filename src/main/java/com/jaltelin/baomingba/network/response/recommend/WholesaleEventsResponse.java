/*
 * Holds two independent lists of BannerModel and GoodsModel values. Each setter stores its list
 * reference and each getter returns it, or null if it was never set; there is no emptiness check,
 * so callers must handle null themselves.
 */
package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.GoodsModel;

import java.util.List;

public class WholesaleEventsResponse {

    List<BannerModel> banners;
    List<GoodsModel> goods;

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    public void setGoods(List<GoodsModel> goods) {
        this.goods = goods;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public List<GoodsModel> getGoods() {
        return goods;
    }
}
