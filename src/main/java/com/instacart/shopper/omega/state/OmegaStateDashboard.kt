/*
 * Models a dashboard OmegaState as JSON-mapped, parcelable data classes. The outer class holds the
 * id, type, screen, events and meta, and forwards them to the OmegaState constructor.
 * MetaDashboard carries batch and delivery ids plus an optional queued batch with an optional
 * start modal. Moshi generates an adapter for each class, and kotlinx.parcelize generates the
 * Parcelable code.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The superclass receives these values in a different order (id, type, meta, events, screen) from
 * the one declared here, so positional changes must be made on both sides.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateDashboard(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaDashboard,
) : OmegaState<OmegaStateDashboard.MetaDashboard>(_id, _type, _meta, _events, _screen) {

    /**
     * Every property has a default, so a meta object missing batch_ids, order_delivery_ids or
     * queued_batch still reads, yielding empty lists or null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaDashboard(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "queued_batch")
        val queuedMachine: QueuedMachine? = null
    ) : OmegaMeta, OmegaMetaWithDeliveries {

        /**
         * machineId has no default and is non-null, so the generated adapter rejects JSON without
         * queued_work_batch_id. queued_start_modal may be absent or null.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class QueuedMachine(
            @Json(name = "queued_work_batch_id")
            val machineId: Long,
            @Json(name = "queued_start_modal")
            val startWorkModal: QueuedStartWorkModal?
        ) : Parcelable {

            /**
             * All four strings are non-null and have no defaults, so a modal that lacks any of
             * them or holds null for one fails to parse.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class QueuedStartWorkModal(
                @Json(name = "image_url")
                val imageUrl: String,
                @Json(name = "title")
                val title: String,
                @Json(name = "description")
                val description: String,
                @Json(name = "button_label")
                val buttonLabel: String,
            ) : Parcelable

        }

    }

}
