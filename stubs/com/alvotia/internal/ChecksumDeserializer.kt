// Stands in for the device-signal SDK's reader of a cached FileChecksum. The stand-in cache keeps the
// record itself, so there is nothing to read.
package com.alvotia.internal

object ChecksumDeserializer
