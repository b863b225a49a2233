package com.jaltelin.baomingba.core.contacts.orgVip;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.OrgVipModel;

import java.util.List;

/**
 * Callbacks the presenter drives on the join-volunteer screen. Each request ends in a success or a
 * failure call, and failure calls carry a message string that the activity may show as a toast.
 */
public interface IJoinOrgVipView extends BaseView {

    /**
     * 获取信息成功
     */
    void onFetchMessageListSucc(List<OrgVipModel> messageModels);

    /**
     * 获取信息失败
     *
     * @param e
     */
    void onFetchMessageListFail(String e);

    /**
     * 发布信息成功
     */
    void onSaveMessageSucc();

    /**
     * 发布信息失败
     *
     * @param e
     */
    void onSaveMessageFail(String e);

    /**
     * 审核信息成功
     */
    void onReviewMessageSucc();

    /**
     * 审核信息失败
     *
     * @param e
     */
    void onReviewMessageFail(String e);


    /**
     * 获取信息详情成功
     */
    void onFetchMessageDetailSucc(OrgVipModel messageModel);

    /**
     * 获取信息详情失败
     *
     * @param e
     */
    void onFetchMessageDetailFail(String e);



    /**
     * 短信发送成功
     */
    void onValidateMsgSent();

    /**
     * 短信发送失败
     *
     * @param e
     */
    void onValidateMsgSentFail(String e);

    /**
     * 导出邮件
     *
     * @param destination
     */
    void OnDoExportToEmailCompleted(String e, boolean succ, String destination);

}
