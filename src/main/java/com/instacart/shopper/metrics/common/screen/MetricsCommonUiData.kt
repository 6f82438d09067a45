/*
 * Describes everything a common metrics screen renders: a header, a list of content specs, and an
 * optional help-center deeplink, full-screen orientation, item to show on load and footer. The
 * header is either Hero, which adds a custom row and a background image, or Simple, which has only
 * the shared title, color and actions. The on-load item is either an information sheet or a
 * fullscreen-message route, and each carries an id. Optional parts that are absent are null.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageRoute
import com.instacart.shopper.metrics.ui.MetricsButtonSpec
import com.instacart.shopper.metrics.ui.MetricsContentSpec
import com.instacart.shopper.metrics.ui.MetricsInfoSheet
import com.instacart.shopper.orientation.OrientationData

data class MetricsCommonUiData(
    val header: Header,
    val contentSpecs: List<MetricsContentSpec>,
    val helpCenterDeeplink: String?,
    val fullScreenOrientation: FullScreenOrientation?,
    val showOnLoad: ShowOnLoad?,
    val footer: Footer?,
) {

    /**
     * Both variants narrow trailingActionsSpec to TrailingActionsSpec.Icons, while the interface
     * exposes the wider TrailingActionsSpec type.
     */
    sealed interface Header {

        data class Hero(
            override val title: String?,
            override val trailingActionsSpec: TrailingActionsSpec.Icons,
            override val backgroundColor: ColorSpec?,
            val customRow: List<MetricsContentSpec>,
            val backgroundImage: NetworkImage?,
        ) : Header

        data class Simple(
            override val title: String?,
            override val trailingActionsSpec: TrailingActionsSpec.Icons,
            override val backgroundColor: ColorSpec?,
        ) : Header

        val backgroundColor: ColorSpec?
        val title: String?
        val trailingActionsSpec: TrailingActionsSpec
    }

    sealed interface Footer {

        data class FooterButtons(
            val buttons: List<MetricsButtonSpec>
        ) : Footer
    }

    data class FullScreenOrientation(
        val id: String,
        val orientationData: OrientationData?,
        val skipCompletedCheck: Boolean = false,
        // A fresh identity per instance, so otherwise equal orientations stay distinct
        val key: Any = Any(),
    )

    sealed interface ShowOnLoad {

        /**
         * The shared id lets callers read the identity of either on-load variant without matching
         * on its type.
         */
        val id: String

        data class InformationSheet(
            override val id: String,
            val informationSheet: MetricsInfoSheet
        ) : ShowOnLoad

        data class RouteOnLoad(
            override val id: String,
            val route: MetricsFullscreenMessageRoute
        ) : ShowOnLoad
    }
}
