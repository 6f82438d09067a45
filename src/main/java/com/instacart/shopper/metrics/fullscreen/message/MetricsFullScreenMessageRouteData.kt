/*
 * Carries a full-screen message between routes as a Parcelable, using the fulfillment design API
 * types for color, text and button.
 */
package com.instacart.shopper.metrics.fullscreen.message

import android.os.Parcelable

import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import kotlinx.parcelize.Parcelize

@Parcelize
data class MetricsFullScreenMessageRouteData(
    val backgroundColor: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    val heroImageUrl: String? = null,
    val title: IDSText? = null,
    val subtitle: IDSText? = null,
    val imageUrls: List<String> = emptyList(),
    val button: IDSButton? = null,
) : Parcelable
