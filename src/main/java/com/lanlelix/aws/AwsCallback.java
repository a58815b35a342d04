/*
 * Carries completion by file name, progress with a percentage, failures with the local path, and
 * whether a transfer record was deleted.
 */
package com.lanlelix.aws;

/**
 * Receives transfer events from {@link AwsHelper}.
 */

public interface AwsCallback {
    void onFileUploaded(String fileName, int id);
    void onProgressChanged(int id, long bytesCurrent, long bytesTotal, int percentage, int transferId);
    void onError(Exception exception, String filePath, int id);
    void onUploadedFileDeleted(boolean success);
}
