/*
 * Receives the single outcome that ImageUploadTask.onPostExecute reports.
 */
package com.jaltelin.baomingba.core.event.signup;

public interface UploadResultListener {
    void onUploadSuccess();
    void onUploadFailure();
}
