package com.instacart.shopper.ids.proto.announcement

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot

import instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement
import instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncementBackground
import instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncementButtonVariant

/**
 * Returns null when the title is missing. When both variants are set, stacked_variant wins and
 * default_variant is ignored.
 */
internal fun toAnnouncementSpec(
    announcement: IDSAnnouncement,
    impl: IdsTransformerImpl,
    onAction: (deeplink: String?) -> Unit = {}
): AnnouncementSpec? {
    // An announcement without a title is dropped whole, whatever else it carries.
    val title = announcement.title ?: return null
    val background = when (announcement.background) {
        IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_STANDARD -> AnnouncementSpec.Background.Standard
        IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_SUBTLE -> AnnouncementSpec.Background.Subtle
        IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_PLUS -> AnnouncementSpec.Background.Plus
        // Unrecognized backgrounds render as Standard rather than failing the mapping.
        IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN -> AnnouncementSpec.Background.Standard
    }
    val titleText = toRichTextSpec(title, impl, null)
    val disclaimerText = announcement.text?.let { toRichTextSpec(it, impl, null) }

    // Stacked Variant
    if (announcement.stacked_variant != null) {
        val variant = announcement.stacked_variant!!
        val disclaimer = variant.disclaimer
        // This subtext comes from the variant's own disclaimer, separate from the
        // announcement-level text mapped above.
        val disclaimerTextSpec = disclaimer?.text?.toTextSpec()

        var buttonSpec: AnnouncementSpec.Trailing.Button? = null
        val button = variant.button
        if (button != null) {
            val labelText = button.label?.text
            // A button with no label text is omitted entirely, even if it has a click action.
            if (labelText != null) {
                val buttonTextSpec = labelText.toTextSpec()
                buttonSpec = AnnouncementSpec.Trailing.Button(
                    buttonTextSpec,
                    { onAction.invoke(button.on_click?.action?.deep_link) },
                    toAnnouncementButtonVariant(button.variant)
                )
            }
        }

        return AnnouncementSpec.Stacked(
            title = titleText,
            disclaimer = disclaimerText,
            background = background,
            text = disclaimerTextSpec,
            button = buttonSpec
        )
    }

    // Default Variant
    val default_variant = announcement.default_variant ?: IDSAnnouncement.Default()
    // Only the default variant carries a leading icon. An absent default_variant becomes an empty
    // Default, so the result still has no icon and no button.
    val leadingIcon = default_variant.leading_icon
        ?.let { iconSlot(impl, it) }

    var buttonSpec: AnnouncementSpec.Trailing.Button? = null
    val button = default_variant.trailing_slot?.button
    if (button != null) {
        val labelText = button.label?.text
        if (labelText != null) {
            val buttonTextSpec = labelText.toTextSpec()
            buttonSpec = AnnouncementSpec.Trailing.Button(
                buttonTextSpec,
                { onAction.invoke(button.on_click?.action?.deep_link) },
                toAnnouncementButtonVariant(button.variant)
            )
        }
    }

    return AnnouncementSpec.Default(
        title = titleText,
        disclaimer = disclaimerText,
        background = background,
        leadingIcon = leadingIcon,
        button = buttonSpec
    )
}

/**
 * Unknown button variants fall back to Standard.
 */
fun toAnnouncementButtonVariant(variant: IDSAnnouncementButtonVariant) = when (variant) {
    IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_STANDARD -> AnnouncementSpec.ButtonVariant.Standard
    IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_PLUS -> AnnouncementSpec.ButtonVariant.Plus
    IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN -> AnnouncementSpec.ButtonVariant.Standard
}
