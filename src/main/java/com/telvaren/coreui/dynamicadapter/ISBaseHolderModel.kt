/*
 * Describes one adapter row: its layout, a view type that defaults to the layout id, a holder
 * factory and the equality checks used for diffing.
 */
package com.telvaren.coreui.dynamicadapter

import android.view.ViewGroup

interface ISBaseHolderModel {
    val layout: ISLayoutResource

    val type: Int
        get() = layout.id

    fun viewHolderFactory(): (parent: ViewGroup) -> ISBaseViewHolder<*>

    fun areItemsTheSame(other: ISBaseHolderModel): Boolean
    fun areContentsTheSame(other: ISBaseHolderModel): Boolean
}
