package com.instacart.design.sheet.information

import android.view.View
import androidx.annotation.StringRes
import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.design.view.provider.ViewProvider

/**
 * build() needs description set. linkAction is assigned by link(); without it the sheet has no link
 * and the action does nothing.
 */
class InformationSheetBuilder : SheetBuilderInformationOptions {
    var illustrationViewProvider: ViewProvider<out View>? = null
    var title: Label? = null
    var closeButtonStyle: Button.Style? = null
    var eyebrowText: Label? = null

    var link: Label? = null
    var linkAction: () -> Unit = {}

    lateinit var description: Label

    var primaryLabel: Label? = null
    var primaryAction: (() -> Unit)? = null

    internal var closeLabel: Label? = null
    internal var closeAction: (() -> Unit)? = null

    /**
     * Defaults to false, unlike the InformationSheet constructor default of true, so built sheets
     * are not cancelable unless changed.
     */
    var dismissOnOutsideTouch: Boolean = false

    /**
     * Main illustration that is scaled to the width of the container, at a 16:9 ratio
     */
    override fun illustration(image: Image, scaleType: ImageView.ScaleType): InformationSheetBuilder = apply {
        // Replaces any earlier illustration.
        illustrationViewProvider = IllustrationViewProvider(
            image = image,
            scaleType = scaleType
        )
    }

    /**
     * The action is kept even when link is null.
     */
    fun link(link: Label?, action: () -> Unit) = apply {
        this.link = link
        this.linkAction = action
    }

    /**
     * The same action also runs when the sheet is cancelled.
     */
    fun closeAction(closeLabel: Label?, action: () -> Unit) = apply {
        this.closeLabel = closeLabel
        this.closeAction = action
    }

    fun closeButtonStyle(style: Button.Style) = apply {
        closeButtonStyle = style
    }

    fun title(title: Label?) = apply {
        this.title = title
    }

    fun description(description: Label) = apply {
        this.description = description
    }

    fun dismissOnOutsideTouch(dismissOnOutsideTouch: Boolean) = apply {
        this.dismissOnOutsideTouch = dismissOnOutsideTouch
    }

    fun message(message: Label) = description(message)

    /** A primary button with [label] that closes the sheet, then runs [action]. */
    fun confirmAction(label: Label, action: () -> Unit) = apply {
        primaryLabel = label
        primaryAction = action
    }

    fun title(@StringRes title: Int) = title(Label(Text.fromResource(title)))

    fun text(@StringRes text: Int) = description(Label(Text.fromResource(text)))

    /** The sheet's primary button, set in [block]. */
    fun primaryOptions(block: PrimaryOptions.() -> Unit) = apply { PrimaryOptions().block() }

    inner class PrimaryOptions {
        /** A primary button that closes the sheet, then runs [action]. */
        fun confirmButton(@StringRes label: Int, action: () -> Unit = {}) {
            primaryLabel = Label(Text.fromResource(label))
            primaryAction = action
        }
    }

    fun build(): InformationSheet {
        return InformationSheet(
            illustrationViewProvider = illustrationViewProvider,
            title = title,
            description = description,
            link = link,
            linkAction = linkAction,
            closeLabel = closeLabel,
            closeAction = closeAction,
            primaryLabel = primaryLabel,
            primaryAction = primaryAction,
            dismissOnOutsideTouch = dismissOnOutsideTouch,
            eyebrowText = eyebrowText,
            closeButtonStyle = closeButtonStyle
        )
    }
}

/** Builds an information sheet, with no link unless [block] sets one. */
fun informationSheet(block: InformationSheetBuilder.() -> Unit): InformationSheet =
    InformationSheetBuilder().apply { link(null) {} }.apply(block).build()
