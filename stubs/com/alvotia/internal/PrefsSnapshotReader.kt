// Stands in for the device-signal SDK's reader of a stored PrefsSnapshot. The stand-in store keeps the
// record itself, so there is nothing to read.
package com.alvotia.internal

object PrefsSnapshotReader
