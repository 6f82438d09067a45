package com.instacart.shopper.camera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraRouteTest {

  @Test
  fun theCameraScreenGetsItsSettingsAsQueryParameters() {
    val uri = CameraRoute(
      title = "Receipt",
      batchId = 7L,
      directoryPath = "/cache/receipts",
      flashLight = CameraRoute.FlashLight.AUTO
    ).routeUri

    assertTrue(uri, uri.startsWith("telvaren://camera?"))
    assertTrue(uri, uri.contains("title=Receipt"))
    assertTrue(uri, uri.contains("batch_id=7"))
    // order_delivery_id was never passed, yet it appears as -1, so that default is sent rather
    // than dropped.
    assertTrue(uri, uri.contains("order_delivery_id=-1"))
    // AUTO is sent by its enum ordinal, 2 here, so reordering the FlashLight constants changes the
    // link.
    assertTrue(uri, uri.contains("flash_light_mode_ordinal=2"))
    assertTrue(uri, uri.contains("directory="))
    // Settings left unset are dropped rather than sent empty.
    assertFalse(uri, uri.contains("submit="))
    assertFalse(uri, uri.contains("camera_instructions="))
  }

  @Test
  fun theHintTravelsAsAnExtraOnlyWhenSet() {
    // A route built with no hint has an empty extras map.
    assertTrue(CameraRoute().extras.isEmpty())

    val hint = CameraRoute.Hint()
    assertEquals(hint, CameraRoute(hint = hint).extras["hint"])
  }
}
