/*
 * Enumerates the three cancellation types; the constants carry no data and no JSON name
 * annotations.
 */
package com.instacart.shopper.schedule.models

enum class CancellationType {
  SickPay,
  AttendancePoints,
  WaitlistForgiveness
}
