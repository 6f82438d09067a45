/*
 * Holds one card as read from or written to JSON through Moshi's generated adapter. Every property
 * has a default, which the adapter uses when its key is absent. virtualCardState is `@Transient`,
 * so JSON never sets it and a parsed card always starts as NOT_PROVISIONED.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * @property cardholderName  The name on the card.
 */
data class ISCard(
    @Json(name = "id")
    val id: Long = -1,

    @Json(name = "active")
    val isActive: Boolean = false,

    @Transient
    val virtualCardState: VirtualCardState = VirtualCardState.NOT_PROVISIONED,

    @Json(name = "last_four")
    val lastFour: String = "",

    @Json(name = "name_on_card")
    val cardholderName: String = "",

    @Json(name = "status")
    val status: Status? = null,

    @Json(name = "token_reference_ids")
    val tokenReferenceIds: List<String>? = null,

    @Json(name = "card_error")
    val cardError: CardError? = null,

    @Json(name = "additional_information")
    val additionalInformation: AdditionalInformation? = null
) {

    /**
     * Virtual card provisioning states.
     */
    enum class VirtualCardState(val label: String) {
        PENDING("pending"),
        ACTIVE("active"),
        NOT_PROVISIONED("not_provisioned"),
        INACTIVE("inactive"),
        NOT_SUPPORTED("not_supported")
    }
}
