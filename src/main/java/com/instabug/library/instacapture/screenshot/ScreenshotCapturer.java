/*
 * Captures an activity's window into a bitmap while temporarily hiding the views given by id, and
 * returns the outcome as a reactive stream. The FLAG_SECURE check runs at once and throws, but
 * every other step is built as a chain of stages. The first stage measures the root view and
 * allocates a bitmap of that size, picking ARGB_8888 or RGB_565 by free memory. The next hides the
 * requested views and pairs the bitmap with their saved visibilities. The last asks PixelCopy to
 * fill the bitmap. The saved-visibility map travels down the chain to PixelCopyListener, which
 * restores the views and completes the stream; if the request itself throws, they are restored
 * here instead.
 */
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.instacapture.exception.ScreenCapturingFailedException;
import com.instabug.library.instacapture.screenshot.pixelcopy.PixelCopyExecutors;
import com.instabug.library.instacapture.screenshot.pixelcopy.PixelCopyListener;
import com.instabug.library.instacapture.screenshot.pixelcopy.ViewVisibilityHider;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.SettingsProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.SecureFlagChecker;

import io.reactivexport.Scheduler;
import io.reactivexport.android.schedulers.AndroidSchedulers;
import io.reactivexport.functions.Consumer;
import io.reactivexport.functions.n;
import io.reactivexport.internal.operators.single.a;
import io.reactivexport.internal.operators.single.f;
import io.reactivexport.internal.operators.single.g;
import io.reactivexport.internal.operators.single.i;
import io.reactivexport.internal.operators.single.j;
import io.reactivexport.schedulers.Schedulers;
import io.reactivexport.u;

import java.util.HashMap;

public abstract class ScreenshotCapturer {
    /**
     * ids may be null, in which case no view is hidden; the activity must already have a decor
     * view, or the stream fails.
     */
    public static io.reactivexport.Observable captureScreenshot(@Nullable int[] ids, @NonNull Activity activity) {
        // A secure window is rejected by throwing directly from this call, before any stage is
        // built, so callers see an exception rather than an error in the stream.
        if (SecureFlagChecker.isFlagSecure(activity)) {
            SettingsManager.getInstance().getClass();
            SettingsProvider.getProvider();
            throw new ScreenCapturingFailedException("FLAG_SECURE is enabled for activity " +
                    activity.getClass().getName() + " . Not capturing screenshot.");
        }

        a created = new a((u) (emitter) -> {
            // Bounds of the root view, or null when they cannot be read
            Rect rect;
            // Any Throwable while reading the window, decor or root view is turned into a null
            // rect, which ends up as the error below.
            try {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.peekDecorView();
                    if (decorView != null) {
                        View rootView = decorView.getRootView();
                        if (rootView != null) {
                            int[] location = new int[2];
                            rootView.getLocationInWindow(location);
                            int left = location[0];
                            int top = location[1];
                            // For example, a root view at window location (0, 0) that is 1080 by
                            // 2400 gives Rect(0, 0, 1080, 2400), so the bitmap below is 1080 by
                            // 2400.
                            rect = new Rect(left, top, rootView.getWidth() + left, rootView.getHeight() + top);
                        } else {
                            rect = null;
                        }
                    } else {
                        rect = null;
                    }
                } else {
                    rect = null;
                }
            } catch (Throwable th) {
                rect = null;
            }

            // No bitmap has been allocated yet, so there is nothing to recycle on this path.
            if (rect == null) {
                emitter.onError(new ScreenCapturingFailedException("Activity is not visual or Top level window decor has not been created yet."));
                return;
            }

            Bitmap bitmap;
            int width = rect.width();
            int height = rect.height();

            // Size of an ARGB_8888 bitmap: 4 bytes per pixel
            long screenSize = (long) width * (long) height * 4L;
            try {

                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // For 1080 by 2400, screenSize is 1080 * 2400 * 4 = 10,368,000 bytes; ARGB_8888 is
                // used only if availMem is larger, otherwise the smaller RGB_565 config is used.
                if (screenSize < memoryInfo.availMem)
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                else
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                emitter.onSuccess(bitmap);
            } catch (IllegalArgumentException | OutOfMemoryError e) {
                // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height,
                // so a root view that is not laid out yet fails here rather than emitting.
                InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
                emitter.onError(e);
            }
        });

        // The same I/O scheduler is passed again further down the chain, before the pixel-copy
        // stage.
        Scheduler scheduler = Schedulers.io();
        io.reactivexport.internal.functions.b.a(scheduler, "scheduler is null");
        i subscribed = new i(created, scheduler);
        g observedOnMain = new g(subscribed, AndroidSchedulers.mainThread());
        // Hide the ignored views; they are shown again once the pixel copy finishes
        f mapped = new f(observedOnMain, (n) (value) -> {
            // On failure the bitmap is still passed on, paired with an empty map, so the later
            // restore step has no views to touch.
            Bitmap bitmap = (Bitmap) value;
            try {
                HashMap<View, Integer> map = ViewVisibilityHider.hideViews(ids, activity);
                return new Pair<>(bitmap, map);
            } catch (OutOfMemoryError | Exception e) {
                NonFatalReporter.report(0, e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "", e);
            }
            return new Pair<Bitmap, HashMap<View, Integer>>(bitmap, new HashMap<>());
        });
        g observedOnMainAgain = new g(mapped, AndroidSchedulers.mainThread());
        io.reactivexport.internal.operators.single.b peeked = new io.reactivexport.internal.operators.single.b(observedOnMainAgain, new Consumer() {
            @Override
            public final void accept(Object value) {
                Pair pair = (Pair) value;
            }
        });
        g observedOnIo = new g(peeked, scheduler);
        io.reactivexport.internal.operators.single.c flatMapped = new io.reactivexport.internal.operators.single.c(observedOnIo, (n) (value) -> {
            Pair bitmapHashMapPair = (Pair) value;
            // The inner stream completes only when PixelCopyListener calls emitter2, or in the
            // catch below, because PixelCopy reports its result asynchronously.
            return new a((u) (emitter2) -> {
                Bitmap bitmap = (Bitmap) bitmapHashMapPair.first;
                HashMap<View, Integer> hiddenViews = (HashMap<View, Integer>) bitmapHashMapPair.second;
                try {
                    // The bitmap has the root view's size, so the copy of the window fills it; the
                    // listener is called on the handler taken from PixelCopyExecutors.
                    PixelCopy.request(activity.getWindow(), bitmap, new PixelCopyListener(activity, bitmap, emitter2, hiddenViews), (Handler) PixelCopyExecutors.INSTANCE.getHandlerLazy().getValue());
                } catch (OutOfMemoryError | Exception e) {
                    NonFatalReporter.report(0, e.getMessage() != null ? "Something went wrong while capturing " : "", e);
                    // If the request itself throws, the listener is never called, so the hidden
                    // views are restored, the bitmap is recycled and the error is emitted here.
                    activity.runOnUiThread(() -> hiddenViews.forEach((view, visibility) -> view.setVisibility(visibility)));
                    // The bitmap is recycled before the error is emitted, so no later stage
                    // receives a recycled bitmap.
                    bitmap.recycle();
                    emitter2.onError(e);
                }
            });
        });
        SettingsManager.getInstance().getClass();
        SettingsProvider.getProvider();
        if ((Object) flatMapped instanceof io.reactivexport.internal.fuseable.b) {
            return ((io.reactivexport.internal.fuseable.b) (Object) flatMapped).a();
        }
        return new j(flatMapped);
    }

}
