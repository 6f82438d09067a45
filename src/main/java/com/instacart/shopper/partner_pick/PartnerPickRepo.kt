/*
 * Declares the partner-pick data operations, each as an Rx Single or Completable: driver
 * bootstrap, associate listing and writes, and associate and store performance metrics.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociatePerformance
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStorePerformance
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PartnerPickRepo {
    fun bootstrapDriver(): Single<ISDriver>
    /**
     * Tells whether a failed call's error means the associate PIN already exists.
     */
    fun isPinTaken(throwable: Throwable): Boolean
    fun fetchAssociates(): Single<List<PartnerPickAssociate>>
    fun fetchAssociatePerformance(associateId: Long): Single<PartnerPickMetricsAssociatePerformance>
    fun fetchStorePerformance(timeRange: PartnerPickMetricsTimeRange): Single<PartnerPickMetricsStorePerformance>
    fun createOrUpdateAssociate(associate: PartnerPickAssociate): Completable
    fun deleteAssociate(id: Long): Completable
}
