// Stands in for the device-signal SDK's writer of a stored PrefsSnapshot. The stand-in store keeps the
// record itself, so there is nothing to write.
package com.alvotia.internal

object PrefsSnapshotWriter
