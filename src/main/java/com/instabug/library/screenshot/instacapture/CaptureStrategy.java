/*
 * Common entry point: capture from an activity, reporting through the masking callback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

public interface CaptureStrategy {
    void capture(Activity context, MaskingCallback callback);
}
