/*
 * Renders a selector from a RenderModel in one of two modes. With five or fewer pills it shows a
 * row of Pill views. Otherwise it hides that row and shows a title with the selected label, and
 * the whole container opens a sheet on tap. The layout is inflated once in init and its child
 * views are cached, so bind can be called again and again: each call reuses, adds or trims pill
 * children to match the model and swaps the click handler and minimum height for the chosen mode.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.instacart.design.R
import com.instacart.design.view.setOnClick

internal const val DeprecatedPillComponentMessage = "This view is deprecated."

/**
 * PillsContainer provides materialized pill views.
 *
 * With more than 5 pills, this view falls back to a title/selected-value row layout.
 *
 * The primary purpose of this view is to be bound to a page model, then simply represent the model's state.
 *
 */

@Deprecated(DeprecatedPillComponentMessage)
class PillsContainer(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val title: TextView
    private val selectedPill: TextView
    private val pillContainer: LinearLayout
    private val pillContainerParent: View
    private val titleGroup: Group
    /**
     * Minimum height applied in title mode; pillsGroupHeight is the reduced minimum applied in
     * pills mode.
     */
    private val titleGroupHeight: Int = context.resources.getDimensionPixelSize(R.dimen.ds_pill_container_height)
    private val pillsGroupHeight: Int = context.resources.getDimensionPixelSize(R.dimen.ds_pill_container_reduced_height)

    init {
        inflate(context, R.layout.ds_internal_pill_container, this)
        title = findViewById(R.id.ds_pill_title)
        selectedPill = findViewById(R.id.ds_pill_selected_pill_name)
        pillContainer = findViewById(R.id.ds_pill_line_container)
        pillContainerParent = findViewById(R.id.ds_pill_line_container_parent)
        titleGroup = findViewById(R.id.expended_group)

        val bg = AppCompatResources.getDrawable(context, R.drawable.ds_pill_container_background)
        // mutate gives this view its own drawable state, so changes to it do not reach other users
        // of the same resource.
        background = bg?.mutate()
    }

    fun bind(model: RenderModel) {
        // For example, 5 pills keeps the pill row, while 6 switches to the title row.
        val usePills = model.pills.size <= 5

        pillContainerParent.visibility = if (usePills) VISIBLE else GONE
        titleGroup.visibility = if (usePills) GONE else VISIBLE

        if (usePills) {
            model.pills.forEachIndexed { index, pillModel ->
                val pillView = pillContainer.getChildAt(index) as? Pill ?: Pill(context).also {
                    it.initPill(context, null)
                    pillContainer.addView(it)
                }

                // Drawable state is refreshed only when the checked flag actually changes.
                if (pillView.isChecked != pillModel.isSelected) {
                    pillView.isChecked = pillModel.isSelected
                    pillView.refreshDrawableState()
                }
                pillView.text = pillModel.name
                // A pill with no selection callback is shown disabled.
                pillView.isEnabled = pillModel.onPillSelected != null
                pillView.setOnClick(pillModel.onPillSelected)

                // Reset pill optional formatting, these are meant to be primary CTAs
                pillView.compoundDrawablePadding = 0
                pillView.setCompoundDrawables(null, null, null, null)
            }

            val numberOfPills = model.pills.size
            // Trims leftover children from a previous bind, e.g. 4 children and 2 pills removes 2
            // views starting at index 2.
            if (pillContainer.childCount > numberOfPills) {
                pillContainer.removeViews(numberOfPills, pillContainer.childCount - numberOfPills)
            }

            // Remove anything ">5 pills" related, settings from title layout
            this.setOnClick(null)
            minHeight = pillsGroupHeight

        } else {
            title.text = model.title
            selectedPill.text = model.selectedPillLabel
            minHeight = titleGroupHeight

            this.setOnClick(model.onOpenSheetTap)
        }
    }

    /**
     * title, selectedPillLabel and onOpenSheetTap are read only when there are more than five
     * pills.
     */
    data class RenderModel(
        val pills: List<Pill.RenderModel>,
        val title: String,
        val selectedPillLabel: String,
        val onOpenSheetTap: (() -> Unit)?
    )
}
