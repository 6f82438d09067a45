// Stands in for the device-signal SDK's FileChecksum: the CRC32 of the app's package file and the
// file's length, each null when it couldn't be read.
package com.alvotia.internal

class FileChecksum(@JvmField val checksum: Long?, @JvmField val size: Long?)
