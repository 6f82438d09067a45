/*
 * Base holder that binds one model type to its view and can release resources when the view is
 * recycled.
 */
package com.telvaren.coreui.dynamicadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ISBaseViewHolder<T : ISBaseHolderModel>(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(model: T)

    open fun recycle() {}
}
