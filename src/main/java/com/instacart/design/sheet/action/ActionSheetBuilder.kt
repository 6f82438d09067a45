package com.instacart.design.sheet.action

import androidx.annotation.StringRes
import com.instacart.design.atoms.Text
import com.instacart.design.icon.IconResource
import com.instacart.design.sheet.Label

/** The close button of an action sheet; its action defaults to doing nothing. */
interface SheetBuilderActionCloseable {
    fun closeAction(@StringRes label: Int, action: () -> Unit = {})
}

/**
 * closeAction must be called before build(), or reading closeLabel throws
 * UninitializedPropertyAccessException.
 */
class ActionSheetBuilder : SheetBuilderActionCloseable {
    private val actions = mutableListOf<ActionSheet.Action>()
    var description: Label? = null
    lateinit var closeLabel: Label
    var closeAction: () -> Unit = {}
    var dismissOnOutsideTouch: Boolean = false

    /** Adds one option row, in call order. */
    fun action(block: ActionBuilder.() -> Unit) {
        actions += ActionBuilder().apply(block).build()
    }

    override fun closeAction(@StringRes label: Int, action: () -> Unit) {
        closeLabel = Label(Text.fromResource(label))
        closeAction = action
    }

    fun build(): ActionSheet =
        ActionSheet(
            actions = actions.toList(),
            description = description,
            closeLabel = closeLabel,
            closeAction = closeAction,
            dismissOnOutsideTouch = dismissOnOutsideTouch
        )

    /** title must be set before build(). */
    class ActionBuilder {
        private lateinit var label: Label
        private var icon: ActionSheet.Icon? = null
        private var onSelected: () -> Unit = {}

        fun title(@StringRes title: Int) {
            label = Label(Text.fromResource(title))
        }

        fun leadingIcon(icon: IconResource) {
            this.icon = ActionSheet.Icon(icon)
        }

        fun onClick(action: () -> Unit) {
            onSelected = action
        }

        fun build(): ActionSheet.Action = ActionSheet.Action(label, icon, onSelected)
    }
}

/** Builds an action sheet from the options and close button set in [block]. */
fun actionSheet(block: ActionSheetBuilder.() -> Unit): ActionSheet =
    ActionSheetBuilder().apply(block).build()
