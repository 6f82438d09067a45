/*
 * Describes a queued verification upload for one delivery, serialized with its ID, identification
 * and optional signature path. After the job is restored, inject must run before executeWork. The
 * service fields are lateinit and are filled only from the parent component.
 */
package com.instacart.shopper.pharma.rx.jobs

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.pharma.rx.PharmaRxApi
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dagger.internal.Preconditions
import io.reactivex.rxjava3.core.Completable
import java.io.File
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class VerificationJob(
    @Json(name = "delivery_id")
    val deliveryId: Long,
    @Json(name = "identification")
    val identification: OrderDeliveryIdentification,
    @Json(name = "file_path")
    val filePath: String?
) : BaseJob {
    /**
     * The delivery ID doubles as the job ID.
     */
    override fun getId(): Long = deliveryId

    /**
     * A null filePath sends the verification with no file.
     */
    override fun executeWork(): Completable {
        return pharmaRxApi.sendPharmaVerification(
            deliveryId,
            identification,
            filePath?.let { File(it) }
        )
    }

    /**
     * Marked transient so it is left out of the serialized form.
     */
    @Transient
    lateinit var pharmaRxApi: PharmaRxApi

    @Transient
    lateinit var rouletteApi: RouletteApi

    /**
     * Throws if the parent component is not registered, or if it returns null for either service.
     */
    override fun inject() {
        val component =
            ComponentHolder.requireComponent(VerificationJobComponent.Parent::class.java)
        pharmaRxApi = Preconditions.checkNotNullFromComponent(component.pharmaRxApi())
        rouletteApi = Preconditions.checkNotNullFromComponent(component.rouletteApi())
    }
}
