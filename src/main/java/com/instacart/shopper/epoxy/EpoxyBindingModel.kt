package com.instacart.shopper.epoxy

import android.view.ViewParent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base class to generate a `EpoxyModel` that does view binding.
 */
abstract class EpoxyBindingModel<T : ViewBinding> : EpoxyModelWithHolder<EpoxyViewBindingHolder<T>> {
    @LayoutRes
    private val layoutId: Int

    /** A factory that wraps View into a ViewBinding.  */
    private val bindingFactory: (view: View) -> T

    /**
     * Called when the model is bound, with the holder's view binding.
     */
    protected abstract fun bind(binding: T)

    /**
     * Does nothing by default. Override it to release whatever bind(binding) set up.
     */
    protected open fun unbind(binding: T) {}

    /**
     * @param bindingFactory used to get ViewBinding from view. e.g "ModelRowBinding::bind"
     * @param layoutId       the layout resource id
     */
    protected constructor(@LayoutRes layoutId: Int, bindingFactory: (view: View) -> T) {
        this.layoutId = layoutId
        this.bindingFactory = bindingFactory
    }

    /**
     * holder.binding is assigned in bindView when the holder is created, so it is set by the time
     * bind runs.
     */
    public override fun bind(holder: EpoxyViewBindingHolder<T>) {
        bind(holder.binding)
    }

    /**
     * If you override [createNewHolder], make sure the holder class extends
     * [EpoxyViewBindingHolder].
     */
    protected override fun createNewHolder(parent: ViewParent): EpoxyViewBindingHolder<T> {
        // Each holder gets this model's factory, so the binding type always matches layoutId.
        return EpoxyViewBindingHolder(bindingFactory)
    }

    override fun getDefaultLayout(): Int {
        return layoutId
    }

    /**
     * Forwards to the binding overload, which does nothing unless overridden.
     */
    override fun unbind(holder: EpoxyViewBindingHolder<T>) {
        unbind(holder.binding)
    }
}
