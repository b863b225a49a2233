/*
 * View callbacks for composing an SMS: fetching send details, fetching a template with its id,
 * content, remaining count and activity title, and saving the message. Each of these has a failure
 * variant.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;

public interface IShortMessageSendtView extends BaseView {

    void onFetchMessageDetailSucc(ShortMessageSendResponse response);
    void onFetchMessageDetailFail(String message);

    void onFetchMessageTempSucc(Integer smsSendId, String smsContent, Integer smsLeftCount, String activityTitle);
    void onFetchMessageTempFail(String message);

    void onSaveMessageSucc(Integer code);
    void onSaveMessageFail(Integer code, String msg);
}
