/*
 * Binds the epoxy_no_content layout: a required first label and a second label that is hidden when
 * null. As a data class, the model compares equal whenever both labels match.
 */
package com.instacart.shopper.store_status.epoxy

import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R

data class NoContentEpoxyModel(
    val label1: String,
    val label2: String?
) : EpoxyViewModel<LinearLayout>(R.layout.epoxy_no_content) {

    override fun bind(view: LinearLayout) {
        super.bind(view)
        // id always holds the last view looked up, so the exception names the view that was
        // missing.
        var id = R.id.label_1
        val label1View = ViewBindings.findChildViewById<DesignTextView>(view, id)
        if (label1View != null) {
            id = R.id.label_2
            val label2View = ViewBindings.findChildViewById<DesignTextView>(view, id)
            if (label2View != null) {
                label1View.text = label1
                // A null label2 only hides the view and leaves its old text in place.
                label2View.isVisible = label2 != null
                label2?.let {
                    label2View.text = it
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
