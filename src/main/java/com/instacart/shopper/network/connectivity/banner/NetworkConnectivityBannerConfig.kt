package com.instacart.shopper.network.connectivity.banner

/**
 * Data class bundling together the information for the network connectivity banner.
 *
 * @property batchId  If available, the batch ID triggering this configuration to be presented.
 * @property analytics The analytics information of the screen being presented to the user.
 */
data class NetworkConnectivityBannerConfig(val batchId: Long?, val analytics: Analytics)
