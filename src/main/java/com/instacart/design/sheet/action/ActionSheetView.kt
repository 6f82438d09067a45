/*
 * Inflates the action sheet layout into a RoundedBottomSheetDialog and binds its five option rows,
 * its description and its close button. Construction must finish before setConfiguration, which
 * fills those views from an ActionSheet; show then displays the dialog. Action taps and the close
 * button both go through delayedDismiss, so their callbacks run after the 200 ms delay. A cancel
 * instead runs closeAction at once.
 */
package com.instacart.design.sheet.action

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalActionSheetBinding
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setOnClick

internal class ActionSheetView(context: Context) {
    val bottomSheet = RoundedBottomSheetDialog(context)
    /**
     * The same instance as bottomSheet, under a second name.
     */
    val dialog = bottomSheet
    val viewBinding: DsInternalActionSheetBinding

    init {
        dialog.setContentView(R.layout.ds_internal_action_sheet)
        // Throws if the layout lacks sheet_content; the binding below also casts it to
        // NestedScrollView.
        val content = requireNotNull(dialog.findViewById<View>(R.id.sheet_content))

        // Looks up a child of the sheet content, failing with its resource name when missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(content, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + content.resources.getResourceName(id)
                )

        val descriptionView = requireChild<DesignTextView>(R.id.description_view)
        val secondaryActionView = requireChild<Button>(R.id.secondary_action_view)
        // Arguments follow the binding constructor's order: root, then description, then close
        // button, then options 1 to 5.
        viewBinding = DsInternalActionSheetBinding(
            content as NestedScrollView,
            descriptionView,
            secondaryActionView,
            requireChild(R.id.sheet_option_view_1),
            requireChild(R.id.sheet_option_view_2),
            requireChild(R.id.sheet_option_view_3),
            requireChild(R.id.sheet_option_view_4),
            requireChild(R.id.sheet_option_view_5)
        )
        // Requests the expanded state before any content is configured, so the sheet opens fully.
        dialog.expandSheet()
    }

    fun setConfiguration(config: ActionSheet) {
        val optionViews = listOf(
            viewBinding.sheetOptionView1,
            viewBinding.sheetOptionView2,
            viewBinding.sheetOptionView3,
            viewBinding.sheetOptionView4,
            viewBinding.sheetOptionView5
        )
        val rootView = viewBinding.rootView

        // Actions past the fifth (index 5 and up) are dropped; rows without an action keep the
        // visibility the layout gives them.
        config.actions.forEachIndexed { index, item ->
            if (index <= 4) {
                optionViews[index].isVisible = true
                // Runs the action after the delayed dismissal; a second tap within 200 ms replaces
                // the first pending callback.
                val selectedAction = {
                    bottomSheet.delayedDismiss {
                        item.onSelected.invoke()
                    }
                }

                val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                val text = item.label.text.asText(rootView)
                // Uses the plain text when no color is given; otherwise the builder wraps the text
                // with that color.
                val label = if (item.label.textColor == null) {
                    text
                } else {
                    builder.label(text, item.label.textColor)
                }
                val icon = item.icon
                // Without an icon, the leading slot becomes a Selectable option that carries the
                // same delayed callback.
                if (icon != null) {
                    builder.leading(icon.icon, icon.color, label, selectedAction, null)
                } else {
                    builder.leading(label, Row.LeadingOption.Selectable(selectedAction))
                }
                optionViews[index].setConfiguration(builder.build(""))
            }
        }

        // With no description the view is hidden, and its text and contentDescription are both set
        // to null.
        viewBinding.descriptionView.isVisible = config.description != null
        val descriptionText = config.description
            ?.text
            ?.asText(rootView)
        viewBinding.descriptionView.text = descriptionText
        viewBinding.descriptionView.contentDescription =
            config.description?.contentDescription?.asText(rootView)

        val closeText = config.closeLabel.text.asText(rootView)
        viewBinding.secondaryActionView.setButtonText(closeText)
        viewBinding.secondaryActionView.contentDescription =
            config.closeLabel.contentDescription?.asText(rootView)
        // Closing uses the same delayed dismissal, then calls closeAction.
        viewBinding.secondaryActionView.setOnClick {
            bottomSheet.delayedDismiss {
                config.closeAction.invoke()
            }
        }

        // When cancelable, a cancel reaches the listener below, which calls closeAction with no
        // delay and without delayedDismiss.
        bottomSheet.setCancelable(config.dismissOnOutsideTouch)
        bottomSheet.setOnCancelListener {
            config.closeAction.invoke()
        }
    }

    /**
     * Shows the dialog, which is ignored while it is already showing, and returns it so the caller
     * can keep or dismiss it.
     */
    fun show(): RoundedBottomSheetDialog {
        bottomSheet.show()
        return bottomSheet
    }
}
