/*
 * Strategy the factory picks for request id 0 when media-projection capture is on. Its doCapture
 * starts the permission-request activity launcher from the given activity and hands it the
 * callback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;

public final class MediaProjectionCaptureStrategy extends BaseCaptureStrategy {
    public static final MediaProjectionCaptureStrategy INSTANCE = new MediaProjectionCaptureStrategy();

    @Override // com.instabug.library.screenshot.instacapture.BaseCaptureStrategy
    public final void doCapture(Activity context, MaskingCallback callback) {
        RequestPermissionActivityLauncher.start(context, false, true, callback);
    }
}
