/*
 * Adds no behaviour to GenericListFragment. Both overrides only call the superclass, and
 * onCreateView returns the superclass's view unchanged.
 */
package com.jaltelin.baomingba.core.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.component.GenericListFragment;

public class EventManageFragment extends GenericListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
