/*
 * Effect asking the screen to navigate to the given write-availability route.
 */
package com.instacart.shopper.schedule.availability.read

import com.instacart.shopper.schedule.deeplinks.WriteAvailabilityRoute

sealed class ReadAvailabilityEffect {
  class SetAvailabilityEffect(val route: WriteAvailabilityRoute) : ReadAvailabilityEffect()
}
