/*
 * Calls create before the platform onCreate, then adds every default lifecycle observer supplied
 * by the BaseActivityParent component, plus an optional observer from the subclass.
 */
package com.instacart.shopper

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.dagger.DaggerActivity

import java.util.concurrent.CountDownLatch

abstract class BaseActivity<PARENT> : AppCompatActivity(), DaggerActivity<PARENT> {

  /**
   * Opens on the first finish call and stays open after later calls.
   */
  private val finishCalled = CountDownLatch(1)

  override fun finish() {
    super.finish()
    finishCalled.countDown()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and before the component lookup below.
    create(savedInstanceState)
    super.onCreate(savedInstanceState)

    val parent = ComponentHolder.requireComponent(BaseActivityParent::class.java) as BaseActivityParent
    val defaultActivityLifecycleObservers = parent.defaultActivityLifecycleObservers()
    for (observer in defaultActivityLifecycleObservers) {
      lifecycle.addObserver(observer)
    }

    lifecycleObserver()
      ?.let { lifecycle.addObserver(it) }
  }

  protected open fun lifecycleObserver(): LifecycleObserver? = null
}
