/*
 * Package-internal callback through which goods item holders report a tapped item.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.GoodsModel;

interface GoodsItemClickListener {
    void onGoodsClick(GoodsModel goodsModel);

}
