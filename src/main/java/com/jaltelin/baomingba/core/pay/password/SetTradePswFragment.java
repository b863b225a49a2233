/*
 * Shows the trade password entry step and picks its stage tips from the mode passed to
 * newInstance. newInstance stores the mode in the arguments under ARGUMENT_MODE, and onCreate
 * reads it back. onCreateView then binds the views, lays out the tips for that mode and attaches a
 * SetTradePswListener to the GridPasswordView. The host activity must implement
 * PasswordEnteredCallback: onAttach keeps it as delegate and throws at once if the activity does
 * not implement it. onResume asks NavigationUtils to show the keyboard after a 500 ms delay.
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

public class SetTradePswFragment extends BMBBaseFragment  {

    /**
     * Stays 0 when there are no arguments. In that case showStageTips matches none of its branches
     * and the layout defaults are left in place.
     */
    int mode;

    @Bind(R.id.set_psw_wrapper)
    View mSetPswWrapper;

    @Bind(R.id.set_psw_tip_0)
    TextView mSetTip0;

    @Bind(R.id.set_psw_tip_1)
    TextView mSetTip1;

    @Bind(R.id.set_psw_tip_2)
    TextView mSetTip2;

    @Bind(R.id.set_trade_password_tips)
    TextView mSetPasswordTips;

    @Bind(R.id.set_trade_password_wrapper)
    GridPasswordView mSetTradePswWrapper;

    /**
     * Set in onAttach from the host activity. TradePswActivity implements onPasswordEntered by
     * moving on to ValidateTradePswFragment with the first entry.
     */
    PasswordEnteredCallback delegate;

    boolean viewDestroyed = false;

    public static SetTradePswFragment newInstance(int mode) {
        SetTradePswFragment fragment = new SetTradePswFragment();
        Bundle args = new Bundle();
        args.putInt("ARGUMENT_MODE", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that lacks the interface fails here at attach time, and the rethrown message
        // names the activity.
        try {
            delegate = (PasswordEnteredCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement setTradePswFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so this check leaves mode at 0.
        if(getArguments()!=null){
            mode = getArguments().getInt("ARGUMENT_MODE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationUtils.showKeyboardDelayed(getActivity(),500L);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_trade_password, container, false);
        // Binding must come before showStageTips and bindPasswordListener, because both read the
        // bound fields, which are null until now.
        ButterKnife.bind(this, view);
        showStageTips();
        bindPasswordListener();
        return view;
    }

    private void showStageTips() {
        mSetTradePswWrapper.requestFocus();
        // 设置支付密码
        if (1001 == mode) {
            mSetPswWrapper.setVisibility(View.VISIBLE);
            mSetPasswordTips.setVisibility(View.GONE);
            mSetTip0.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_0));
            mSetTip0.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mSetTip0.setAlpha(0.3f);

            mSetTip1.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_1));
            mSetTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mSetTip1.setAlpha(1f);

            mSetTip2.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_2));
            mSetTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));
        } // 修改支付密码
        else if (1002 == mode) {
            mSetPswWrapper.setVisibility(View.GONE);
            mSetPasswordTips.setVisibility(View.VISIBLE);
        } // 重置支付密码
        else if(1003 == mode){
            mSetPswWrapper.setVisibility(View.VISIBLE);
            mSetPasswordTips.setVisibility(View.GONE);
            mSetTip0.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_3));
            mSetTip0.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mSetTip0.setAlpha(0.3f);

            mSetTip1.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_4));
            mSetTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mSetTip1.setAlpha(1f);

            mSetTip2.setText(getResources().getString(R.string.bmb_pay_trade_password_stage_tip_5));
            mSetTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));
        }
    }

    private void bindPasswordListener(){
        // Each call installs a new SetTradePswListener that holds this fragment.
        mSetTradePswWrapper.setOnPasswordChangedListener(new SetTradePswListener(this));
    }
}
