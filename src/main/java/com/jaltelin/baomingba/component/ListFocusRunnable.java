/*
 * Calls focusableViewAvailable on the fragment's list, passing the list itself as the view.
 */
package com.jaltelin.baomingba.component;

class ListFocusRunnable implements Runnable {
    final GenericListFragment fragment;

    ListFocusRunnable(GenericListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mList.focusableViewAvailable(fragment.mList);
    }
}
