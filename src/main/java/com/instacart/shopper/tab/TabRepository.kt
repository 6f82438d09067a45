/*
 * Contract for reading the most recent tab as a stream and for replacing it.
 */
package com.instacart.shopper.tab

import io.reactivex.rxjava3.core.Observable

interface TabRepository {
  fun lastTab() : Observable<Tab>
  fun updateLastTab(tab : Tab)
}
