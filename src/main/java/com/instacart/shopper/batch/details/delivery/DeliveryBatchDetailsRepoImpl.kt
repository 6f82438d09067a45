/*
 * Fetches one delivery's summary from the delivery summary service on the IO dispatcher and turns
 * it into a Batch with one warehouse group holding one order delivery. fetchData builds that batch
 * inside a deferred rxSingle and passes it through retryExponential. It then switches to a
 * translation stream that first downloads translations of the delivery and picking instructions
 * and then observes them, emitting a copy of the batch for each translation result. Warehouse
 * address problems are reported through logTeamError, and DueBySpecFactory turns the stored due
 * date and completion state into a DueBySpec.
 */
package com.instacart.shopper.batch.details.delivery

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.models.OrderDelivery
import com.instacart.shopper.batch.details.models.Warehouse
import com.instacart.shopper.batch.details.models.WarehouseGroup
import com.instacart.shopper.batch.details.models.WarehouseLocation
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.delivery.formatter.DueBySpec
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ext.orEmptyPadded
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_detailsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.AddressDetails
import instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryRequest
import instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryServiceApi
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.Date
import javax.inject.Inject

class DeliveryBatchDetailsRepoImpl @Inject constructor(
  val launchSource: BatchDetailsRoute.LaunchSource,
  val ioDispatcher: CoroutineDispatcher,
  val serviceApi: GetDeliverySummaryServiceApi,
  val translationRepo: TranslationRepoImpl
) {

  /**
   * defer builds a new rxSingle for each subscriber, so every subscription makes its own service
   * call instead of sharing one result.
   */
  fun fetchData(deliveryId: Long): Observable<Batch> = Observable.defer {
    rxSingle(ioDispatcher) {
      val deliverySummary = serviceApi.GetDeliverySummary(
        GetDeliverySummaryRequest(deliveryId)
      )
      // First name plus the first character of the last name and a period, e.g. "Ana" and "Lopez"
      // give "Ana L."; an empty last name gives "Ana .".
      val customerName = "${deliverySummary.customer_first_name} ${
        deliverySummary.customer_last_name.take(1)
      }."
      // A missing due_at leaves dueAt null; otherwise the instant is converted through epoch
      // milliseconds.
      val dueAt = deliverySummary.due_at?.let {
        Date(it.toEpochMilli())
      }
      // Completion depends only on whether a delivered timestamp exists; the same check also sets
      // isDelivered below.
      val isCompleted = deliverySummary.delivered_at != null

      // The address is null whenever the summary has no address, and each address part goes
      // through orEmptyPadded before trimming.
      val delivery = OrderDelivery(
        id = deliverySummary.delivery_id,
        itemCount = deliverySummary.order_item_count.toInt(),
        unitCount = deliverySummary.unit_count.toInt(),
        customer = OrderDelivery.Customer(
          firstName = deliverySummary.customer_first_name,
          firstNameWithLastInitialAndPeriod = customerName,
          deliveryInstructions = deliverySummary.delivery_instructions,
          pickingInstructions = deliverySummary.note
        ),
        dueBySpec = DueBySpecFactory(dueAt = dueAt, isCompleted = isCompleted),
        routes = OrderDelivery.Routes(
          orderItems = if (deliverySummary.is_post_checkout) {
            // The last argument is true only when the screen was launched from HTS.
            OrderItemsRoute(
              deliverySummary.delivery_id,
              0L,
              deliverySummary.customer_first_name,
              launchSource == BatchDetailsRoute.LaunchSource.HTS,
            )
          } else {
            // Deliveries that are not post-checkout get no order items route.
            null
          }
        ),
        address = deliverySummary
          .address
          ?.let { address ->
            OrderDelivery.Address(
              line1 = (
                address.street_address.orEmptyPadded() +
                  address.apartment_number.orEmptyPadded("#", "")
                ).trim(),
              line2 = (
                address.city.orEmptyPadded() +
                  address.state.orEmptyPadded() +
                  address.zip_code.orEmptyPadded(postfix = "")
                ).trim(),
              navigationAddress = address.street_address.orEmptyPadded()
                .plus(address.apartment_number.orEmptyPadded("#"))
                .plus(address.city.orEmptyPadded(postfix = ""))
                .plus(
                  (
                    ", " +
                      address.state.orEmptyPadded() +
                      address.zip_code.orEmptyPadded(postfix = "")
                    ).trim()
                )
            )
          },
        isDelivered = deliverySummary.delivered_at != null
      )
      // The warehouse_location_data!! below throws when the summary has no location data, which
      // fails the Single before retryExponential. The warehouse id is the hash of the warehouse
      // name, so two warehouses with the same name get the same id.
      val orderDeliveries = listOf(delivery)

      // Create a warehouse group for the single order delivery.
      Batch(
        warehouseGroups = listOf(
          deliverySummary.warehouse_location_data!!.let { locationData ->
            WarehouseGroup(
              warehouse = Warehouse(
                id = locationData.warehouse_name.hashCode().toLong(),
                name = locationData.warehouse_name,
                logoUrl = locationData.warehouse_logo_url.orEmpty()
              ),
              warehouseLocation = WarehouseLocation(
                address = locationData.warehouse_address?.toStringAddress(
                  logError = { errMsg ->
                    logTeamError("DeliveryId: ${deliverySummary.delivery_id}, $errMsg")
                  }
                ).orEmpty()
              ),
              orderDeliveries = orderDeliveries
            )
          }
        ),
        isChatAllowed = false,
        cancelBatchRoute = null,
        isDeliveryOnly = false,
        is3plDelivery = false,
        isRunnerCustomer = false,
        isRunnerDriver = false,
        translationResult = TranslationRepo.TranslationResult.NotNeeded
      )
    }
      .retryExponential(1)
      .flatMapObservable { newBatch ->
        val allInstructions = newBatch
          .allOrderDeliveries
          .map {
            // Null instructions are dropped, e.g. delivery instructions "Leave at door" with a
            // null note give ["Leave at door"]. Texts from all deliveries are flattened into one
            // list in delivery order.
            listOf(it.customer.deliveryInstructions, it.customer.pickingInstructions)
              .filterNotNull()
          }
          .flatten()

        // The same text list is used both as the texts to download and as the keys to observe.
        // Each result replaces the NotNeeded placeholder through copy.
        translationRepo.run {
          // concat subscribes to observeTranslations only after downloadTranslation completes. The
          // batch built above is never emitted as-is; every emission carries the latest
          // translation result.
          Observable.concat(
            downloadTranslation(
              originalTexts = allInstructions,
              translationEnabled = true
            ),
            observeTranslations(keys = allInstructions, translationEnabled = true)
          )
        }.map { translations ->
          newBatch.copy(translationResult = translations)
        }
      }
  }

  // Logs through the code owner's team logger, falling back to the default logger.
  private fun logTeamError(message: String) {
    // CODEOWNER may be null, and only then is the default TimberLogger used.
    val team: Team? = Codeowner_sharedshopper_batch_detailsimpl.CODEOWNER
    val logger: Logger = if (team != null) {
      // The !! throws if teamTimberLoggers has no entry for the team.
      teamTimberLoggers[team]!!
    } else {
      TimberLogger
    }
    logger.e(message)
  }

  /**
   * As a data class, two factories with the same dueAt and isCompleted compare equal. Because the
   * class implements the function type, it can be passed wherever a (Boolean) -> DueBySpec is
   * expected.
   */
  data class DueBySpecFactory(val dueAt: Date?, val isCompleted: Boolean) :
    (Boolean) -> DueBySpec {
    // The argument is ignored; the stored completion state is used.
    override fun invoke(value: Boolean): DueBySpec {
      return DueBySpec(dueAt = dueAt, isCompleted = isCompleted)
    }
  }
}

// Formats the address as "#apartment street, city", reporting a missing street or city.
private fun AddressDetails.toStringAddress(logError: (String) -> Unit): String {
  val builder = StringBuilder()
  // The apartment number gets a "#" prefix unless it already starts with one, and a trailing
  // space, e.g. "4B" becomes "#4B " and "#4B" stays "#4B ".
  apartment_number
    ?.takeIf { it.isNotEmptyNorNull() }
    ?.let { apartmentNumber ->
      builder.append(if (!apartmentNumber.startsWith("#")) "#$apartmentNumber" else apartmentNumber)
      builder.append(" ")
    }
  // A blank or missing street is logged and left out, together with its ", " separator.
  if (street_address?.takeIf { it.isNotBlankNorNull() } != null) {
    builder.append(street_address)
    builder.append(", ")
  } else {
    logError("street_address equals $street_address, but should equal a valid string.")
  }
  // A blank or missing city is logged and left out, so a full address reads "#4B 12 Main St,
  // Springfield" and a missing city leaves "#4B 12 Main St, ".
  if (city?.takeIf { it.isNotBlankNorNull() } != null) {
    builder.append(city)
  } else {
    logError("city equals $city, but should equal a valid string.")
  }
  // A single call can log both the street error and the city error, and it returns an empty string
  // when every part is missing.
  return builder.toString()
}
