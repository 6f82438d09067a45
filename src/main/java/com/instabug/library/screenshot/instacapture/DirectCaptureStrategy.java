/*
 * Strategy the factory picks for request id 1 when media projection is on. doCapture only passes
 * the callback to b.a().b, and BaseCaptureStrategy supplies the finishing check and failure
 * reporting.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class DirectCaptureStrategy extends BaseCaptureStrategy {
    public static final DirectCaptureStrategy INSTANCE = new DirectCaptureStrategy();

    @Override // com.instabug.library.screenshot.instacapture.BaseCaptureStrategy
    public final void doCapture(Activity context, MaskingCallback callback) {
        com.instabug.library.screenshot.b.a().b(callback);
    }
}
