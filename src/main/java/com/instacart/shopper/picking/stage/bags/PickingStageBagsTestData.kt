package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

/**
 * One delivery with no identifier icon, no marker and zero items remaining.
 */
val oneOrder =
    listOf(
        DeliveryCardData(
            deliveryId = 1,
            name = ValueText("Sara T."),
            identifierIcon = null,
            identifierDisplay = null,
            itemsRemaining = 0,
        ),
    )
/**
 * Two deliveries with identifier icons A and B but no marker specs.
 */
val twoOrders =
    listOf(
        DeliveryCardData(
            deliveryId = 1,
            name = ValueText("Sara T."),
            identifierIcon = IdentifierIcons.A,
            identifierDisplay = null,
            itemsRemaining = 2,
        ),
        DeliveryCardData(
            deliveryId = 2,
            name = ValueText("John M."),
            identifierIcon = IdentifierIcons.B,
            identifierDisplay = null,
            itemsRemaining = 1,
        ),
    )
/**
 * Same deliveries as twoOrders, each with an emphasized marker.
 */
val twoOrdersWithMarkers =
    listOf(
        DeliveryCardData(
            deliveryId = 1,
            name = ValueText("Sara T."),
            identifierIcon = IdentifierIcons.A,
            identifierDisplay = MarkerSpec.Emphasized("Split order".toTextSpec()),
            itemsRemaining = 2,
        ),
        DeliveryCardData(
            deliveryId = 2,
            name = ValueText("John M."),
            identifierIcon = IdentifierIcons.B,
            identifierDisplay = MarkerSpec.Emphasized("Finish up batch".toTextSpec()),
            itemsRemaining = 1,
        ),
    )

/**
 * Uses twoOrders, so showMarkers is true while neither card carries a marker spec.
 */
val testViewStateData =
    PickingStageBagsState(
        twoOrders,
        null,
        showMarkers = true,
    )
