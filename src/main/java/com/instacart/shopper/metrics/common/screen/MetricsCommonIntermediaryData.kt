/*
 * Holds the data for one metrics screen, built from shared API types: a required content list and
 * header, plus an optional full-screen orientation, an item to show on load, tracking events to
 * send on load, and a footer. Header, ShowOnLoad and Footer are sealed, so a `when` over them can
 * cover every variant without an else branch.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse
import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation

/**
 * Only contents and header must be passed; any field left out becomes null or an empty list,
 * meaning no footer, no on-load item and no tracking.
 */
data class MetricsCommonIntermediaryData(
    val contents: List<Content>,
    val header: Header,
    val immediateFullScreenOrientation: ImmediateFullScreenOrientation? = null,
    val showOnLoad: ShowOnLoad? = null,
    val onLoadedTracking: List<Tracking> = emptyList(),
    val footer: Footer? = null,
) {
    /**
     * helpCenterDeeplink is declared on the interface, so it can be read from either variant
     * without checking which one it is.
     */
    sealed interface Header {
        val helpCenterDeeplink: String?

        data class Simple(
            override val helpCenterDeeplink: String? = null,
            val title: String? = null,
            val topBarColor: IDSColor? = null,
        ) : Header

        /**
         * Unlike Simple, Hero has no defaults, so every field must be given, even when null;
         * customRow is a Content list kept apart from the body contents.
         */
        data class Hero(
            override val helpCenterDeeplink: String?,
            val title: String?,
            val backgroundColor: IDSColor?,
            val backgroundImage: IDSImage?,
            val customRow: List<Content>,
        ) : Header
    }

    data class ImmediateFullScreenOrientation(
        val id: String,
        val orientation: Orientation.FullScreen?,
    )

    /**
     * Both variants expose an id, so code can refer to the on-load item without knowing its kind.
     */
    sealed interface ShowOnLoad {
        val id: String

        data class InformationSheet(
            override val id: String,
            val informationSheet: instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet,
        ) : ShowOnLoad

        data class FullScreenMessage(
            override val id: String,
            val fullScreenMessage: GetCartStarResponse.FullScreenMessage,
        ) : ShowOnLoad
    }

    /**
     * FooterButtons is the only variant.
     */
    sealed interface Footer {
        data class FooterButtons(val buttons: List<Button>): Footer
    }
}
