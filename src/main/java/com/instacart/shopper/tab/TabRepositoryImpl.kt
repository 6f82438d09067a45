/*
 * Keeps the last tab in a relay that starts at Unknown and replays the latest value to each new
 * subscriber.
 */
package com.instacart.shopper.tab

import com.jakewharton.rxrelay3.BehaviorRelay

class TabRepositoryImpl : TabRepository {

  private val lastTab = BehaviorRelay.createDefault<Tab>(Tab.Unknown)

  override fun lastTab() = lastTab.hide()

  override fun updateLastTab(tab: Tab) {
    lastTab.accept(tab)
  }
}
