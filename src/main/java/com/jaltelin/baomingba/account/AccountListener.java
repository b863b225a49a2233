/*
 * Base class for objects that react to login and logout. The constructor can register the instance
 * with the DataModelController singleton, which later calls onLogin and onLogout on it. Both hooks
 * do nothing unless a subclass overrides them.
 */
package com.jaltelin.baomingba.account;

import com.jaltelin.baomingba.data.session.UserPrefs;

/**
 * 关注登录状态的基类
 *
 */
public abstract class AccountListener {

    private boolean mIsAccountRelated;
    private DataModelController mDataModelController;

    /**
     * @param isAccountRelated 是否登录相关，如果生命周期不需要关联登录行为则传false，否则传true
     */
    public AccountListener(boolean isAccountRelated) {
        //初始化成员
        mIsAccountRelated = isAccountRelated;
        // The controller is a shared singleton, so every listener registers in the same list.
        mDataModelController = DataModelController.getInstance();

        //对于账号系统相关的类进行注册
        if(mIsAccountRelated){
            // Registration happens inside the constructor, before any subclass constructor body
            // has run. Unregistered instances never receive onLogin or onLogout.
            mDataModelController.addListener(this);
        }
    }

    public AccountListener() {
        // The no-argument form registers by default.
        this(true);
    }

    protected void onLogout(){
        //需要被重写
    }

    protected void onLogin(){
        //需要被重写
    }

    public boolean isAccountRelated() {
        return mIsAccountRelated;
    }

    public DataModelController getDataModelController() {
        return mDataModelController;
    }

    public boolean isLogin(){
        // Reads the stored login flag instead of tracking state here, so the answer is current
        // even for listeners that are not registered.
        return UserPrefs.getInstance().isLoggedIn();
    }
}
