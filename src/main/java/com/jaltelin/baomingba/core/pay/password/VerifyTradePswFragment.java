/*
 * Screen that checks the user's current trade password. Entry in the grid goes through
 * VerifyTradePswInputListener to the presenter. On success the grid is cleared, the keyboard is
 * hidden and the host activity is told. On failure a dialog shows the message, and its confirm
 * button resets the grid.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.utils.NavigationUtils;

public class VerifyTradePswFragment extends BMBBaseFragment implements VerifyTradePswView {

    /**
     * Taken from the host activity in onAttach; attaching to an activity that does not implement
     * it throws.
     */
    private VerifyTradePswDelegate delegate;
    VerifyTradePswPresenter presenter;

    @Bind(R.id.verify_trade_password_wrapper) GridPasswordView mVerifyTradePswWrapper;

    boolean viewDestroyed = false;

    public static VerifyTradePswFragment newInstance() {
        return new VerifyTradePswFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            delegate = (VerifyTradePswDelegate) activity;
        } catch(ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement verifyTradePswFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate((savedInstanceState));

        // The presenter keeps this fragment as its view and sends it the verification results.
        presenter = new VerifyTradePswPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reopens the keyboard 500 ms later.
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
        View view = inflater.inflate(R.layout.fragment_verify_trade_password, container, false);
        // Fields are bound before focusInput and bindListeners use them.
        ButterKnife.bind(this, view);

        focusInput();
        bindListeners();

        return view;
    }

    private void focusInput() {
        mVerifyTradePswWrapper.requestFocus();
    }

    private void bindListeners() {
        mVerifyTradePswWrapper.setOnPasswordChangedListener(new VerifyTradePswInputListener(this));
    }

    @Override
    public void onVerifySuccess() {
        // Clearing first means no entered password is left in the grid when the delegate takes
        // over.
        mVerifyTradePswWrapper.clear();
        NavigationUtils.hideKeyboard(getActivity());
        delegate.onVerified();
    }

    @Override
    public void onVerifyFailed(String message) {
        // Uses the server's message as the dialog text; the grid keeps its input until the button
        // is pressed.
        new SmartDialogBuilder(getActivity())
                .setMessage(message)
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setPositiveListener(new VerifyErrorDialogListener(this))
                .show();
    }
}
