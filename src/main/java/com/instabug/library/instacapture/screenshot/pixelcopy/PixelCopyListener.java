/*
 * Receives the asynchronous PixelCopy result for one screenshot and completes the stream emitter
 * with the bitmap or with an error. On success, when the bug plugin is enabled, it walks the root
 * views from last to first and draws application-type windows, and the compose modal bottom sheet,
 * onto the copied bitmap with their dim. It stops at the first base application window. In both
 * outcomes it posts a main-thread task that puts each hidden view back to its saved visibility.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.PixelCopy;
import android.view.View;
import android.view.WindowManager;

import com.instabug.bug.BugPluginAccessor;
import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.s;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {


    /**
     * Completed exactly once per result, with onSuccess or onError.
     */
    @NotNull
    public final s emitter;
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final Activity activity;
    @NotNull
    public final HashMap hiddenViews;

    public PixelCopyListener(@NotNull Activity activity, @NotNull Bitmap bitmap, @NotNull s emitter, @NotNull HashMap hiddenViews) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.emitter = emitter;
        this.hiddenViews = hiddenViews;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            // The extra windows are drawn only while the bug plugin is enabled; otherwise the
            // bitmap holds just the pixel copy.
            if (BugPluginAccessor.getInstance().isEnabled) {
                List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity, null);
                if (!rootViews.isEmpty()) {
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        // Draw the dialog windows stacked above the base application window onto the copy
                        for (int i = rootViews.size() - 1; i >= 0; i--) {
                            RootViewInfo rootViewInfo = rootViews.get(i);
                            if (rootViewInfo.getLayoutParams().type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                                // Root views at or before the first base application window in
                                // this backward walk are never drawn.
                                break;
                            }

                            View rootView = rootViewInfo.getView();
                            // The bottom sheet window is matched by class name, so it is drawn
                            // whatever its window type.
                            if (rootViewInfo.getLayoutParams().type == WindowManager.LayoutParams.TYPE_APPLICATION ||
                                    rootView.getClass().getName().equals("androidx.compose.material3.ModalBottomSheetWindow")) {
                                float dimAmount = rootViewInfo.getLayoutParams().dimAmount;
                                if (dimAmount < 1.0f) {
                                    // With dimAmount 0.6, alpha is (int) (0.6 * 255) = 153, so
                                    // black at 153/255 covers everything drawn so far; a dim of
                                    // 1.0 or more draws nothing.
                                    canvas.drawColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
                                }

                                // Zero-sized views are skipped, though their dim has already been
                                // applied.
                                if (rootView.getWidth() != 0 && rootView.getHeight() != 0) {
                                    canvas.save();
                                    // save and restore undo the translation, so each window is
                                    // positioned from the bitmap origin by its own rect.
                                    canvas.translate(rootViewInfo.getRect().left, rootViewInfo.getRect().top);
                                    // Views must be drawn on the main thread; wait for the drawing to finish
                                    FutureTask future = new FutureTask(() -> {
                                        rootViewInfo.getView().draw(canvas);
                                        return null;
                                    });
                                    PoolProvider.postMainThreadTask(future);
                                    // Blocks this callback until the main thread has drawn the
                                    // view, so the next window is layered only after this one.
                                    future.get();
                                    canvas.restore();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure stops the remaining windows from being drawn, but the bitmap
                        // is still emitted as a success with whatever was drawn.
                        InstabugSDKLogger.e("IBG-Core", "Something went wrong while getting root views", e);
                    }
                }
            }
            PoolProvider.postMainThreadTask(new Runnable() {
                public final void run() {

                    if (hiddenViews != null && hiddenViews.size() != 0) {
                        for (Map.Entry<View, Integer> entry : (Iterable<Map.Entry<View, Integer>>) hiddenViews.entrySet()) {

                            View view = entry.getKey();
                            int visibility = entry.getValue();
                            view.setVisibility(visibility);
                        }
                    }
                }
            });

            // The restore task is only posted at this point, so subscribers may get the bitmap
            // before the views are visible again.
            emitter.onSuccess(bitmap);
        } else {
            // The bitmap is recycled before the error is emitted, so it must not be used after a
            // failed copy.
            bitmap.recycle();
            String string = "Something went wrong while capturing screenshot using PixelCopy.request resultCode: " + copyResult;
            InstabugSDKLogger.e("IBG-Core", string);
            emitter.onError(new Exception(string));
            PoolProvider.postMainThreadTask(new Runnable() {
                public final void run() {

                    if (hiddenViews != null && hiddenViews.size() != 0) {
                        for (Map.Entry<View, Integer> entry : (Iterable<Map.Entry<View, Integer>>) hiddenViews.entrySet()) {

                            View view = entry.getKey();
                            int visibility = entry.getValue();
                            view.setVisibility(visibility);
                        }
                    }
                }
            });
        }

    }
}
