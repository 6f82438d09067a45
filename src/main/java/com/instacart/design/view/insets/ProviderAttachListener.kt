/*
 * On attach, walks up the parent chain to the nearest WindowInsetProvider and records it in the
 * shared ref. It then registers the listener with that provider's InsetManager and replays the
 * last insets, so views attached later still receive current values. On detach it unregisters
 * through the recorded provider and clears the ref.
 */
package com.instacart.design.view.insets

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Helper class that locates InsetManager host
 */
internal class ProviderAttachListener(
    private val provider: Ref.ObjectRef<WindowInsetProvider>,
    private val view: ViewGroup,
    private val listener: InsetManager.OnInsetChangedListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        var parent = view.parent
        while (parent != null) {
            when (parent) {
                is WindowInsetProvider -> {
                    provider.element = parent
                    parent.insetManager?.let {
                        it.listeners.add(listener)
                        it.lastInsets?.also(listener::onInsetChanged)
                    }
                    return
                }

                else -> parent = parent.parent
            }
        }
        // No provider was found among the ancestors, so detach will have nothing to unregister
        // from.
        provider.element = null
    }

    override fun onViewDetachedFromWindow(v: View) {
        provider.element?.insetManager?.listeners?.remove(listener)
        provider.element = null
    }
}
