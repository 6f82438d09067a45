/*
 * Flags for whether the footer's clear and save actions are enabled, both off by default.
 */
package com.instacart.shopper.schedule.availability.write

data class FooterRow(
  val clearEnabled: Boolean = false,
  val saveEnabled: Boolean = false
)
