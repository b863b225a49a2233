/*
 * Screen where the user enters a six-character trade password, which is submitted through a
 * presenter; the outcome is reported to the host activity. The arguments carry a mode, which
 * decides which tips appear, and a phone number that the input listener reads. The layout is
 * inflated and bound, the tips are set, and then an input listener is attached to the password
 * grid. Completed input goes through that listener to the presenter, and its results come back
 * through onValidateSuccess and onValidateFailed, which hand them to the delegate.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.utils.NavigationUtils;

public class ValidateTradePswFragment extends BMBBaseFragment implements ValidateTradePswView {

    /**
     * Set in onAttach from the host activity; both result callbacks call it directly.
     */
    private ValidateTradePswDelegate delegate;
    ValidateTradePswPresenter presenter;

    /**
     * Read from ARGUMENT_MODE. It stays 0 when no arguments were set, and in that case updateTips
     * changes no visibility.
     */
    int mode;
    /**
     * Compared with the completed input by ValidateTradePswInputListener.
     */
    String phoneNumber;

    @Bind(R.id.validate_trade_password_tips) TextView mValidatePasswordTips;
    @Bind(R.id.validate_trade_password_wrapper) GridPasswordView mValidateTradePswWrapper;
    @Bind(R.id.validate_psw_wrapper) View mValidatePswWrapper;
    @Bind(R.id.validate_psw_tip_0) TextView mValidateTip0;
    @Bind(R.id.validate_psw_tip_1) TextView mValidateTip1;
    @Bind(R.id.validate_psw_tip_2) TextView mValidateTip2;

    boolean viewDestroyed = false;

    /**
     * Stores the mode and phone number in the arguments bundle, so they survive recreation of the
     * fragment and are read back in onCreate.
     */
    public static ValidateTradePswFragment newInstance(int mode, String phoneNumber) {

        ValidateTradePswFragment fragment = new ValidateTradePswFragment();

        Bundle args = new Bundle();
        args.putInt("ARGUMENT_MODE", mode);
        args.putString("ARGUMENT_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast, naming the activity in the message, when the host does not implement the
        // delegate.
        try {
            delegate = (ValidateTradePswDelegate) activity;
        } catch(ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement validateTradePswFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate((savedInstanceState));

        if (getArguments() != null) {
            mode = getArguments().getInt("ARGUMENT_MODE");
            phoneNumber = getArguments().getString("ARGUMENT_PHONE_NUMBER");
        }

        // The presenter holds this fragment as its view; setPresenter passes the presenter on to
        // the base fragment.
        presenter = new ValidateTradePswPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reopens the keyboard 500 ms later for the focused password grid.
        NavigationUtils.showKeyboardDelayed(getActivity(), 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewDestroyed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validate_trade_password, container, false);
        // Binding must come before updateTips and bindListeners, because both use the bound
        // fields.
        ButterKnife.bind(this, view);

        updateTips();
        bindListeners();

        return view;
    }

    private void updateTips() {
        // Focus goes to the grid so that keyboard input lands there.
        mValidateTradePswWrapper.requestFocus();

        // modes 1001 and 1003 show the three stage tips, 1002 shows the single tip text
        if (1001 == mode) {
            mValidatePswWrapper.setVisibility(View.VISIBLE);
            mValidatePasswordTips.setVisibility(View.GONE);

            mValidateTip0.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_0));
            mValidateTip0.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            // The first two stage tips are dimmed to 0.3 alpha, and only the third is left at full
            // opacity.
            mValidateTip0.setAlpha(0.3f);

            mValidateTip1.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_1));
            mValidateTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip1.setAlpha(0.3f);

            mValidateTip2.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_2));
            mValidateTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip2.setAlpha(1.0f);

        } else if (1002 == mode) {
            mValidatePswWrapper.setVisibility(View.GONE);
            mValidatePasswordTips.setVisibility(View.VISIBLE);

        } else if (1003 == mode) {
            mValidatePswWrapper.setVisibility(View.VISIBLE);
            mValidatePasswordTips.setVisibility(View.GONE);

            // Uses the same colours and alpha as mode 1001, but with a different set of three
            // stage strings.
            mValidateTip0.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_3));
            mValidateTip0.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip0.setAlpha(0.3f);

            mValidateTip1.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_4));
            mValidateTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip1.setAlpha(0.3f);

            mValidateTip2.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_5));
            mValidateTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip2.setAlpha(1.0f);
        }
    }

    private void bindListeners() {
        // The listener holds this fragment, which gives it access to phoneNumber, the presenter
        // and the grid.
        mValidateTradePswWrapper.setOnPasswordChangedListener(new ValidateTradePswInputListener(this));
    }

    @Override
    public void onValidateSuccess() {
        // Both results go straight to the host activity; the fragment itself shows nothing.
        delegate.onPasswordVerified();
    }

    @Override
    public void onValidateFailed(String message) {
        delegate.onPasswordError(message);
    }
}
