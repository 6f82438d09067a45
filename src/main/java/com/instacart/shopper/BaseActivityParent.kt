/*
 * Supplies the observers that BaseActivity adds to each activity's lifecycle in onCreate.
 */
package com.instacart.shopper

import androidx.lifecycle.DefaultLifecycleObserver

import com.google.common.collect.ImmutableSet

interface BaseActivityParent {
  fun defaultActivityLifecycleObservers(): ImmutableSet<DefaultLifecycleObserver>
}
