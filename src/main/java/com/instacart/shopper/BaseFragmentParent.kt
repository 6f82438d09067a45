/*
 * Supplies the observers that BaseFragment adds to each fragment's lifecycle in onCreate.
 */
package com.instacart.shopper

import androidx.lifecycle.DefaultLifecycleObserver

import com.google.common.collect.ImmutableSet

interface BaseFragmentParent {
  fun defaultFragmentLifecycleObservers(): ImmutableSet<DefaultLifecycleObserver>
}
