package com.instacart.design.sheet.information

import android.content.Context
import android.view.View
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.provider.ViewProvider

/**
 * Immutable description of one sheet. Only the description is required; a sheet without a link,
 * close label or close button style shows none.
 */
@Deprecated("InformationSheet is deprecated")
data class InformationSheet(
    val illustrationViewProvider: ViewProvider<out View>? = null,
    val title: Label? = null,
    val description: Label,
    val link: Label? = null,
    val linkAction: () -> Unit = {},
    val closeLabel: Label? = null,
    val closeAction: (() -> Unit)? = null,
    val primaryLabel: Label? = null,
    val primaryAction: (() -> Unit)? = null,
    val dismissOnOutsideTouch: Boolean = true,
    val eyebrowText: Label? = null,
    val closeButtonStyle: Button.Style? = null,
    /** The primary button's style; without one the button keeps its own. */
    val style: Button.Style? = null,
    /** When false, the primary button runs its action and leaves the sheet open. */
    val dismissOnPrimaryButton: Boolean = true
) {
    companion object {
        /** Builds a sheet from [block], as [informationSheet] does. */
        operator fun invoke(block: InformationSheetBuilder.() -> Unit): InformationSheet = informationSheet(block)
    }

    /**
     * Each call builds a new view and dialog, so calling it twice shows two sheets.
     */
    @Deprecated("InformationSheet is deprecated")
    fun show(context: Context): RoundedBottomSheetDialog {
        return InformationSheetView(context)
            .apply {
                setConfiguration(this@InformationSheet)
            }.bottomSheet.apply {
                show()
            }
    }

    // illustrationContentDescription, disclaimer and showAxLinkAsButton have fixed values here
    override fun hashCode(): Int {
        var result = illustrationViewProvider?.hashCode() ?: 0
        // This fixed-null slot adds 0 but still multiplies, so each later field keeps the
        // multiplier it would have if stored.
        result = result * 31 // illustrationContentDescription
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + description.hashCode()
        result = result * 31 // disclaimer
        result = result * 31 + (link?.hashCode() ?: 0)
        result = result * 31 + linkAction.hashCode()
        // showAxLinkAsButton is always false here, so this adds a constant.
        result = result * 31 + false.hashCode() // showAxLinkAsButton
        result = result * 31 + (closeLabel?.hashCode() ?: 0)
        result = result * 31 + (closeAction?.hashCode() ?: 0)
        result = result * 31 + (primaryLabel?.hashCode() ?: 0)
        result = result * 31 + (primaryAction?.hashCode() ?: 0)
        result = result * 31 + dismissOnOutsideTouch.hashCode()
        result = result * 31 + (eyebrowText?.hashCode() ?: 0)
        result = result * 31 + (style?.hashCode() ?: 0) // primaryButtonStyle
        result = result * 31 + (closeButtonStyle?.hashCode() ?: 0)
        result = result * 31 + dismissOnPrimaryButton.hashCode()
        return result
    }

    /**
     * The fixed fields are printed with their constant values.
     */
    override fun toString(): String {
        return "InformationSheet(illustrationViewProvider=$illustrationViewProvider" +
            ", illustrationContentDescription=null, title=$title, description=$description" +
            ", disclaimer=null, link=$link, linkAction=$linkAction" +
            ", showAxLinkAsButton=false, closeLabel=$closeLabel, closeAction=$closeAction" +
            ", primaryLabel=$primaryLabel, primaryAction=$primaryAction, dismissOnOutsideTouch=" +
            "$dismissOnOutsideTouch, eyebrowText=$eyebrowText" +
            ", primaryButtonStyle=$style, closeButtonStyle=$closeButtonStyle" +
            ", dismissOnPrimaryButton=$dismissOnPrimaryButton)"
    }
}
