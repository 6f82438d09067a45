package com.alvotia.internal;

import android.os.Build;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public static final String osName = "android";
    public static final String board = Build.BOARD;
    public static final String bootloader = Build.BOOTLOADER;
    public static final String brand = Build.BRAND;
    public static final String device = Build.DEVICE;
    public static final String product = Build.PRODUCT;
    public static final String fingerprint = Build.FINGERPRINT;
    public static final String hardware = Build.HARDWARE;
    public static final String host = Build.HOST;
    public static final String buildId = Build.ID;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    public static final String radioVersion = Build.getRadioVersion();
    public static final String tags = Build.TAGS;
    public static final long buildTime = Build.TIME;
    public static final String user = Build.USER;
    public static final String display = Build.DISPLAY;
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public final List supportedAbis() {
        if (isApiLevelInRange(this, 21, 0, 2)) {
            return ArraysKt.asList(Build.SUPPORTED_ABIS);
        }

        return CollectionsKt.listOf(Build.CPU_ABI, Build.CPU_ABI2);
    }

    public final List abis32Bit() {
        return (isApiLevelInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2))
                ? ArraysKt.asList(Build.SUPPORTED_32_BIT_ABIS)
                : null;
    }

    public final List abis64Bit() {
        return (isApiLevelInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2))
                ? ArraysKt.asList(Build.SUPPORTED_64_BIT_ABIS)
                : null;
    }

    public final String socManufacturer() {
        if (isApiLevelInRange(this, 31, 0, 2)) {
            return Build.SOC_MANUFACTURER;
        }

        return null;
    }

    public final String socModel() {
        if (isApiLevelInRange(this, 31, 0, 2)) {
            return Build.SOC_MODEL;
        }

        return null;
    }

    public final String serial() {
        return (isApiLevelInRange(this, 0, 25, 1))
                ? Build.SERIAL
                : null;
    }

    public final Integer mediaPerformanceClass() {
        return (isApiLevelInRange(this, 31, 0, 2))
                ? Build.VERSION.MEDIA_PERFORMANCE_CLASS
                : null;
    }

    // Bit 1 of flag drops the lower bound, bit 2 drops the upper bound.
    /** Whether the API level is min or above. */
    public static boolean isApiLevelInRange(int min) {
        return isApiLevelInRange(INSTANCE, min, 0, 2);
    }

    public static boolean isApiLevelInRange(DeviceInfo info, int min, int max, int flag) {
        int low = ((flag & 1) != 0) ? Integer.MIN_VALUE : min;
        int high = ((flag & 2) != 0) ? Integer.MAX_VALUE : max;

        return (sdkInt >= low && sdkInt <= high);
    }
}
