/*
 * The closed set of blocks a safety alert is built from, so a when over them can be exhaustive.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.navigation.Route

sealed interface AlertSection {

    data class Title(
        val text: String
    ) : AlertSection

    data class Description(
        val text: String
    ) : AlertSection

    /**
     * Action pairs its label text with a deep link route.
     */
    data class Action(
        val text: String,
        val route: Route.DeepLink
    ) : AlertSection

    data class Tip(
        val index: Int,
        val text: String
    ) : AlertSection

    object Divider : AlertSection

    object PoweredBy : AlertSection

    data class Info(
        val title: String,
        val address: String,
        val markers: List<MarkerData>
    ) : AlertSection
}
