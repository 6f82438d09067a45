package com.instacart.shopper.analytics.structured

/**
 * Battery state of the device
 *
 *  - UNKNOWN: Battery state unknown
 *  -UNPLUGGED: Device is not charging - unplugged
 *  - CHARGING: Device is charging
 *  - FULL: Device is charged (full battery)
 */
enum class StructuredBatteryState {
  /**
   * UNKNOWN is first, with ordinal 0. Reordering changes every ordinal.
   */
  UNKNOWN,
  UNPLUGGED,
  CHARGING,
  FULL
}
