package com.instacart.shopper.internaltools.proxyresponses

import android.view.ViewGroup
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder
import com.telvaren.coreui.dynamicadapter.ISLayoutResource

class DeveloperToggleItemHM constructor() : ISBaseHolderModel {
    init {
        throw NullPointerException()
    }

    override fun viewHolderFactory(): Function1<ViewGroup, ISBaseViewHolder<*>> {
        return { _ -> throw NullPointerException() }
    }

    override fun getLayout(): ISLayoutResource? {
        return null
    }

    /**
     * A model of any other type is never the same item.
     */
    override fun areItemsTheSame(model: ISBaseHolderModel): Boolean {
        return when (model) {
            is DeveloperToggleItemHM -> {
                throw NullPointerException()
            }
            else -> false
        }
    }

    /**
     * A model of any other type never has the same contents.
     */
    override fun areContentsTheSame(model: ISBaseHolderModel): Boolean {
        return when (model) {
            is DeveloperToggleItemHM -> {
                throw NullPointerException()
            }
            else -> false
        }
    }
}
