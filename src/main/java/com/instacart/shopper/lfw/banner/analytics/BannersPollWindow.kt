package com.instacart.shopper.lfw.banner.analytics

/**
 * Data-class equality, copy and componentN follow this private order, so lastBannersPollTime is
 * component1, not pollCount.
 */
data class BannersPollWindow private constructor(
    val lastBannersPollTime: Long,
    val pollCount: Int,
    val startTimeBeforeThreshold: Long,
    val timeSinceLastRequest: Long
) {

    // Public constructor takes the poll count first; properties keep their declared order.
    constructor(
        pollCount: Int,
        lastBannersPollTime: Long,
        startTimeBeforeThreshold: Long,
        timeSinceLastRequest: Long
    ) : this(lastBannersPollTime, pollCount, startTimeBeforeThreshold, timeSinceLastRequest)
}
