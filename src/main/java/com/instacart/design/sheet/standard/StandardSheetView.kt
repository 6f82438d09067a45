/*
 * Builds a rounded bottom-sheet dialog holding a fixed layout, then fills it from a StandardSheet
 * each time setConfiguration runs. Any previous content view is removed and the provider's view is
 * added. That view is pinned between the container top and the button spacing with 16dp side
 * margins. Both buttons dismiss the sheet through delayedDismiss before their action runs.
 * Cancelling the dialog runs the close action.
 */
package com.instacart.design.sheet.standard

import com.instacart.design.view.provider.SheetViewProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalStandardContentSheetBinding
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.setOnClick
import kotlin.math.roundToInt

internal class StandardSheetView(
    context: Context
) {
    internal val bottomSheet = RoundedBottomSheetDialog(context).apply {
        // With the multiplier at 1, a 2000px-tall screen gives a 2000px maximum height.
        maxHeight = (this.context.resources.displayMetrics.heightPixels * fixedMultiplier).toInt()
    }
    private val viewBinding: DsInternalStandardContentSheetBinding
    private var contentView: View? = null

    init {
        bottomSheet.setContentView(R.layout.ds_internal_standard_content_sheet)
        // The binding needs sheet_content from the layout set just above, so setContentView must
        // come first; if that view is missing, requireNotNull throws.
        viewBinding = DsInternalStandardContentSheetBinding.bind(
            requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content))
        )
        bottomSheet.expandSheet()
    }

    fun setConfiguration(configuration: Any?) {
        // Any argument that is not a StandardSheet, null included, makes this cast throw.
        val config = configuration as StandardSheet

        viewBinding.apply {
            val context = rootView.context
            val old = contentView

            // Removing the old view keeps repeated configurations from stacking content views.
            if (old != null) {
                sheetContainer.removeView(old)
            }
            if (config.contentViewProvider != null) {
                val view = config.contentViewProvider.getView(context, bottomSheet)
                if (view != null) {
                    val buttonId = buttonSpacing.id
                    // This converts 16dp to pixels; for example, density 2.75 gives 44, after
                    // roundToInt below.
                    val margin = view.context.resources.displayMetrics.density * 16

                    // A fixed id lets the ConstraintSet below address the view.
                    view.id = R.id.ds_view_content
                    sheetContainer.addView(view)
                    contentView = view

                    // Full width, height wrapping the content.
                    val layoutParams = view.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.layoutParams = layoutParams

                    // clone copies the container's current constraints, so only these links
                    // change; linking the view and the button spacing both ways chains them
                    // vertically.
                    ConstraintSet().apply {
                        clone(sheetContainer)
                        connect(view.id, ConstraintSet.START, sheetContainer.id, ConstraintSet.START, margin.roundToInt())
                        connect(view.id, ConstraintSet.END, sheetContainer.id, ConstraintSet.END, margin.roundToInt())
                        connect(view.id, ConstraintSet.TOP, sheetContainer.id, ConstraintSet.TOP)
                        connect(view.id, ConstraintSet.BOTTOM, buttonId, ConstraintSet.TOP)

                        connect(buttonId, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)

                        val constraint = getConstraint(view.id)
                        // "H" marks height as the side derived from width at 16:9, so a width of
                        // 1080 gives a height of about 608.
                        constraint.layout.dimensionRatio = "H,16:9"
                    }.applyTo(sheetContainer)

                    // The star-projected provider must be cast before applyData can accept the
                    // view; this runs after the view is attached and constrained.
                    @Suppress("UNCHECKED_CAST")
                    (config.contentViewProvider as SheetViewProvider<View>).applyData(view)
                }
            }


            secondaryActionView.apply {
                val action = config.closeAction
                setButtonText(action?.label?.text?.asText(this))
                contentDescription = null
                setOnClick {
                    bottomSheet.delayedDismiss { action.onSelected.invoke() }
                }
                if (config.closeButtonStyle != null) {
                    setStyle(config.closeButtonStyle)
                }
                isVisible = config.closeButtonDisplayed
            }

            primaryActionView.apply {
                val action = config.primaryAction
                // When no primary action is set, the button is hidden and the safe calls in its
                // click make it a no-op.
                isVisible = action != null
                setButtonText(action?.label?.text?.asText(this))
                contentDescription = null
                setOnClick {
                    bottomSheet.delayedDismiss { action?.onSelected?.invoke() }
                }
                if (config.primaryButtonStyle != null) {
                    setStyle(config.primaryButtonStyle)
                }
            }

            // Passing false blocks both outside-touch and back-key cancelling.
            bottomSheet.setCancelable(config.dismissOnOutsideTouch)
            // Cancelling behaves like the close button, whereas button clicks dismiss rather than
            // cancel, so this listener does not fire for them.
            bottomSheet.setOnCancelListener {
                config.closeAction.onSelected.invoke()
            }
        }
    }

    companion object {
        private const val fixedMultiplier = 1f
    }
}
