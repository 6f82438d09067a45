/*
 * Implements the partner-pick repository over a network endpoint and the driver, orientation and
 * batch repositories. Fetch calls unwrap the response's data field, associate writes choose create
 * or update by the associate's new flag, and driver bootstrap runs three loads and yields only the
 * driver.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.errorKey
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociatePerformance
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStorePerformance
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class PartnerPickRepoImpl(
    private val endpoint: PartnerPickEndpoint,
    private val driverRepo: ISDriverRepoApi,
    private val orientationCompletedRepo: ISOrientationCompletedRepoApi,
    private val batchRepo: ISBatchRepoApi,
) : PartnerPickRepo {
    override fun bootstrapDriver(): Single<ISDriver> {
        // Zip subscribes to all three sources and emits once each has produced a value, so the
        // driver is returned only after orientations are saved and the first batch emission
        // arrives; any failure fails the whole Single.
        return Single.zip(
            driverRepo.getDriverSavingLocally()
                .ofType(ISLce.Content::class.java)
                .map { it.contentPacket as ISDriver }
                .firstOrError(),
            orientationCompletedRepo.getCompletedOrientationsSavingLocally()
                .andThen(Single.just(Unit)),
            batchRepo.getDriverBatches(null).firstOrError(),
        ) { driver, _, _ -> driver }
    }

    override fun isPinTaken(throwable: Throwable): Boolean {
        // Only an HTTP error whose body carries this exact error key counts; other errors, or a
        // missing body, give false.
        return throwable is HttpException &&
                throwable.response()?.errorBody()?.errorKey() == "partner_pick_associate_pin_already_exists"
    }

    override fun fetchAssociates(): Single<List<PartnerPickAssociate>> {
        // A response with null data fails the Single with a NullPointerException.
        return endpoint.fetchAssociates().map { it.data!! }
    }

    override fun fetchAssociatePerformance(
        associateId: Long,
    ): Single<PartnerPickMetricsAssociatePerformance> {
        return endpoint.fetchAssociatePerformance(associateId).map { it.data!! }
    }

    override fun fetchStorePerformance(
        timeRange: PartnerPickMetricsTimeRange,
    ): Single<PartnerPickMetricsStorePerformance> {
        return endpoint.fetchStorePerformance(timeRange.nameForQuery).map { it.data!! }
    }

    override fun createOrUpdateAssociate(associate: PartnerPickAssociate): Completable {
        return if (associate.isNewAssociate) {
            endpoint.createAssociate(associate)
        } else {
            endpoint.updateAssociate(associate.id, associate)
        }
    }

    override fun deleteAssociate(id: Long): Completable {
        return endpoint.deleteAssociate(id)
    }
}
