/*
 * Drives the delivery orientation view model for batch 5 with a real transformer and with
 * preferences on the test application, recording structured analytics events in a list. Loading
 * the screen yields content with a header and four rows. A click on the primary button finishes
 * the screen, marks batch 5 seen and leaves two tracked events.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.delivery.orientation.impl.R
import com.instacart.shopper.sharedprefs.ShopperSharedPrefsWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeliveryOrientationVMTest {

  private val tracked = mutableListOf<StructuredEvent>()

  private val analytics = object : AnalyticsApi {
    // Plain analytics events are ignored, so only structured ones are counted.
    override fun track(event: AnalyticsEvent) = Unit

    override fun trackEvent(event: StructuredEvent) {
      tracked += event
    }
  }

  private val pref = DeliveryOrientationPrefImpl(ShopperSharedPrefsWrapper(RuntimeEnvironment.getApplication()))

  private val vm = DeliveryOrientationVM(5L, DeliveryOrientationTransformerImpl(), analytics, pref)

  @Test
  fun theScreenShowsItsRulesAndItsButtonMarksTheBatchSeenThenFinishes() {
    // Subscribing before any input is sent catches every state and effect it produces.
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    vm.processInput(DeliveryOrientationEvent.ScreenLoad)
    val content = states.values().last().content!!
    assertEquals(R.string.do_header, content.header.resource)
    assertEquals(4, content.contentRowsSpec.size)

    content.primaryButtonSpec.onClick()

    effects.assertValues(DeliveryOrientationEffect.Finish)
    // The button's click stored batch 5 as seen in the preferences.
    assertFalse(pref.canShowReturnPolicyOrientation(5L).blockingGet())
    assertEquals(2, tracked.size)
  }
}
