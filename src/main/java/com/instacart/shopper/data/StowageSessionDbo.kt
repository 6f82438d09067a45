/*
 * Captures the state of one stowage session: an optional quantity, product details and scanned
 * location, desired locations and damaged items as lists, and a creation date. The nested Adapter
 * supplies one converter for each property that is not a plain number: two for single entities,
 * two for the lists and one for the date.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.stowage.ScannedLocation
import java.util.Date

data class StowageSessionDbo(
  val sessionId: Long,
  val quantity: Long?,
  val productDetails: ProductDetails?,
  val scannedLocation: ScannedLocation?,
  val desiredLocations: List<DesiredLocation>,
  val damagedItems: List<DamagedItem>,
  val created_at: Date
) {
  override fun toString(): String = """
  |StowageSessionDbo [
  |  sessionId: $sessionId
  |  quantity: $quantity
  |  productDetails: $productDetails
  |  scannedLocation: $scannedLocation
  |  desiredLocations: $desiredLocations
  |  damagedItems: $damagedItems
  |  created_at: $created_at
  |]
  """.trimMargin()

  /**
   * Each list adapter is typed by both element and list type to match desiredLocations and
   * damagedItems; quantity is a Long? and gets no adapter.
   */
  class Adapter(
    val productDetailsAdapter: ISEntitySqlDelightAdapter<ProductDetails>,
    val scannedLocationAdapter: ISEntitySqlDelightAdapter<ScannedLocation>,
    val desiredLocationsAdapter: ISListSqlDelightAdapter<DesiredLocation, List<DesiredLocation>>,
    val damagedItemsAdapter: ISListSqlDelightAdapter<DamagedItem, List<DamagedItem>>,
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
  )
}
