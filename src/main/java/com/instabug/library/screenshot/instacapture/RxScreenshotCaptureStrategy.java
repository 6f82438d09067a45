/*
 * Fallback capture strategy that does not extend BaseCaptureStrategy, so it has no finishing check
 * and no recording step. It builds a screenshot Observable from the activity and the ignored view
 * ids, then blocks for the first bitmap. It reports either that bitmap through onCapturingSuccess
 * or the throwable through onCapturingFailure.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.screenshot.ScreenshotCapturer;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.Observable;

import kotlin.Result;
import kotlin.ResultKt;

public final class RxScreenshotCaptureStrategy implements CaptureStrategy {
    public static final RxScreenshotCaptureStrategy INSTANCE = new RxScreenshotCaptureStrategy();

    @Override // com.instabug.library.screenshot.instacapture.CaptureStrategy
    public final void capture(Activity context, MaskingCallback callback) {
        Observable captureScreenshot;
        Object result;
        Object bitmap;
        try {
            captureScreenshot = ScreenshotCapturer.captureScreenshot(CoreServiceLocator.getIgnoredViewsIds(), context);
            // blockingFirst blocks the calling thread until the first emission; a null Observable
            // gives a null result and no callback at all.
            result = captureScreenshot != null ? (Bitmap) captureScreenshot.blockingFirst() : null;
        } catch (Throwable th) {
            // This also catches the NoSuchElementException that blockingFirst throws when the
            // Observable completes without emitting.
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            InstabugSDKLogger.v("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            callback.onCapturingFailure(error);
        }
        // A failure is mapped to a null bitmap, so only one callback fires.
        if ((result instanceof Result.Failure)) {
            bitmap = null;
        } else {
            bitmap = result;
        }
        Bitmap bitmap2 = (Bitmap) bitmap;
        if (bitmap2 != null) {
            callback.onCapturingSuccess(bitmap2);
        }
    }
}
