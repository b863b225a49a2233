/*
 * Hosts the attribute steps that follow the guide: an identity page and a favor-label page, shown
 * as fragments in one container. The intent picks the starting page, and the fragments report back
 * through IdentityListener and GuideStepListener. Each report writes the user's choice to
 * UserSettingsModel, and the activity then either swaps in the label page or leaves according to
 * fromFlag. Leaving opens MainActivity for flags 0, 1 and 3, and simply finishes for flag 2.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.model.UserSettingsModel;

public class AttributeGuideInActivity extends BMBBaseActivity implements IdentityListener, GuideStepListener {

    private boolean labelSelected;  // from local, means if the user has chosen labels before

    private int fromFlag;

    Fragment currentFragment;

    /**
     * initFragment reads these three extras back under the same keys, so a key renamed here must
     * be renamed there too.
     */
    public static void start(Context context, int fromFlag, int type, boolean labelSelected) {
        Intent starter = new Intent(context, AttributeGuideInActivity.class);
        starter.putExtra("INTENT_FROM_FLAG", fromFlag);
        starter.putExtra("INTENT_ATTRIBUTE_TYPE", type);
        starter.putExtra("INTENT_FAVOR_LABEL_SELECTED", labelSelected);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_guide);
        initFragment();
    }

    private void initFragment() {
        fromFlag = getIntent().getIntExtra("INTENT_FROM_FLAG", 0);
        // If the type extra is missing, the default -1 matches neither branch, so no fragment is
        // added and the container stays empty.
        int attributeType = getIntent().getIntExtra("INTENT_ATTRIBUTE_TYPE", -1);
        labelSelected = getIntent().getBooleanExtra("INTENT_FAVOR_LABEL_SELECTED", false);
        // 4: favor label page, 5: identity page
        if (4 == attributeType) {
            currentFragment = SelectFavorLabelFragment.newInstance(fromFlag);
            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();
        } else if (5 == attributeType) {
            currentFragment = SelectIdentityFragment.newInstance(fromFlag);
            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();
        }
    }

    /**
     * A fromFlag outside 0 to 3 matches no case, which leaves the activity open on its current
     * page.
     */
    private void navigateNext() {
        switch (fromFlag) {
            case 0:
                goToMain();
                break;
            case 1:
            case 3:
                goToMain();
                break;
            case 2:
                this.finish();
                break;
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Storing -1 makes GuideInActivity treat the identity as unset, because it asks again whenever
     * the stored mark is below 0.
     */
    @Override
    public void onIdentitySaved() {
        UserSettingsModel.setValue("KEY_USER_IDENTITY_MARK", -1);
        navigateNext();
    }

    @Override
    public void onIdentityChosen(int chooseIdentity) {
        UserSettingsModel.setValue("KEY_USER_IDENTITY_MARK", chooseIdentity);
        // Example: with labelSelected false and identity 2, the label page is shown; with identity
        // 0, the activity leaves at once. The replace is added to the back stack, so Back returns
        // to the identity page.
        if (labelSelected || chooseIdentity == 0) {
            navigateNext();
        } else {
            currentFragment = SelectFavorLabelFragment.newInstance(fromFlag);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.fragment_left_in,R.anim.fragment_right_out);
            transaction.replace(R.id.container, currentFragment);
            transaction.addToBackStack("attribute guide");
            transaction.commit();
        }
    }

    @Override
    public void onStepChanged(int selectedCount) {
        UserSettingsModel.setValue("KEY_USER_LABEL_MARK", selectedCount);
        navigateNext();
    }
}
