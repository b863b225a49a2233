/*
 * Connects the title and content text views of one attribute row to its ViewHolder, which the
 * adapter creates once per inflated row and then reuses through the row's tag.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsAttrWidget$GoodsAttrAdapter$ViewHolder$$ViewBinder<T extends GoodsAttrWidget.GoodsAttrAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops both view references, so the holder no longer points at the row's views.
        target.title = null;
        target.content = null;
    }
}
