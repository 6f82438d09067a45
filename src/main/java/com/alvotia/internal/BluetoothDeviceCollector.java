package com.alvotia.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Reads paired Bluetooth device information from the device.
 */
public final class BluetoothDeviceCollector {

    public final Context context;
    public final PermissionChecker permissionChecker;
    public final Lazy lazyAdapter;
    public final DeviceConverter deviceConverter;

    public BluetoothDeviceCollector(Context context,
                                    PermissionChecker permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.lazyAdapter = LazyKt.lazy(new BluetoothAdapterProvider(this));
        this.deviceConverter = new DeviceConverter();
    }

    /**
     * Null means no adapter, no permission, no bonded set or any exception, while an empty list
     * means no paired devices.
     */
    public final List<DeviceDetails> getBondedDevices() {
        Object successResult;
        Object result = null;

        try {
            BluetoothAdapter adapter = (BluetoothAdapter) lazyAdapter.getValue();
            if (adapter == null) {
                return null;
            }

            boolean hasPermission;

            // From API 31, reading bonded devices needs BLUETOOTH_CONNECT; earlier levels need
            // BLUETOOTH.
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                hasPermission = permissionChecker.hasPermission("android.permission.BLUETOOTH_CONNECT");
            } else {
                hasPermission = permissionChecker.hasPermission("android.permission.BLUETOOTH");
            }

            if (!hasPermission) {
                return null;
            }

            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices == null) {
                return null;
            }

            // The list is presized to the set's size; the fallback of 10 applies only to
            // non-collection iterables.
            List<DeviceDetails> devices = new ArrayList(CollectionsKt.collectionSizeOrDefault(bondedDevices, 10));

            Iterator<BluetoothDevice> iterator = bondedDevices.iterator();
            while (iterator.hasNext()) {
                BluetoothDevice device = iterator.next();
                devices.add(DeviceConverter.convert(device));
            }

            successResult = devices;
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        // result is never assigned, so a failure yields null rather than an exception.
        return (List) (!(successResult instanceof Result.Failure) ? successResult : result);
    }
}
