/*
 * Component contract that jobs fetch at run time to reach repositories, analytics and helpers.
 * Jobs built from JSON get no constructor injection, so they pull dependencies through this
 * interface, as CustomerNotificationJob does through ComponentHolder.
 */
package com.instacart.shopper.core_job

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.beta_program.BetaProgramImpl
import com.instacart.shopper.dashboard.batch_feedback.ISBatchFeedbackRepoApiImpl
import com.instacart.shopper.delivery.CertifiedDeliveryApiImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.picking.NotifyCustomerRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo

interface CoreJobParent {
    /**
     * Member injection for a PolymorphicJob that already exists, which covers jobs created by
     * deserialization.
     */
    fun inject(job: PolymorphicJob)
    fun analyticsApi(): AnalyticsApi
    fun legacyAnalyticsApi(): ISAnalyticsApi
    fun batchRepo(): ISBatchRepoApi
    fun orderItemsRepo(): ISOrderItemsRepoApi
    fun certifiedDeliveryRepo(): CertifiedDeliveryApiImpl
    fun inStorePickingOrderItemRepo(): InStorePickingOrderItemRepo
    fun betaProgram(): BetaProgramImpl
    fun offlineModeApi(): OfflineModeImpl
    fun pushNotificationHelper(): PushNotificationHelper
    fun batchFeedbackRepoApi(): ISBatchFeedbackRepoApiImpl
    /**
     * Returns a factory, not an instance, so the job creates the API object itself.
     */
    fun deliveryReceiptApiFactory(): DeliveryReceiptApi.Factory
    fun deliveryRepo(): OrderDeliveryApi
    /**
     * Same as the receipt API: a factory that the caller uses to build the logger.
     */
    fun receiptLoggerFactory(): ReceiptLogger.Factory
    fun analyticsDataBuilderFactory(): ISAnalyticsDataBuilderFactoryImpl
    /**
     * CustomerNotificationJob reads this into a transient field when it is constructed.
     */
    fun notifyCustomerRepo(): NotifyCustomerRepoImpl
}
