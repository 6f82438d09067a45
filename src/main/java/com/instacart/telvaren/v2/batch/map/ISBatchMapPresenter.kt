/*
 * Puts batch markers on a map and works out where the camera should open. `bind` defers its work
 * until subscription. It adds a marker for each delivery from the view data's order only when that
 * delivery is the current, delivering stop with an address. It then adds the assigned warehouse
 * marker, or else one marker per potential warehouse. The camera target is the first delivering
 * address, then the assigned warehouse, then the primary warehouse location. Subclasses supply the
 * map view, which receives every marker as a side effect.
 */
package com.instacart.telvaren.v2.batch.map

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.R
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.assignment.PathIcon
import com.instacart.shopper.data.batch.deliveriesByRank
import com.instacart.shopper.ext.orEmptyPadded
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.views.ISMapBindPacket
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewPresenter
import com.instacart.shopper.picking.utils.multibatchDeliveryBadge
import com.instacart.shopper.util.batch.ISBatchViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import java.util.Date

abstract class ISBatchMapPresenter<MAP_TYPE>(final override val mapView: ISMapView<MAP_TYPE>) :
  ISMapViewPresenter<BatchMapData, MAP_TYPE> {

  final override fun bind(packet: ISMapBindPacket<BatchMapData>): Single<ISOptional<ISMapViewInitViewport>> {
    // The deferred block runs again on each subscription, so subscribing twice adds every marker
    // twice.
    return SingleDefer {
      val data = packet.data
      val batchViewData = data.batchData
      val batch = batchViewData.batch
      arrayOf(ISBatchType.delivery_only, ISBatchType.delivery).contains(batch.batchType)
      val sortedDeliveries = batchViewData
        .orderDeliveries

      for (delivering in sortedDeliveries) {
        // For `pickup_delivery` batches, pickups are dropped and a multi-batch aware ordering is
        // used; other batch types use rank order.
        val deliveries = if (batch.batchType == ISBatchType.pickup_delivery) {
          batch.orderDeliveries.filter { !it.isPickup }
            .sortedWith(ISBatchViewModel.mixedMultiBatchAwareDeliveriesForDeliverying())
        } else {
          batch.orderDeliveries.sortedWith(deliveriesByRank())
        }

        // The current delivery is the first one in order that is neither completed nor
        // skipped because its MIA notice was sent more than 10 minutes ago
        var isCurrentDelivery = false
        // Walk the ordered deliveries up to this one; it is current only if it is reached and not
        // completed. Completed candidates before it are passed over. An incomplete candidate with
        // no MIA date ends the walk with false. One whose MIA was sent at most 600000 ms earlier
        // also ends it: sent 5 minutes ago is 300000, so it stops. Sent 11 minutes ago is 660000,
        // so that candidate is skipped.
        for (candidate in deliveries) {
          if (candidate.id == delivering.id) {
            isCurrentDelivery = !delivering.isCompleted
            break
          }
          if (!candidate.isCompleted) {
            if (candidate.clientSettings.miaSentDate == null) {
              break
            }
            val now = Date()
            if (candidate.clientSettings.miaSentDate != null && !candidate.isCompleted &&
              now.time - (candidate.clientSettings.miaSentDate?.time ?: 0L) <= 600000L
            ) {
              break
            }
          }
        }

        // The address check makes the `!!` reads below safe to run.
        if (isCurrentDelivery && delivering.isDelivering && delivering.address != null) {
          mapView.addMarker(
            ISMarker().apply {
              position = LatLng(
                delivering.address!!.lat,
                delivering.address!!.lon
              )
              // A multi-batch badge wins. Otherwise the address type is matched to an icon type by
              // key, ignoring case, then by exact enum name. If `valueOf` throws, RESIDENTIAL is
              // used; a null type also gets the home icon.
              iconBadge = batchViewData.batch.multibatchDeliveryBadge(delivering)
                ?: Badge.DrawableBadge(
                  when (delivering.address?.addressType?.let { addressType ->
                    PathIcon.PathIconType.entries.firstOrNull { it.key.equals(addressType, ignoreCase = true) }
                      ?: try {
                        PathIcon.PathIconType.valueOf(addressType)
                      } catch (e: Throwable) {
                        PathIcon.PathIconType.RESIDENTIAL
                      }
                  }) {
                    PathIcon.PathIconType.WAREHOUSE -> Icons.Cart
                    PathIcon.PathIconType.COMMERCIAL,
                    PathIcon.PathIconType.BUSINESS -> Icons.Office
                    PathIcon.PathIconType.RESIDENTIAL,
                    null -> Icons.Home
                  }
                )
              title = delivering.order?.driverKey
              // The snippet is the padded street followed by the zip code after a ", " pad, with
              // outer whitespace trimmed.
              snippet = delivering.address?.run {
                "${streetAddress.orEmptyPadded()}${zipCode.orEmptyPadded(", ")}".trim()
              }
            }
          )
        }
      }

      val wh: ISWarehouseLocation? = batchViewData.warehouseLocation
      fun addWarehouseMarker(
        whl: ISWarehouseLocation
      ) {
        // Warehouse IDs missing from the map give a null icon resource.
        val resID: Int? = WH_RES_IDS[whl.warehouseId]
        mapView.addMarker(
          ISMarker().apply {
            position = LatLng(
              whl.latitude,
              whl.longitude
            )
            iconResId = resID
            title = batchViewData.warehouse?.name
            // A null or blank address falls back to "street, zipCode".
            snippet = whl.address
              ?.takeIf { it.isNotBlank() }
              ?: "${whl.street}, ${whl.zipCode}"
            whl.street
            whl.city
            whl.state
            whl.zipCode
            whl.latitude
            whl.longitude
          }
        )
      }

      // The assigned warehouse wins; otherwise every potential location gets a marker, and an
      // empty list adds none.
      if (wh != null) {
        addWarehouseMarker(wh)
      } else {
        for (potentialWh in batchViewData.potentialWarehouseLocations) {
          addWarehouseMarker(potentialWh)
        }
      }

      // Calculate Location for Camera View
      val targetLatLng: LatLng? =  when {
        // The first delivering entry in the sorted order wins when it has an address.
        sortedDeliveries.firstOrNull { it.isDelivering }?.address != null -> {
          // ensure delivering camera position, if available
          sortedDeliveries.first { it.isDelivering }.address!!.run { LatLng(lat, lon) }
        }
        // This branch is reached when no delivering entry has an address.
        wh != null -> {
          // otherwise go to the assigned warehouse
          LatLng(wh.latitude, wh.longitude)
        }
        else -> {
          // last resort warehouse assignment
          batchViewData.primaryWarehouseLocation?.let { LatLng(it.latitude, it.longitude) }
        }
      }
      // Zoom is fixed at 14, and padding comes from the packet insets. A null target yields an
      // empty optional.
      Single.just(
        if (targetLatLng != null) ISOptional(
          ISMapViewInitViewport(
            position = ISMapCameraPosition(targetLatLng, 14f),
            mapPadding = data.insets.run { ISMapView.Padding(left, top, right, bottom) }
          )
        )
        else {
          ISOptional<ISMapViewInitViewport>(null)
        }
      )
    }
  }

  companion object {
    @JvmField
    val WH_RES_IDS: Map<Long, Int?> = mapOf(
      1L to R.drawable.warehouse_pin1,
      2L to R.drawable.warehouse_pin2,
      3L to R.drawable.warehouse_pin3,
      5L to R.drawable.warehouse_pin5,
      6L to R.drawable.warehouse_pin6,
      8L to R.drawable.warehouse_pin8,
    )
  }
}
