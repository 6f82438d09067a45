/*
 * Checks that ViewModelDelegate fetches its view model for an activity through the factory given.
 * Repeated reads on one activity, and other delegates on it, get one shared instance, and the
 * provider runs once; a second activity gets a new one.
 */
package com.telvaren.mvi.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.telvaren.mvi.ISViewModelFactory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelDelegateTest {

  class ScreenVM : ViewModel()

  /**
   * Exists only so that ::screen can be passed as the property reference to getValue.
   */
  private val screen = 0

  @Test
  fun screensOfOneOwnerShareTheViewModelAndEachDelegateKeepsItsOwn() {
    var built = 0
    // built counts provider calls, which shows whether a read created a new view model or reused
    // one.
    val factory = ISViewModelFactory(Provider { built++; ScreenVM() })
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    val first = ViewModelDelegate<ComponentActivity, ScreenVM>(ScreenVM::class.java, { factory }, false)
    val second = ViewModelDelegate<ComponentActivity, ScreenVM>(ScreenVM::class.java, { factory }, false)

    val vm = first.getValue(activity, ::screen)
    assertSame(vm, first.getValue(activity, ::screen))
    // The store is keyed by the view model's class, so a second delegate finds the same one.
    assertSame(vm, second.getValue(activity, ::screen))
    assertEquals(1, built)

    val other = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val third = ViewModelDelegate<ComponentActivity, ScreenVM>(ScreenVM::class.java, { factory }, false)
    assertNotSame(vm, third.getValue(other, ::screen))
    // The second activity has its own store, so the provider runs a second time.
    assertEquals(2, built)
  }
}
