package com.jaltelin.baomingba.core.authenticate;

/**
 * Resend countdown of ValidateMsgFragment, off the UI thread: one tick a second until zero, then
 * the resend button is enabled again. It ends early once the fragment's view is gone.
 */
class ValidateCountdownTask implements Runnable {
    final ValidateMsgFragment fragment;

    ValidateCountdownTask(ValidateMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (fragment.countDown > 0 && !fragment.isDestroyed) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            fragment.countDown--;
            final String text = fragment.countDown + "秒后重新获取";
            if (fragment.isDestroyed || fragment.getActivity() == null) {
                return;
            }
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.countDownText.setText(text);
                }
            });
        }
        if (!fragment.isDestroyed && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.enableResendButton();
                }
            });
        }
    }
}
