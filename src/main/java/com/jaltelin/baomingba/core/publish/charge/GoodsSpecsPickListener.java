/*
 * Callback that receives the spec the user confirmed in GoodsSpecsPopupWindow; the popup never
 * passes null.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.model.GoodsSpecsModel;

public interface GoodsSpecsPickListener {
    public void onPicked(GoodsSpecsModel selection);
}
