/*
 * Screen contract for the wholesale goods list: loading and error states, banners, and goods that
 * are either shown fresh or appended with a flag for whether more may follow.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.GoodsModel;

import java.util.List;

public interface WholesaleView extends BaseView {
    void showLoading();

    void showBanners(List<BannerModel> bannerModels);

    void showGoods(List<GoodsModel> goodsModels, boolean more);

    void showError(String errorMsg);

    void hideLoading();

    void appendGoods(List<GoodsModel> gg, boolean more);
}
