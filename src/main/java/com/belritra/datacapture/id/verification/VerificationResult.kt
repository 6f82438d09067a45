package com.belritra.datacapture.id.verification

import com.belritra.datacapture.id.internal.module.verification.NativeVerificationResult
import com.belritra.datacapture.id.verification.aamvabarcode.AamvaBarcodeVerificationResult

/**
 * A class that represents the outcome of an ID verification.
 */
class VerificationResult private constructor(
    private val nativeImpl: NativeVerificationResult
) {

    companion object {

        internal fun forNativeImpl(
            nativeImpl: NativeVerificationResult
        ): VerificationResult {
            return VerificationResult(nativeImpl)
        }
    }

    /**
     * The result of the AAMVA barcode verification, if performed.
     */
    val aamvaBarcodeVerification: AamvaBarcodeVerificationResult?
        get() {
            // Each read wraps the native result anew, and the wrapper compares by identity, so
            // compare results by their status.
            return nativeImpl.aamvaBarcodeVerification?.let {
                AamvaBarcodeVerificationResult.forNativeImpl(it)
            }
        }

    /**
     * The result of the data consistency verification, if performed.
     */
    val dataConsistency: DataConsistencyResult?
        get() {
            return nativeImpl.dataConsistencyResult?.let {
                DataConsistencyResult.forNativeImpl(it)
            }
        }

    fun toJson(): String {
        return nativeImpl.toJson()
    }

    /**
     * Two results match when both nested verifications compare equal (the barcode ones by their
     * status), or are both absent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VerificationResult
        if (dataConsistency != other.dataConsistency) return false
        if (aamvaBarcodeVerification?.status != other.aamvaBarcodeVerification?.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so an absent verification still hashes
        // consistently.
        var result = dataConsistency.hashCode()
        result = 31 * result + aamvaBarcodeVerification?.status.hashCode()
        return result
    }
}
