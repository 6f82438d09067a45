package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails

/** Class containing information related to the driving licenses on an Id card. */
class DrivingLicenseDetails private constructor(
    private val nativeImpl: NativeDrivingLicenseDetails
) {

    /**
     * The different driving license categories and the related dates of issue and expiry, if
     * available.
     */
    val drivingLicenseCategories: List<DrivingLicenseCategory> get() {
        // Builds a new list of new wrappers on every call. Comparisons still work because
        // `DrivingLicenseCategory` defines value equality.
        return nativeImpl.drivingLicenseCategories.map { category ->
            DrivingLicenseCategory.forNativeImpl(category)
        }
    }

    /**
     * Restrictions applied to the driving licenses, if available.
     */
    val restrictions: String? get() = nativeImpl.restrictions

    /**
     * Endorsements applied to the driving licenses, if available.
     */
    val endorsements: String? get() = nativeImpl.endorsements

    /**
     * Category lists compare element by element in order, so the same categories in a different
     * order are not equal.
     */
    override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DrivingLicenseDetails) {
                return false
            }

            return drivingLicenseCategories == other.drivingLicenseCategories &&
                restrictions == other.restrictions &&
                endorsements == other.endorsements
        }


    /**
     * Hashes the same three values `equals` compares; the list hash depends on element order.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + drivingLicenseCategories.hashCode()
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        result = 31 * result + (endorsements?.hashCode() ?: 0)
        return result
    }

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(
            nativeImpl: NativeDrivingLicenseDetails
        ): DrivingLicenseDetails {
            return DrivingLicenseDetails(nativeImpl)
        }
    }
}
