/*
 * Sends the user's identity choice to the server and decides whether the identity guide should
 * appear. submitIdentity builds the request body and runs updatePersonOrg on the io scheduler. The
 * result is delivered on the main thread to an IdentitySubmitSubscriber holding the same flag and
 * name. Both methods write the local KEY_USER_IDENTITY_MARK, which shouldShowIdentityGuide reads
 * back.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.okhttp.BaomingbaApi;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentityPresenter extends BasePresenter<IdentityView> {
    public IdentityPresenter(IdentityView view) {
        super(view);
    }

    public void submitIdentity(final int newOrgFlag, final String identityName) {
        // The mark is written before the request, so it holds the new flag even if the request
        // then fails.
        UserSettingsModel.setValue("KEY_USER_IDENTITY_MARK", newOrgFlag);
        BaomingbaApi api = HttpClient.getService();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newOrgFlag", newOrgFlag);
        // Only flag 1 carries orgName; 0 and -1 send the flag alone.
        if (1 == newOrgFlag) {
            jsonObject.put("orgName", identityName);
        }
        api.updatePersonOrg(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IdentitySubmitSubscriber(this, newOrgFlag, identityName));
    }


    /**
     * 判定是否要显示用户身份选择页面
     */
    public static boolean shouldShowIdentityGuide(final PersonInfo info, boolean fromActivity) {
        if (null != info && isIdentityFlagValid(info)) {
            int identityFlag = info.getNewOrgFlag();
            // -2 is the default when no mark is stored. From an activity, the guide shows only
            // while the stored mark is still -2 and the flag is -1; the mark then becomes -1, so
            // the next call returns false. Otherwise the guide shows whenever the flag is -1.
            // Flags other than -1, 0 and 1 return false and leave the mark unchanged.
            int lastMark = UserSettingsModel.queryValueInteger("KEY_USER_IDENTITY_MARK", -2);
            UserSettingsModel.setValue("KEY_USER_IDENTITY_MARK", identityFlag);
            if (fromActivity) {
                return -2 == lastMark && -1 == identityFlag;
            } else {
                return -1 == identityFlag;
            }
        }
        return false;
    }

    private static boolean isIdentityFlagValid(PersonInfo info) {
        int orgFlag = info.getNewOrgFlag();
        return -1 == orgFlag || 0 == orgFlag || 1 == orgFlag;
    }
}
