/*
 * Converts a store point's parking proto into StoreParkingData. The proto text is styled twice,
 * once with view-system defaults and once with Compose specs. Both versions must exist for a
 * result to be returned.
 */
package com.instacart.shopper.lfw.shared.protos.converters.adapters

import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.adapters.shared.toStyledText
import com.instacart.shopper.lfw.shared.protos.converters.models.StoreParkingData
import com.instacart.shopper.profile.toTintedIcon
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint

/**
 * The view-system defaults below are passed to the shared styling and icon tint helpers.
 */
private val defaultColor = SemanticColor.SYSTEM_GRAYSCALE_60
private val defaultIcon = Icons.Clear
private val defaultStyleRes = R.style.ds_body_small_1

/**
 * If data.text is null, the function returns null.
 */
fun toParkingData(data: StorePoint.ParkingData, impl: IdsTransformerImpl): StoreParkingData? =
    run {
        data.text?.let { text -> toStyledText(text, impl, defaultColor, defaultStyleRes) }
    }?.let { text ->
        val condensedText = run {
            // The return here exits toParkingData itself, so a missing condensed text also yields
            // null.
            data.text?.let { text -> toStyledText(text, impl, ColorSpec.SystemGrayscale60, TextStyleSpec.BodyEmphasized) }
        } ?: return null
        // The icon is optional. A null data.icon gives a null parkingIcon but still a result.
        StoreParkingData(
            parkingText = text,
            parkingTextCompose = condensedText,
            parkingIcon = data.icon?.let { icon ->
                icon.toTintedIcon(impl, defaultColor, defaultIcon)
            }
        )
    }
