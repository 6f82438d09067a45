/*
 * View holder for a header row whose root view must itself be a DesignTextView, or construction
 * throws ClassCastException.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.design.view.DesignTextView

class ISPreviousHoursVHRowHeader(
        rootView: View
) : RecyclerView.ViewHolder(rootView) {
    val rowHeaderText = rootView as DesignTextView
}
