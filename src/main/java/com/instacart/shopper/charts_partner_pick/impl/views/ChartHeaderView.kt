/*
 * Inflates a header layout with four text views, binds them once in init and fills them from a
 * ChartHeader through setConfig. Construction throws if any of the four views is absent, so
 * setConfig can use the binding without null checks.
 */
package com.instacart.shopper.charts_partner_pick.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.ChartHeaderBinding

class ChartHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: ChartHeaderBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.chart_header, this, false)
        addView(view)
        // The lookups are nested so they stop at the first null, leaving missingId on that view's
        // ID; for example, if leading_label2 is absent, trailing_label is never searched and the
        // message names leading_label2.
        var missingId = R.id.leading_label
        val leadingLabel = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
        var leadingLabel2: DesignTextView? = null
        var trailingLabel: DesignTextView? = null
        var trailingLabel2: DesignTextView? = null
        if (leadingLabel != null) {
            missingId = R.id.leading_label2
            leadingLabel2 = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
            if (leadingLabel2 != null) {
                missingId = R.id.trailing_label
                trailingLabel = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
                if (trailingLabel != null) {
                    missingId = R.id.trailing_label2
                    trailingLabel2 = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
                }
            }
        }
        if (leadingLabel == null || leadingLabel2 == null || trailingLabel == null || trailingLabel2 == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ChartHeaderBinding(view as ConstraintLayout, leadingLabel, leadingLabel2, trailingLabel, trailingLabel2)
    }

    fun setConfig(header: ChartHeader) {
        binding.leadingLabel.text = header.leadingLabel
        // The drawable goes in the left slot at its intrinsic size, and a null drawable clears any
        // icon set by an earlier call, so reusing the view for a header without an icon leaves
        // none behind.
        binding.trailingLabel.setCompoundDrawablesWithIntrinsicBounds(header.trailingDrawable, null, null, null)
        binding.trailingLabel.text = header.trailingLabel
        binding.leadingLabel2.text = header.leadingLabel2
        binding.trailingLabel2.text = header.trailingLabel2
    }
}
