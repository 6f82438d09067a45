// Stands in for the device-signal SDK's PackageSnapshot: the installed packages read so far and, for
// each scan that was run, whether its load was complete. The mask is the union of the package-manager
// flags of the scans that were run; a scan matches when its load was complete.
package com.alvotia.internal

class PackageSnapshot(
    @JvmField val packages: List<PackageRecord>,
    @JvmField val flags: Map<BaseSignalState, Boolean>,
) {
    fun mask(): Int = flags.keys.fold(0) { acc, scan -> acc or scan.level }

    fun matches(scan: BaseSignalState): Boolean = flags[scan] == true
}
