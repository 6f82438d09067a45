/*
 * Describes where staged bags sit; each variant gives a fixed type string and the string resource
 * plus format arguments used to display it. Cart and Slot format with the name alone. Other and
 * None share the unsupported-type string, with type then name as arguments. Stacks returns
 * whatever params it was built with.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.automate.staging.impl.R

sealed interface BagLocation {
  val name: String
  val type: String
  val displayStringResParams: StringResourceParams

  data class Cart(
    override val name: String
  ) : BagLocation {
    /**
     * Type strings are computed on each read and are not constructor properties, so data class
     * equality compares the name only.
     */
    override val type: String
      get() = "cart"
    override val displayStringResParams: StringResourceParams
      get() = StringResourceParams(
        stringRes = R.string.is_stage_bags_cart,
        formatArgs = listOf(name)
      )
  }

  data class Slot(
    override val name: String
  ) : BagLocation {
    override val type: String
      get() = "slot"
    override val displayStringResParams: StringResourceParams
      get() = StringResourceParams(
        stringRes = R.string.is_stage_bags_slot,
        formatArgs = listOf(name)
      )
  }

  /**
   * This is the only variant whose type comes from the caller rather than being fixed, so it can
   * carry any type string.
   */
  data class Other(
    override val name: String,
    override val type: String,
  ) : BagLocation {
    override val displayStringResParams: StringResourceParams
      get() = StringResourceParams(
        stringRes = R.string.is_stage_bags_unsupported_location_type,
        formatArgs = listOf(type, name)
      )
  }

  /**
   * A stack location, shown with the display string it was given.
   */
  data class Stacks(
    val displayRes: StringResourceParams,
    override val name: String = "",
  ) : BagLocation {
    override val type: String
      get() = "stacks"
    override val displayStringResParams: StringResourceParams
      get() = displayRes
  }

  /**
   * No location set yet; displayed like an unsupported type, with type then name.
   */
  data class None(
    override val name: String
  ) : BagLocation {
    override val type: String
      get() = "none"
    override val displayStringResParams: StringResourceParams
      get() = StringResourceParams(
        stringRes = R.string.is_stage_bags_unsupported_location_type,
        formatArgs = listOf(type, name)
      )
  }
}
