/*
 * Wraps a native data consistency result, exposing the passed, skipped and failed check sets, an
 * overall pass flag, an optional review image and JSON output. Instances come only from
 * forNativeImpl, because the constructor is private. Every property reads from the native object
 * on each access.
 */
package com.belritra.datacapture.id.verification

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.belritra.datacapture.id.internal.module.verification.NativeDataConsistencyResult

class DataConsistencyResult private constructor(
    private val nativeImpl: NativeDataConsistencyResult,
) {

    companion object {

        internal fun forNativeImpl(
            nativeImpl: NativeDataConsistencyResult,
        ): DataConsistencyResult {
            return DataConsistencyResult(nativeImpl)
        }
    }

    val passedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.passedChecks
    val skippedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.skippedChecks
    val failedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.failedChecks
    val allChecksPassed: Boolean
        get() = nativeImpl.allChecksPassed()

    /**
     * The native byte array is decoded into a new Bitmap on every read. The result is null when
     * there is no image, or when BitmapFactory cannot decode the bytes.
     */
    val frontReviewImage: Bitmap?
        get() {
            return nativeImpl.frontReviewImage?.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }
        }

    fun toJson(): String {
        return nativeImpl.toJson()
    }

    /**
     * Equality ignores frontReviewImage and which native object backs each result. Two results
     * with the same flag and the same three check sets compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DataConsistencyResult
        if (allChecksPassed != other.allChecksPassed) return false
        if (passedChecks != other.passedChecks) return false
        if (skippedChecks != other.skippedChecks) return false
        if (failedChecks != other.failedChecks) return false

        return true
    }

    /**
     * Combines the same four values that equals compares, so equal results get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = allChecksPassed.hashCode()
        result = 31 * result + passedChecks.hashCode()
        result = 31 * result + skippedChecks.hashCode()
        result = 31 * result + failedChecks.hashCode()
        return result
    }
}
