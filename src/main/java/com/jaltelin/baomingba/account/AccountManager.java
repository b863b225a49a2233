/*
 * Singleton that runs account login and logout in a fixed order. Login stores the logged-in flag
 * and user id in UserPrefs and switches DatabaseManager to that user. It then notifies EventBus
 * subscribers and the DataModelController listeners, and finally binds the push client id on the
 * server. Logout clears prefs, notifies the same two audiences, and logs the database out last.
 * fetchPersonInfo requests the profile, and PersonInfoCallback then calls login. The static
 * helpers show non-cancelable dialogs for banned and deregistered accounts.
 */
package com.jaltelin.baomingba.account;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.DatabaseManager;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号管理器
 * <p/>
 * 登录、登出相关功能
 */
public class AccountManager {

    /**
     * Created eagerly when the class loads; the field initializers below call
     * BMBApplication.getInstance() at that moment.
     */
    private static AccountManager instance = new AccountManager();
    /**
     * Package-private so GetuiBindCallback can write the bind flag through it.
     */
    UserPrefs dataStore = UserPrefs.getInstance();
    private Context context = BMBApplication.getInstance();
    private DataModelController dataModelController = DataModelController.getInstance();
    private DatabaseManager databaseManager = BMBApplication.getInstance().getImManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * 执行登录流程,
     * - 标记登录状态
     * - 设置登录ID
     * - 让activeandroid切换到userId相关的db
     * - 通知所有关注登录状态的Model
     *
     * @param userId 登录用户ID
     */
    public void login(String userId) {
        UserPrefs.getInstance().setLoggedIn();

        UserPrefs.getInstance().setLoginUserId(userId);

        // Runs before the notifications below, so handlers triggered by them already work against
        // this user's database.
        databaseManager.login(userId);

        // EventBus subscribers hear about the login before the DataModelController listeners do.
        EventBus.getDefault().post(new LoginEvent());
        dataModelController.notifyLogin();

        //处理Push绑定
        String cid = PushManager.getInstance().getClientid(context);
        // If the push SDK has no client id yet, fall back to the one saved under KEY_GETUI_CID.
        if (StringUtil.isBlank(cid)) {
            cid = UserPrefs.getInstance().getString("KEY_GETUI_CID");
        }
        // If neither source yields an id, binding is skipped for this login; nothing here retries
        // it.
        if (!StringUtil.isBlank(cid)) {
            String localId = UserPrefs.getInstance().getString("DEVICE_ID");
            JSONObject object = new JSONObject();
            object.put("cid", cid);
            object.put("deviceId", localId);
            // The request runs on the io scheduler and its result is delivered on the main thread
            // to GetuiBindCallback.
            HttpClient.getService().bindGetui(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetuiBindCallback(this));
        }
    }

    /**
     * 执行登出流程
     */
    public void logout() {
        UserPrefs.getInstance().clearLogin();
        // Notifications run while the database is still logged in; databaseManager.logout comes
        // last, so onLogout handlers can still reach this user's data.
        EventBus.getDefault().post(new LogoutEvent());
        dataModelController.notifyLogout();
        databaseManager.logout();
    }

    /**
     * 获取自我用户信息，成功后执行登录
     */
    public void fetchPersonInfo(UserInfoCallback callback) {
        //拉取当前用户的信息
        HttpClient.getService().getPerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoCallback(this, callback));
    }

    public static void showBannedDialog(Context context) {
        // A null callback is passed to the dialog listener.
        showBannedDialog(context, null);
    }

    public static void showDeregisteredDialog(Context context) {
        showDeregisteredDialog(context, null);
    }

    public static void showBannedDialog(Context context, ConfirmCallback callback) {

        // setCancelable(false) leaves the positive button as the way out; its BannedDialogListener
        // receives the callback.
        new SmartDialogBuilder(context).setTitle("登录失败")
                .setMessage("由于你的违规操作，已被禁止登录使用报名吧; 客服微信：" + "service_example01")
                .setPositiveText(R.string.dialog_positive_confirm).setCancelable(false).setOnActionClickListener(new BannedDialogListener(callback)).show();
    }

    public static void showDeregisteredDialog(Context context, ConfirmCallback callback) {

        new SmartDialogBuilder(context).setTitle("登录失败")
                .setMessage("您已成功注销平台账号，无法登录使用报名吧; 客服微信：" + "service_example01")
                .setPositiveText(R.string.dialog_positive_confirm).setCancelable(false).setOnActionClickListener(new DeregisteredDialogListener(callback)).show();
    }
}
