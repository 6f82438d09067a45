package com.alvotia.internal

import java.io.File
import java.io.FileInputStream
import java.util.zip.CRC32

internal class FileChecksumSource(
    override val provider: ResultProvider,
    val fileSource: PackageInfoReader,
) : Lifecycle2 {

    override var state: SdkState = IdleState

    override fun markPending() {
        this.state = PendingState
    }

    override fun markIdle() {
        this.state = MarkedIdleState
    }

    override fun runWhenReady(onReady: ReadyCallback) {
        this.state = RunningState
        onReady.invoke()
    }

    fun requestChecksum(callback: ResultCallback2) {
        // If ThreadRunner.run declines the task, the callback gets a failure at once.
        if (!ThreadRunner.run(this) { computeChecksum(this, callback) }) {
            callback.postResult(Result.failure<FileChecksum>(ComponentNotRunningException(cacheKey)))
        }
    }

    companion object {
        val cacheKey: String = ConstantsHolder.checksumCacheKey.value as String
        val sizeKey: String = ConstantsHolder.checksumSizeKey.value as String

        /**
         * Computes the CRC32 of the packaged file when the cached size is missing or
         * differs, caches it with the file length, and delivers the cached checksum.
         */
        fun computeChecksum(
            source: FileChecksumSource,
            function: (Result<FileChecksum?>) -> Unit,
        ) {
            val info = source.fileSource.getAppInfo()
            val currentSize = info?.size
            if (info != null) {
                val cache = ScanContext.cache
                // Rehashes only when the stored size is missing or differs from package info, so a
                // file changed at equal size keeps its old checksum.
                if (cache.getLong(sizeKey) == null || cache.getLong(sizeKey) != currentSize) {
                    val apk = info.path?.let { runCatching { File(it) }.getOrNull() }
                    val checksum = apk?.let { file ->
                        runCatching {
                            val crc32Checksum = CRC32()
                            FileInputStream(file).use { stream ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                // read returns -1 at end of file; zero-length reads just loop
                                // again.
                                do {
                                    bytesRead = stream.read(buffer)
                                    if (bytesRead > 0) {
                                        crc32Checksum.update(buffer, 0, bytesRead)
                                    }
                                } while (bytesRead != -1)
                            }
                            crc32Checksum.value
                        }.getOrNull()
                    }
                    // Taken from the file itself, not package info; null when there is no path.
                    val actualSize = apk?.length()
                    // A failed read stores a null checksum but still records the size, so it is
                    // not retried until the size changes.
                    val fileChecksum = FileChecksum(checksum, actualSize)
                    val store = ScanContext.cache
                    store.put(cacheKey, fileChecksum, ChecksumSerializer)
                    store.putLong(sizeKey, currentSize)
                }
            }
            // Always succeeds; with null package info the earlier cached checksum, or null, is
            // delivered.
            function(
                Result.success(ScanContext.cache.get(ChecksumDeserializer, cacheKey) as FileChecksum?)
            )
        }
    }
}
