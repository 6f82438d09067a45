/*
 * Shows a filled bar inside an inflated layout, with its fill colour and width fraction taken from
 * a PercentProgressBar. The constructor inflates the layout, attaches it, checks that both bars
 * exist and builds the binding by hand. setConfig then tints the filled bar and sets its
 * constraint percent width.
 */
package com.telvaren.coreui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.telvaren.coreui.R
import com.telvaren.coreui.databinding.PercentProgressBarBinding

class PercentProgressBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: PercentProgressBarBinding

    init {
        // Inflated without attaching so the returned view is the layout's root, which is then
        // added explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.percent_progress_bar, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // Both bars are required in the inflated layout
        val filledBar = ViewBindings.findChildViewById<View>(view, R.id.filled_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.filled_bar))
        // The unfilled bar is only checked for presence; the binding keeps just the root and the
        // filled bar.
        ViewBindings.findChildViewById<View>(view, R.id.unfilled_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unfilled_bar))
        binding = PercentProgressBarBinding(root, filledBar)
    }

    fun setConfig(progress: PercentProgressBar) = binding.run {
        ViewCompat.setBackgroundTintList(filledBar, ColorStateList.valueOf(progress.color))
        // LayoutParams here is ConstraintLayout's, so the filled bar must sit directly in a
        // ConstraintLayout. Assigning layoutParams back requests a new layout. The percent is
        // divided by 100 without clamping, so 45 gives 0.45 of the constrained width.
        filledBar.layoutParams = (filledBar.layoutParams as LayoutParams).apply {
            matchConstraintPercentWidth = progress.percent.toFloat().div(100f)
        }
    }
}
