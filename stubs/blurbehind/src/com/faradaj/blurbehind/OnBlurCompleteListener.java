// Replacement of the BlurBehind library's listener (com.faradaj), written from this app's callers:
// told when the blurred picture of the calling screen is ready.
package com.faradaj.blurbehind;

public interface OnBlurCompleteListener {

    void onBlurComplete();
}
