/*
 * Starts S3 uploads through a TransferUtility and records, per transfer id, the observer and a
 * bean with the file's name, local path and remote address. Each upload's observer gets a listener
 * that forwards events to this helper's own TransferListener methods, which look the bean up by id
 * and pass results to the AwsCallback. Pause, resume, cancel and delete take that transfer id,
 * which callers learn from callback events or the bean map rather than from uploadImageToS3.
 */
package com.lanlelix.aws;

import android.content.Context;
import android.util.SparseArray;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.lanlelix.R;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Lg;

import java.io.File;
import java.util.HashMap;

public class AwsHelper implements TransferListener {

    /**
     * May be null; every use of it in this class is guarded.
     */
    private final AwsCallback awsCallback;
    private final Context context;
    private TransferUtility transferUtility;
    private SparseArray<TransferObserver> observerArray;
    /**
     * Keyed by the observer's transfer id; entries are added per upload and not removed by this
     * class.
     */
    private HashMap<Integer, UploadingFileInfoBean> fileArray;
    public AwsHelper(Context context, AwsCallback awsCallback) {
        this.context = context;
        transferUtility = AmazonUtil.getTransferUtility(context);
        observerArray = new SparseArray<>();
        fileArray = new HashMap<>();
        this.awsCallback=awsCallback;
    }

    /**
     * create a TransferObserver to observe the status of the uploading.
     */
    public String uploadImageToS3(String filePath) {
        try {
            // A null or empty path shows an error toast and returns "" without starting anything.
            if (filePath == null || filePath.isEmpty())  {
              DialogUtil.showToast(context,context.getResources().getString(R.string.msg_error_uploading_image));
              return "";
            }
            File imageFileToUpload = new File(filePath);
            // The object key is the bare file name, so two files of the same name from different
            // folders get the same key.
            TransferObserver observer = transferUtility.upload("lendingapptest", imageFileToUpload.getName(), imageFileToUpload);
            String imageS3Url="https://https://uploads.example/"+imageFileToUpload.getName();

            // Save the file info for uploading
            final UploadingFileInfoBean fileInfoBean = new UploadingFileInfoBean();
            fileInfoBean.setFileName(imageFileToUpload.getName());
            fileInfoBean.setFileLocalPath(filePath);
            fileInfoBean.setFileS3Url(imageS3Url);

            // This id keys both maps and arrives with every later event, so it is what the
            // callbacks and the control methods use.
            int uniqueId = observer.getId();
            fileInfoBean.setUniqueId(uniqueId);
            fileArray.put(uniqueId, fileInfoBean);
            observerArray.put(uniqueId, observer);
            // This listener logs each state change and passes every event on to this helper.
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    Lg.d("uploaded",state.toString());
                    // Qualified with AwsHelper.this because an unqualified call inside the
                    // anonymous listener would call its own method and recurse.
                    AwsHelper.this.onStateChanged(id, state);
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    AwsHelper.this.onProgressChanged(id, bytesCurrent, bytesTotal);
                }

                @Override
                public void onError(int id, Exception ex) {
                    AwsHelper.this.onError(id, ex);
                }
            });
            // Returns the file name, matching the name later passed to onFileUploaded, not the
            // transfer id.
            return imageFileToUpload.getName();
        }catch (Exception e) {
            // Any failure while setting up the transfer is printed and returns "", like a missing
            // path.
            e.printStackTrace();
        }
      return "";
    }


    /*
     * Method to cancel a single job.
     */
    public void cancelUpload(final int id) {
        transferUtility.cancel(id);
    }

    /*
     * Method to delete a single job.
     */
    public void deleteUploadedFile(final int id) {
        // The callback receives whether the transfer record was removed.
        boolean isDeleted=transferUtility.deleteTransferRecord(id);
        if (awsCallback != null) {
            awsCallback.onUploadedFileDeleted(isDeleted);
        }
    }
    public void deleteUploadedFileByName(final int id) {

    }
    /*
       * Method to pause a single job.
       */
    public void pauseUploading(final int id) {
        transferUtility.pause(id);
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED reaches the callback; other states are only logged by the listener.
        if (state== TransferState.COMPLETED) {
            // Ids with no recorded bean, i.e. not started by this helper, are ignored.
            if (awsCallback!=null && fileArray.get(id)!=null) {
                awsCallback.onFileUploaded(fileArray.get(id).getFileName(),id);
            }
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        if (awsCallback!=null) {
            // Percentage is computed in double and truncated, e.g. 512 of 2048 bytes gives 25; the
            // id fills both the id and transferId arguments. A bytesTotal of 0 yields NaN or
            // infinity, which the cast turns into 0 or Integer.MAX_VALUE.
            awsCallback.onProgressChanged(id,bytesCurrent,bytesTotal,(int) (bytesCurrent*100.0/bytesTotal),id);
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        if (awsCallback!=null) {
            // The local path comes from the bean stored for this id at upload time.
            awsCallback.onError(ex,fileArray.get(id).getFileLocalPath(),id);
        }
    }
    /*
      * Method to resume a single job.
      */
    public void resumeUploading(final int id) {
        transferUtility.resume(id);
    }
    /*
       * Method to cancel all jobs.
       */
    public void cancelAllUploads() {
        if (transferUtility != null) {
            // Only transfers of type UPLOAD are cancelled.
            transferUtility.cancelAllWithType(TransferType.UPLOAD);
        }
    }
    public UploadingFileInfoBean getUploadingFileInfoBean(int key) {
        return fileArray.get(key);
    }
    public HashMap<Integer, UploadingFileInfoBean> getUploadingFileInfoBeans() {
        // Returns the helper's own map, not a copy, so caller changes affect later lookups.
        return fileArray;
    }

    /*
     * File information bean.
     */
    public static class UploadingFileInfoBean {
        public enum FileType {

            TYPE_IMAGE,
        }
        // File unique id that provided by the transfer observer
        private Integer uniqueId;
        // File path on the local device
        private String fileLocalPath;
        /**
         * Remote address built from the file name in uploadImageToS3.
         */
        private String fileS3Url;
        // File name
        private String fileName;
        // Transfer state of the file
        private TransferState transferState;
        // Type of the file
        FileType fileType;
        // Uploading progress
        private int uploadProgress;

        public Integer getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(final Integer uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getFileLocalPath() {
            return fileLocalPath;
        }

        public void setFileLocalPath(final String fileLocalPath) {
            this.fileLocalPath = fileLocalPath;
        }

        public String getFileS3Url() {
            return fileS3Url;
        }

        public void setFileS3Url(final String fileS3Url) {
            this.fileS3Url = fileS3Url;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(final String fileName) {
            this.fileName = fileName;
        }

        /**
         * AwsHelper never sets transfer state, file type or progress on the beans it creates, so
         * these stay null, null and 0 unless a caller sets them.
         */
        public TransferState getTransferState() {
            return transferState;
        }

        public void setTransferState(final TransferState transferState) {
            this.transferState = transferState;
        }

        public FileType getFileType() {
            return fileType;
        }

        public void setFileType(final FileType fileType) {
            this.fileType = fileType;
        }

        public int getUploadProgress() {
            return uploadProgress;
        }

        public void setUploadProgress(final int uploadProgress) {
            this.uploadProgress = uploadProgress;
        }

    }
}
