/*
 * Wraps one whole CanvassDetailModel in a field named canvassingPageVO; the getter returns null
 * until the setter has stored a value.
 */
package com.jaltelin.baomingba.network.response.publish.ballot;

import com.jaltelin.baomingba.model.CanvassDetailModel;

public class CanvassDetailResponse {
    CanvassDetailModel canvassingPageVO;

    public void setCanvassingPageVO(CanvassDetailModel canvassingPageVO) {
        this.canvassingPageVO = canvassingPageVO;
    }

    public CanvassDetailModel getCanvassingPageVO() {
        return canvassingPageVO;
    }
}
