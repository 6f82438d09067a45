/*
 * Inflates the standard sheet layout into a rounded bottom-sheet dialog and binds a
 * ConfirmationSheet onto its title, description, two buttons and link. The init block sets the
 * content and expands the sheet, setConfiguration sets the texts and click handlers, and show
 * displays the dialog, so callers configure before showing. Button and link clicks dismiss through
 * delayedDismiss with the matching action, while a cancel reports closeAction(true).
 */
package com.instacart.design.sheet.confirmation

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalStandardSheetBinding
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.setOnClick

internal class ConfirmationSheetView(context: Context) {

    val bottomSheet = RoundedBottomSheetDialog(context)
    /**
     * Same instance as bottomSheet under a second name.
     */
    val dialog = bottomSheet
    internal val viewBinding: DsInternalStandardSheetBinding

    fun setConfiguration(config: Any) {
        // Any other type fails here with ClassCastException.
        val configuration = config as ConfirmationSheet
        with(viewBinding) {
            titleView.apply {
                visibility = if (configuration.title != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = configuration.title?.text?.asText(this)
                contentDescription = null
            }
            descriptionView.apply {
                text = configuration.description.text.asText(this)
                contentDescription = null
            }
            secondaryActionView.apply {
                setButtonText(
                    configuration.closeLabel.text.asText(this)
                )
                contentDescription = null
                // false marks a close by the button, as opposed to the cancel listener below,
                // which passes true.
                setOnClick { bottomSheet.delayedDismiss { configuration.closeAction(false) } }
            }
            primaryActionView.apply {
                isVisible = true
                setButtonText(
                    configuration.confirmLabel.text.asText(this)
                )
                contentDescription = null
                setOnClick { bottomSheet.delayedDismiss { configuration.confirmAction() } }
            }

            // The link view always stays hidden
            linkView.apply {
                visibility = View.GONE
                text = null
                contentDescription = null
                setOnClick { bottomSheet.delayedDismiss { configuration.linkAction() } }
            }

            // Applied only when a style was given; otherwise the button keeps the style from the
            // layout.
            configuration.confirmButtonStyle?.let { primaryActionView.setStyle(it) }

            bottomSheet.apply {
                // When this is false, back press and outside touch do not cancel the sheet, so the
                // listener below does not fire for them.
                this.setCancelable(configuration.dismissOnOutsideTouch)
                this.setOnCancelListener {
                    configuration.closeAction(true)
                }
            }
        }
    }

    fun show(): RoundedBottomSheetDialog {
        bottomSheet.show()
        return bottomSheet
    }

    init {
        dialog.setContentView(R.layout.ds_internal_standard_sheet)
        // Throws IllegalArgumentException if the layout has no sheet_content view.
        viewBinding = DsInternalStandardSheetBinding.bind(requireNotNull(dialog.findViewById<View>(R.id.sheet_content)))
        dialog.expandSheet()
    }

}
