/*
 * Shows the identity choice screen, student or non-student, with a name field for students, and
 * submits the choice. Clicks on the two wrappers go through selectIdentity, which sets
 * identityFlag and enables the complete button only for a valid choice. submit then hands the flag
 * and the input to IdentityPresenter. On success the subscriber calls showLoading, which closes
 * the dialog and passes identityFlag to the host's IdentityListener; on failure showMessage shows
 * a toast. The fromFlag argument sets the height of the top and spacer areas as fractions of the
 * screen height.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

public class SelectIdentityFragment extends BMBBaseFragment implements View.OnClickListener, IdentityView {

    /**
     * Origin of the screen, read from the arguments. It picks the ratios and the top tips
     * visibility in initViews, and the QR code and activity origins share one layout.
     */
    private static final String ARGUMENT_FROM_FLAG = "ARGUMENT_FROM_FLAG";
    private static final int FROM_USER_GUIDE = 0;
    private static final int FROM_ACTIVITY_FRAGMENT = 1;
    private static final int FROM_PERSON_FRAGMENT = 2;
    private static final int FROM_ACTIVITY_QRCODE = 3;

    /**
     * These values are the newOrgFlag sent to the server. Only IDENTITY_STUDENT also sends the
     * input as orgName, and IDENTITY_PENDING stays until a wrapper is clicked.
     */
    private static final int IDENTITY_NON_STUDENT = 0;
    private static final int IDENTITY_STUDENT = 1;
    private static final int IDENTITY_PENDING = -1;

    private int pendingFlag = IDENTITY_PENDING;
    /**
     * The current choice, sent by submit and reported to the listener in showLoading. It cannot
     * still be pending at submit, since the complete button starts disabled.
     */
    private int identityFlag = IDENTITY_PENDING;
    private IdentityListener listener;
    private IdentityPresenter presenter;
    private int fromFlag;
    private ProgressDialog loadingDialog;
    Rect contentRect;


    /**
     * Keeping fromFlag in the arguments lets onCreate read it back, also when the system recreates
     * the fragment.
     */
    public static SelectIdentityFragment newInstance(int fromFlag) {
        SelectIdentityFragment fragment = new SelectIdentityFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_FROM_FLAG, fromFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement IdentityListener, otherwise attaching throws
            // ClassCastException.
            listener = (IdentityListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SelectIdentityFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromFlag stays 0, which is FROM_USER_GUIDE.
        if (getArguments() != null) {
            fromFlag = getArguments().getInt(ARGUMENT_FROM_FLAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_select_identity, container, false);
        // Binding must come before initViews, which uses the bound fields right away.
        ButterKnife.bind(this, view);
        initViews();

        presenter = new IdentityPresenter(this);
        setPresenter(presenter);
        return view;
    }


    @Bind(R.id.identity_container)
    View mIdentityContainer;
    @Bind(R.id.identity_scroll_container)
    ScrollView mIdentityScrollContainer;
    @Bind(R.id.txt_top_sign_up_tips_wrapper)
    View vTopSignUpTipsWrapper;
    @Bind(R.id.select_tips_wrapper)
    View vSelectTipsWrapper;
    @Bind(R.id.btn_top_skip)
    TextView btnTopSkip;
    @Bind(R.id.space_holder_wrapper_0)
    View vSpaceHolderWrapper0;
    @Bind(R.id.space_holder_wrapper_1)
    View vSpaceHolderWrapper1;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.identity_student_wrapper)
    View mIdentityStudentWrapper;
    @Bind(R.id.identity_student_img)
    ImageView mIdentityStudentImg;
    @Bind(R.id.identity_student_checkbox)
    ImageView mIdentityStudentCheckbox;
    @Bind(R.id.identity_non_student_wrapper)
    View mIdentityNonStudentWrapper;
    @Bind(R.id.identity_non_student_img)
    ImageView mIdentityNonStudentImg;
    @Bind(R.id.identity_non_student_checkbox)
    ImageView mIdentityNonStudentCheckbox;
    @Bind(R.id.identity_student_input_wrapper)
    View mIdentityStudentInputWrapper;
    @Bind(R.id.identity_student_input)
    EditText mIdentityStudentInput;
    @Bind(R.id.identity_student_input_separator)
    View mIdentityStudentInputSeparator;
    @Bind(R.id.identity_student_input_limit)
    TextView mIdentityStudentInputLimit;

    /**
     * Starts from SharedState.secondValue; initViews measures the display when it is 0.
     */
    private int screenHeight = SharedState.secondValue;

    /**
     * Fractions of screenHeight. For example, spaceRatio1 of 0.09 on a 1920 px screen gives (int)
     * 172.8 = 172 px.
     */
    private float topWrapperRatio = 0;
    private float spaceRatio0 = 0;
    private float spaceRatio1 = 0.09f;

    /**
     * Both helpers are built with this fragment at construction, before onCreateView, and are
     * attached to the input in initViews.
     */
    TextWatcher inputWatcher = new IdentityTextWatcher(this);
    private InputFilter inputFilter = new IdentityInputFilter(this);

    private void initViews() {
        loadingDialog = new ProgressDialog(getActivity());
        if (screenHeight == 0) {
            Point point = new Point();
            getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(point);
            screenHeight = point.y;
        }
        btnTopSkip.setVisibility(View.VISIBLE);
        btnTopSkip.setOnClickListener(this);
        // Any other fromFlag leaves topWrapperRatio and spaceRatio0 at 0, so the top tips wrapper
        // and the first spacer get zero height.
        switch (fromFlag) {
            case FROM_USER_GUIDE:
                topWrapperRatio = .135f;
                spaceRatio0 = .1f;
                vTopSignUpTipsWrapper.setVisibility(View.GONE);
                break;
            case FROM_ACTIVITY_QRCODE:
            case FROM_ACTIVITY_FRAGMENT:
                topWrapperRatio = .23f;
                spaceRatio0 = .065f;
                vTopSignUpTipsWrapper.setVisibility(View.VISIBLE);
                break;
            case FROM_PERSON_FRAGMENT:
                topWrapperRatio = .135f;
                spaceRatio0 = .1f;
                vTopSignUpTipsWrapper.setVisibility(View.GONE);
                break;

        }
        setViewHeightRatio(vTopSignUpTipsWrapper, topWrapperRatio, screenHeight);
        // When the top tips are hidden, their height becomes the top margin of the select tips
        // instead. For FROM_USER_GUIDE on a 1920 px screen, that is (int)(1920 * .135) = 259 px.
        if (View.GONE == vTopSignUpTipsWrapper.getVisibility()) {
            setViewTopMargin(vSelectTipsWrapper, topWrapperRatio, screenHeight);
        }
        setViewHeightRatio(vSpaceHolderWrapper0, spaceRatio0, screenHeight);
        setViewHeightRatio(vSpaceHolderWrapper1, spaceRatio1, screenHeight);

        // Alpha 77 of 255, about 30 percent, marks the button as disabled; selectIdentity restores
        // 255 when it enables it.
        btnComplete.setTextColor(Color.argb(77, 255, 255, 255));
        btnComplete.setEnabled(false);
        btnComplete.setOnClickListener(this);
        mIdentityStudentWrapper.setOnClickListener(this);
        mIdentityNonStudentWrapper.setOnClickListener(this);

        // The separator is one pixel tall and 75 percent of SharedState.firstValue wide; for
        // example, 1080 gives 810.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (.75f * SharedState.firstValue), 1);
        mIdentityStudentInputSeparator.setLayoutParams(params);

        mIdentityStudentInput.addTextChangedListener(inputWatcher);
        // setFilters replaces any filters set on the field in the layout, so IdentityInputFilter
        // is the only one.
        mIdentityStudentInput.setFilters(new InputFilter[]{inputFilter});

        // Both listeners stay registered and run on every global layout pass of their view tree.
        mIdentityStudentInputLimit.getViewTreeObserver().addOnGlobalLayoutListener(new IdentityLayoutListener(this));
        mIdentityContainer.getViewTreeObserver().addOnGlobalLayoutListener(new IdentityKeyboardListener(this));
    }

    // ASCII characters count as half a character, everything else as one
    long calculateLength(CharSequence str) {
        // Only code points 1 to 126 count as half; 0 and 127 count as one. The total is rounded
        // half up, so "abc" gives 1.5 and returns 2, while "ab" gives exactly 1.
        double length = 0;
        for (int i = 0; i < str.length(); i++) {
            int ascii = Character.codePointAt(str, i);
            if (ascii > 0 && ascii < 127)
                length += 0.5;
            else
                length++;
        }
        return Math.round(length);
    }

    private void setViewHeightRatio(View view, float ratio, int totalHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is truncated toward zero, and setting the params back makes the view lay out
        // again.
        params.height = (int) (totalHeight * ratio);
        view.setLayoutParams(params);
    }

    private void setViewTopMargin(View view, float ratio, int totalHeight) {
        // New params replace the view's old ones, so any previous size or margins become
        // MATCH_PARENT plus this top margin only.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, (int) (totalHeight * ratio), 0, 0);
        view.setLayoutParams(params);
    }

    void showKeyboard(boolean keyboardShowing) {
        // The complete button is hidden while the keyboard is showing, and
        // ScrollToLocationRunnable is posted on the scroll view to run 100 ms later.
        btnComplete.setVisibility(keyboardShowing ? View.GONE : View.VISIBLE);
        if (keyboardShowing) {
            mIdentityScrollContainer.postDelayed(new ScrollToLocationRunnable(this), 100);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping reports onIdentitySaved at once, without sending any request.
            case R.id.btn_top_skip:
                listener.onIdentitySaved();
                break;
            case R.id.btn_complete:
                submit();
                break;
            case R.id.identity_student_wrapper:
                selectIdentity(true);
                break;
            case R.id.identity_non_student_wrapper:
                selectIdentity(false);
                break;
        }
    }

    /**
     * Non-student is complete on its own, so the button is enabled and the keyboard hidden.
     * Student needs a non-blank name first and opens the keyboard after 200 ms.
     */
    private void selectIdentity(boolean isStundent) {
        identityFlag = isStundent ? IDENTITY_STUDENT : IDENTITY_NON_STUDENT;
        mIdentityStudentImg.setSelected(isStundent);
        mIdentityStudentCheckbox.setSelected(isStundent);
        mIdentityNonStudentImg.setSelected(!isStundent);
        mIdentityNonStudentCheckbox.setSelected(!isStundent);
        mIdentityStudentInputWrapper.setVisibility(isStundent ? View.VISIBLE : View.GONE);
        if (!isStundent) {
            btnComplete.setTextColor(Color.argb(255, 255, 255, 255));
            btnComplete.setEnabled(true);
            NavigationUtils.hideKeyboardFromView(getActivity(), mIdentityNonStudentWrapper);
        } else {
            // Reselecting student keeps any earlier input, so the button state follows that text.
            if (!StringUtil.isBlank(mIdentityStudentInput.getText().toString())) {
                btnComplete.setTextColor(Color.argb(255, 255, 255, 255));
                btnComplete.setEnabled(true);
            } else {
                btnComplete.setTextColor(Color.argb(77, 255, 255, 255));
                btnComplete.setEnabled(false);
            }
            NavigationUtils.showKeyboardDelayed(getActivity(), 200);
        }
    }

    private void submit() {
        loadingDialog.setTitle("请稍候...");
        loadingDialog.show();
        // The input text is passed for either identity; IdentityPresenter only sends it when the
        // flag is 1.
        presenter.submitIdentity(identityFlag, mIdentityStudentInput.getText().toString());
    }

    /**
     * Success path from IdentitySubmitSubscriber. It closes the dialog opened in submit and hands
     * the submitted flag to the host.
     */
    @Override
    public void showLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        listener.onIdentityChosen(identityFlag);
    }

    @Override
    public void showMessage(String msg) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The server message is shown with a retry-later suffix. The complete button stays
        // enabled, so the user can submit again.
        ToastUtil.showToast(getActivity(), msg + "，请稍后重试", Toast.LENGTH_SHORT);
    }
}
