/*
 * Connects SetRemarkActivity's views: bind looks up the done button and remark input in source,
 * stores them in the activity's fields and hooks the button to onDoneClick through
 * SetRemarkDoneClickListener. unbind clears both fields. findRequiredView fails when a view id is
 * absent, so activity_set_remark must contain both.
 */
package com.jaltelin.baomingba.core.fans;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class SetRemarkActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.fans.SetRemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.done_btn, "field 'doneBtn' and method 'onDoneClick'");
        target.doneBtn = finder.castView(view, R.id.done_btn, "field 'doneBtn'");
        view.setOnClickListener(new SetRemarkDoneClickListener(this, target));
        target.remarkInput = finder.castView(finder.findRequiredView(source, R.id.remark_input, "field 'remarkInput'"), R.id.remark_input, "field 'remarkInput'");
    }

    @Override public void unbind(T target) {
        target.doneBtn = null;
        target.remarkInput = null;
    }
}
