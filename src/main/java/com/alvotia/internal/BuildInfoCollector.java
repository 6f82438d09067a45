/*
 * Implements a Collector that snapshots build and hardware properties from the DeviceInfo
 * singleton into one BuildInfo record, pairs it with a lazily resolved name in a BuildResult, and
 * hands the outcome to ResultDispatcher2 together with the caller's callback. Any throwable raised
 * while reading the properties becomes a Kotlin Result failure instead of propagating, so the
 * callback is reached on both paths.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BuildInfoCollector implements Collector {
    /**
     * Resolved on the first getName call and cached by the Kotlin lazy delegate after that.
     */
    public final Lazy nameLazy = LazyKt.lazy(BuildNameSupplier.INSTANCE);

    @Override public final boolean isAvailable() {
        return true;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            String board = DeviceInfo.board;
            String bootloader = DeviceInfo.bootloader;
            String brand = DeviceInfo.brand;
            String device = DeviceInfo.device;
            String fingerprint = DeviceInfo.fingerprint;
            String hardware = DeviceInfo.hardware;
            String host = DeviceInfo.host;
            String id = DeviceInfo.buildId;
            Integer mediaPerformanceClass = deviceInfo.mediaPerformanceClass();
            String product = DeviceInfo.product;
            String radioVersion = DeviceInfo.radioVersion;
            String serial = deviceInfo.serial();
            String socManufacturer = deviceInfo.socManufacturer();
            String socModel = deviceInfo.socModel();
            List supportedAbis = deviceInfo.supportedAbis();
            List abis32Bit = deviceInfo.abis32Bit();
            List abis64Bit = deviceInfo.abis64Bit();
            String tags = DeviceInfo.tags;
            long buildTime = DeviceInfo.buildTime;
            String user = DeviceInfo.user;
            String display = DeviceInfo.display;
            // Argument order must match the BuildInfo constructor exactly, because many
            // neighbouring parameters are Strings and a swap would still compile.
            BuildInfo buildInfo = new BuildInfo(board, bootloader, brand, device, fingerprint, hardware, host, id,
                    mediaPerformanceClass, product, radioVersion, serial, socManufacturer, socModel, supportedAbis,
                    abis32Bit, abis64Bit, tags, buildTime, user, display);
            String name = (String) LazyRegistry.buildInfoName.getValue();
            result = new BuildResult(name, buildInfo);
        } catch (Throwable e) {
            // The failure object takes the place of the BuildResult, so the dispatcher receives
            // either outcome through the same Object variable.
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.nameLazy.getValue();
    }
}
