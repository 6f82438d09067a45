/*
 * Sample delivery-card lists for the picking-stage bags screen, plus one PickingStageBagsState
 * that wraps one of them. The lists differ in card count, whether cards have identifier icons and
 * markers, and bag counts. This lets a consumer show a single bare card, two plain cards or two
 * marked cards.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

/**
 * One delivery with no identifier icon, no marker and zero bags.
 */
val oneOrder =
    listOf(
        DeliveryCardData(
            id = 1,
            name = ValueText("Sara T."),
            batchIconIdentifier = null,
            markerSpec = null,
            numOfBags = 0,
        ),
    )
/**
 * Two cards with distinct ids 1 and 2, identifier icons A and B and nonzero bag counts of 2 and 1,
 * but no marker on either card.
 */
val twoOrders =
    listOf(
        DeliveryCardData(
            id = 1,
            name = ValueText("Sara T."),
            batchIconIdentifier = IdentifierIcons.A,
            markerSpec = null,
            numOfBags = 2,
        ),
        DeliveryCardData(
            id = 2,
            name = ValueText("John M."),
            batchIconIdentifier = IdentifierIcons.B,
            markerSpec = null,
            numOfBags = 1,
        ),
    )
/**
 * Same ids, icons and bag counts as twoOrders. The only difference is that each card carries an
 * emphasized marker with its own text.
 */
val twoOrdersWithMarkers =
    listOf(
        DeliveryCardData(
            id = 1,
            name = ValueText("Sara T."),
            batchIconIdentifier = IdentifierIcons.A,
            markerSpec = MarkerSpec.Emphasized("Split order".toTextSpec()),
            numOfBags = 2,
        ),
        DeliveryCardData(
            id = 2,
            name = ValueText("John M."),
            batchIconIdentifier = IdentifierIcons.B,
            markerSpec = MarkerSpec.Emphasized("Finish up batch".toTextSpec()),
            numOfBags = 1,
        ),
    )

/**
 * Uses twoOrders, so neither card carries a marker spec.
 */
val testViewStateData =
    PickingStageBagsState(
        deliveryCardsData = twoOrders,
        throwable = null,
    )
