/*
 * Attaches lifecycle observers at three points. Default observers from the BaseFragmentParent
 * component are added in onCreate. An optional subclass observer is added once the host activity
 * reaches created, together with create(null). An optional view observer is added in
 * onViewCreated.
 */
package com.instacart.shopper

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.dagger.DaggerFragment

abstract class BaseFragment<PARENT> : Fragment, DaggerFragment<PARENT> {

  constructor()
  constructor(contentLayoutId: Int) : super(contentLayoutId)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This one-shot observer removes itself after its first onCreate. If the activity is already
    // created, the lifecycle still delivers onCreate on registration.
    requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        create(null)
        requireActivity().lifecycle.removeObserver(this)

        lifecycleObserver()
          ?.let { lifecycle.addObserver(it) }
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val parent = ComponentHolder.requireComponent(BaseFragmentParent::class.java) as BaseFragmentParent
    val defaultFragmentLifecycleObservers = parent.defaultFragmentLifecycleObservers()
    for (observer in defaultFragmentLifecycleObservers) {
      lifecycle.addObserver(observer)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Uses viewLifecycleOwner so the observer's lifecycle ends with the view, not with the
    // fragment.
    viewLifecycleObserver()
        ?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
  }

  /**
   * Called in [onViewCreated].
   */
  protected open fun viewLifecycleObserver(): LifecycleObserver? = null

  /**
   * Called when the host activity is created.
   */
  protected open fun lifecycleObserver(): LifecycleObserver? = null
}
