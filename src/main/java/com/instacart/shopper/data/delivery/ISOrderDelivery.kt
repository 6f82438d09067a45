/*
 * Models one order delivery as Moshi parses it from JSON, plus flags and values derived from those
 * fields. Every constructor parameter has a default, so a payload that lacks keys still builds an
 * instance. Some flags come from the retailerModifications map; a key counts only when its value
 * is a Boolean true. Age, signature and ID rules combine per-item restriction checks with
 * delivery-level restriction settings. Several fields are var, and most derived values are
 * getters, so each read reflects the current state of the instance.
 */
package com.instacart.shopper.data.delivery

import android.content.res.Resources
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISGeographicalState
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.prescription.RxPickingProcess
import com.instacart.shopper.ids.compose.text.ResourceTextProvider
import com.instacart.shopper.ids.compose.text.TextProvider
import com.instacart.shopper.ids.compose.text.TextSpecProvider
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import java.util.TimeZone

/**
 * The last three constructor defaults read retailerModifications, which is declared earlier in the
 * parameter list and so is already set when they run. A value passed in explicitly replaces the
 * lookup. Each check compares the map value with true, so a string "true", a missing key or a null
 * map all give false.
 */
@JsonClass(generateAdapter = true)
data class ISOrderDelivery(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "order_num") val orderNum: Int = 0,
    @Json(name = "batch_rank") val batchRank: Int = 0,
    @Json(name = "order") val order: com.instacart.shopper.data.delivery.ISOrder? = null,
    @Json(name = "order_items") val orderItems: List<com.instacart.shopper.data.orderitem.ISOrderItem> = ArrayList(),
    @Json(name = "order_item_count") val orderItemCount: Int = 0,
    @Json(name = "unit_count") val unitCount: Double = 0.0,
    @Json(name = "sample_items") val sampleItems: List<com.instacart.shopper.data.orderitem.ISSampleItem> = emptyList(),
    @Json(name = "show_digital_scales_experience") val showDigitalScalesExperience: Boolean = false,
    @Json(name = "properties") var properties: com.instacart.shopper.data.delivery.ISOrderDeliveryProperties? = null,
    @Json(name = "user") val user: com.instacart.shopper.data.delivery.ISUser? = null,
    @Json(name = "picker") var picker: ISDriver? = null,
    @Json(name = "shift_leads") var shiftLeads: List<ISDriver>? = null,
    @Json(name = "alcoholic") val isAlcoholic: Boolean = false,
    @Json(name = "alcohol_allowed") val isAlcoholAllowed: Boolean = false,
    @Json(name = "alcohol_compliance_category") val alcoholComplianceCategory: String? = null,
    @Json(name = "min_alcohol_age") val minAlcoholAge: Int? = null,
    @Json(name = "add_new_item_allowed") val isAddNewItemAllowed: Boolean = false,
    @Json(name = "manual_entry_allowed") val isManualEntryAllowed: Boolean = false,
    @Json(name = "force_mark_allowed") val isForceMarkAllowed: Boolean = false,
    @Json(name = "multiscan_configuration") val multiscanConfiguration: com.instacart.shopper.data.delivery.MultiscanConfiguration = com.instacart.shopper.data.delivery.MultiscanConfiguration(),
    @Json(name = "allow_post_checkout_order_item_changes") val allowPostCheckoutOrderItemChanges: Boolean = false,
    @Json(name = "instructions") val instructions: String? = null,
    @Json(name = "pickup_token") val pickupToken: String? = null,
    @Json(name = "verified_replacements") var isVerifiedReplacements: Boolean = false,
    @Json(name = "workflow") var workflow: ISWorkflow? = null,
    @Json(name = "checkout_process") var checkoutProcess: com.instacart.telvaren.v2.model.ISCheckoutProcess? = null,
    @Json(name = "checkout_tracking_cards") val checkoutTrackingCards: List<ISTrackingCard>? = null,
    @Json(name = "should_hide_dob_card") val shouldHideDobCard: Boolean = false,
    @Json(name = "kroger_connect") val isKrogerConnect: Boolean = false,
    @Json(name = "connect_external_id") val connectExternalId: String? = null,
    @Json(name = "last_mile_delivery_external_id") val lastMileExternalId: String? = null,

    @Json(name = "payment_instructions") val paymentInstructions: com.instacart.shopper.data.batch.ISPaymentInstructions? = null,
    @Json(name = "shopper_rx_payment_attempt") val rxPaymentAttempt: String? = null,
    @Deprecated("Deprecated")
    @Json(name = "shopper_payment_attempt") val shopperPaymentAttempt: String? = null,
    @Deprecated("Deprecated")
    @Json(name = "payment_decline_resolution_deeplink") val shopperPaymentResolutionDeepLink: String? = null,
    @Deprecated("Deprecated")
    @Json(name = "decline_message_title") val declineMessageTitle: String? = null,
    @Deprecated("Deprecated")
    @Json(name = "should_contact_care") val shouldContactCare: Boolean? = null,
    @Deprecated("Deprecated")
    @Json(name = "decline_message_detail") val declineMessageDetail: String? = null,
    @Json(name = "receipt_total") val receiptTotal: Double? = null,

    @Json(name = "certified_delivery") val certifiedDelivery: Boolean = false,
    @Json(name = "requires_receipt_id") val requiresReceiptId: Boolean = false,
    @Json(name = "requires_receipt_photo") val requiresReceiptPhoto: Boolean = false,
    @Json(name = "receipt_id") val receiptId: String? = null,
    @Json(name = "pos_receipts") val posReceipts: List<ISPosReceipt> = emptyList(),

    @Json(name = "num_of_bags") var numOfBags: Int? = null,
    @Json(name = "bags") var bags: List<ISBagLocation> = ArrayList(),
    @Json(name = "estimated_num_of_bags") val estimatedNumOfBags: Int? = null,
    @Json(name = "is_locker_pickup") var isLockerPickup: Boolean = false,
    @Json(name = "locker_shopper_pin") val lockerShopperPin: String? = null,
    @Json(name = "is_3pl_delivery") val isIs3plDelivery: Boolean = false,

    @Json(name = "address") val address: ISOrderDeliveryAddress? = null,
    @Json(name = "window_starts_at") val windowStartsAt: Date? = null,
    @Json(name = "window_starts_at_time_zone") val windowStartsAtTimeZone: TimeZone? = null,
    @Json(name = "due_at") val dueAt: Date? = null,

    @Json(name = "needs_alcohol_identification") val needsAlcoholIdentification: Boolean = false,
    @Json(name = "needs_alcohol_identification_state") val needsAlcoholIdentificationState: Boolean = false,
    @Json(name = "alcohol_identification_exist") val doesAlcoholIdentificationExist: Boolean = false,
    @Json(name = "delivery_type") val deliveryType: DeliveryType? = null,
    @Json(name = "delivery_code") val deliveryCode: String? = null,
    @Json(name = "delivered_at") val deliveredAt: Date? = null,
    @Json(name = "education_screens") val educationScreenMap: Map<String, ISEducationScreen>? = emptyMap(),
    @Json(name = "is_rx_delivery") val isRxDelivery: Boolean? = null,
    @Json(name = "needs_signature") val needsSignature: Boolean = true,
    @Json(name = "needs_id_validation") val needsIdValidation: Boolean = true,
    @Json(name = "is_rx_only") val isRxOnly: Boolean? = null,
    @Json(name = "rx_picking_process") val rxPickingProcess: RxPickingProcess? = null,
    @Json(name = "is_contactless") val contactless: Boolean = false,
    @Json(name = "show_rx_consultation_step") val showRxConsultationStep: Boolean = true,
    @Json(name = "shop_to_bag_config") val shopToBagConfig: ShopToBagConfig? = null,
    @Json(name = "cancel_delivery_options") val cancelDeliveryOptions: com.instacart.shopper.data.delivery.CancelDeliveryOptions? = null,
    @Json(name = "manual_identification_form_enabled") val manualIdentificationFormEnabled: Boolean? = false,
    @Json(name = "alcohol_id_passport_scan_enabled") val alcoholIdPassportScanEnabled: Boolean = false,
    @Json(name = "retailer_modifications") val retailerModifications: Map<String, Any>? = emptyMap(),
    @Json(name = "customer_chat_disabled_message") val chatDisabledMessage: String? = null,
    @Json(name = "restrictions") val restrictions: com.instacart.shopper.data.delivery.OrderDeliveryRestrictions? = null,
    @Json(name = "id_verification_configuration") val idVerificationConfiguration: IdVerificationConfiguration = IdVerificationConfiguration(),

    @Json(name = "customer_picking_instructions") val customerPickingInstructions: String? = null,
    @Json(name = "order_splits") val orderSplits: List<com.instacart.shopper.data.delivery.OrderSplit> = emptyList(),
    @Json(name = "warehouse_id") val warehouseId: Long? = null,
    @Json(name = "should_trigger_discard_order_flow") val shouldTriggerDiscardOrderFlow: Boolean = false,
    @Json(name = "beans_api_data") val beansApiData: com.instacart.shopper.data.delivery.BeansApiData? = null,

    @Json(name = "pickup_cancel_options") val pickupCancelOptions: com.instacart.shopper.data.delivery.PickupCancelOptions? = null,
    @Json(name = "item_restrictions_details") val itemRestrictionDetails: List<com.instacart.shopper.data.delivery.ItemRestrictionDetail>? = null,
    @Json(name = "delivery_fdo_message") val deliveryFdoMessage: Boolean? = false,
    @Json(name = "involves_deliver") val involvesDeliver: Boolean? = null,
    @Json(name = "business_client_name") val businessName: String? = null,
    @Json(name = "chat_banner_message") val chatBannerMessage: String? = null,
    @Json(name = "chat_title") val chatTitle: String? = null,
    val isThin: Boolean = false,
    val clientSettings: com.instacart.shopper.data.delivery.OrderDeliveryClientSettings = com.instacart.shopper.data.delivery.OrderDeliveryClientSettings(),
    val isBypassCheckoutEnabled: Boolean = retailerModifications?.get(RETAILER_MOD_BYPASS_CHECKOUT_ENABLED) == true,
    val isSkipPayEnabled: Boolean = retailerModifications?.get(RETAILER_MOD_SKIP_PAY_ENABLED) == true,
    val showBypassCheckoutOrientation: Boolean = retailerModifications?.get(RETAILER_MOD_BYPASS_CHECKOUT_ORIENTATION) == true
) : Serializable {

    // Populated from dueAt when this ISOrderDelivery is created and does not change after.
    val ultimatelyDueAt: Date? = dueAt

    // This flag and the three below are stored once at construction from retailerModifications,
    // not recomputed on each read like the getters further down. They follow the same rule: only a
    // Boolean true under the key gives true.
    val isAlbertsonsBypass: Boolean = retailerModifications?.get(ALBERTSONS_BYPASS) == true

    val bypassAllowForceMarks: Boolean = retailerModifications?.get(BYPASS_ALLOW_FORCE_MARKS) == true

    val isCostco: Boolean = retailerModifications?.get(IS_COSTCO) == true

    val isCanadianCostco: Boolean = retailerModifications?.get(IS_CANADIAN_COSTCO) == true

    // Gives null whenever user is null.
    fun communicationLocale(): String? {
        return user?.communicationLocale
    }

    /**
     * A banner displaying the communication locale of the end-customer.
     */
    fun communicationLocaleBanner(resources: Resources): String? {
        // Resolves the banner text through Android Resources via the generic helper below.
        return communicationLocaleBanner(ResourceTextProvider(resources))
    }

    // Gives null in the same cases as the Resources overload.
    fun communicationLocaleBannerTextSpec(): TextSpec? {
        // TextSpecProvider is typed as a provider of Any, though it only makes TextSpecs.
        return communicationLocaleBanner(TextSpecProvider) as TextSpec?
    }

    // Builds the banner only when the display language resolved from the customer's locale and the
    // user's first name are both non-blank. The resource is filled with the first name, then the
    // language name. If either value is blank or null, the result is null and the provider is
    // never called.
    private fun <ReturnType : Any> communicationLocaleBanner(textProvider: TextProvider<ReturnType>): ReturnType? {
        val displayLanguage = getDisplayLanguage(communicationLocale())
        return if (displayLanguage.isNotBlankNorNull() && user?.firstName.isNotBlankNorNull()) {
            textProvider.fromResource(
                R.string.communication_locale_banner, listOf(user?.firstName, displayLanguage))
        } else {
            null
        }
    }

    /**
     * The number of bags to display for this order: the size of [bags] when it is not empty,
     * otherwise the [estimatedNumOfBags] value.
     */
    fun getBagCount(): Int? = bags.size.takeIf { it > 0 }
        ?: estimatedNumOfBags

    // These three totals come from the location-type helper over the current bags list. Unlike
    // getBagCount, they never fall back to estimatedNumOfBags.
    fun getBagsInFreezer(): Int = ISBagLocation.BagLocationType.FREEZER.getTotalForLocationType(bags)
    fun getBagsInFridge(): Int = ISBagLocation.BagLocationType.FRIDGE.getTotalForLocationType(bags)
    fun getBagsInShelves(): Int = ISBagLocation.BagLocationType.SHELF.getTotalForLocationType(bags)

    // Uses the first name only when it is non-null and non-empty; otherwise it falls back to
    // customerName, the name with last initial, which may also be null.
    val customerFirstName: String?
        get() = user?.firstName.takeIf { it.isNotEmptyNorNull() } ?: customerName

    // Gives an empty string instead of null when the user or the initial is missing.
    val customerLastNameInitial: String
        get() = user?.lastNameInitial.orEmpty()

    val customerName: String?
        get() = user?.nameWithLastInitial

    val customerNameAndPeriod: String?
        get() = user?.nameWithLastInitialAndPeriod

    // When items exist, only item-level data decides: an item counts if isRestricted holds for its
    // final item's alcoholic flag. Refunded items are included, unlike in
    // hasItemsNeedingIdVerification and requireSignature.
    val hasAlcoholicItems: Boolean
        get() {
            // Without item-level data, fall back to the delivery-level alcoholic flag.
            if (orderItems.isEmpty()) {
                // Log through the code owner's team logger when one is set.
                val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
                // This logger choice is repeated in identificationMinAge.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.v(
                    "Alcoholic state for partially synced OrderDelivery was determined using the `alcoholic` field.")
                // With an empty item list, this is the only path where the delivery-level
                // alcoholic flag decides the result.
                return isAlcoholic
            }
            // The delivery-level isAlcoholic flag is ignored here, even when it is true.
            return orderItems.any { it.isRestricted(it.finalItem.isAlcoholic) }
        }

    // A prescription item counts even when its needsIdVerification is false; items with status
    // TO_REFUND are skipped.
    val hasItemsNeedingIdVerification: Boolean
        get() = nonRefundedOrderItems.any { it.needsIdVerification || it.isRxItem == true }

    // True when the QR checkout has been processed or the checkout process status is APPROVED; a
    // null checkoutProcess contributes false.
    val hasNoReceipt: Boolean
        get() = hasProcessedCheckoutPublixScanQR ||
            checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.APPROVED

    val hasProcessedCheckoutPublixScanQR: Boolean
        get() {
            // Either the retailer modification status equals "valid", or the client-side QR
            // response has a non-null qrCode and processed equal to true. A response with
            // processed null or false does not count.
            if (retailerModifications?.get(CHECKOUT_POS_QR_CODE_STATUS) == VALID ||
                (clientSettings.checkoutPublixScanQRResponse?.qrCode != null && 
                clientSettings.checkoutPublixScanQRResponse?.processed == true)
            ) {
                return true
            }
            return false
        }

    // Scans every item, refunded ones included.
    val hasRestrictedOtcItems: Boolean
        get() = orderItems.any { it.isRestricted(it.finalItem.restrictedOtc) }

    val hasSprayPaintItems: Boolean
        get() {
            // The ids come from the first restriction detail of type SPRAY_PAINT. With no such
            // detail the set is empty, so the result is false.
            val orderSprayPaintIds = sprayPaintItemRestriction?.orderItemIds.orEmpty()
            return nonRefundedOrderItems.any { it.orderItemId in orderSprayPaintIds }
        }

    // Suppressed when the status is "suppressed" or a client-side response exists with a null
    // qrCode. A missing response yields false for the second check, not true.
    val hasSuppressedCheckoutPublixScanQR: Boolean
        get() = retailerModifications?.get(CHECKOUT_POS_QR_CODE_STATUS) == SUPPRESSED ||
            (clientSettings.checkoutPublixScanQRResponse?.let { it.qrCode == null } == true)

    // Return the max age for identification check. 0 means no age limit
    val identificationMinAge: Int
        get() {
            // Each matching restriction adds its age to the set, and the result is the largest.
            // For example, alcoholic items with a 21 limit and one prescription item give {21,
            // 18}, which returns 21. With no restricted items the set stays empty and the result
            // is 0.
            val ages = mutableSetOf<Int>()

            if (hasSprayPaintItems) {
                // A spray-paint restriction with no minimumAge adds 0, which can never raise the
                // maximum.
                ages += sprayPaintItemRestriction?.minimumAge ?: 0
            }

            if (hasAlcoholicItems) {
                // The alcohol age in restrictions takes precedence over the top-level
                // minAlcoholAge; the warning is logged only when both are null.
                val alcoholicAge = restrictions?.minAge?.alcohol ?: minAlcoholAge
                if (alcoholicAge == null) {
                    val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("The delivery $id is alcoholic but age restriction found, falling back to 21")
                }
                // 21 is the final fallback when neither source gives an age.
                ages += (restrictions?.minAge?.alcohol ?: minAlcoholAge ?: 21)
            }

            // Any prescription item, refunded or not, adds a fixed 18.
            if (rxOrderItems().isNotEmptyNorNull()) {
                ages += 18
            }

            // Tobacco is checked across all items, refunded included; a missing tobacco age adds
            // 0.
            val hasTobaccoItems = orderItems.find { it.isRestricted(it.finalItem.tobacco) } != null
            if (hasTobaccoItems) {
                ages += restrictions?.minAge?.tobacco ?: 0
            }

            if (hasRestrictedOtcItems) {
                ages += restrictions?.minAge?.restrictedOtc ?: 0
            }

            // maxOrNull returns null only for an empty set, and that case maps to 0.
            return ages.maxOrNull() ?: 0
        }

    val isChatDisabled: Boolean
        get() = chatDisabledMessage != null

    /**
     * Order items excluding those marked for refund.
     */
    val nonRefundedOrderItems: List<ISOrderItem>
        get() = orderItems.filter { it.status != ISOrderItem.OrderItemStatus.TO_REFUND }

    // A picker who is not on shift is reported as null, the same as having no picker.
    val pickerOnShift: ISDriver?
        get() = picker?.let { if (it.isOnShift) it else null }

    // Both pickup and pickup_eta count as pickup; a null deliveryType gives false.
    val isPickup: Boolean
        get() = deliveryType == DeliveryType.pickup ||
            deliveryType == DeliveryType.pickup_eta

    val requireSignature: Boolean
        get() {
            // needsSignature defaults to true; when it is false, nothing below is checked, not
            // even spray paint.
            if (!needsSignature) {
                return false
            }

            if (hasSprayPaintItems) {
                return true
            }

            // Unlike hasAlcoholicItems, there is no fallback to the delivery-level flag, so an
            // empty item list gives false here.
            return nonRefundedOrderItems.any {
                it.isRestricted(it.finalItem.isAlcoholic) || it.isRestricted(it.finalItem.tobacco) ||
                    it.isRxItem == true || it.isRestricted(it.finalItem.restrictedOtc)
            }
        }

    // Matches on the exact string "SPRAY_PAINT" and takes the first match; a null details list
    // gives null.
    val sprayPaintItemRestriction: ItemRestrictionDetail?
        get() = itemRestrictionDetails?.find {
            it.restrictedItemType == "SPRAY_PAINT"
        }

    // The getter ORs the stored field with the workflow state. Setting the field to false cannot
    // hide a workflow that is already delivering; only a true field adds anything.
    var isDelivering: Boolean = false
        get() = field || workflow?.state == ISWorkflow.ISWorkflowState.delivering
    // Same rule as isDelivering, using the delivered workflow state.
    var isCompleted: Boolean = false
        get() = field || workflow?.state == ISWorkflow.ISWorkflowState.delivered
    val isPrinterless: Boolean
        get() {
            // Reads the "printerless" key on each access, unlike the flags stored at construction.
            return retailerModifications?.get("printerless") == true
        }

    // Both deprecated aliases copy their source values once, at construction.
    @Deprecated("Deprecated")
    val paidFailureTitle = declineMessageTitle
    @Deprecated("Deprecated")
    val paidFailureMessage = declineMessageDetail

    // The Boolean parameter shadows the property of the same name, so the caller's value decides,
    // not the stored retailer flag. Alcohol is judged by the delivery-level isAlcoholic flag, not
    // by item data. A null address or state gives false.
    fun hasCaliforniaAlcoholDeliveryWarning(isCostco: Boolean): Boolean {
        val isCalifornia = (address?.geographicalState != null
            && isAlcoholic
            && address.geographicalState == ISGeographicalState.CALIFORNIA)

        return isCostco && isCalifornia

    }

    // The thin value also reports true when dueAt is null. For example, id 5 with no workflow and
    // no dueAt gives "[id=5,workflow_state=null,thin=true]".
    fun logLine() = "[id=" + id +
        ",workflow_state=" + workflow?.state +
        ",thin=" + (isThin || dueAt == null) + "]"

    // For third-party deliveries, the delivery-level alcoholic flag alone triggers the check;
    // otherwise only item-level ID or prescription needs, or spray paint, do.
    val needsAgeCheck: Boolean
        get() {
            return (isIs3plDelivery && isAlcoholic)
                || hasItemsNeedingIdVerification
                || hasSprayPaintItems
        }

    // Contact is blocked only in the rx_picking and rx_checkout states; a null workflow allows it.
    fun canContactCustomer(): Boolean {
        return workflow?.state != ISWorkflow.ISWorkflowState.rx_picking &&
            workflow?.state != ISWorkflow.ISWorkflowState.rx_checkout
    }

    // Refunded items are included; sorting by orderItemId gives a stable order however the server
    // lists the items.
    fun rxOrderItems(): List<com.instacart.shopper.data.orderitem.ISOrderItem> {
        return orderItems
            .filter { it.isRxItem == true }
            .sortedBy { it.orderItemId }
    }

    // Keys and values compared against retailerModifications entries; CHECKOUT_POS_QR_CODE_STATUS
    // is paired with VALID and SUPPRESSED.
    companion object {
        const val PAYMENT_SUCCESS = "success"
        const val CUSTOMER_CONTACT_PREFERENCE_SMS = "sms"
        const val CUSTOMER_CONTACT_PREFERENCE_CALL = "call"
        const val CUSTOMER_CONTACT_PREFERENCE_NONE = "none"
        const val CHECKOUT_POS_QR_CODE_STATUS = "checkout_pos_qr_code_status"
        const val VALID = "valid"
        const val SUPPRESSED = "suppressed"
        const val IS_COSTCO = "is_costco"
        const val ALBERTSONS_BYPASS = "albertsons_bypass"
        const val BYPASS_ALLOW_FORCE_MARKS = "bypass_allow_force_marks"
        const val IS_CANADIAN_COSTCO = "is_canadian_costco"
        const val RETAILER_MOD_DYNAMIC_PINS_V2_ENABLED = "dynamic_pins_v2_enabled"
        const val RETAILER_MOD_BYPASS_CHECKOUT_ENABLED = "bypass_checkout_enabled"
        const val RETAILER_MOD_SKIP_PAY_ENABLED = "skip_pay_enabled"
        const val RETAILER_MOD_BYPASS_CHECKOUT_ORIENTATION = "show_bypass_checkout_orientation"
    }
}
