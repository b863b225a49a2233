/*
 * Callback that MainActivity.loadPersonInfo hands to AccountManager.loadPersonInfo, holding the
 * activity that created it.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.cache.PersonInfoCallback;
import com.jaltelin.baomingba.model.PersonInfo1;

class PersonInfoCallbackImpl implements PersonInfoCallback {
    final MainActivity activity;

    PersonInfoCallbackImpl(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPersonInfo(PersonInfo1 person) {
    }
}
