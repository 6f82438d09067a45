package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseCategory
import com.belritra.datacapture.id.internal.module.toDateResult

/** Class containing information related to driving license categories. */
class DrivingLicenseCategory private constructor(
    private val nativeImpl: NativeDrivingLicenseCategory
) {

    /** The category of the driving license. */
    val code: String get() = nativeImpl.code

    /**
     * The date when the authorization of driving the respective vehicle category was issued.
     *
     * This member is optional, or missing, if the authorization was never issued.
     */
    val dateOfIssue: DateResult? get() = nativeImpl.dateOfIssue?.toDateResult()

    /**
     * The date when the authorization of driving the respective vehicle category expires.
     *
     * This member is optional, or missing, if the authorization never expires.
     */
    val dateOfExpiry: DateResult? get() = nativeImpl.dateOfExpiry?.toDateResult()

    /**
     * Compares the values read through the getters, so two wrappers around different native
     * objects are equal when code and both dates match.
     */
    override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DrivingLicenseCategory) {
                return false
            }

            return code == other.code &&
                dateOfIssue == other.dateOfIssue &&
                dateOfExpiry == other.dateOfExpiry
        }


    /**
     * Uses exactly the fields `equals` compares, with null dates counted as 0, so equal categories
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + code.hashCode()
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * Wraps the given native object; every getter reads through to it on each access.
         */
        @JvmSynthetic
        internal fun forNativeImpl(
            nativeImpl: NativeDrivingLicenseCategory
        ): DrivingLicenseCategory {
            return DrivingLicenseCategory(nativeImpl)
        }
    }
}
