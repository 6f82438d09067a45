/*
 * Wraps TelephonyManager for the SDK's phone-state signals. Network type listeners join and leave
 * through ThreadRunner.runOn; the first listener registers for telephony updates and the last one
 * leaving unregisters them, with updatesRegistered tracking whether a registration is live.
 * Changes fan out to every listener as a ReadingResult from NetworkTypeMapper. One-off reads give
 * the mapped and validated cell tower list, the network type and data roaming, each returning null
 * when permission, API level or the system call rules it out. start, reset and markStopped move
 * the shared SdkState the same way as in LocationCollector.
 */
package com.alvotia.internal;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class TelephonyCollector implements Lifecycle2 {
    /**
     * Not synchronized here; the instance methods only change it inside ThreadRunner.runOn tasks.
     */
    public final LinkedHashSet<NetworkTypeListener> listeners;
    public SdkState state;
    public final TelephonyManager telephonyManager;
    public final PermissionChecker permissionChecker;
    public final CellInfoMapper cellInfoMapper;
    public final Executor backgroundExecutor;
    public final Dispatcher executor;
    public final LegacyPhoneStateListener phoneStateListener;
    public final NetworkTypeCallback telephonyCallback;
    /**
     * True only while a callback or listener is registered; startListening and stopListening check
     * it, so neither registers or unregisters twice.
     */
    public boolean updatesRegistered;
    public final ErrorReporter2 logger;
    public final LocationCollector locationCollector;
    public final PermissionChecker locationPermissionChecker;

    public TelephonyCollector(Context context, Dispatcher workQueue, ErrorReporter2 logger,
                             LocationCollector locationCollector, PermissionChecker locationPermissionChecker,
                             PermissionChecker permissionChecker, ContextHolder contextHolder) {
        this.executor = workQueue;
        this.logger = logger;
        this.locationCollector = locationCollector;
        this.locationPermissionChecker = locationPermissionChecker;
        this.permissionChecker = permissionChecker;
        this.listeners = new LinkedHashSet();
        this.state = InitialState.INSTANCE;
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.phoneStateListener = new LegacyPhoneStateListener(this);
        this.cellInfoMapper = new CellInfoMapper(contextHolder);
        this.backgroundExecutor = DispatcherExecutors.asExecutor(workQueue);

        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            // TelephonyCallback exists from API 31; on older devices this stays null and the
            // legacy PhoneStateListener is used.
            this.telephonyCallback = new NetworkTypeCallback(new NetworkTypeHandler(this));
        } else {
            this.telephonyCallback = null;
        }
    }

    @Override
    public Dispatcher getExecutor() {
        return executor;
    }

    @Override
    public SdkState getState() {
        return state;
    }

    @Override
    public void markStopped() {
        state = StoppedState.INSTANCE;
    }

    public static final void resumeListening(TelephonyCollector telephonyCollector) {
        // With no listeners, start registers nothing; the first addListener registers later.
        if (!telephonyCollector.listeners.isEmpty()) {
            telephonyCollector.startListening();
        }
    }

    public static final void resetState(TelephonyCollector telephonyCollector, Function0 onCompleted) {
        telephonyCollector.listeners.clear();
        telephonyCollector.stopListening();
        // Forced to false even when stopListening skipped unregistering because READ_PHONE_STATE
        // was missing.
        telephonyCollector.updatesRegistered = false;
        telephonyCollector.state = ClearedState.INSTANCE;
        onCompleted.invoke();
    }

    public static final void addListenerInternal(TelephonyCollector telephonyCollector, NetworkTypeListener listener) {
        // Also retries registration for an existing listener set whose earlier attempt failed for
        // lack of READ_PHONE_STATE, since startListening leaves the flag false then.
        if (telephonyCollector.listeners.isEmpty() || !telephonyCollector.updatesRegistered) {
            telephonyCollector.startListening();
        }
        telephonyCollector.listeners.add(listener);
    }

    public static final void notifyListeners(int networkType, TelephonyCollector telephonyCollector) {
        // The reading is mapped once and the same object goes to every listener, in insertion
        // order.
        ReadingResult reading = NetworkTypeMapper.fromNetworkType(networkType);
        Iterator<NetworkTypeListener> iterator = telephonyCollector.listeners.iterator();
        while (iterator.hasNext()) {
            NetworkTypeListener listener = iterator.next();
            listener.onNetworkTypeChanged(reading);
        }
    }

    public static final void removeListenerInternal(TelephonyCollector telephonyCollector, NetworkTypeListener listener) {
        telephonyCollector.listeners.remove(listener);
        // Unregisters only when the last listener leaves and a registration is live.
        if (telephonyCollector.listeners.isEmpty() && telephonyCollector.updatesRegistered) {
            telephonyCollector.stopListening();
        }
    }

    @Override
    public void start() {
        state = RunningState.INSTANCE;
        ThreadRunner.runOn(this, () -> resumeListening(this));
    }

    @Override
    public void reset(ResetCallback onCompleted) {
        ThreadRunner.runOn(this, () -> resetState(this, onCompleted));
    }

    public void addListener(NetworkTypeListener listener) {
        ThreadRunner.runOn(this, () -> addListenerInternal(this, listener));
    }

    public void removeListener(NetworkTypeListener listener) {
        ThreadRunner.runOn(this, () -> removeListenerInternal(this, listener));
    }

    public void notifyListeners(int networkType) {
        ThreadRunner.runOn(this, () -> notifyListeners(networkType, this));
    }

    public ArrayList<CellTowerInfo> getCellInfoList() {
        // Cell info needs fine location permission and location switched on; without both the
        // method returns null without calling TelephonyManager.
        boolean isLocationEnabled = locationPermissionChecker.hasFineLocation() && locationCollector.isLocationAvailable();
        if (!isLocationEnabled) {
            return null;
        }

        try {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos != null) {
                ArrayList<CellTowerInfo> cellIdentities = new ArrayList<>();
                Iterator<CellInfo> iterator = cellInfos.iterator();
                while (iterator.hasNext()) {
                    CellInfo cellInfo = iterator.next();
                    CellTowerInfo cellIdentity = cellInfoMapper.map(cellInfo);
                    // Cells the mapper cannot turn into a CellTowerInfo come back null and are
                    // skipped.
                    if (cellIdentity != null) {
                        cellIdentities.add(cellIdentity);
                    }
                }

                ArrayList<CellTowerInfo> filteredCellIdentities = new ArrayList<>();
                Iterator<CellTowerInfo> cellIdentityIterator = cellIdentities.iterator();
                while (cellIdentityIterator.hasNext()) {
                    CellTowerInfo cellIdentity = cellIdentityIterator.next();
                    // A second pass keeps only valid entries; for example, three CellInfo of which
                    // one maps to null and one is invalid give a list of one.
                    if (cellIdentity.isValid()) {
                        filteredCellIdentities.add(cellIdentity);
                    }
                }

                // Can be empty when no cell survives both filters, unlike the null returned for
                // missing permission, a null system list or a failure.
                return filteredCellIdentities;
            }
        } catch (Throwable throwable) {
            logger.reportError(throwable, false);
        }

        return null;
    }

    // Needs READ_PHONE_STATE, or READ_BASIC_PHONE_STATE from API 33 on
    public Integer getNetworkType() {
        // READ_BASIC_PHONE_STATE exists from API 33, so it only counts on that branch.
        boolean hasPhoneStatePermission = permissionChecker.isGranted("android.permission.READ_PHONE_STATE")
                || (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 33, 0, 2)
                && permissionChecker.isGranted("android.permission.READ_BASIC_PHONE_STATE"));

        if (!hasPhoneStatePermission) {
            return null;
        }

        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
                // getDataNetworkType is used on the API 30 branch and getNetworkType on the API 24
                // branch; below both, the method falls through to null.
                return telephonyManager.getDataNetworkType();
            } else if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                return telephonyManager.getNetworkType();
            }
        } catch (Throwable throwable) {
            logger.reportError(throwable, false);
        }

        return null;
    }

    public Boolean isDataRoamingEnabled() {
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 29, 0, 2)) {
                // TelephonyManager.isDataRoamingEnabled exists from API 29; lower levels and any
                // throwable give null.
                return telephonyManager.isDataRoamingEnabled();
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    public void startListening() {
        boolean hasPermission = permissionChecker.isGranted("android.permission.READ_PHONE_STATE");
        // Without READ_PHONE_STATE nothing registers and updatesRegistered stays false.
        if (hasPermission && !updatesRegistered) {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (telephonyCallback != null) {
                    telephonyManager.registerTelephonyCallback(backgroundExecutor, telephonyCallback);
                }
            } else {
                // The legacy listener subscribes only to LISTEN_CALL_STATE.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            // Also set on the API 31 branch when telephonyCallback is null, though nothing was
            // registered then.
            updatesRegistered = true;
        }
    }

    public void stopListening() {
        // Needs READ_PHONE_STATE as well; if it is gone, nothing is unregistered and
        // updatesRegistered stays true.
        if (permissionChecker.isGranted("android.permission.READ_PHONE_STATE") && updatesRegistered) {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                if (telephonyCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                }
            } else {
                // LISTEN_NONE detaches the legacy listener from every event.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            updatesRegistered = false;
        }
    }
}
