/*
 * Reads display properties for a context, and every getter catches each Throwable and returns null
 * instead of failing. The window manager is fetched once in the constructor. The Display is
 * resolved lazily through DisplayLoader on first use and is then shared by the getters. The
 * product-info getters run only when the DeviceInfo level check against 31 passes. Screen size
 * uses window metrics when the check against 30 passes and real display metrics otherwise.
 */
package com.alvotia.internal;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DeviceProductInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DisplayInfo {

    public final Context context;
    public final WindowManager windowManager;
    /**
     * Resolved on the first getValue call; it may yield null, which each getter treats as having
     * no display.
     */
    public final Lazy display;

    public DisplayInfo(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService("window");
        this.windowManager = manager;
        this.display = LazyKt.lazy(new DisplayLoader(this));
    }

    public final String getDisplayName() {
        String name = null;
        try {
            Display currentDisplay = (Display) this.display.getValue();
            if (currentDisplay != null) {
                name = currentDisplay.getName();
            }
        } catch (Throwable unused) {
        }
        return name;
    }

    public final Integer getDensityDpi() {
        try {
            Resources resources = this.context.getResources();
            // With no resources, a freshly constructed DisplayMetrics is used, so densityDpi comes
            // back as 0 rather than null.
            DisplayMetrics metrics = resources == null ? new DisplayMetrics() : resources.getDisplayMetrics();
            return metrics.densityDpi;
        } catch (Throwable unused) {
            return null;
        }
    }

    public final String getManufacturerId() {
        try {
            // 0x1F is 31, the level whose Display has getDeviceProductInfo; when the check fails,
            // the method returns null without touching the display.
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0x1F, 0, 2)) {
                Display currentDisplay = (Display) this.display.getValue();
                if (currentDisplay != null) {
                    DeviceProductInfo productInfo = currentDisplay.getDeviceProductInfo();
                    if (productInfo != null) {
                        return productInfo.getManufacturerPnpId();
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    public final String getProductName() {
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0x1F, 0, 2)) {
                Display currentDisplay = (Display) this.display.getValue();
                if (currentDisplay != null) {
                    DeviceProductInfo productInfo = currentDisplay.getDeviceProductInfo();
                    if (productInfo != null) {
                        return productInfo.getName();
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    public final String getScreenSize() {
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
                WindowMetrics windowMetrics = this.windowManager.getMaximumWindowMetrics();
                // Height comes first; for example, bounds 2400 tall and 1080 wide give 2400x1080.
                return windowMetrics.getBounds().height() + "x" + windowMetrics.getBounds().width();
            }
            // If the display is null, the metrics stay at zero and the result is 0x0.
            DisplayMetrics metrics = new DisplayMetrics();
            Display currentDisplay = (Display) this.display.getValue();
            if (currentDisplay != null) {
                currentDisplay.getRealMetrics(metrics);
            }
            return metrics.heightPixels + "x" + metrics.widthPixels;
        } catch (Throwable unused) {
            return null;
        }
    }
}
