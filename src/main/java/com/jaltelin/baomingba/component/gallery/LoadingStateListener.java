/*
 * Callback told, as a boolean, whether loading is in progress.
 */
package com.jaltelin.baomingba.component.gallery;

public interface LoadingStateListener {

  void onLoadingChanged(boolean isLoading);
}
