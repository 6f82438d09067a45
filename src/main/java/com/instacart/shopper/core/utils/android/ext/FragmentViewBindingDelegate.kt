package com.instacart.shopper.core.utils.android.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound from its view on first read and dropped when the view is
 * destroyed, so the next view gets a fresh binding. Reading it while the fragment has no view
 * throws IllegalStateException.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

  private var binding: T? = null

  init {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        // Drops the binding when each view's lifecycle ends.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
          viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
              binding = null
            }
          })
        }
      }
    })
  }

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    binding?.let { return it }
    val view = fragment.view
        ?: throw IllegalStateException("Binding of ${fragment.javaClass.simpleName} read while it has no view")
    return bind(view).also { binding = it }
  }
}
