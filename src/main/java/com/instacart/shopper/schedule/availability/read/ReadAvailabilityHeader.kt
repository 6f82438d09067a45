/*
 * Header summary: total available days and hours, a message, and whether editing is allowed.
 */
package com.instacart.shopper.schedule.availability.read

data class ReadAvailabilityHeader(val totalAvailableDays: Int,
                                           val totalAvailableHours: Int,
                                           val message: String,
                                           val editable: Boolean)
