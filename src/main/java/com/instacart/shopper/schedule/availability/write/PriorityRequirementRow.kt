package com.instacart.shopper.schedule.availability.write

/**
 * priorityDays holds the priority days' string resource ids.
 */
data class PriorityRequirementRow(
  val progress: Int,
  val hourRequirement: Int,
  val priorityDays: List<Int>
)
