/*
 * Per-tab record in TabSwitcher: the tab's position, its widget, and the fragment last activated
 * for it.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import android.support.v4.app.Fragment;

import com.jaltelin.baomingba.component.customView.BMBTabWidget;

class TabHolder {

    Fragment fragment;

    BMBTabWidget tabWidget;

    int position;

    public TabHolder(int position) {
        this.position = position;
    }
}
