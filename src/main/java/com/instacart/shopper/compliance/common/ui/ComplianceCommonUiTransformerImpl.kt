/*
 * Converts a callout banner service model into the CalloutBannerSpec that the CalloutBanner
 * composable draws. It uses the IDS transformer's helpers for text, icons and colors, and each
 * missing model field becomes a null spec field.
 */
package com.instacart.shopper.compliance.common.ui

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.utils.asContentSlot
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage

class ComplianceCommonUiTransformerImpl(
    val idsTransformer: IdsTransformerImpl
) {

    /**
     * The with block makes idsTransformer the receiver for the attributedText, iconSlot and
     * colorSpec calls below.
     */
    fun toCalloutBannerSpec(model: CalloutBannerServiceModel): CalloutBannerSpec = with(idsTransformer) {
        val image = model.image
        CalloutBannerSpec(
            leadingImage = when {
                image == null -> null
                // An image URL wins over an icon, so a model with both shows the network image.
                // ContentScale.Fit scales that image to fit inside its bounds without cropping.
                image.image_url != null -> NetworkImage(
                    image.image_url!!,
                    null,
                    contentScale = ContentScale.Fit
                )
                // If iconSlot yields null for the icon, the banner has no leading image at all.
                image.icon != null -> iconSlot(image.icon!!)?.asContentSlot()
                else -> null
            },
            title = model.title?.let { AttributedTextSpec(attributedText(it, null)) },
            subtitle = model.subtitle?.let { AttributedTextSpec(attributedText(it, null)) },
            backgroundColor = model.backgroundColor?.let { colorSpec(it) },
        )
    }
}
