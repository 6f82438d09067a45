/*
 * Inflates a footer layout into this view, binds its chevron image and expandable text once in
 * init, and shows the text passed to setConfig. Both setConfig and the root click listener rely on
 * the binding, which only exists if both child views were found.
 */
package com.instacart.shopper.charts_partner_pick.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.ChartFooterBinding
import com.telvaren.coreui.views.ExpandableTextView

class ChartFooterView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: ChartFooterBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.chart_footer, this, false)
        addView(view)
        // missingId always holds the last ID looked up, so a failed lookup names the first absent
        // view; the text view is searched only after the chevron is found.
        var missingId = R.id.footer_chevron
        val footerChevron = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        var footerText: ExpandableTextView? = null
        if (footerChevron != null) {
            missingId = R.id.footer_text
            footerText = ViewBindings.findChildViewById<ExpandableTextView>(view, missingId)
        }
        if (footerChevron == null || footerText == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as ConstraintLayout
        binding = ChartFooterBinding(root, footerChevron, footerText)
        // Tapping anywhere on the footer expands or collapses its text.
        root.setOnClickListener { binding.footerText.toggle() }
    }

    fun setConfig(footer: CharSequence) {
        binding.footerText.text = footer
    }
}
