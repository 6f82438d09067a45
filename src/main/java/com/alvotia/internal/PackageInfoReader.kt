package com.alvotia.internal

import android.content.Context
import android.content.pm.ApkChecksum
import android.content.pm.Checksum
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature

/**
 * PackageInfoReader class reads information about the app's own package
 *      from the PackageManager: package info, install source, signing certificate and checksums.
 */
internal class PackageInfoReader(
    context: Context,
    config: ReaderConfig,
    settings: AppLogger
) {

    val settings: AppLogger = settings
    val packageManager: PackageManager = context.packageManager
    val packageName: String = context.packageName
    val forceAccess = config.forceAccess
    val packageInfoFactory = PackageInfoParser()
    val installSourceFactory = InstallSourceFactory()
    var cachedAppInfo: PackageRecord? = null
    var signature: Signature? = null
    var installSource: AppSignature? = null

    /**
     * Synchronized so concurrent callers fill cachedAppInfo once. A null result is not cached, so
     * the next call retries the lookup.
     */
    @Synchronized  fun getAppInfo(): PackageRecord? {
        try {
            if (cachedAppInfo == null) {
                val flags = ExtraPackageFlags.flags() or
                        PackageManager.GET_PERMISSIONS or
                        PackageManager.GET_META_DATA

                // The app label is looked up only when ModeFlags.DEFAULT is enabled. A failed
                // label lookup still returns the record, with a null name.
                val includeAppName = settings.isEnabled(ModeFlags.DEFAULT)
                cachedAppInfo = if (packageName == packageName || forceAccess) {
                    PackageInfoLoader.load(packageManager, packageName, flags)?.let { packageInfo ->
                        val appName = if (includeAppName) {
                            try {
                                packageInfo.applicationInfo?.let {
                                    packageManager.getApplicationLabel(it).toString()
                                }
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        PackageInfoParser.fromPackageInfo(packageInfo, appName)
                    }
                } else {
                    null
                }
            }
            return cachedAppInfo
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * On API 30 and above, an unknown package throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallSource(targetPackage: String): AppSignature {
        return if (DeviceInfo.isApiLevelInRange(30)) {
            val installSourceInfo = packageManager.getInstallSourceInfo(targetPackage)
            InstallSourceFactory.create(installSourceInfo)
        } else {
            // getInstallSourceInfo is only available from API 30
            @Suppress("DEPRECATION")
            AppSignature(null, packageManager.getInstallerPackageName(targetPackage), null, null)
        }
    }

    /**
     * Null means unknown (below API 28, or the call failed), which is distinct from false. bs must
     * be the raw X.509 certificate encoding.
     */
    fun hasSigningCertificate(bs: ByteArray): Boolean? {
        if (!DeviceInfo.isApiLevelInRange(28)) {
            return null
        }
        return runCatching {
            packageManager.hasSigningCertificate(packageName, bs, PackageManager.CERT_INPUT_RAW_X509)
        }.getOrNull()
    }

    fun hasSystemFeature(feature: String): Boolean? {
        return try {
            packageManager.hasSystemFeature(feature)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Null when the permission is unknown or the lookup fails.
     */
    fun isDangerousPermission(permission: String): Boolean? {
        return try {
            packageManager.getPermissionInfo(
                permission,
                PackageManager.GET_META_DATA
            ).let {
                if (DeviceInfo.isApiLevelInRange(28)) {
                    it.protection == PermissionInfo.PROTECTION_DANGEROUS
                } else {
                    // protectionLevel also carries flag bits, so the base level is masked out
                    // before comparing. From API 28, protection already holds only the base level.
                    @Suppress("DEPRECATION")
                    it.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * c.onResult is called on every path: asynchronously through the listener on API 31 and above,
     * or immediately with null otherwise or on failure.
     */
    fun requestChecksums(c: ChecksumCallback) {
        try {
            if (DeviceInfo.isApiLevelInRange(31)) {
                // Split APKs are excluded, and TRUST_NONE means no installer-supplied checksums
                // are trusted.
                packageManager.requestChecksums(
                    packageName,
                    false,
                    Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256,
                    PackageManager.TRUST_NONE,
                    PackageManager.OnChecksumsReadyListener { checksums ->
                        handleChecksums(c, checksums)
                    }
                )
                return
            }
            c.onResult(null)
        } catch (e: Throwable) {
            c.onResult(null)
        }
    }

    fun handleChecksums(c: ChecksumCallback, checksums: List<ApkChecksum>) {
        // Only the first whole-file Merkle root checksum is used; if there is none, the callback
        // gets null.
        var checksum: String? = null
        for (i in checksums) {
            if (i.type == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256) {
                checksum = Base64Encoder.encode(2,i.value)
                break
            }
        }
        c.onResult(checksum)
    }

    companion object {
        val WORKING_TAG = ConstantsHolder.WORKING_TAG.value
    }
}
