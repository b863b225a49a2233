/*
 * Holds one scene cell's child views; SceneGridAdapter.getView fills it and stores it in the
 * view's tag for reuse.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.widget.ImageView;
import android.widget.TextView;

class SceneViewHolder {
    final SceneGridAdapter adapter;
    ImageView icon;
    TextView draftFlag;
    ImageView hotFlag;
    TextView title;

    SceneViewHolder(SceneGridAdapter sceneGridAdapter) {
        this.adapter = sceneGridAdapter;
    }
}
