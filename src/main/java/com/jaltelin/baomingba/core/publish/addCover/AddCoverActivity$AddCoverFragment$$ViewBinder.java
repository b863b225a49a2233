/*
 * Binds the cover fragment's two views for ButterKnife. bind looks up the gallery and camera
 * TextViews by id in the fragment's root view and stores them in the fragment's fields, failing if
 * either view is missing.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class AddCoverActivity$AddCoverFragment$$ViewBinder<T extends AddCoverActivity.AddCoverFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        //@formatter:off
        target.mPickPhoto = finder.castView((View) finder.findRequiredView(source, R.id.add_cover_pick_pohoto, "field 'mPickPhoto'"), R.id.add_cover_pick_pohoto, "field 'mPickPhoto'");
        target.mTakePhoto = finder.castView((View) finder.findRequiredView(source, R.id.add_cover_take_photo, "field 'mTakePhoto'"), R.id.add_cover_take_photo, "field 'mTakePhoto'");
        //@formatter:on
    }

    /**
     * Clears both fields, so anything that runs after unbinding sees no views.
     */
    @Override public void unbind(T target) {

        //@formatter:off
        target.mPickPhoto = null;
        target.mTakePhoto = null;
        //@formatter:on

    }

}
