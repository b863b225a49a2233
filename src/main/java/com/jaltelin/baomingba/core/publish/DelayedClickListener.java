/*
 * Click handler that posts a DelayedClickRunnable onto the fragment's editor view with a 10 ms
 * delay instead of opening the intro editor at once.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

class DelayedClickListener implements android.view.View.OnClickListener{
    final PublishFragment fragment;

    DelayedClickListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.editor.postDelayed(new DelayedClickRunnable(this), 10L);
    }
}
