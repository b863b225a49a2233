/*
 * Callback through which the goods list hands a tapped goods item outward.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.GoodsModel;

public interface GoodsEventListener {
    void onGoodsClick(GoodsModel goods);
}
