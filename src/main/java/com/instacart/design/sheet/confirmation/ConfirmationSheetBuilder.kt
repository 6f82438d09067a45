/*
 * Collects confirmation sheet settings through chained setters or the confirmationSheet block,
 * then copies them into an immutable ConfirmationSheet in build. Each setter changes this builder
 * and returns it, so calls can chain in any order. The resource-id overloads wrap the id in a
 * Label and delegate to the Label versions. Actions default to no-ops, and the sheet cannot be
 * cancelled unless dismissOnOutsideTouch is set.
 */
package com.instacart.design.sheet.confirmation

import androidx.annotation.StringRes
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label

class ConfirmationSheetBuilder : SheetBuilderConfirmationCancel {

    /**
     * Set this before build, together with closeLabel and confirmLabel below, because reading an
     * unset lateinit there throws UninitializedPropertyAccessException.
     */
    lateinit var description: Label
    lateinit var closeLabel: Label
    lateinit var confirmLabel: Label
    var title: Label? = null
    var confirmButtonStyle: Button.Style? = null
    var confirmAction: () -> Unit = {}
    var linkAction: () -> Unit = {}
    var closeAction: (isCancel: Boolean) -> Unit = {}
    // dismissOnOutsideTouch makes the bottom sheet cancellable
    var dismissOnOutsideTouch: Boolean = false

    /**
     * Unlike the two-argument overload, this one also sets confirmButtonStyle.
     */
    override fun confirmAction(label: Label, buttonStyle: Button.Style, action: () -> Unit): SheetBuilderConfirmationCancel =
        this.also { confirmLabel = label; confirmAction = action; confirmButtonStyle = buttonStyle }

    override fun cancelAction(label: Label, action: (isCancel: Boolean) -> Unit): ConfirmationSheetBuilder =
        this.also { closeLabel = label; closeAction = action }

    fun title(label: Label): ConfirmationSheetBuilder = this.also { title = label }

    fun description(label: Label): ConfirmationSheetBuilder = this.also { description = label }

    /**
     * Leaves confirmButtonStyle unchanged, so a style set earlier is kept.
     */
    fun confirmAction(label: Label, action: () -> Unit): ConfirmationSheetBuilder =
        this.also { confirmLabel = label; confirmAction = action }

    /** The close button's action, run whether the sheet was closed by the button or cancelled. */
    fun closeAction(label: Label, action: () -> Unit): ConfirmationSheetBuilder =
        this.also { closeLabel = label; closeAction = { action() } }

    /**
     * Passing true lets the sheet be cancelled, and a cancel then reports closeAction(true).
     */
    fun dismissOnOutsideTouch(dismiss: Boolean): ConfirmationSheetBuilder = this.also { dismissOnOutsideTouch = dismiss }

    fun title(@StringRes title: Int): ConfirmationSheetBuilder = title(Label(Text.fromResource(title)))

    fun description(@StringRes description: Int): ConfirmationSheetBuilder = description(Label(Text.fromResource(description)))

    fun confirmAction(@StringRes label: Int, action: () -> Unit): ConfirmationSheetBuilder =
        confirmAction(Label(Text.fromResource(label)), action)

    fun cancelAction(@StringRes label: Int, action: (isCancel: Boolean) -> Unit): ConfirmationSheetBuilder =
        cancelAction(Label(Text.fromResource(label)), action)

    /**
     * link is not passed, so the built sheet keeps its default null link, while linkAction is
     * still carried over.
     */
    fun build(): ConfirmationSheet =
        ConfirmationSheet(
            title = title,
            description = description,
            closeLabel = closeLabel,
            closeAction = closeAction,
            confirmLabel = confirmLabel,
            confirmButtonStyle = confirmButtonStyle,
            confirmAction = confirmAction,
            dismissOnOutsideTouch = dismissOnOutsideTouch,
            linkAction = linkAction
        )
}

/** Builds a confirmation sheet from the settings made in [block]. */
fun confirmationSheet(block: ConfirmationSheetBuilder.() -> Unit): ConfirmationSheet =
    ConfirmationSheetBuilder().apply(block).build()
