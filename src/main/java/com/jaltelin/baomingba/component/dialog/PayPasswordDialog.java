/*
 * Wraps a plain Dialog around an inflated payment-password layout that shows an amount, an
 * optional tip, a grid password field and a forgot-password link. The constructor inflates the
 * layout and wires every view at once, so the setters work as soon as the object exists. show and
 * dismiss only forward to the inner dialog.
 */
package com.jaltelin.baomingba.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.pay.password.GridPasswordView;

public class PayPasswordDialog implements View.OnClickListener {

	private Context context;
	private View contentView;

	private Dialog dialog;

	ImageView cancelIcon;
	TextView amountView;
	TextView tipView;
	GridPasswordView passwordView;

	View forgetPasswordView;

	PasswordInputListener passwordListener;
	public void setPasswordListener(PasswordInputListener passwordListener) {
		this.passwordListener = passwordListener;
	}

	public PayPasswordDialog(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bmb_pwd, null);
		initViews();

	}

	private void initViews() {
		dialog = new Dialog(context, R.style.dialog_dim);
		// Touches outside do not close it; the cancel icon is the on-screen way out.
		dialog.setCanceledOnTouchOutside(false);

		cancelIcon = (ImageView) contentView.findViewById(R.id.bmb_pwd_cancel);
		cancelIcon.setOnClickListener(this);

		amountView = (TextView) contentView.findViewById(R.id.bmb_pay_value);
		tipView = (TextView) contentView.findViewById(R.id.bmb_sub_tip);

		passwordView = (GridPasswordView) contentView.findViewById(R.id.bmb_pay_pwd_wrapper);
		passwordView.setOnPasswordChangedListener(new PasswordChangeListener(this));

		forgetPasswordView = contentView.findViewById(R.id.bmb_pay_forget_pwd_wrapper);
		forgetPasswordView.setOnClickListener(new ForgetPasswordListener(this));

        // The inflated view is set directly as the window's content.
        dialog.getWindow().setContentView(contentView);
	}

	public void setAmount(String amount) {
		SpannableString value = new SpannableString("￥ " + amount);
		// Only the first character, the currency sign, gets the 30 dp size, with true making the
		// size density-independent; the space and the amount keep the text view's own size.
		value.setSpan(new AbsoluteSizeSpan(30, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		amountView.setText(value);
	}
	
	public void setTip(String tip) {
		// The tip view becomes visible whenever a tip is set, even an empty one.
		tipView.setVisibility(View.VISIBLE);
		tipView.setText(tip);
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// Only the cancel icon is registered with this listener, so any other id falls through
		// with no action.
		switch (v.getId()) {
			case R.id.bmb_pwd_cancel:
				dismiss();
				break;
		}
	}

}
