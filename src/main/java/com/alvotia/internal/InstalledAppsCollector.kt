package com.alvotia.internal

import android.content.Intent

internal class InstalledAppsCollector(
    private val packageInfoReader: PackageInfoReader,
    private val resolver: AppListProvider,
    private val packageInfoSource: PackageListSource,
    private val config: AppListSettings,
    private val flags: CollectorFlags
) : DataCollector {

    private val appName by lazy {
        EncodedStrings.PACKAGE_KEY.value as String
    }

    override val packageName: String
        get() = appName

    override val enabled: Boolean
        get() = true

    /**
     * Filled at the start of each collect. The filters below read these fields, so they must run
     * after the sets are built.
     */
    private lateinit var pinnedSet: Set<String>
    private lateinit var hiddenSet: Set<String>
    private lateinit var prioritySet: Set<String>
    private lateinit var allowedSet: Set<String>
    private lateinit var blockedSet: Set<String>
    private lateinit var extraSet: Set<String>

    override fun collect(trigger: CollectTrigger, callback: CollectorCallback) {
        val outcome = runCatching {
            // Each set is the remote list, plus the built-in defaults when its flag is true. The
            // flag defaults to true only for the pinned and allowed sets.
            pinnedSet = config.remote.getStringList(AppListSettings.PINNED_KEY, AppListSettings.PINNED_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.PINNED_USE_DEFAULTS_KEY, true)) addAll(AppListSettings.PINNED_DEFAULTS)
            }
            prioritySet = config.remote.getStringList(AppListSettings.PRIORITY_KEY, AppListSettings.PRIORITY_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.PRIORITY_USE_DEFAULTS_KEY, false)) addAll(AppListSettings.PRIORITY_DEFAULTS)
            }
            hiddenSet = config.remote.getStringList(AppListSettings.HIDDEN_KEY, AppListSettings.HIDDEN_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.HIDDEN_USE_DEFAULTS_KEY, false)) addAll(AppListSettings.HIDDEN_DEFAULTS)
            }
            allowedSet = config.remote.getStringList(AppListSettings.ALLOWED_KEY, AppListSettings.ALLOWED_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.ALLOWED_USE_DEFAULTS_KEY, true)) addAll(AppListSettings.ALLOWED_DEFAULTS)
            }
            blockedSet = config.remote.getStringList(AppListSettings.BLOCKED_KEY, AppListSettings.BLOCKED_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.BLOCKED_USE_DEFAULTS_KEY, false)) addAll(AppListSettings.BLOCKED_DEFAULTS)
            }
            extraSet = config.remote.getStringList(AppListSettings.EXTRA_KEY, AppListSettings.EXTRA_DEFAULTS).toMutableSet().apply {
                if (config.remote.snapshot.get().optBoolean(AppListSettings.EXTRA_USE_DEFAULTS_KEY, false)) addAll(AppListSettings.EXTRA_DEFAULTS)
            }

            // Caps the installed and recent lists, 10 when the setting is absent.
            val maxApps = config.remote.snapshot.get().optInt(AppListSettings.MAX_APPS_KEY, 10)
            val response = resolver.query(DEFAULT_QUERY)
            val allApps = response?.apps

            val installedApps = if (flags.packageLookupEnabled)
                buildAppEntries(allApps, packageInfoSource.installedPackages())?.take(maxApps)
            else null

            val recentApps = if (flags.packageLookupEnabled)
                buildAppEntries(allApps, packageInfoSource.recentPackages())?.take(maxApps)
            else null

            // Gated only by its remote flag, not by packageLookupEnabled. With lookups off the
            // details are still built, without labels.
            val recentPriority = if (config.remote.snapshot.get().optBoolean(AppListSettings.RECENT_DETAILS_ENABLED_KEY, true))
                buildAppDetails(allApps, packageInfoSource.recentPackages())?.sortedWith(AppDetailsComparator())?.take(
                    config.remote.snapshot.get().optInt(AppListSettings.RECENT_DETAILS_LIMIT_KEY, 10)
                )
            else null

            // Null when the setting is off. It is also null when queryExportedApps fails or
            // lookups are off.
            val exportedApps = if (config.remote.snapshot.get().optBoolean(AppListSettings.EXPORTED_APPS_ENABLED_KEY, false)) queryExportedApps(allApps) else null

            CollectedData(
                appName,
                InstalledAppsReport(
                    filterAllowed(allApps),
                    filterWithPriority(allApps),
                    filterWithTag(allApps),
                    if (allApps.isNullOrEmpty()) {
                        null
                    } else {
                        val ownPackage = packageInfoReader.ownPackageName
                        var counter = 0
                        for (entry in allApps) {
                            val temp = entry.packageName
                            if (temp != null) {
                                val hasPrefix =
                                    ownPackage.contains(temp) || temp.contains(
                                        ownPackage
                                    )
                                if (hasPrefix) counter++
                            }
                        }
                        counter > 1
                    },
                    extraSet.filter { packageInfoReader.isPackageInstalled(it) ?: false },
                    installedApps,
                    recentApps,
                    recentPriority,
                    response?.matches(DEFAULT_QUERY),
                    exportedApps
                )
            )
        }

        CollectorResults.deliver(outcome, callback)
    }

    /**
     * Returns the distinct packages of [installedPackages] that are not flagged as shared in
     * [installedApps] and whose label is not the excluded one.
     */
    private fun buildAppEntries(
        installedApps: List<AppEntry>?,
        installedPackages: List<String>?
    ): List<String>? {
        // Order follows installedPackages. Repeats are skipped, and a package missing from
        // installedApps counts as not shared. A failed label lookup does not exclude the package.
        if (installedApps == null || installedPackages == null) return null
        return LinkedHashSet<String>().apply {
            for (pkg in installedPackages) {
                if (contains(pkg)) continue
                val label = runCatching { packageInfoReader.getPackageDetails(pkg) }.getOrNull()?.label
                if (label != null && (EncodedStrings.EXCLUDED_LABEL.value as String) == label) continue
                val isShared = installedApps.firstOrNull { it.packageName == pkg }?.isShared ?: false
                if (!isShared) add(pkg)
            }
        }.toList()
    }

    /**
     * Lists the package names of apps found in the pinned, priority, hidden, allowed or blocked sets.
     */
    private fun filterAllowed(installedApps: List<AppEntry>?): ArrayList<String?>? {
        if (installedApps == null) return null
        // This local union hides the allowedSet field. The order and repeats of installedApps are
        // kept.
        val allowedSet = (pinnedSet + prioritySet) +
                hiddenSet + this.allowedSet + blockedSet

        val allowedItems = ArrayList<AppEntry>()
        for (item in installedApps) {
            val tag = item.packageName
            if (tag != null && allowedSet.contains(tag)) {
                allowedItems.add(item)
            }
        }

        val result = ArrayList<String?>(allowedItems.size)
        for (item in allowedItems) {
            result.add(item.packageName)
        }
        return result
    }

    /**
     * Lists the package names of apps whose metadata contains the tag key.
     */
    private fun filterWithTag(installedApps: List<AppEntry>?): ArrayList<String?>? {
        if (installedApps == null) return null

        val filtered = ArrayList<AppEntry>()
        for (item in installedApps) {
            val tag = item.packageName
            if (tag != null) {
                val fingerprint = item.metaData
                if (fingerprint != null && fingerprint.containsKey(TAG_KEY)) {
                    filtered.add(item)
                }
            }
        }

        val result = ArrayList<String?>(filtered.size)
        for (item in filtered) {
            result.add(item.packageName)
        }
        return result
    }

    /**
     * Lists the package names of apps whose declared names contain the package key.
     */
    private fun filterWithPriority(installedApps: List<AppEntry>?): ArrayList<String?>? {
        if (installedApps == null) return null

        val filtered = ArrayList<AppEntry>()
        for (item in installedApps) {
            val tag = item.packageName
            // Entries with no declaredNames never match.
            if (tag != null && item.declaredNames?.contains(PACKAGE_KEY) == true) {
                filtered.add(item)
            }
        }

        val result = ArrayList<String?>(filtered.size)
        for (item in filtered) {
            result.add(item.packageName)
        }
        return result
    }

    /**
     * Queries the activities handling the action and lists the exported ones from packages
     * not flagged as shared; null when lookups are off or the query fails.
     */
    private fun queryExportedApps(installedApps: List<AppEntry>?) = runCatching<List<AppDetails>?> {
        // Null means lookups are off or the query failed. An empty list means the query returned
        // no activities.
        if (installedApps == null || !flags.packageLookupEnabled) return@runCatching null
        val intent = Intent(EncodedStrings.EXPORTED_APPS_ACTION.value as String)
        val resolveInfoList = runCatching {
            PackageQueries.queryIntentActivities(packageInfoReader.packageManager, intent)
        }.getOrNull() ?: return@runCatching null

        if (resolveInfoList.isEmpty()) return@runCatching emptyList<AppDetails>()

        val knownAppNames = installedApps
            .filter { it.isShared }
            .mapNotNull { it.packageName }
            .toHashSet()

        val exportedAppsMap = LinkedHashMap<String, AppDetails>()

        for (resolveInfo in resolveInfoList) {
            val pkg = resolveInfo.activityInfo?.packageName
            if (resolveInfo.activityInfo?.exported == true &&
                pkg != null &&
                !exportedAppsMap.containsKey(pkg) &&
                !knownAppNames.contains(pkg)
            ) {
                exportedAppsMap[pkg] = AppDetails(
                    packageName = pkg,
                    category = runCatching { packageInfoReader.getPackageDetails(pkg) }.getOrNull()?.label,
                    isFeatured = false
                )
            }
        }

        exportedAppsMap.values.toList()
    }.getOrNull()

    /**
     * Maps each distinct package of [installedPackages] to its details: the label when lookups
     * are on, and the shared flag found in [installedApps].
     */
    private fun buildAppDetails(installedApps: List<AppEntry>?, installedPackages: List<String>?): List<AppDetails>? {
        if (installedApps == null || installedPackages == null) return null
        return LinkedHashSet<AppDetails>().apply {
            val seen = LinkedHashSet<String>()
            for (pkg in installedPackages) {
                if (true == seen.contains(pkg)) continue
                val label = when {
                    flags.packageLookupEnabled -> runCatching { packageInfoReader.getPackageDetails(pkg) }.getOrNull()?.label
                    else -> null
                }
                val isShared = installedApps.firstOrNull { it.packageName == pkg }?.isShared
                add(
                    AppDetails(
                        packageName = pkg,
                        category = label,
                        isFeatured = isShared
                    )
                )
                seen.add(pkg)
            }
        }.toList()
    }

    companion object {
        private val PACKAGE_KEY = EncodedStrings.PACKAGE_KEY.value as String
        private val TAG_KEY = EncodedStrings.TAG_KEY.value as String
        private val DEFAULT_QUERY = InstalledAppsRequest
    }
}
