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

/**
 * Builds an [OrderDeliveryDbo] from the 88 column values of a selectByBatchId row.
 */
internal object SelectByBatchIdMapper : Lambda<OrderDeliveryDbo>(88), FunctionN<OrderDeliveryDbo> {
  /**
   * Entry point used through FunctionN, where every column value arrives untyped as Any?. Each
   * position is tied to one field by index alone, so the caller has to supply the values in column
   * order. A value of the wrong type throws ClassCastException. A null in a position that is cast
   * to a non-null type throws NullPointerException. Nothing here substitutes a default.
   */
  override fun invoke(vararg args: Any?): OrderDeliveryDbo {
    // Checking the count first means a row with 87 or 89 values fails with
    // IllegalArgumentException before any cast runs. Without it, a shifted or missing value could
    // land in a neighbouring field of the same type without any error.
    if (args.size != 88) {
      throw IllegalArgumentException("Expected 88 arguments")
    }
    // Non-null numeric positions (0, 9, 17, 41, 42, 63) are cast to Number and then converted, so
    // any boxed number is accepted. For example, an Int 7 at position 0 becomes 7L, and a Long 3
    // at position 63 becomes 3.0 for start_at. Nullable numeric positions such as 10 or 74 are
    // cast directly instead, so they need exactly Long or Double, and a boxed Int there throws.
    // The List and Map casts are unchecked on the JVM: only the container type is verified here,
    // and a wrong element type surfaces later, where an element is read.
    return invoke((args[0] as Number).toLong(),
      args[1] as Boolean,
      args[2] as ISOrderDeliveryAddress?,
      args[3] as Boolean,
      args[4] as String?,
      args[5] as Boolean,
      args[6] as Boolean,
      args[7] as Boolean,
      args[8] as List<ISBagLocation>?,
      (args[9] as Number).toLong(),
      args[10] as Long?,
      args[11] as Boolean,
      args[12] as CancelDeliveryOptions?,
      args[13] as Boolean,
      args[14] as ISCheckoutProcess?,
      args[15] as List<ISTrackingCard>?,
      args[16] as String?,
      (args[17] as Number).toLong(),
      args[18] as ISOrder?,
      args[19] as Date?,
      args[20] as String?,
      args[21] as DeliveryType?,
      args[22] as Date?,
      args[23] as Map<String, ISEducationScreen>?,
      args[24] as Long?,
      args[25] as Boolean,
      args[26] as Boolean,
      args[27] as IdVerificationConfiguration?,
      args[28] as String?,
      args[29] as Boolean,
      args[30] as Boolean,
      args[31] as String?,
      args[32] as Boolean,
      args[33] as String?,
      args[34] as Boolean,
      args[35] as Boolean,
      args[36] as MultiscanConfiguration?,
      args[37] as Boolean,
      args[38] as Boolean,
      args[39] as Boolean,
      args[40] as Long?,
      (args[41] as Number).toLong(),
      (args[42] as Number).toLong(),
      args[43] as ISPaymentInstructions?,
      args[44] as ISDriver?,
      args[45] as String?,
      args[46] as List<ISPosReceipt>?,
      args[47] as ISOrderDeliveryProperties?,
      args[48] as String?,
      args[49] as String?,
      args[50] as Boolean,
      args[51] as Boolean,
      args[52] as OrderDeliveryRestrictions?,
      args[53] as Boolean?,
      args[54] as Boolean?,
      args[55] as String?,
      args[56] as RxPickingProcess?,
      args[57] as List<ISSampleItem>?,
      args[58] as List<ISDriver>?,
      args[59] as ShopToBagConfig?,
      args[60] as String?,
      args[61] as Boolean,
      args[62] as Boolean,
      (args[63] as Number).toDouble(),
      args[64] as ISUser?,
      args[65] as Boolean,
      args[66] as Date?,
      args[67] as TimeZone?,
      args[68] as ISWorkflow?,
      args[69] as Map<String, Any?>?,
      args[70] as String?,
      args[71] as Boolean,
      args[72] as Boolean,
      args[73] as Boolean,
      args[74] as Double?,
      args[75] as List<OrderSplit>?,
      args[76] as Boolean?,
      args[77] as Boolean,
      args[78] as Long?,
      args[79] as String?,
      args[80] as String?,
      args[81] as BeansApiData?,
      args[82] as List<ItemRestrictionDetail>?,
      args[83] as Boolean?,
      args[84] as String?,
      args[85] as String?,
      args[86] as String?,
      args[87] as String?)
  }

  /**
   * Typed overload that hands its arguments to the OrderDeliveryDbo constructor unchanged and in
   * the same order, with nulls kept as null. Many neighbouring parameters share a type (Boolean,
   * String?, Long?). Swapping two of them in this list or in the constructor still compiles but
   * puts values into the wrong fields, so the order here, the vararg casts above and the
   * constructor have to stay aligned.
   */
  fun invoke(_id: Long, is_busy: Boolean, address: ISOrderDeliveryAddress?, allow_multi_tasking_during_drop_off: Boolean, appetize_job_id: String?, eligible_for_snap: Boolean, eligible_for_van: Boolean, has_picked_all_samples: Boolean, bags: List<ISBagLocation>?, batch_id: Long, batch_shopping_location_id: Long?, is_offboarding_v2: Boolean, cancel_delivery_options: CancelDeliveryOptions?, is_top_delivery: Boolean, checkout_process: ISCheckoutProcess?, checkout_tracking_cards: List<ISTrackingCard>?, checkout_tracking_id: String?, customer_id: Long, customer_order: ISOrder?, delivered_at: Date?, delivery_slots_type: String?, delivery_type: DeliveryType?, due_at: Date?, education_screen_map: Map<String, ISEducationScreen>?, estimated_drop_off_time: Long?, force_audit: Boolean, is_future_shift: Boolean, id_verification_configuration: IdVerificationConfiguration?, iso_6346_id: String?, is_arrival_status: Boolean, is_checking_trolley: Boolean, iso_6346_reeferprefix: String?, is_productless: Boolean, iso_6346_unitid_prefix: String?, is_suspicious: Boolean, is_bagging_off_the_dock: Boolean, multiscan_configuration: MultiscanConfiguration?, activate_search_and_scan: Boolean, is_rush_order: Boolean, eligible_for_steakholder: Boolean, has_picked_up_retailer_bags: Long?, counted_per_shopper_order_completion_id: Long, per_shopper_count_completion_id: Long, payment_instructions: ISPaymentInstructions?, picker: ISDriver?, pickup_tracking_id: String?, pos_receipts: List<ISPosReceipt>?, properties: ISOrderDeliveryProperties?, qr_code_data: String?, jwt_token: String?, should_add_fulfillments: Boolean, is_executionless: Boolean, restrictions: OrderDeliveryRestrictions?, transfer_enabled: Boolean?, in_queue: Boolean?, rx_store_id: String?, rx_picking_process: RxPickingProcess?, sample_items: List<ISSampleItem>?, shift_leads: List<ISDriver>?, config: ShopToBagConfig?, user_id: String?, eligible_for_alcohol: Boolean, in_steakholder_queue: Boolean, start_at: Double, user: ISUser?, is_offsite: Boolean, window_starts_at: Date?, window_starts_at_time_zone: TimeZone?, workflow: ISWorkflow?, retailer_modifications: Map<String, Any?>?, pending_state: String?, should_block_batching: Boolean, include_order_confirmation_screen: Boolean, is_weight_hidden: Boolean, prioritization_rank: Double?, order_splits: List<OrderSplit>?, eligible_for_shop_to_bag: Boolean?, can_staging_happen: Boolean, offsite_location_id: Long?, shopping_buddy_id: String?, order_id: String?, beans_api_data: BeansApiData?, item_restrictions_details: List<ItemRestrictionDetail>?, has_care: Boolean?, token: String?, notes: String?, app_merchant_id: String?, post_scan_qr_code_data: String?): OrderDeliveryDbo = OrderDeliveryDbo(_id,
      is_busy,
      address,
      allow_multi_tasking_during_drop_off,
      appetize_job_id,
      eligible_for_snap,
      eligible_for_van,
      has_picked_all_samples,
      bags!!,
      batch_id,
      batch_shopping_location_id,
      is_offboarding_v2,
      cancel_delivery_options,
      is_top_delivery,
      checkout_process,
      checkout_tracking_cards,
      checkout_tracking_id,
      customer_id,
      customer_order,
      delivered_at,
      delivery_slots_type,
      delivery_type,
      due_at,
      education_screen_map,
      estimated_drop_off_time,
      force_audit,
      is_future_shift,
      id_verification_configuration!!,
      iso_6346_id,
      is_arrival_status,
      is_checking_trolley,
      iso_6346_reeferprefix,
      is_productless,
      iso_6346_unitid_prefix,
      is_suspicious,
      is_bagging_off_the_dock,
      multiscan_configuration!!,
      activate_search_and_scan,
      is_rush_order,
      eligible_for_steakholder,
      has_picked_up_retailer_bags,
      counted_per_shopper_order_completion_id,
      per_shopper_count_completion_id,
      payment_instructions,
      picker,
      pickup_tracking_id,
      pos_receipts!!,
      properties,
      qr_code_data,
      jwt_token,
      should_add_fulfillments,
      is_executionless,
      restrictions,
      transfer_enabled,
      in_queue,
      rx_store_id,
      rx_picking_process,
      sample_items!!,
      shift_leads,
      config,
      user_id,
      eligible_for_alcohol,
      in_steakholder_queue,
      start_at,
      user,
      is_offsite,
      window_starts_at,
      window_starts_at_time_zone,
      workflow,
      retailer_modifications as Map<String, Any>?,
      pending_state,
      should_block_batching,
      include_order_confirmation_screen,
      is_weight_hidden,
      prioritization_rank,
      order_splits,
      eligible_for_shop_to_bag,
      can_staging_happen,
      offsite_location_id,
      shopping_buddy_id,
      order_id,
      beans_api_data,
      item_restrictions_details,
      has_care,
      token,
      notes,
      app_merchant_id,
      post_scan_qr_code_data)
}
