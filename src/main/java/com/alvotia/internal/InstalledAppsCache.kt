/*
 * Keeps an installed-package snapshot in a five-minute timed cache and widens it as callers
 * request more signal bits. get reuses the snapshot only while it is unexpired, has flags, covers
 * all requested bits and matches the state, and otherwise calls refresh under the instance lock.
 * refresh loads only the missing bits, merges them over the old records and stores a flag per
 * state.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal class InstalledAppsCache(
    private val settings: PackageInfoReader,
    private val filter: AppLogger,
    contextHolder: ContextHolder,
) {
    private val cache = TimedCache<PackageSnapshot?>(contextHolder, cacheTtl)

    @Synchronized
    fun get(sh: BaseSignalState): PackageSnapshot? {
        try {
            cache.run {
                if (this.isExpired() || this.value == null) {
                    refresh(sh)
                } else {
                    val shSignals = sh.level
                    val currentSignals = value!!.mask()
                    // Infix and binds tighter than !=, so level 0b0110 with mask 0b0100 gives
                    // 0b0100, not 0b0110, and the missing bit forces a refresh.
                    if (value!!.flags.isEmpty() || shSignals != currentSignals and shSignals) {
                        refresh(sh)
                    } else if (!this.value!!.matches(sh)) {
                        refresh(sh)
                    }
                }
                return value
            }

        } catch (e: Throwable) {
            // Any failure, including one inside refresh, yields null.
            return null
        }
    }

    private fun refresh(sh: BaseSignalState) {
        // With no snapshot, seed one from a load with flags 0, marked as covering DEFAULT; a
        // DEFAULT request then stops here.
        if (cache.value == null) {
            cache.update(
                PackageSnapshot(
                    if (settings.forceAccess) {
                        PackageInfoLoader.load(settings.packageManager, 0)
                            .map { PackageInfoParser.fromPackageInfo(it, null) }
                    } else {
                        emptyList()
                    },
                    mapOf(ScanFilterType.DEFAULT to true)
                )
            )

            if (sh == ScanFilterType.DEFAULT) {
                return
            }
        }

        val shSignals = sh.level
        // Labels are read only when the filter enables this level, and a lookup that throws leaves
        // the label null.
        val withLabels = filter.isEnabled(sh.level)
        // Level 0b0110 over a mask of 0b0010 makes added 0b0100, so only that bit is loaded.
        val currentSignals = cache.value?.mask() ?: 0

        // Only the signal bits that the cached snapshot does not cover yet
        val added = shSignals and currentSignals.inv()

        val newPackages = if (settings.forceAccess) {
            PackageInfoLoader.load(settings.packageManager, added)
                .map { packageInfo ->
                    val label = if (withLabels && packageInfo != null) {
                        packageInfo.applicationInfo?.let {
                            runCatching { settings.packageManager.getApplicationLabel(it).toString() }.getOrNull()
                        }
                    } else null
                    PackageInfoParser.fromPackageInfo(packageInfo, label)
                }
        } else {
            emptyList()
        }

        var result = emptyList<PackageRecord>()

        // Old records keep their order; one reloaded under the same name takes the new version,
        // times and system flag, and any null new field falls back to the old value.
        val oldApps = cache.value?.packages?.toMutableList() ?: mutableListOf()
        oldApps.forEach { each ->
            val newApp = newPackages.find { it.packageName == each.packageName }

            if (newApp == null) {
                result = result + each
            } else {
                result = result + PackageRecord(
                    newApp.versionCode,
                    newApp.lastUpdateTime,
                    newApp.firstInstallTime,
                    newApp.isSystemApp,
                    newApp.services ?: each.services,
                    newApp.receivers ?: each.receivers,
                    newApp.signatures ?: each.signatures,
                    newApp.permissions ?: each.permissions,
                    newApp.targetSdk ?: each.targetSdk,
                    newApp.packageName ?: each.packageName,
                    newApp.versionName ?: each.versionName,
                    newApp.metaData ?: each.metaData,
                    newApp.sourceDir ?: each.sourceDir,
                    newApp.iconResId ?: each.iconResId,
                    newApp.installer ?: each.installer,
                    newApp.activities ?: each.activities,
                    newApp.sha1Fingerprint ?: each.sha1Fingerprint,
                    newApp.sha256Fingerprint ?: each.sha256Fingerprint,
                )
            }
        }
        // Packages found only in this load go after the merged old ones.
        newPackages.forEach { each ->
            val oldApp = oldApps.find { it.packageName == each.packageName }

            if (oldApp == null) {
                result = result + each
            }
        }

        val newFlags = cache.value?.flags?.toMutableMap() ?: mutableMapOf()
        // True for DEFAULT or an empty load; if the load has settings' packageName, true only when
        // old count minus new is under 20, so 120 and 105 give 15, true.
        newFlags[sh] = when {
            sh == ScanFilterType.DEFAULT || newPackages.isEmpty() -> true
            newPackages.any { it.packageName == settings.packageName } -> {
                20 > (cache.value?.packages?.size ?: 0) - newPackages.size
            }
            else -> false
        }

        cache.update(PackageSnapshot(result, newFlags))
    }

    companion object {
        /**
         * Five minutes, 300000 ms.
         */
        private val cacheTtl = TimeUnit.MINUTES.toMillis(5)
    }
}
