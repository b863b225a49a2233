/*
 * Marker interface with no members that bounds the view type a BasePresenter can hold.
 */
package com.jaltelin.baomingba.core.prototype;

public interface BaseView {

}
