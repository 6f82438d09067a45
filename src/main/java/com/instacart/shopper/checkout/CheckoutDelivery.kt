/*
 * Bundles the delivery data a checkout flow works from into one value: tracking cards, an optional
 * checkout process and shop-to-bag config, client settings, checkout and store flags, the
 * customer's name and date-of-birth text, and item specs, with a separate list for alcoholic
 * items.
 */
package com.instacart.shopper.checkout

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.delivery.ShopToBagConfig
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

/**
 * Equality, hashCode and copy cover every field, and the three list fields are mutable ArrayLists,
 * so changing their contents later also changes the value's hash.
 */
data class CheckoutDelivery(
    val id: Long,
    val trackingCards: ArrayList<ISTrackingCard>,
    val checkoutProcess: ISCheckoutProcess?,
    val shopToBagConfig: ShopToBagConfig?,
    val clientSettings: OrderDeliveryClientSettings,
    val isBypassCheckoutEnabled: Boolean,
    val isSkipPayEnabled: Boolean,
    val isKrogerConnect: Boolean,
    val hasPublixQRScan: Boolean,
    val badgeIdentifier: IdentifierIcons,
    val customerDobString: String,
    val customerFirstName: String?,
    val orderItemSpecs: ArrayList<ImageBadgeSpec>,
    val hasRestrictedOtcItems: Boolean,
    val hasRestrictedSupItems: Boolean,
    val hasAlcoholicItems: Boolean,
    val shouldHideDob: Boolean,
    val alcoholComplianceCategory: String?,
    val alcoholicOrderItemSpecs: ArrayList<ImageBadgeSpec>,
    val itemDetailsStepTitle: AttributedTextSpec?
)
