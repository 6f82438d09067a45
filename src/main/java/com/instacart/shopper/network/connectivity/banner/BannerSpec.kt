/*
 * Bundles everything needed to draw the connectivity banner: background and content colors, title
 * text, a content-description string resource, an icon drawable and an optional click action. The
 * sealed subclasses supply the values for each case. NoConnection and CustomDetrimentalBannerSpec
 * use the detrimental colors and the not-connected icon. BackOnLine uses the success colors and no
 * click action. ConnectingWifi leaves every value to its caller.
 */
package com.instacart.shopper.network.connectivity.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ext.isNotBlankNorNull

/**
 * A sealed class defining bundled information about how to render the banner UI. To add a new
 * scenario to the banner layout, simply create a new subclass of this class.
 */
sealed class BannerSpec(
    val backgroundColor: ColorSpec,
    val contentColor: ColorSpec,
    val titleSpec: TextSpec,
    val contentDescription: Int,
    @DrawableRes val bannerIcon: Int,
    val bannerOnClick: (() -> Unit)?
) {
    /**
     * When networkName is non-blank, the title formats that name into the store-wifi message;
     * otherwise it falls back to the generic no-network text. The retry callback becomes the
     * banner's click action, so a null retry leaves the banner with no click action.
     */
    internal class NoConnection(
        networkName: String?,
        retry: (() -> Unit)?) : BannerSpec(
        backgroundColor = ColorSpec.SystemDetrimentalLight,
        contentColor = ColorSpec.SystemDetrimentalDark,
        titleSpec = if (networkName.isNotBlankNorNull()) {
            ResourceTextWithFormatArgs(
                R.string.network_not_present_connect_to_store_wifi,
                listOf(networkName.orEmpty())
            )
        } else ResourceText(R.string.network_not_present),
        contentDescription = R.string.network_not_present_content_description,
        bannerIcon = R.drawable.network_not_connected,
        bannerOnClick = retry
    )

    /**
     * Passes each argument straight to BannerSpec with nothing fixed, so the caller decides
     * colors, text, icon and click behavior.
     */
    internal class ConnectingWifi(
        backgroundColor: ColorSpec,
        contentColor: ColorSpec,
        titleSpec: TextSpec,
        contentDescription: Int,
        bannerIcon: Int,
        bannerOnClick: (() -> Unit)?
    ) : BannerSpec(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        titleSpec = titleSpec,
        contentDescription = contentDescription,
        bannerIcon = bannerIcon,
        bannerOnClick = bannerOnClick
    )

    /**
     * The one message resource serves as both the visible title and the content description, so
     * the spoken and shown text stay the same.
     */
    internal class CustomDetrimentalBannerSpec(
        @StringRes messageRes: Int,
        retry: (() -> Unit)?) : BannerSpec(
        backgroundColor = ColorSpec.SystemDetrimentalLight,
        contentColor = ColorSpec.SystemDetrimentalDark,
        titleSpec = ResourceText(
            messageRes
        ),
        contentDescription = messageRes,
        bannerIcon = R.drawable.network_not_connected,
        bannerOnClick = retry
    )

    /**
     * Reuses the title resource as its content description.
     */
    internal class BackOnLine() : BannerSpec(
        backgroundColor = ColorSpec.SystemSuccessLight,
        contentColor = ColorSpec.SystemSuccessDark,
        titleSpec = ResourceText(R.string.network_is_back),
        contentDescription = R.string.network_is_back,
        bannerIcon = R.drawable.network_connected,
        bannerOnClick = null
    )
}
