/*
 * Template for capture strategies: capture() does shared steps, then the subclass's doCapture().
 * For a live activity it first posts STOP_TRIM_KEEP to the auto screen recording bus when that
 * setting is on, then captures. Any throwable is caught, logged and sent to onCapturingFailure,
 * while a finishing activity gets no capture and no callback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.SettingsProvider;
import com.instabug.library.util.InstabugSDKLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class BaseCaptureStrategy implements CaptureStrategy {
    public static final Companion COMPANION = new Companion();

    @Override // com.instabug.library.screenshot.instacapture.CaptureStrategy
    public final void capture(Activity context, MaskingCallback callback) {
        Unit unit;
        Object result;
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");
        try {
            // Skipping here leaves result null, so neither failure nor success is reported to the
            // callback.
            if (!context.isFinishing()) {
                SettingsManager.getInstance();
                if (SettingsProvider.getInstance().autoScreenRecordingEnabled) {
                    // Posted before doCapture, so the event is on the bus before the capture
                    // starts.
                    AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
                }
                doCapture(context, callback);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = unit;
        } catch (Throwable th) {
            // Exceptions from doCapture, unchecked ones included, become a Result failure instead
            // of escaping to the caller.
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            InstabugSDKLogger.v("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection");
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            callback.onCapturingFailure(error);
        }
    }

    /**
     * Called only for a non-finishing activity; anything it throws is reported through
     * onCapturingFailure.
     */
    public abstract void doCapture(Activity context, MaskingCallback callback);

    /**
     * Empty; the factory only tests the shared COMPANION reference against null.
     */
    public static final class Companion {
    }
}
