/*
 * Sends the org VIP requests to the backend and passes each outcome back to the attached view.
 * Every public method builds its parameters, either a fastjson JSONObject body or plain arguments,
 * and calls one HttpClient service endpoint. The request runs on the RxJava io scheduler and its
 * result is delivered on the Android main thread. ApiSubscriber splits each result into onSuccess
 * and onFail, and both paths check getActiveView() before use. Each request maps to its own
 * success and failure callbacks on IJoinOrgVipView.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.OrgVipModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinOrgVipPresenter extends BasePresenter<IJoinOrgVipView> {

    public JoinOrgVipPresenter(IJoinOrgVipView activeView) {
        super(activeView);
    }

    /**
     * Copies five fields of the model into the request body under the server's key names, with the
     * verification code under "vertifycode". The result comes back through onSaveMessageSucc, or
     * through onSaveMessageFail with the server message.
     */
    public void saveOrgVipInfo(OrgVipModel orgVip) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("contactName", orgVip.getContactName());
        paramsJson.put("contactId", orgVip.getContactId());
        paramsJson.put("contactPhone", orgVip.getContactPhone());
        paramsJson.put("vertifycode", orgVip.getVertifycode());
        paramsJson.put("orgId", orgVip.getOrgId());

        HttpClient.getService().addOrgVip(paramsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        // The request can finish after the view has been detached, so the callback
                        // is dropped when getActiveView() returns null.
                        if (getActiveView() != null) {
                            getActiveView().onSaveMessageSucc();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse resp) {
                        if (getActiveView() != null) {
                            getActiveView().onSaveMessageFail(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends a review decision, with id under "tId", mId under "mId" and statusV under "status".
     * Only success, or failure with its message, is reported back.
     */
    public void reviewOrgVipInfo(String id, String mId, Integer statusV) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("tId", id);
        paramsJson.put("mId", mId);
        paramsJson.put("status", statusV);

        HttpClient.getService().reviewOrgVip(paramsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        if (getActiveView() != null) {
                            getActiveView().onReviewMessageSucc();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse resp) {
                        if (getActiveView() != null) {
                            getActiveView().onReviewMessageFail(resp.getMessage());
                        }
                    }
                });
    }


    /**
     * Queries either the whole list or one entry through the same endpoint, passing id, mId and
     * type as separate arguments rather than as a JSON body.
     */
    public void fetchOrgVipInfo(String id, String mId, String type) {
        // type "1" fetches the whole list, anything else a single entry
        final boolean isList = !StringUtils.isEmpty(type) && type.equals("1");
        HttpClient.getService().queryOrgVip(id, mId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JoinOrgVipResponse>() {
                    @Override
                    public void onSuccess(JoinOrgVipResponse response) {
                        if (getActiveView() != null) {
                            // isList is fixed before the request starts and captured by the
                            // subscriber. A call with type "1" is therefore answered only through
                            // the list callbacks with getOrgVips(), and a call with "2" only
                            // through the detail callbacks with getOrgVip().
                            if (isList) {
                                getActiveView().onFetchMessageListSucc(response.getOrgVips());
                            } else {
                                OrgVipModel apply = response.getOrgVip();
                                getActiveView().onFetchMessageDetailSucc(apply);
                            }
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse resp) {
                        if (getActiveView() != null) {
                            if (isList){
                                getActiveView().onFetchMessageListFail(resp.getMessage());
                            }
                            else {
                                getActiveView().onFetchMessageDetailFail(resp.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Asks the backend to send a verification message to the given phone number, and tells the
     * view through onValidateMsgSent or onValidateMsgSentFail.
     */
    public void fetchMsgRequest(String phone) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("phone", phone);
        HttpClient.getService().bindOrgVipPhone(paramsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        if (getActiveView() != null) {
                            getActiveView().onValidateMsgSent();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse resp) {
                        if (getActiveView() != null) {
                            getActiveView().onValidateMsgSentFail(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests an export of the list with an empty JSON body. Both outcomes go through the one
     * OnDoExportToEmailCompleted callback, and its boolean flag tells them apart.
     */
    public void doExportList() {
        JSONObject paramsJson = new JSONObject();
        HttpClient.getService().exportOrgVipList(paramsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JoinOrgVipResponse>() {
                    @Override
                    public void onSuccess(JoinOrgVipResponse response) {
                        if (getActiveView() != null) {
                            // On success, the server's export URLs and a fixed success title are
                            // passed on with the flag set to true.
                            String urls = response.getExportUrls();
                            getActiveView().OnDoExportToEmailCompleted(urls, true, "导出成功");
                        }
                    }
                    @Override
                    public void onFail(NetworkResponse resp) {
                        if (getActiveView() != null) {
                            // On failure, the URL argument is an empty string and the text is a
                            // fixed failure prefix joined to the server message.
                            getActiveView().OnDoExportToEmailCompleted("", false, "导出失败" + resp.getMessage());
                        }
                    }
                });
    }

}
