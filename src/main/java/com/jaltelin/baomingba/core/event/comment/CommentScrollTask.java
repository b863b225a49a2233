/*
 * A Runnable that smoothly scrolls the fragment's list by the stored pixel offset over 100
 * milliseconds.
 */
package com.jaltelin.baomingba.core.event.comment;

class CommentScrollTask implements Runnable {
    final CommentDetailFragment fragment;
    final int offset;

    CommentScrollTask(CommentDetailFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void run() {
        fragment.mListView.smoothScrollBy(this.offset, 100);
    }

}
