// Stands in for the device-signal SDK's DeviceStorage: the sizes and kinds of the device's internal
// (data) and external storage; a value that can't be read is null.
package com.alvotia.internal

import android.os.Environment
import android.os.StatFs

class DeviceStorage {
    companion object {
        private fun total(path: java.io.File?): Long? = runCatching { path?.let { StatFs(it.path).totalBytes } }.getOrNull()

        private fun available(path: java.io.File?): Long? = runCatching { path?.let { StatFs(it.path).availableBytes } }.getOrNull()

        @JvmStatic
        fun totalInternalBytes(): Long? = total(Environment.getDataDirectory())

        @JvmStatic
        fun availableInternalBytes(): Long? = available(Environment.getDataDirectory())

        @JvmStatic
        fun totalExternalBytes(): Long? = total(Environment.getExternalStorageDirectory())

        @JvmStatic
        fun availableExternalBytes(): Long? = available(Environment.getExternalStorageDirectory())

        @JvmStatic
        fun isExternalEmulated(): Boolean? = runCatching { Environment.isExternalStorageEmulated() }.getOrNull()

        @JvmStatic
        fun isExternalRemovable(): Boolean? = runCatching { Environment.isExternalStorageRemovable() }.getOrNull()
    }
}
