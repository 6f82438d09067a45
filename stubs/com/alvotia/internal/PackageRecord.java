// Stand-in for the device-signal SDK's record of an installed package, as read from its
// PackageInfo.
package com.alvotia.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import java.util.List;

public final class PackageRecord {
    public final long versionCode;
    public final long lastUpdateTime;
    public final long firstInstallTime;
    public final boolean isSystemApp;
    public final List<ServiceInfo> services;
    public final List<ActivityInfo> receivers;
    public final List<Signature> signatures;
    public final List<String> permissions;
    public final Integer targetSdk;
    public final String packageName;
    public final String versionName;
    public final Bundle metaData;
    public final String sourceDir;
    public final Integer iconResId;
    public final String installer;
    public final List<ActivityInfo> activities;
    public final String sha1Fingerprint;
    public final String sha256Fingerprint;

    public PackageRecord(long versionCode, long lastUpdateTime, long firstInstallTime, boolean isSystemApp,
            List<ServiceInfo> services, List<ActivityInfo> receivers, List<Signature> signatures,
            List<String> permissions, Integer targetSdk, String packageName, String versionName, Bundle metaData,
            String sourceDir, Integer iconResId, String installer, List<ActivityInfo> activities,
            String sha1Fingerprint, String sha256Fingerprint) {
        this.versionCode = versionCode;
        this.lastUpdateTime = lastUpdateTime;
        this.firstInstallTime = firstInstallTime;
        this.isSystemApp = isSystemApp;
        this.services = services;
        this.receivers = receivers;
        this.signatures = signatures;
        this.permissions = permissions;
        this.targetSdk = targetSdk;
        this.packageName = packageName;
        this.versionName = versionName;
        this.metaData = metaData;
        this.sourceDir = sourceDir;
        this.iconResId = iconResId;
        this.installer = installer;
        this.activities = activities;
        this.sha1Fingerprint = sha1Fingerprint;
        this.sha256Fingerprint = sha256Fingerprint;
    }

    /** The path of the package's file (its source dir). */
    public String getPath() {
        return sourceDir;
    }

    /** The length in bytes of the package's file, or null when there is no path. */
    public Long getSize() {
        return sourceDir == null ? null : new java.io.File(sourceDir).length();
    }
}
