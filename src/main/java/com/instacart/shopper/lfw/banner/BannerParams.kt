/*
 * Options for BannersRepo.bannersStream; batchCount defaults to null.
 */
package com.instacart.shopper.lfw.banner

data class BannerParams(val batchCount: Int? = null)
