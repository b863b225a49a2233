/*
 * When run, ends the fragment's host activity with RESULT_OK. The fragment must still be attached
 * at that point, because getActivity is used directly.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;

class GoodsDetailFinishRunnable implements Runnable {
    final GoodsDetailContentFragment fragment;

    GoodsDetailFinishRunnable(GoodsDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
