/*
 * Maps view-model data into UI specs for the batch acceptance screen: marker data becomes map
 * markers, a count becomes placeholder image badges, and text data becomes a rich text spec.
 * Clickable composite text parts are wired back to the caller's events sink, so a tap emits either
 * a route event for a deep link or an alert event whose buttons clear that alert again.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.MarkerData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.TextData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AlertEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.map.InitialTooltip
import com.instacart.shopper.batch.evaluation.map.MapMarker
import com.instacart.shopper.batch.evaluation.map.MarkerLocation
import com.instacart.shopper.batch.evaluation.map.Tooltip
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import com.instacart.shopper.navigation.Route

/**
 * A null list yields an empty list; markers keep their input order, every one is anchored at its
 * center, and the tooltip and location are rebuilt field by field into map types.
 */
internal fun List<MarkerData>?.toMapMarkers(): List<MapMarker> {
    return this?.map { data ->
        MapMarker(
            imageUrl = data.imageUrl,
            icon = data.icon,
            tint = data.tint,
            tooltip = data.tooltip?.run {
                Tooltip(
                    title = title,
                    description = description,
                    textColor = textColor,
                    backgroundColor = backgroundColor
                )
            },
            location = data.location.run {
                MarkerLocation(
                    lat = latitude,
                    lng = longitude
                )
            },
            backgroundColor = data.backgroundColor,
            anchor = MarkerAnchor.CENTER,
            showTooltipOnLaunch = data.initialTooltip != null,
            initialTooltip = data.initialTooltip?.run {
                // showTooltipOnLaunch comes from the same null check, so the flag and this value
                // always agree.
                InitialTooltip(
                    text = text,
                    textColor = textColor,
                    backgroundColor = backgroundColor
                )
            }
        )
    }.orEmpty()
}

/**
 * Builds as many blank badges as the receiver's value, each with all three fields null; for
 * example 3 gives three empty badges. A negative value makes List throw IllegalArgumentException.
 */
internal fun Int.toOrderItemsPlaceholdersConfig(): OrderItemsConfig.ImageBadges =
    OrderItemsConfig.ImageBadges(List(this) { ImageBadgeSpec(null, null, null) })

/**
 * Basic text is returned as is; composite text is rebuilt part by part with its styling copied.
 * Only deep link and alert click data become tap handlers, and any other click data leaves the
 * part with no handler. events is crossinline because it is called from inside the click lambdas
 * rather than directly in this body.
 */
internal inline fun TextData.toText(crossinline events: (ViewEvent) -> Unit): RichTextSpec {
    return when (this) {
        is TextData.Basic -> text
        is TextData.Composite -> CompositeTextSpec(
            compositeText = CompositeText(
                parts = compositeText.parts.map { item ->
                    AttributedText(
                        text = item.text, color = item.color, style = item.style, weight = item.weight,
                        underline = item.underline, lineThrough = item.lineThrough, background = item.background, size = item.size,
                        onClick = when (val onClick = item.onClick) {
                            is OnClickData.Deeplink -> {
                                {
                                    // This handler is only built here and runs on each tap,
                                    // emitting a route to the part's deep link URI.
                                    events(RouteEvent(Route.DeepLink(onClick.uri)))
                                }
                            }

                            is OnClickData.Alert -> {
                                {
                                    // Emitting an AlertEvent with null clears the alert; the same
                                    // dismiss lambda serves the primary button and the outside
                                    // dismiss request.
                                    val dismiss = { events(AlertEvent(null)) }
                                    events(
                                        AlertEvent(
                                            alertSpec = AlertSpec(
                                                title = onClick.title.toTextSpec(),
                                                description = onClick.description.toTextSpec(),
                                                primaryAction = onClick.buttonText.toTextSpec().let { textSpec ->
                                                    AlertSpec.Action(textSpec, dismiss)
                                                },
                                                secondaryAction = null,
                                                onDismissRequest = dismiss
                                            )
                                        )
                                    )
                                }
                            }

                            else -> null
                        }?.let {
                            // Wraps whichever handler was chosen; a null handler passes through
                            // the safe call unchanged, so that part gets no OnClick.
                            AttributedText.OnClick(it)
                        },
                    )
                }
            )
        )
    }
}
