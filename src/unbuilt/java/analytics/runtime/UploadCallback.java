/*
 * Handles the outcome of uploading one queued batch for an app. A 200 or 204 status with no
 * exception deletes the batch from the upload queue. It then either goes straight on to the app's
 * next queued batch, when the continue flag is on and the network is connected, or schedules the
 * next upload. Any other outcome logs a warning, marks the batch failed and schedules a retry. In
 * all cases the finally block clears the manager's in-progress flag and calls afterUploadAttempt.
 */
package analytics.runtime;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Callback for when a network upload attempt completes.
 */
public final class UploadCallback implements UploadCallback2 {
    public final String appId;
    public final BatchInfo batch;
    public final AppMeasurementManager uploader;

    public UploadCallback(AppMeasurementManager uploader, String appId, BatchInfo batch) {
        this.appId = appId;
        this.batch = batch;
        this.uploader = uploader;
    }

    @Override
    public final void onUploadFinished(
            String source, int statusCode, IOException exception, byte[] responseBody, Map headers) {
        AppMeasurementManager uploader = this.uploader;
        BatchInfo batch = this.batch;
        String appId = this.appId;
        common.Checks.checkNotNull(uploader);
        // A null body becomes an empty array, so the failure path can build a string from it
        // without a null check.
        if (responseBody == null) {
            responseBody = new byte[0];
        }

        long rowId = batch.rowId;

        // The in-progress flag is cleared and the manager notified however the attempt ends.
        try {
            // A 204 that arrives with a non-null exception still takes the failure path, because
            // the success branch also requires exception to be null.
            boolean success = (statusCode == 200 || statusCode == 204);

            if (success) {
                if (exception == null) {
                    AppMeasurementManager.ensureInitialized(uploader.uploadQueue);
                    uploader.uploadQueue.deleteBatch(rowId);

                    uploader.logger().verbose.logPair(appId, statusCode, "Successfully uploaded batch from upload queue. appId, status");
                    if (uploader.config().isEnabled(null, FeatureFlags.CONTINUE_QUEUED_UPLOADS)) {
                        NetworkAvailability network = uploader.network;
                        AppMeasurementManager.ensureInitialized(network);
                        if (network.isConnected()) {
                            AppMeasurementManager.ensureInitialized(uploader.uploadQueue);
                            if (uploader.uploadQueue.hasQueuedBatches(appId)) {
                                // Returning here skips scheduleUpload because uploadForApp carries
                                // the chain on; the finally block still runs.
                                uploader.uploadForApp(appId);
                                return;
                            }
                        }
                    }

                    uploader.scheduleUpload();
                    return;
                }
            }

            Object errorOrTruncatedBody = exception;
            if (exception == null) {
                String body = new String(responseBody, StandardCharsets.UTF_8);
                // The body is cut to at most 32 characters: a 500-character error page is logged
                // as its first 32, and a 10-character body is logged whole.
                errorOrTruncatedBody = body.substring(0, Math.min(32, body.length()));
            }

            uploader.logger().warning.logTriple("Network upload failed. Will retry later. appId, status, error", appId, statusCode, errorOrTruncatedBody);
            AppMeasurementManager.ensureInitialized(uploader.uploadQueue);
            uploader.uploadQueue.markBatchFailed(rowId);
            uploader.scheduleUpload();
        } finally {
            uploader.uploadInProgress = false;
            uploader.afterUploadAttempt();
        }
    }
}
