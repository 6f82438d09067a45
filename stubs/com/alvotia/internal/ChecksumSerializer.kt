// Stands in for the device-signal SDK's writer of a cached FileChecksum. The stand-in cache keeps the
// record itself, so there is nothing to write.
package com.alvotia.internal

object ChecksumSerializer
