package com.instacart.shopper.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * An EpoxyHolder that holds a binding for a specific ViewBinding type.
 */
class EpoxyViewBindingHolder<out T : ViewBinding> (private val bindingFactory: (view: View) -> T) : EpoxyHolder() {
    lateinit var binding: @UnsafeVariance T

    override fun bindView(itemView: View) {
        binding = bindingFactory(itemView)
    }
}
