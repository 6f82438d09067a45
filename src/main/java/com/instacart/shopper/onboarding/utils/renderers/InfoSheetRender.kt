/*
 * Builds RenderInformationSheet values from InformationSheetContent and shows them as an
 * InformationSheet with an optional illustration, link and close button. The link action and the
 * primary button's action are wrapped so they forward to the caller's onAction. Absent texts
 * become empty labels and absent actions become no-ops. The file also holds the
 * CharSequence-to-Label helper that the sheet renderers use.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.content.Context
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.InformationSheetContent

public fun RenderInformationSheet.show(context: Context) {
    InformationSheet(
        illustrationViewProvider = asset?.viewProvider(),
        title = title?.toLabel(),
        description = description.orEmpty().toLabel(),
        link = linkText?.toLabel(),
        linkAction = onLinkAction ?: {},
        closeLabel = closeText.orEmpty().toLabel(),
        closeAction = onCloseAction ?: {},
        dismissOnOutsideTouch = dismissOnTouchOutside,
        closeButtonStyle = null,
    ).show(context)
}

public fun InformationSheetContent.toRender(onAction: (Action) -> Unit): RenderInformationSheet {
    return RenderInformationSheet(
        asset = asset?.run {
            // If both URLs are set, the image URL is used instead of the Lottie URL. If neither is
            // set, the asset is null and no illustration provider is passed to the sheet.
            when {
                image_url != null -> RenderAsset.Image(image_url!!)
                lottie_url != null -> RenderAsset.Lottie(lottie_url!!)
                else -> null
            }
        },
        title = title,
        description = subtitle,
        linkText = link_text,
        onLinkAction = link_action?.let { action ->
            { onAction(action) }
        },
        closeText = primary_button?.text,
        onCloseAction = primary_button?.action?.let { action ->
            { onAction(action) }
        }
    )
}

/**
 * Wraps the characters as a literal text value, not as a string resource.
 */
fun CharSequence.toLabel(): Label = Label(Text.value(this))
