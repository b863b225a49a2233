/*
 * Caches one emoji cell's image view; EmojiFaceAdapter stores it in the cell's tag.
 */
package com.jaltelin.baomingba.component.emoji;

import android.widget.ImageView;

class EmojiFaceHolder{
    final EmojiFaceAdapter adapter;
    public ImageView image;

    EmojiFaceHolder(EmojiFaceAdapter adapter){
        this.adapter=adapter;
    }
}
