/*
 * Turns one row's worth of column values into an OrderDeliveryDbo. A caller that holds the values
 * as an untyped array calls the vararg invoke. That method checks there are exactly 88 values,
 * casts each one by its position to the type the typed invoke expects, and forwards them. The
 * typed invoke then passes them in the same order to the OrderDeliveryDbo constructor. The object
 * keeps no state, so one instance can serve every row. Position is the only link between the
 * array, the typed parameters and the constructor, so adding, removing or reordering a column
 * means changing all three together, along with whatever fills the array.
 */
package com.instacart.shopper.dao.impl

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISPaymentInstructions
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.BeansApiData
import com.instacart.shopper.data.delivery.CancelDeliveryOptions
import com.instacart.shopper.data.delivery.DeliveryType
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrder
import com.instacart.shopper.data.delivery.ISOrderDeliveryAddress
import com.instacart.shopper.data.delivery.ISOrderDeliveryProperties
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.data.delivery.IdVerificationConfiguration
import com.instacart.shopper.data.delivery.ItemRestrictionDetail
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.delivery.OrderDeliveryRestrictions
import com.instacart.shopper.data.delivery.OrderSplit
import com.instacart.shopper.data.delivery.ShopToBagConfig
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.ISSampleItem
import com.instacart.shopper.data.prescription.RxPickingProcess
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

// Default row mapper: builds an OrderDeliveryDbo from the 88 selected columns
internal object OrderDeliveryDboQueriesImplSelect2 : Lambda<Any>(88) ,
        FunctionN<Any> {
    /**
     * Lists and maps are cast to generic types such as List<ISBagLocation>, but at runtime the
     * cast can only check that the value is a List or Map. Element types are therefore not
     * verified here: a list with the wrong element type passes this method and fails only when an
     * element is later read as the expected type. The annotation silences the compiler warning
     * about those unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(vararg parameters: Any?): Any {
        // A FunctionN receives its arguments as an array of any length, so the count is checked
        // before any indexing. With 87 values, reading parameters[87] would otherwise throw
        // ArrayIndexOutOfBoundsException. With 89 values, the extra one would be silently ignored
        // and every position would still be read. Rejecting both cases here gives one clear error
        // when the caller was built for a different column list.
        if (parameters.size != 88) {
            // The exception propagates out of invoke before any cast runs, so no partial
            // OrderDeliveryDbo is built.
            throw IllegalArgumentException("Expected 88 arguments")
        }
        // Each cast decides how a missing value is handled. A cast to a non-null type, such as `as
        // Long` at index 0 or `as Boolean` at index 1, throws NullPointerException on null.
        // Nullable casts, such as `as Boolean?` at indexes 53, 54, 76 and 83, let null through. A
        // value of the wrong class, for example an Int where index 9 expects Long, throws
        // ClassCastException. Because every argument is now statically typed, this call resolves
        // to the typed overload below rather than back to the vararg one.
        return invoke(
                parameters[0] as Long,
                parameters[1] as Boolean,
                parameters[2] as ISOrderDeliveryAddress?,
                parameters[3] as Boolean,
                parameters[4] as String?,
                parameters[5] as Boolean,
                parameters[6] as Boolean,
                parameters[7] as Boolean,
                parameters[8] as List<ISBagLocation>?,
                parameters[9] as Long,
                parameters[10] as Long?,
                parameters[11] as Boolean,
                parameters[12] as CancelDeliveryOptions?,
                parameters[13] as Boolean,
                parameters[14] as ISCheckoutProcess?,
                parameters[15] as List<ISTrackingCard>?,
                parameters[16] as String?,
                parameters[17] as Long,
                parameters[18] as ISOrder?,
                parameters[19] as Date?,
                parameters[20] as String?,
                parameters[21] as DeliveryType?,
                parameters[22] as Date?,
                parameters[23] as Map<String, ISEducationScreen>?,
                parameters[24] as Long?,
                parameters[25] as Boolean,
                parameters[26] as Boolean,
                parameters[27] as IdVerificationConfiguration?,
                parameters[28] as String?,
                parameters[29] as Boolean,
                parameters[30] as Boolean,
                parameters[31] as String?,
                parameters[32] as Boolean,
                parameters[33] as String?,
                parameters[34] as Boolean,
                parameters[35] as Boolean,
                parameters[36] as MultiscanConfiguration?,
                parameters[37] as Boolean,
                parameters[38] as Boolean,
                parameters[39] as Boolean,
                parameters[40] as Long?,
                parameters[41] as Long,
                parameters[42] as Long,
                parameters[43] as ISPaymentInstructions?,
                parameters[44] as ISDriver?,
                parameters[45] as String?,
                parameters[46] as List<ISPosReceipt>?,
                parameters[47] as ISOrderDeliveryProperties?,
                parameters[48] as String?,
                parameters[49] as String?,
                parameters[50] as Boolean,
                parameters[51] as Boolean,
                parameters[52] as OrderDeliveryRestrictions?,
                parameters[53] as Boolean?,
                parameters[54] as Boolean?,
                parameters[55] as String?,
                parameters[56] as RxPickingProcess?,
                parameters[57] as List<ISSampleItem>?,
                parameters[58] as List<ISDriver>?,
                parameters[59] as ShopToBagConfig?,
                parameters[60] as String?,
                parameters[61] as Boolean,
                parameters[62] as Boolean,
                parameters[63] as Double,
                parameters[64] as ISUser?,
                parameters[65] as Boolean,
                parameters[66] as Date?,
                parameters[67] as TimeZone?,
                parameters[68] as ISWorkflow?,
                parameters[69] as Map<String, Any>?,
                parameters[70] as String?,
                parameters[71] as Boolean,
                parameters[72] as Boolean,
                parameters[73] as Boolean,
                parameters[74] as Double?,
                parameters[75] as List<OrderSplit>?,
                parameters[76] as Boolean?,
                parameters[77] as Boolean,
                parameters[78] as Long?,
                parameters[79] as String?,
                parameters[80] as String?,
                parameters[81] as BeansApiData?,
                parameters[82] as List<ItemRestrictionDetail>?,
                parameters[83] as Boolean?,
                parameters[84] as String?,
                parameters[85] as String?,
                parameters[86] as String?,
                parameters[87] as String?
                )
    }

    /**
     * Builds the OrderDeliveryDbo by passing each parameter straight through in declaration order,
     * with no conversion or defaults. Five parameters are declared nullable but forced with !!:
     * bags, idVerificationConfiguration, multiscanConfiguration, pos_receipts and sample_items. A
     * row where any of these is null passes the casts above and then throws NullPointerException
     * here. For example, if parameters[8] is null, the `as List<ISBagLocation>?` cast accepts it
     * and `bags!!` fails. Every other nullable parameter reaches the constructor as null. The
     * constructor receives all values only by position, so parameter names here carry no meaning
     * to it.
     */
    fun invoke(
        id: Long,
        activated: Boolean,
        address: ISOrderDeliveryAddress?,
        amountCapturedWithShopperCash: Boolean,
        amountCharged: String?,
        autoCompleteOnScan: Boolean,
        autoScanEnabled: Boolean,
        batchable: Boolean,
        bags: List<ISBagLocation>?,
        batchId: Long,
        bundleId: Long?,
        canUpdateFulfillmentType: Boolean,
        cancel_delivery_options: CancelDeliveryOptions?,
        canSkipShopper: Boolean,
        checkout_process: ISCheckoutProcess?,
        checkout_tracking_cards: List<ISTrackingCard>?,
        chillingInstructionsUrl: String?,
        customerDeliveryId: Long,
        customer_order: ISOrder?,
        delivered_at: Date?,
        deliveryErrorMessage: String?,
        delivery_type: DeliveryType?,
        due_at: Date?,
        education_screen_map: Map<String, ISEducationScreen>?,
        estimatedOrderValueInCents: Long?,
        failed: Boolean,
        flaggedDueToSplitItem: Boolean,
        idVerificationConfiguration: IdVerificationConfiguration?,
        itemCountForCarrierOrdering: String?,
        itemScanningEnabled: Boolean,
        deliveryEnabledByBackend: Boolean,
        localInstructions: String?,
        localInstructionsPushed: Boolean,
        modifiedItemIds: String?,
        multiOrderFulfillment: Boolean,
        multiReturn: Boolean,
        multiscanConfiguration: MultiscanConfiguration?,
        offsite: Boolean,
        onlySampleProducts: Boolean,
        inStationaryGeofence: Boolean,
        orderBagLocationId: Long?,
        orderDeliveryId: Long,
        orderId: Long,
        paymentInstructions: ISPaymentInstructions?,
        picker: ISDriver?,
        pickerPrompt: String?,
        pos_receipts: List<ISPosReceipt>?,
        properties: ISOrderDeliveryProperties?,
        pushedToNimbleIds: String?,
        relevantOfferIds: String?,
        requiresDriverAdvances: Boolean,
        reshoppableOrder: Boolean,
        restrictions: OrderDeliveryRestrictions?,
        rxClaimingEnabled: Boolean?,
        rxPackingEnabled: Boolean?,
        rxPickUpLastDeliveryId: String?,
        rx_picking_process: RxPickingProcess?,
        sample_items: List<ISSampleItem>?,
        shift_leads: List<ISDriver>?,
        shop_to_bag_config: ShopToBagConfig?,
        shopperPompt: String?,
        sinkEnabled: Boolean,
        syncOrderDeliveryToBags: Boolean,
        totalValue: Double,
        user: ISUser?,
        userPaymentRequired: Boolean,
        window_starts_at: Date?,
        window_starts_at_time_zone: TimeZone?,
        workflow: ISWorkflow?,
        retailer_modifications: Map<String, Any>?,
        courierPickupCode: String?,
        isItemDescriptionNeeded: Boolean,
        enableSpanishTensorflowModelV2: Boolean,
        forceSwapWithBeansDolma: Boolean,
        amount: Double?,
        orderSplits: List<OrderSplit>?,
        optionalFlag: Boolean?,
        extraFlag: Boolean,
        multiPackingInfoId: Long?,
        externalSurveyId: String?,
        placedAtAddress: String?,
        beansApiData: BeansApiData?,
        itemRestrictionDetails: List<ItemRestrictionDetail>?,
        shouldRequestManualItemDetails: Boolean?,
        orderApiData: String?,
        pipelineEvents: String?,
        shouldSaveReceiptFor: String?,
        spanishTestGroupName: String?
    ): OrderDeliveryDbo =
            OrderDeliveryDbo(
              id,
              activated,
              address,
              amountCapturedWithShopperCash,
              amountCharged,
              autoCompleteOnScan,
              autoScanEnabled,
              batchable,
              bags!!,
              batchId,
              bundleId,
              canUpdateFulfillmentType,
              cancel_delivery_options,
              canSkipShopper,
              checkout_process,
              checkout_tracking_cards,
              chillingInstructionsUrl,
              customerDeliveryId,
              customer_order,
              delivered_at,
              deliveryErrorMessage,
              delivery_type,
              due_at,
              education_screen_map,
              estimatedOrderValueInCents,
              failed,
              flaggedDueToSplitItem,
              idVerificationConfiguration!!,
              itemCountForCarrierOrdering,
              itemScanningEnabled,
              deliveryEnabledByBackend,
              localInstructions,
              localInstructionsPushed,
              modifiedItemIds,
              multiOrderFulfillment,
              multiReturn,
              multiscanConfiguration!!,
              offsite,
              onlySampleProducts,
              inStationaryGeofence,
              orderBagLocationId,
              orderDeliveryId,
              orderId,
              paymentInstructions,
              picker,
              pickerPrompt,
              pos_receipts!!,
              properties,
              pushedToNimbleIds,
              relevantOfferIds,
              requiresDriverAdvances,
              reshoppableOrder,
              restrictions,
              rxClaimingEnabled,
              rxPackingEnabled,
              rxPickUpLastDeliveryId,
              rx_picking_process,
              sample_items!!,
              shift_leads,
              shop_to_bag_config,
              shopperPompt,
              sinkEnabled,
              syncOrderDeliveryToBags,
              totalValue,
              user,
              userPaymentRequired,
              window_starts_at,
              window_starts_at_time_zone,
              workflow,
              retailer_modifications,
              courierPickupCode,
              isItemDescriptionNeeded,
              enableSpanishTensorflowModelV2,
              forceSwapWithBeansDolma,
              amount,
              orderSplits,
              optionalFlag,
              extraFlag,
              multiPackingInfoId,
              externalSurveyId,
              placedAtAddress,
              beansApiData,
              itemRestrictionDetails,
              shouldRequestManualItemDetails,
              orderApiData,
              pipelineEvents,
              shouldSaveReceiptFor,
              spanishTestGroupName
            )
}
