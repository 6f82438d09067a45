/*
 * Converts a warning banner into a ServiceMessageSpec for display. Critical banners get the
 * detriment colour style, default ones keep the spec's own style, and a subtitle becomes the
 * message when present. A banner is clickable, with a chevron icon, only if it has a deep link.
 * The click is then reported as WarningBannerClicked through the given consumer.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.earnings.endpoint.models.WarningBanner
import java.util.function.Consumer

internal fun WarningBanner.toChevronComposeSpec(
    eventReceiver: Consumer<EarningsEvent>
): ServiceMessageSpec {
    // A title is required: a banner whose title is null throws NullPointerException here.
    val title = this.title!!
    // The listener is a lambda that captures the link. It stays null when deepLinkUrl is null, and
    // the banner is then not clickable.
    val clickListener = this.deepLinkUrl?.let { { eventReceiver.accept(EarningsEvent.WarningBannerClicked(it)) } }
    val icon = if (clickListener == null) null else ServiceMessageSpec.Icon.Chevron
    // Because its value is returned, the when must be exhaustive, so these two branches cover
    // every banner type.
    return when (this.type) {
        WarningBanner.BannerType.CRITICAL -> {
            // Without a subtitle, the message argument is left out, so ServiceMessageSpec uses its
            // own default instead of an explicit value.
            if (this.subtitle == null) {
                ServiceMessageSpec(
                    colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                    title = title,
                    icon = icon,
                    onClick = clickListener
                )
            } else {
                ServiceMessageSpec(
                    colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                    title = title,
                    message = this.subtitle,
                    icon = icon,
                    onClick = clickListener
                )
            }
        }
        WarningBanner.BannerType.DEFAULT -> {
            if (this.subtitle == null) {
                ServiceMessageSpec(
                    title = title,
                    icon = icon,
                    onClick = clickListener
                )
            } else {
                ServiceMessageSpec(
                    title = title,
                    message = this.subtitle,
                    icon = icon,
                    onClick = clickListener
                )
            }
        }
    }
}
