/*
 * Declares the Retrofit HTTP calls for one order delivery, each keyed by a delivery id placed in
 * the URL path. The calls cover checkout, state changes, bags, receipts, calls, cancellation and
 * age-restricted item checks. Retrofit builds the implementation, and each method returns a cold
 * RxJava source that sends its request only when subscribed. Completable methods report only
 * success or failure and drop any body, while Single and Flowable methods decode the body into
 * ISResultData or ISResultCompleted wrappers. The methods share no state.
 */
package com.instacart.shopper.delivery

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISBags
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.scan.IdentificationParsingData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface OrderDeliveryEndpoint {
    @GET("/order_deliveries/{id}/checkout_process.json") fun fetchCheckoutProcess(@Path("id") deliveryId: Long): Single<ISResultData<ISCheckoutProcess>>
    /**
     * Sends no body and answers with the same ISCheckoutProcess type as fetchCheckoutProcess.
     */
    @POST("/order_deliveries/{id}/checkout_process/issues_addressed.json") fun postIssuesAddressed(@Path("id") deliveryId: Long): Single<ISResultData<ISCheckoutProcess>>
    @Multipart @PATCH("/order_deliveries/{id}.json")
    fun patchOrderDelivery(@Path("id") deliveryId: Long,
                           @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
                           @Part pictures: List<@JvmSuppressWildcards MultipartBody.Part>): Flowable<ISResultData<ISOrderDelivery>>

    /**
     * The string map is encoded as the request body by the configured converter, and any reply
     * body is ignored.
     */
    @POST("/order_deliveries/{id}/cancel.json")
    fun cancelOrderDelivery(@Path("id") deliveryId: Long, @Body parameters: Map<String, @JvmSuppressWildcards String>): Completable

    /**
     * As a Retrofit Flowable, this emits one decoded result and then completes.
     */
    @GET("/order_deliveries/{id}/shoppers.json") fun fetchDeliveryShoppers(@Path("id") id: Long): Flowable<ISResultData<DeliveryShoppersContainer>>
    @POST("/order_deliveries/{id}/calls.json") fun promptCallForDeliveryWithId(@Path("id") id: Long, @Body parameters: Map<String, @JvmSuppressWildcards Any>): Completable

    @POST("/order_deliveries/{id}/state_transitions.json") fun postDeliveryStateTransition(@Path("id") id: Long, @Body parameters: Map<String, String>): Flowable<ISResultData<ISWorkflow>>

    @POST("/order_deliveries/{id}/arrival") fun postConfirmArrival(@Path("id") id: Long): Completable
    /**
     * The image part gets its name from the part itself, while the classifier output is sent as a
     * part named classifier_output.
     */
    @Multipart @POST("/order_deliveries/{id}/pos_receipts") fun postReceiptImage(@Path("id") id: Long, @Part image: MultipartBody.Part, @Part("classifier_output") classifierOutput: @JvmSuppressWildcards RequestBody): Single<ISResultData<ISPosReceipt>>
    @POST("order_deliveries/{id}/order_delivery_checkouts.json") fun postCheckoutStartedForDelivery(@Path("id") deliveryId: Long): Completable
    @GET("/order_deliveries/{id}/bags.json") fun fetchDeliveryBags(@Path("id") id: Long): Flowable<ISResultData<List<ISBagLocation>>>

    /**
     * The bag index is placed in the URL next to the delivery id, so each call updates one bag.
     */
    @PATCH("/order_deliveries/{delivery_id}/bags/{bag_index}.json") fun patchDeliveryBag(@Path("delivery_id") deliveryId: Long, @Path("bag_index") bagIndex: Int, @Body bag: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Sends the same PUT as updateDeliveryBags, but ignores the reply, while updateDeliveryBags
     * decodes it into ISBags.
     */
    @PUT("/order_deliveries/{id}/bags.json") fun putOrderDeliveryBags(@Path("id") deliveryId: Long, @Body parameters: Map<String, @JvmSuppressWildcards Any>): Completable
    @PUT("/order_deliveries/{id}/bags.json") fun updateDeliveryBags(@Path("id") deliveryId: Long, @Body parameters: Map<String, @JvmSuppressWildcards Any>): Single<ISResultData<ISBags>>
    /**
     * Returns ISResultCompleted rather than Completable, so the caller receives a decoded body.
     */
    @POST("/order_deliveries/{delivery_id}/missing_bags") fun notifyMissingBags(@Path("delivery_id") deliveryId: Long, @Body missingBags: Map<String, @JvmSuppressWildcards Any>): Single<ISResultCompleted>
    /**
     * The refund reason object is encoded as the body by the configured converter.
     */
    @POST("/order_deliveries/{id}/alcohol_refund_reasons") fun postAlcoholRefundReason(@Path("id") deliveryId: Long, @Body refundData: OrderDeliveryAlcoholRefundReason): Completable

    /**
     * A null signature or ID photo part is left out of the request, and every postParams entry is
     * sent as its own named part.
     */
    @Multipart @POST("/order_deliveries/{id}/alcohol_identifications.json")
    fun postDeliveryAlcoholIdentifications(@Path("id") deliveryId: Long,
                                                  @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
                                                  @Part signature: MultipartBody.Part?,
                                                  @Part photoFront: MultipartBody.Part?,
                                                  @Part photoBack: MultipartBody.Part?): Single<ISResultCompleted>

    /**
     * The parsed barcode data is sent as the body, and only success or failure comes back.
     */
    @POST("/order_deliveries/{id}/identity_document_scans") fun postIdentityDocumentScans(@Path("id") deliveryId: Long, @Body barcodeScanParsingData: IdentificationParsingData): Completable

    @POST("/order_deliveries/{id}/send_mia_notification.json") fun notifyCustomerMia(@Path("id") deliveryId: Long): Completable
}
