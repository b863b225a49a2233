/*
 * Single-method callback. CanvassDetailActivity implements it by saving the image at the given
 * uri.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

/**
 * Implemented by the host of CanvassDetailFragment: the user asked to keep a picture of the vote
 * introduction, given by its uri.
 */
public interface TextSubmitCallback {
    void onTextSubmitted(String uri);
}
