/*
 * Click listener bound to one NameListFragment; each tap on the view it is attached to starts that
 * fragment's import flow.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

// 只负责调用fragment中的openImport即可
class FragmentClickListener implements View.OnClickListener {

    final NameListActivity.NameListFragment fragment;

    FragmentClickListener(NameListActivity.NameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openImport();
    }
}
