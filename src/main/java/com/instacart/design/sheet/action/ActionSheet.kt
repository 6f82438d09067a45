/*
 * Holds the configuration of a deprecated action sheet. This covers a list of actions with
 * optional icons, an optional description, a close label with its callback, and whether outside
 * touches cancel the sheet. show hands this configuration to an ActionSheetView and displays that
 * view's dialog.
 */
package com.instacart.design.sheet.action

import android.content.Context
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource
import com.instacart.design.sheet.Label

@Deprecated("")
data class ActionSheet(
    val actions: List<Action>,
    val description: Label?,
    val closeLabel: Label,
    val closeAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean
) {
    data class Icon(
        override val icon: IconResource,
        override val color: Color?,
    ) : ColorIcon {
        /**
         * Gives the icon the enabled primary text color when no color is passed.
         */
        constructor(resource: IconResource) : this(resource, TextColor.PRIMARY.enabled)
    }

    data class Action(
        val label: Label,
        val icon: Icon?,
        val onSelected: () -> Unit
    )

    @Deprecated("")
    fun show(context: Context) {
        ActionSheetView(context).apply {
            setConfiguration(this@ActionSheet)
            bottomSheet.show()
        }
    }
}
