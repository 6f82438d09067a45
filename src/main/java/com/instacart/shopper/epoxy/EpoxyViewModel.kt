package com.instacart.shopper.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import com.airbnb.epoxy.EpoxyModel
import kotlin.properties.ReadOnlyProperty

/**
 * An abstract [EpoxyModel] for a [View] inflated from a layout.
 *
 *
 * In [bind], the view will be set, and [bind]
 * will be called.
 *
 *
 * The [View] bound by this model can be accessed through
 * the [view] property.
 *
 *
 * Child views looked up through [EpoxyViewModelViewProperty] are cached, so within the same bind
 * they are returned without any additional `findViewById` calls.
 *
 * @see EpoxyViewModelViewProperty
 */
abstract class EpoxyViewModel<T : View>(protected val layoutId: Int) : EpoxyModel<T>() {

    /**
     * Both fields are internal so EpoxyViewModelViewProperty can read them. Both are null outside
     * the bind to unbind window.
     */
    internal var _cache: SparseArrayCompat<View>? = null
    internal var _view: T? = null

    /**
     * An [ReadOnlyProperty] to retrieve and cache the view corresponding to the
     * given [id].
     */
    protected fun <V : View> view(@IdRes id: Int): ReadOnlyProperty<EpoxyViewModel<*>, V> {
        return EpoxyViewModelViewProperty(
            model = this,
            id = id)
    }

    /**
     * The root view that was bound by this model.
     *
     *
     * This property may only be accessed from within [bind]. It
     * is set with the view passed in that method, and cleared in
     * [unbind].
     */
    protected val view: @UnsafeVariance T
        get() = _view ?: throw IllegalStateException("Can only call [view] from inside bind()")

    /**
     * Called after the view is bound and views can be set up.
     */
    protected open fun bind() {}

    /**
     * Called right before the view is unbound to tear down anything necessary.
     */
    protected open fun unbind() {}

    override fun getDefaultLayout(): Int {
        return layoutId
    }

    /**
     * _view must be set and the cache created before bind(), because view properties read
     * both.
     */
    override fun bind(view: T) {
        _view = view
        val viewGroup = view as? ViewGroup
        // Init a cache for the child views, sized to the child count. It grows as needed.
        _cache = SparseArrayCompat(viewGroup?.childCount ?: 1)
        bind()
    }

    /**
     * unbind() runs first so subclasses can still use view and cached children. After clearing,
     * reads of view throw.
     */
    override fun unbind(view: @UnsafeVariance T) {
        unbind()
        this._view = null
        _cache = null
    }
}
