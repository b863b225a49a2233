/*
 * A Runnable that, when run, points the fragment's input bar at the stored position, key, value
 * and parameter map, passing true as the fourth argument.
 */
package com.jaltelin.baomingba.core.event.comment;

import java.util.Map;

class CommentReloadTask implements Runnable {
    final CommentDetailFragment fragment;
    final int position;
    final String key;
    final String value;
    final Map params;

    CommentReloadTask(CommentDetailFragment fragment, int pos, String k, String v, Map p) {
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
