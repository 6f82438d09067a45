/*
 * Row data for a bottom banner, as built by toBottomBannerRows.
 */
package com.instacart.shopper.batch.evaluation.common

import com.instacart.shopper.lfw.banner.ui.BottomBannerSpec

/**
 * Equality includes the emitEvent lambda, which Kotlin compares by reference.
 */
data class Data(
    val spec: BottomBannerSpec,
    val shouldAddMargin: Boolean,
    val type: String?,
    val emitEvent: (BannerActionData) -> Unit,
)
