/*
 * Callback for a tapped goods item, used by WholesaleEventAdapter and WholesaleEventFragment.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.GoodsModel;

interface GoodsClickListener {
    void onGoodsClick(GoodsModel eventModel);
}
