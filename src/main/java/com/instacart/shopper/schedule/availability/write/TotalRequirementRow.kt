/*
 * A progress value paired with the total hour requirement it is measured against.
 */
package com.instacart.shopper.schedule.availability.write

data class TotalRequirementRow(
  val progress: Int,
  val hourRequirement: Int
)
