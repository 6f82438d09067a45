package com.belritra.datacapture.id.data

/**
 * Enumeration containing clone detection status values.
 */
enum class CloneDetectionStatus {
    /**
     * Clone detection succeeded
     */
    SUCCEEDED,

    /**
     * Clone detection failed
     */
    FAILED,

    /**
     * Unknown clone detection status
     */
    UNKNOWN
}
