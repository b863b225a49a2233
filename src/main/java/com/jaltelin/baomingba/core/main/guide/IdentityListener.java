/*
 * Host callbacks from SelectIdentityFragment: skipping, or a saved identity flag.
 */
package com.jaltelin.baomingba.core.main.guide;

public interface IdentityListener {
    void onIdentitySaved();

    /**
     * 完成身份选择
     */
    void onIdentityChosen(int identityFlag);
}
