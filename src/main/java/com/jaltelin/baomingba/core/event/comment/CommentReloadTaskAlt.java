/*
 * A Runnable that, when run, calls the fragment input bar's setTarget with the stored position,
 * key, value and parameter map, and true as the fourth argument.
 */
package com.jaltelin.baomingba.core.event.comment;

import java.util.Map;

class CommentReloadTaskAlt implements Runnable {
    final CommentDetailFragment fragment;
    final int position;
    final String key;
    final String value;
    final Map params;

    CommentReloadTaskAlt(CommentDetailFragment fragment, int pos, String k, String v, Map p) {
        this.fragment = fragment;
        position = pos;
        key = k;
        value = v;
        params = p;
    }

    @Override
    public void run() {
        fragment.inputBar.setTarget(this.position, this.key, this.value, true, this.params);
    }

}
