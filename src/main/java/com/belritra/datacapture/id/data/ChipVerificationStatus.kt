package com.belritra.datacapture.id.data

/**
 * Enumeration containing chip verification result values.
 */
enum class ChipVerificationStatus {
    /**
     * Chip verification succeeded
     */
    SUCCEEDED,

    /**
     * Chip verification failed
     */
    FAILED,

    /**
     * Unknown chip verification status
     */
    UNKNOWN
}
