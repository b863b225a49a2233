/*
 * Receives a batch's results in input order and whether any upload failed.
 */
package com.jaltelin.baomingba.network.upload;

import java.util.List;

/**
 * Upload completion listener
 */
public interface UploadCompletionListener {

    public void onUploadCompleted(List<String> results, boolean failed);
}
