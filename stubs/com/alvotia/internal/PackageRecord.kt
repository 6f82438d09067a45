// Stand-in for the device-signal SDK's record of an installed package, as read from its
// PackageInfo.
package com.alvotia.internal

import android.content.pm.ActivityInfo
import android.content.pm.ServiceInfo
import android.content.pm.Signature
import android.os.Bundle

class PackageRecord(
    @JvmField val versionCode: Long,
    @JvmField val lastUpdateTime: Long,
    @JvmField val firstInstallTime: Long,
    @JvmField val isSystemApp: Boolean,
    @JvmField val services: List<ServiceInfo>?,
    @JvmField val receivers: List<ActivityInfo>?,
    @JvmField val signatures: List<Signature>?,
    @JvmField val permissions: List<String>?,
    @JvmField val targetSdk: Int?,
    @JvmField val packageName: String?,
    @JvmField val versionName: String?,
    @JvmField val metaData: Bundle?,
    @JvmField val sourceDir: String?,
    @JvmField val iconResId: Int?,
    @JvmField val installer: String?,
    @JvmField val activities: List<ActivityInfo>?,
    @JvmField val sha1Fingerprint: String?,
    @JvmField val sha256Fingerprint: String?,
)
