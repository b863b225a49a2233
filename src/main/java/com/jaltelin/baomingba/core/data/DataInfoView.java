/*
 * Callback contract for a view that receives either the fully loaded data response or an error
 * message text when loading fails.
 */
package com.jaltelin.baomingba.core.data;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.data.DataInfoResponse;

public interface DataInfoView extends BaseView {
    /**
     * 成功获取到需要加载的所有数据
     */
    void onDataInfoLoaded(DataInfoResponse response);

    /**
     * 获取所有数据过程中出现错误
     */
    void showMessage(String errorMessage);

}
