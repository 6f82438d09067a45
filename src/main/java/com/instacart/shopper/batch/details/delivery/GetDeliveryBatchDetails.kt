/*
 * Provides the batch details view state for a single delivery by pairing the current driver with
 * the batch stream for the injected delivery id. Each pair goes through an ItemsTransformer built
 * for that driver and batch, and the screen title is a fixed string resource.
 */
package com.instacart.shopper.batch.details.delivery

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.details.impl.R
import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.models.BatchDetails
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.usecase.ItemsTransformer
import com.instacart.shopper.batch.details.usecase.getbatchdetails.GetBatchDetails
import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named

class GetDeliveryBatchDetails @Inject constructor(
  @Named("order_delivery_id") val deliveryId: Long,
  val deliveryBatchDetailsRepo: DeliveryBatchDetailsRepoImpl,
  val driverRepo: ISDriverRepoApi,
  val itemsTransformerFactory: ItemsTransformer.Factory,
) : GetBatchDetails {

  override fun batchDetails(sendEvent: (BatchDetailsEvent) -> Unit): Observable<BatchDetails> {

    // The driver stream passes through mapNotNull so that the combiner receives a non-null
    // ISDriver.
    val driverObservable = driverRepo
      .observeDriver()
      .mapNotNull()

    // Subscribing to this stream starts a new summary fetch, and the stream emits again on each
    // translation update.
    val batchObservable = deliveryBatchDetailsRepo.fetchData(deliveryId)

    // combineLatest waits until both streams have emitted. After that, every new driver or batch
    // emission rebuilds the whole item list with the latest value from the other stream.
    return Observable.combineLatest(
      driverObservable,
      batchObservable,
      BiFunction { driver: ISDriver, batch: Batch ->

        // Builds the batch details view state
        BatchDetails(
          screenTitle = ResourceText(R.string.batch_details),
          items = itemsTransformerFactory
            .create(
              driver = driver,
              batch = batch,
              eventSender = sendEvent
            )
            .transform()
        )
      }
    )
  }
}
