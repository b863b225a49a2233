/*
 * Runs a resend countdown for ValidateCodeFragment off the UI thread. It lowers the fragment's
 * shared countDown by one each second and posts each label to the UI thread. It stops early once
 * viewDestroyed is set, and otherwise posts a final step that re-enables the send button. For
 * example, countDown 60 gives labels 59 down to 0.
 */
package com.jaltelin.baomingba.core.pay.password;

class CountDownRunnable implements Runnable {
    final ValidateCodeFragment fragment;

    CountDownRunnable(ValidateCodeFragment validateCodeFrag) {
        fragment = validateCodeFrag;
    }

    @Override
    public void run() {
        while (fragment.countDown > 0 && !fragment.viewDestroyed) {
            fragment.countDown--;

            final String textContent = fragment.countDown + "秒后重发";

            fragment.getActivity().runOnUiThread(new CountDownTextRunnable(this, textContent));

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }

        if (!fragment.viewDestroyed) {
            fragment.getActivity().runOnUiThread(new ResendEnableRunnable(this));
        }
    }
}
