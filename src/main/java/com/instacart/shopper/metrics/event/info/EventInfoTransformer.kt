/*
 * Turns a post-batch service model into a card spec for display. transform reads each model field
 * and maps it to a slot. It relies on networkAnimation, networkImage and safeToRichTextSpec to
 * turn blank URLs and text into null or fallback slots, and on idsTransformer for colors and
 * attributed text. The button's label, style and click event come from the CTA text, the share
 * flag and the deeplink. Clicks go to the events callback given at construction.
 */
package com.instacart.shopper.metrics.event.info

import androidx.compose.ui.layout.ContentScale
import coil.transform.CircleCropTransformation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.ids.shopper.image.NetworkImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

/**
 * Holds the IDS transformer used for colors and attributed text, and the callback that receives
 * the button's click event.
 */
class EventInfoTransformer(
    val idsTransformer: IdsTransformerImpl,
    val events: (EventInfoEvent) -> Unit
) {
    /**
     * Builds a transformer bound to a given event callback.
     */
    interface Factory {
        fun create(
            events: (EventInfoEvent) -> Unit
        ): EventInfoTransformer
    }

    /**
     * Returns the fallback when the URL is null or blank; otherwise returns a Lottie animation
     * loaded from the URL, with the fallback as its placeholder. A blank URL with a null fallback
     * yields no slot.
     */
    private fun networkAnimation(
        url: String?,
        fallback: NetworkImage? = null,
        contentScale: ContentScale = ContentScale.Fit
    ): ContentSlot? {
        return if (url.isNullOrBlank()) {
            fallback
        } else {
            LottieAnimation(
                LottieCompositionSpec.Url(url),
                placeholder = fallback,
                contentScale = contentScale,
            )
        }
    }

    /**
     * Maps a blank URL to null, so the card gets no image slot for it.
     */
    private fun networkImage(
        url: String
    ): NetworkImage? {
        return if (url.isBlank()) null else {
            NetworkImage(url = url)
        }
    }

    /**
     * Returns null for null text or text failing isNotBlankNorNull, so the card can omit a title,
     * message or icon line; otherwise it wraps the IDS attributed text conversion.
     */
    fun safeToRichTextSpec(text: IDSText?): AttributedTextSpec? {
        return if (text != null && text.text.isNotBlankNorNull()) {
            AttributedTextSpec(idsTransformer.attributedText(text, null))
        } else {
            null
        }
    }

    /**
     * Handles only the PostBatchCard model case, and the resulting spec keeps the click event
     * chosen while it is built.
     */
    fun transform(model: EventInfoServiceModel): EventInfoSpec.PostBatchCard {
        return when (model) {
            is EventInfoServiceModel.PostBatchCard -> {
                val backgroundColorSpec = idsTransformer.colorSpec(model.backgroundColor)
                // FillBounds stretches the background animation to cover the card area rather than
                // fitting inside it.
                val backgroundAnimationSpec: ContentSlot? =
                    networkAnimation(
                        url = model.backgroundAnimationUrl,
                        contentScale = ContentScale.FillBounds
                    )

                val avatarFallbackPlaceholder: ContentSlot = IceAvatarPlaceholderSpec
                // A non-blank avatar URL gives a circle-cropped image that uses the placeholder
                // slot as its placeholder. A blank URL gives no avatar slot at all, not even the
                // placeholder.
                val avatarFallbackImage = if (model.avatarUrl.isNotBlank()) {
                    NetworkImage(url = model.avatarUrl,
                        placeholderSpec = avatarFallbackPlaceholder,
                        transformations = listOf(CircleCropTransformation()))
                } else {
                    null
                }

                val avatarBackgroundColor = idsTransformer.colorSpec(model.avatarBackgroundColor)
                // No fallback is passed, so a blank avatar animation URL leaves this slot null;
                // the static avatar image above is kept as a separate slot.
                val avatarAnimationSpec: ContentSlot? =
                    networkAnimation(url = model.avatarAnimationUrl, null)

                val iconImageSpec: NetworkImage? = networkImage(url = model.illustrationUrl)

                val iconAnimationSpec: ContentSlot? =
                    networkAnimation(
                        url = model.illustrationAnimationUrl, null
                    )

                val titleSpec = safeToRichTextSpec(model.title)
                val descriptionSpec = safeToRichTextSpec(model.message)

                // Each icon's static image serves both as its animation fallback and as its
                // image slot. An empty cardIcons list gives no icons.
                val iconSpecs = model.cardIcons.map { icon ->
                    val networkImage = networkImage(url = icon.imageUrl)
                    EventInfoSpec.PostBatchCard.Icon(
                        text = safeToRichTextSpec(icon.text),
                        subtext = safeToRichTextSpec(icon.subtext),
                        animationSlot = networkAnimation(
                            url = icon.animationUrl,
                            fallback = networkImage
                        ),
                        imageSlot = networkImage
                    )
                }
                val logoImageSpec = networkImage(url = model.logoUrl)

                // A missing shareable flag counts as not shareable.
                val enableShare = model.shareable ?: false
                val ctaText = model.ctaText
                // Blank CTA text falls back to the dismiss string resource with secondary styling;
                // any other text is shown as a primary button.
                val (ctaSpec, ctaStyle) = if (ctaText.isNotBlank()) {
                    ctaText.toTextSpec() to ButtonType.Primary
                } else {
                    ResourceText(R.string.text_dismiss) to ButtonType.Secondary
                }

                // Sharing takes precedence over the deeplink, and both need non-blank CTA text.
                // For example, shareable=true with ctaText "Share" sends TakeScreenshot even when
                // a deeplink is set. Blank ctaText always gives Finish, which matches the dismiss
                // label.
                val ctaEvent = if (enableShare && ctaText.isNotBlank()) {
                    EventInfoEvent.TakeScreenshot(properties = model.analyticsProperties)
                } else if (model.deeplink.isNotBlankNorNull() && ctaText.isNotBlank()) {
                    // The non-null assertion relies on the isNotBlankNorNull check in this
                    // branch's condition.
                    EventInfoEvent.Deeplink(model.deeplink!!)
                } else {
                    EventInfoEvent.Finish()
                }

                // The click lambda sends the event picked above, which is fixed when the spec is
                // built; the analytics properties are also carried on the card itself.
                EventInfoSpec.PostBatchCard(
                    backgroundColor = backgroundColorSpec,
                    backgroundAnimationSlot = backgroundAnimationSpec,
                    avatarSlot = avatarFallbackImage,
                    avatarBackgroundColor = avatarBackgroundColor,
                    avatarAnimationSlot = avatarAnimationSpec,
                    illustrationSlot = iconImageSpec,
                    illustrationAnimationSlot = iconAnimationSpec,
                    title = titleSpec,
                    message = descriptionSpec,
                    icons = iconSpecs,
                    logoSlot = logoImageSpec,
                    buttonSpec = ButtonSpec(
                        text = ctaSpec,
                        onClick = { events.invoke(ctaEvent) },
                        type = ctaStyle,
                    ),
                    analyticsProperties = model.analyticsProperties
                )
            }
        }
    }
}
