/*
 * One-shot actions requested by the availability editor: save, open a given day, or exit.
 */
package com.instacart.shopper.schedule.availability.write

import java.util.Date

sealed class WriteAvailabilityEffect {
  object SaveAvailabilityEffect : WriteAvailabilityEffect()
  data class SetAvailabilityDayEffect(val day: Date) : WriteAvailabilityEffect()
  object ExitEffect : WriteAvailabilityEffect()
}
