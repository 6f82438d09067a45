/*
 * An EpoxyRecyclerView that keeps its view pool to its own context. The two-argument constructor
 * passes 0 as defStyleAttr.
 */
package com.instacart.shopper.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

open class SingleContextPoolEpoxyRecyclerView : EpoxyRecyclerView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun shouldShareViewPoolAcrossContext() = false
}
