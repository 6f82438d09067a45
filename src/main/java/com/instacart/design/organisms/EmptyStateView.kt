/*
 * Renders a title, optional image, description and clickable action inside a ConstraintLayout. The
 * init block hides the optional parts and sets padding, and each setter then shows a part only
 * when it has content. setConfiguration applies a whole EmptyState model in one call, while the
 * individual setters stay public for piecemeal updates.
 */
package com.instacart.design.organisms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalEmptyStateBinding
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor

@Deprecated("Will be removed from design-system post U1 migration.")
class EmptyStateView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private val binding = DsInternalEmptyStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.titleView.setTextColor(TextColor.SECONDARY)
        binding.descriptionView.setTextColor(TextColor.SECONDARY)
        binding.actionView.setTextColor(TextColor.ACTION)

        // Optional parts start hidden, so a title-only view shows nothing else until a setter
        // supplies content.
        binding.imageView.isVisible = false
        binding.descriptionView.isVisible = false
        binding.actionView.isVisible = false

        // The bottom padding starts at 48pt, the value setActionText uses when no action is
        // visible.
        val topPadding = context.resources.getDimensionPixelSize(R.dimen.ds_space_36pt)
        val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.ds_space_48pt)
        setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
    }

    /**
     * The listener is reset to null on every configuration, so a callback must be set again after
     * each call.
     */
    fun setConfiguration(model: EmptyState) {
        setImage(model.image)
        setTitle(model.title)
        setDescription(model.description)
        setActionText(model.action)
        setOnActionSelected(null)
    }

    fun setActionText(text: CharSequence?) {
        // Blank text counts as absent: for example, "  " hides the action and restores the 48pt
        // bottom padding instead of 40pt.
        val isActionVisible = !text.isNullOrBlank()
        binding.actionView.setText(text)
        binding.actionView.isVisible = isActionVisible
        val bottomPadding = context.resources.getDimensionPixelSize(
            if (isActionVisible) R.dimen.ds_space_40pt
            else R.dimen.ds_space_48pt
        )
        // Only the bottom padding changes; the top padding set in init is kept.
        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }

    fun setImage(image: Image?) {
        // With a null image the view is hidden and its previous drawable is left untouched.
        binding.imageView.isVisible = image != null
        image?.apply(binding.imageView)
    }

    fun setOnActionSelected(callback: (() -> Unit)?) {
        binding.actionView.setOnClick(callback)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }

    fun setDescription(description: CharSequence?) {
        binding.descriptionView.text = description
        // Text is assigned even when blank, so the view hides but keeps that value.
        binding.descriptionView.isVisible = !description.isNullOrBlank()
    }
}
