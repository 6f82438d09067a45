package com.instacart.shopper.schedule.availability.write

/**
 * priorityDays is star-projected, so its elements read back only as Any?.
 */
data class PriorityRequirementRow(
  val progress: Int,
  val hourRequirement: Int,
  val priorityDays: ArrayList<*>
)
