/*
 * Turns batch data into map markers and text models for the acceptance sheet. Delivery markers
 * come from order deliveries, filtered by whether the batch type includes driving to the customer,
 * and a warehouse marker comes from a store location plus an optional warehouse. The text helpers
 * wrap or rebuild attributed and composite text, filling in color and style only where the source
 * text has none, so explicit styling on the text is kept.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.location.Location
import com.telvaren.coreui.extensions.toIdsColor

internal fun toDeliveryMarkers(
    batchType: ISBatchType,
    orderDeliveries: List<ISOrderDelivery>,
): ArrayList<MarkerData> {
    // When the batch includes driving to the customer, deliveries whose involvesDeliver is null
    // are kept; otherwise only an explicit true passes. For example, flags [true, null, false]
    // keep two deliveries in the first case and one in the second.
    val deliveries = if (batchType.includesDrivingToCustomer) {
        orderDeliveries.filter { it.involvesDeliver != false }
    } else {
        orderDeliveries.filter { it.involvesDeliver == true }
    }
    return deliveries
        .mapTo(arrayListOf()) { order ->
            val addressType = order.address?.addressType
            // Only an address type of exactly "business" gets the office icon; a null address,
            // null type or any other value shows the home icon.
            val icon = if (addressType == "business") {
                Icons.Office
            } else {
                Icons.Home
            }

            // A missing address or coordinate falls back to 0.0, so the marker is still produced
            // instead of being dropped.
            val location = Location(
                latitude = order.address?.lat ?: 0.0,
                longitude = order.address?.lon ?: 0.0
            )

            MarkerData(
                icon = icon,
                tint = SemanticColor.SYSTEM_GRAYSCALE_00,
                location = location,
                backgroundColor = SemanticColor.SYSTEM_GRAYSCALE_80
            )
        }
}

internal fun warehouseMarker(
    location: ISWarehouseLocation,
    warehouse: ISWarehouse?,
): MarkerData {
    // The tooltip title prefers the explicit tooltip text, else the street with every period
    // stripped, so "12 Main St." becomes "12 Main St"; with neither, it is an empty string. A
    // tooltip text color is converted with toInt into a ValueColor.
    return MarkerData(
        imageUrl = warehouse?.logoUrl,
        icon = Icons.Cart,
        tint = SemanticColor.SYSTEM_GRAYSCALE_80,
        tooltip = MarkerData.TooltipData(
            title = location.tooltip?.text ?: location.street?.replace(".", "").orEmpty(),
            textColor = location.tooltip?.textColor?.let { ValueColor(it.toInt()) },
        ),
        location = Location(
            latitude = location.latitude,
            longitude = location.longitude
        ),
        initialTooltip = location.defaultMapMarkerTooltip?.let {
            // This exists only when the location has a default map-marker tooltip; its colors go
            // through toIdsColor and stay null when absent.
            MarkerData.InitialTooltipData(
                text = it.text,
                textColor = it.textColor?.toIdsColor(),
                backgroundColor = it.backgroundColor?.toIdsColor()
            )
        }
    )
}

/**
 * Plain text carries no styling of its own, so the handler's color and style are applied
 * unconditionally through withAttributes.
 */
internal fun TextSpec.toTextData(
    styles: DefaultHandlerTextStyles,
): TextData.Basic {
    return TextData.Basic(
        withAttributes(
            textSpec = this,
            colorSpec = styles.color,
            styleSpec = styles.style
        )
    )
}

/**
 * The text's own color and style are kept, and the handler defaults fill only the null ones; the
 * styling type is carried over unchanged.
 */
internal fun AttributedTextSpec.toTextData(
    styles: DefaultHandlerTextStyles,
): TextData.Basic {
    return TextData.Basic(
        AttributedTextSpec(
            text.copyWith(
                color = text.color ?: styles.color,
                style = text.style ?: styles.style
            ),
            stylingType
        )
    )
}

/**
 * Only text, color and style are set on the new attributed text; a null style is passed through as
 * is.
 */
internal fun withAttributes(
    textSpec: TextSpec,
    colorSpec: ColorSpec,
    styleSpec: TextStyleSpec?,
): AttributedTextSpec {
    return AttributedTextSpec(
        text = AttributedText(
            text = textSpec,
            color = colorSpec,
            style = styleSpec
        )
    )
}

/**
 * Defaults are applied per part: each part keeps its own color and style, and only null ones take
 * the given values, so a null colorSpec leaves uncolored parts uncolored.
 */
internal fun CompositeTextSpec.withDefaults(
    colorSpec: ColorSpec?,
    styleSpec: TextStyleSpec,
): CompositeTextSpec {
    return CompositeTextSpec(
        CompositeText(
            parts = compositeText.parts.map { text ->
                text.copy(
                    color = text.color ?: colorSpec,
                    style = text.style ?: styleSpec
                )
            }
        )
    )
}

/**
 * Uses the same fallback rule as toTextData, but with a required design style and a color that
 * defaults to null, which leaves color unset when the text has none.
 */
internal fun AttributedTextSpec.withDefaults(
    style: DesignTextStyle,
    color: ColorSpec? = null,
): AttributedTextSpec {
    return AttributedTextSpec(
        text.copyWith(
            color = text.color ?: color,
            style = text.style ?: style
        ),
        stylingType
    )
}

/**
 * The text with the given color and style, every other attribute kept.
 */
private fun AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>.copyWith(
    color: ColorSpec?,
    style: TextStyleSpec?,
) = AttributedText(text, color, style, weight, onClick, underline, lineThrough, background, size)
