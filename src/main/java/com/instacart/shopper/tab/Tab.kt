/*
 * Enumerates the app's tabs; Unknown is the starting value before any tab is recorded.
 */
package com.instacart.shopper.tab

enum class Tab {
  Home, Earnings, ActiveOrders, PartnerPickMetrics, StorePerformance, Ratings, Inbox, Account, Schedule,
  Unknown
}
