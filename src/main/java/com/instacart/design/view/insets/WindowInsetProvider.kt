package com.instacart.design.view.insets

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * A view at the root of a screen that receives the window insets and hands them to the views
 * below it that ask through [onInsetChanged].
 */
interface WindowInsetProvider {
    val insetManager: InsetManager?

    companion object {
        /**
         * Calls listener with the insets of the nearest provider above view, once view is attached
         * and again whenever they change; it stops when view is detached.
         */
        fun onInsetChanged(view: ViewGroup, listener: (WindowInsetsCompat) -> Unit) {
            val provider = Ref.ObjectRef<WindowInsetProvider>()
            val insetListener = object : InsetManager.OnInsetChangedListener {
                override fun onInsetChanged(insets: WindowInsetsCompat) = listener(insets)
            }
            view.addOnAttachStateChangeListener(ProviderAttachListener(provider, view, insetListener))
        }
    }
}
