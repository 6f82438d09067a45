/*
 * Converts go-online protobuf messages from the fulfillment API into the app's Lfw models, and
 * fills in defaults when parts are missing. lfwGoOnlineResponse merges an online status and a
 * configuration into one response, or falls back to a fixed default. toLfwDashboard walks the
 * dashboard message section by section and turns each optional section into an optional model. It
 * hands attributed text, icons, colors and buttons to the IdsTransformerImpl it is given, and uses
 * toLfwBannerCarouselDefaultBanner for each carousel banner. A missing required vehicle field
 * throws RpcValidationException, while missing orientation text is only logged through a
 * ValidationScope and replaced by an empty string.
 */
package com.instacart.shopper.lfw

import android.graphics.Color

import androidx.compose.ui.layout.ContentScale

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.utils.asContentSlot
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.ids.proto.toButtonSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag
import com.instacart.shopper.profile.toTintedIcon
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.banners.v1.DefaultBanner
import instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet
import instacart.fulfillment.public_apis.lfw.go_online.v1.Content
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardResponse
import instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineConfiguration
import instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus

import java.util.Date

/**
 * Fallback used by lfwGoOnlineResponse: offline, with a 30 second heartbeat interval, and
 * LfwGoOnlineResponse's own defaults for every other field.
 */
internal val DEFAULT_LFW_GO_ONLINE_RESPONSE = LfwGoOnlineResponse(isOnline = false, heartbeatIntervalSeconds = 30)
/**
 * Fallback when the heartbeat reply lacks a status or its expiry: offline, with no session expiry.
 */
internal val DEFAULT_LFW_HEARTBEAT_RESPONSE = LfwHeartbeatResponse()

/**
 * Builds a response only when the status, its session expiry and the configuration are all
 * present. If any one of them is missing, the whole default is returned rather than a partly
 * filled response, so a status that says online but has no expiry still comes back as offline.
 */
internal fun lfwGoOnlineResponse(
    onlineStatus: OnlineStatus?,
    onlineConfiguration: OnlineConfiguration?
): LfwGoOnlineResponse {
    // Read into a local so that the null check below smart-casts it for the toEpochMilli call.
    val sessionExpire = onlineStatus?.session_expire
    if (onlineStatus != null && sessionExpire != null && onlineConfiguration != null) {
        // The arguments are positional: online flag, expiry converted to a Date through epoch
        // milliseconds, then heartbeat interval, idle timeout and response timeout, each narrowed
        // with toInt.
        return LfwGoOnlineResponse(
            onlineStatus.is_online,
            Date(sessionExpire.toEpochMilli()),
            onlineConfiguration.heartbeat_interval.toInt(),
            onlineConfiguration.idle_timeout.toInt(),
            onlineConfiguration.response_timeout.toInt()
        )
    }
    return DEFAULT_LFW_GO_ONLINE_RESPONSE
}

/**
 * Maps one proto banner. Title and subtitle become attributed text with no click handler, and
 * colors go through colorSpec. An icon is kept only if internalIconSlot resolves its glyph, so an
 * unresolvable icon drops the whole leading or trailing slot, tint included. The caller uses this
 * for each carousel entry's initial banner and its optional highlighted banner. Entries that lack
 * a highlightable banner or its initial banner are dropped there by mapNotNullTo.
 */
fun DefaultBanner.toLfwBannerCarouselDefaultBanner(impl: IdsTransformerImpl): LfwBannerCarousel.DefaultBanner {
    return LfwBannerCarousel.DefaultBanner(
        title = title?.let { impl.attributedText<AttributedText.OnClick?>(it, null) },
        subtitle = subtitle?.let { impl.attributedText<AttributedText.OnClick?>(it, null) },
        background = impl.colorSpec(background),
        border = impl.colorSpec(border),
        leadingIcon = leading?.let { icon ->
            IconTransformerImpl.internalIconSlot(icon.icon)?.let {
                LfwBannerCarousel.Icon(it, impl.colorSpec(icon.tint))
            }
        },
        trailingIcon = trailing?.let { icon ->
            IconTransformerImpl.internalIconSlot(icon.icon)?.let {
                LfwBannerCarousel.Icon(it, impl.colorSpec(icon.tint))
            }
        },
        deeplink = action?.deeplink
    )
}

/**
 * Each optional dashboard section maps to null when absent, and content is a list, so an absent
 * list gives an empty one. Content colors are strings parsed with Color.parseColor, which throws
 * on a string it doesn't recognise. A missing icon color becomes black, while missing text and
 * background colors stay null. Orientation is read from go_online_orientation on the response
 * itself, not from the dashboard.
 */
internal fun GetGoOnlineDashboardResponse.toLfwDashboard(impl: IdsTransformerImpl): LfwDashboard {
    // Without a dashboard, every field keeps LfwDashboard's defaults, orientation included, even
    // when go_online_orientation is set.
    val dashboard = this.dashboard ?: return LfwDashboard()
    return LfwDashboard(
        dashboard.primary_button?.let {
            LfwPrimaryButton(
                text = it.text,
                isEnabled = it.is_enabled
            )
        },
        dashboard.blocking_sheet?.let { sheet ->
            LfwBlockingSheet(
                title = sheet.title,
                subtitle = sheet.subtitle,
                actions = sheet.actions.map { action ->
                    LfwBlockingSheet.Action(
                        title = action.title,
                        action = action.action
                    )
                },
                liveSignalsVisibilityLevel = when (sheet.live_signals_visibility) {
                    // Only an explicit SHOW_NONE hides live signals. SHOW_ALL, UNKNOWN and an
                    // absent value all map to SHOW_ALL.
                    BlockingSheet.LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_SHOW_NONE ->
                        LfwLiveSignals.SHOW_NONE
                    BlockingSheet.LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_SHOW_ALL,
                    BlockingSheet.LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN,
                    null -> LfwLiveSignals.SHOW_ALL
                },
            )
        },
        dashboard.blocking_banner?.let { banner ->
            LfwBlockingBanner(
                text = banner.text,
                action = banner.action?.let {
                    LfwBlockingBanner.Action(
                        action = it.action
                    )
                }
            )
        },
        dashboard.blocking_interstitials?.let { interstitials ->
            LfwBlockingInterstitials(
                selfieCheck = interstitials.selfie_check ?: false,
                informationSheet = interstitials.background_check_sheet?.let { sheet ->
                    LfwInformationSheet(
                        title = sheet.title,
                        description = sheet.description,
                        imageUrl = sheet.image_url,
                        closeButtonText = sheet.button_label
                    )
                },
                vehicleSelection = interstitials.vehicle_selection?.let { vehicle ->
                    LfwVehicleSelectionInterstitial(
                        title = vehicle.title?.let { AttributedTextSpec(impl.attributedText(it, null)) },
                        description = vehicle.description?.toRichTextSpec(impl, null),
                        vehicleOptions = vehicle.vehicle_options.mapTo(ArrayList()) { option ->
                            LfwVehicleOption(
                                vehicleId = option.vehicle_id,
                                title = AttributedTextSpec(
                                    impl.attributedText(
                                        option.title ?: throw RpcValidationException(
                                            "title is required but was null",
                                            "VehicleOption"
                                        ),
                                        null
                                    )
                                ),
                                subtitle = option.subtitle?.let { AttributedTextSpec(impl.attributedText(it, null)) },
                                image = option.image?.let { image ->
                                    if (image.image_url != null) {
                                        // When a URL and an icon are both set, the network image
                                        // wins and is scaled to fit. For example, an option with
                                        // image_url and icon both present shows only the URL
                                        // image.
                                        NetworkImage(image.image_url, contentScale = ContentScale.Fit)
                                    } else if (image.icon != null) {
                                        // Gives null when iconSlot cannot resolve the icon, which
                                        // leaves the option with no image.
                                        image.icon?.let { icon -> impl.iconSlot(icon)?.asContentSlot() }
                                    } else {
                                        // An image message with neither a URL nor an icon also
                                        // leaves the option without an image.
                                        null
                                    }
                                },
                                isSelected = option.is_selected,
                                isEnabled = option.is_enabled
                            )
                        },
                        primaryButton = (vehicle.primary_button ?: throw RpcValidationException(
                            "primary_button is required but was null",
                            "VehicleSelectionInterstitial"
                        )).toButtonSpec(
                            enabled = true,
                            onClick = {}
                        ),
                        secondaryButton = vehicle.secondary_button?.toButtonSpec(
                            enabled = true,
                            onClick = {}
                        )
                    )
                }
            )
        },
        content = dashboard.content.map { content ->
            LfwContent(
                type = when (content.type) {
                    // The when is used as an expression with no else branch, so the compiler
                    // requires a branch for every ContentType constant. Adding a constant means
                    // adding its mapping here.
                    Content.ContentType.CONTENT_TYPE_UNKNOWN -> LfwContent.Type.UNKNOWN
                    Content.ContentType.CONTENT_TYPE_PROMO -> LfwContent.Type.PROMO
                    Content.ContentType.CONTENT_TYPE_TEXT -> LfwContent.Type.TEXT
                },
                title = content.title,
                subtitle = content.subtitle,
                icon = content.icon,
                iconColor = content.icon_color?.let { Color.parseColor(it) } ?: Color.BLACK,
                action = content.action?.let { LfwContent.Action(it.action) },
                text = content.text,
                textColor = content.text_color?.let { Color.parseColor(it) },
                backgroundColor = content.background_color?.let { Color.parseColor(it) },
                iconUrl = content.icon_url,
                iconTag = content.icon_tag?.let { iconTag ->
                    iconTag.icon?.let { tagIcon ->
                        tagIcon.toTintedIcon(
                            impl,
                            SemanticColor.SYSTEM_GRAYSCALE_00,
                            Icons.Speed
                        )
                    }?.let { icon ->
                        IconTag.TintedWithBackground(
                            icon = icon,
                            backgroundColor = impl.color(iconTag.background_color) ?: SemanticColor.BRAND_PROMOTIONAL_DARK
                        )
                    }
                },
                bannerCarousel = content.carousel?.let { carousel ->
                    LfwBannerCarousel(
                        carousel.content.mapNotNullTo(ArrayList()) { bannerContent ->
                            bannerContent.highlightable_banner?.let { highlightableBanner ->
                                highlightableBanner.initial?.let { initial ->
                                    LfwBannerCarousel.HighlightableBanner(
                                        mapLayerId = highlightableBanner.map_overlay_id,
                                        initial = initial.toLfwBannerCarouselDefaultBanner(impl),
                                        highlighted = highlightableBanner.highlighted?.toLfwBannerCarouselDefaultBanner(impl)
                                    )
                                }
                            }
                        }
                    )
                }
            )
        },
        orientation = go_online_orientation?.let { orientation ->
            ValidationScope("GoOnlineOrientation").let { scope ->
                LfwOrientation(
                    id = orientation.orientation_id,
                    title = orientation.title.also { scope.logIfNull(it, "title") }?.text ?: "",
                    description = orientation.description.also { scope.logIfNull(it, "description") }?.text ?: "",
                    imageUrl = orientation.image_url,
                    primaryButtonText = orientation.primary_cta_title,
                    secondaryButtonText = orientation.secondary_cta_title
                )
            }
        }
    )
}
