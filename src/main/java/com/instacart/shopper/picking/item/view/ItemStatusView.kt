/*
 * FrameLayout that inflates a layout rooted in a RowView, adds it as its only child, and exposes
 * it through a view binding built once in init.
 */
package com.instacart.shopper.picking.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.instacart.design.row.RowView
import com.instacart.shopper.picking.item.view.databinding.ItemStatusViewBinding

class ItemStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ItemStatusViewBinding

    init {
        // With attachToRoot false, inflate returns the inflated row itself rather than this frame,
        // which is what the RowView cast below needs.
        val view = LayoutInflater.from(context).inflate(R.layout.item_status_view, this, false)
        addView(view)

        if (view == null) {
            throw NullPointerException("rootView")
        }
        // A layout root other than RowView would throw ClassCastException here.
        binding = ItemStatusViewBinding(view as RowView)
    }
}
