package com.jaltelin.baomingba.core.event.share;

/**
 * Callbacks the manual share screen implements for list, error, progress and close.
 */
public interface ManualShareView {
    void showShareList();

    void showError(String errorMsg);

    void hideProgress();

    void closeView();
}
