/*
 * Combines SQLDelight's Transacter with the location row queries, so callers can group queries in
 * transactions.
 */
package com.instacart.shopper.location

import com.instacart.shopper.location.impl.LocationDboQueriesImpl
import com.squareup.sqldelight.Transacter

interface LocationDatabase : Transacter {
  val locationDboQueries: LocationDboQueriesImpl
}
