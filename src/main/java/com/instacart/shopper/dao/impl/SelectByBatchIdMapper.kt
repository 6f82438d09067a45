/*
 * Turns one row of a batch query, handed over as 88 untyped values in column order, into an
 * OrderDeliveryDbo. A caller that has the values only as an array uses the vararg invoke. That
 * invoke checks the count, casts each position to the type of the matching parameter and forwards
 * to the typed invoke; callers with typed values can call the typed invoke directly. The typed
 * invoke passes every value to the OrderDeliveryDbo constructor in the same order and insists that
 * a few list and configuration values are non-null. The object has no fields, so its single
 * instance can be shared across all rows.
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

/**
 * Builds an [OrderDeliveryDbo] from the 88 column values of a selectByBatchId row.
 */
internal object SelectByBatchIdMapper : Lambda<OrderDeliveryDbo>(88), FunctionN<OrderDeliveryDbo> {
  /**
   * Entry point for values that arrive as an untyped array, as through FunctionN. Position i of
   * args must hold the value for the i-th parameter of the typed invoke below, so reordering
   * either list without the other shifts columns, and a mismatched type shows up as
   * ClassCastException at its cast. For example, a String at position 1 fails because position 1
   * is cast to Boolean. A null at any Boolean or Number position throws NullPointerException,
   * because those targets are non-null types.
   */
  override fun invoke(vararg args: Any?): OrderDeliveryDbo {
    // The count is checked before any cast, so a short array fails with this message and not with
    // an index error partway through the casts. A long array is also rejected, so extra trailing
    // values are never silently ignored; 87 and 89 values both fail.
    if (args.size != 88) {
      // No value has been converted when this is thrown, and the same exception type results for
      // any wrong size, including an empty array.
      throw IllegalArgumentException("Expected 88 arguments")
    }
    // Non-null numeric positions (0, 9, 17, 41, 42, 63) are cast to Number and then converted, so
    // any boxed number is accepted. For example, an Int 7 at position 0 becomes 7L, and a Long 3
    // at position 63 becomes 3.0 for unit_count. Nullable numeric positions such as 10 or 74 are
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
   * Typed form with one parameter per column, in column order; it forwards the values to the
   * OrderDeliveryDbo constructor by position, so renaming a parameter is harmless but reordering
   * is not. Five nullable parameters, bags, id_verification_configuration,
   * multiscan_configuration, pos_receipts and sample_items, are unwrapped with !!, so a row with
   * null in any of them throws NullPointerException and builds no record. retailer_modifications
   * is narrowed from Map<String, Any?> to Map<String, Any> by an unchecked cast that inspects no
   * entry, so a null map value still reaches the record. All other nulls pass through unchanged.
   */
  fun invoke(id: Long, add_new_item_allowed: Boolean, address: ISOrderDeliveryAddress?, alcohol_allowed: Boolean, alcohol_compliance_category: String?, alcohol_identification_exists: Boolean, alcoholic: Boolean, allow_post_checkout_order_item_changes: Boolean, bags: List<ISBagLocation>?, batch_id: Long, batch_rank: Long?, bypass_checkout_enabled: Boolean, cancel_delivery_options: CancelDeliveryOptions?, certified_delivery: Boolean, checkout_process: ISCheckoutProcess?, checkout_tracking_cards: List<ISTrackingCard>?, connect_external_id: String?, created_at: Long, customer_order: ISOrder?, delivered_at: Date?, delivery_code: String?, delivery_type: DeliveryType?, due_at: Date?, education_screen_map: Map<String, ISEducationScreen>?, estimated_num_of_bags: Long?, force_mark_allowed: Boolean, hide_dob_card: Boolean, id_verification_configuration: IdVerificationConfiguration?, instructions: String?, is_3pl_delivery: Boolean, kroger_connect: Boolean, last_mile_delivery_external_id: String?, locker_pickup: Boolean, locker_shopper_pin: String?, manual_entry_allowed: Boolean, manual_identification_form_enabled: Boolean, multiscan_configuration: MultiscanConfiguration?, needs_alcohol_identification: Boolean, needs_id_validation: Boolean, needs_signature: Boolean, num_of_bags: Long?, order_item_count: Long, order_num: Long, payment_instructions: ISPaymentInstructions?, picker: ISDriver?, pickup_token: String?, pos_receipts: List<ISPosReceipt>?, properties: ISOrderDeliveryProperties?, receipt_id: String?, receipt_image_url: String?, requires_receipt_id: Boolean, requires_receipt_photo: Boolean, restrictions: OrderDeliveryRestrictions?, rx_delivery: Boolean?, rx_only: Boolean?, rx_payment_attempt: String?, rx_picking_process: RxPickingProcess?, sample_items: List<ISSampleItem>?, shift_leads: List<ISDriver>?, shop_to_bag_config: ShopToBagConfig?, shopper_payment_attempt: String?, show_rx_consultation_step: Boolean, thin: Boolean, unit_count: Double, user: ISUser?, verified_replacements: Boolean, window_starts_at: Date?, window_starts_at_time_zone: TimeZone?, workflow: ISWorkflow?, retailer_modifications: Map<String, Any?>?, customer_chat_disabled_message: String?, alcohol_id_passport_scan_enabled: Boolean, needs_alcohol_identification_state: Boolean, show_digital_scales_experience: Boolean, receipt_total: Double?, order_splits: List<OrderSplit>?, should_contact_care: Boolean?, should_trigger_discard_order_flow: Boolean, warehouse_id: Long?, decline_message_detail: String?, decline_message_title: String?, beans_api_data: BeansApiData?, item_restrictions_details: List<ItemRestrictionDetail>?, involves_deliver: Boolean?, chat_banner_message: String?, shopper_payment_resolution_deeplink: String?, chat_title: String?, business_client_name: String?): OrderDeliveryDbo = OrderDeliveryDbo(id,
      add_new_item_allowed,
      address,
      alcohol_allowed,
      alcohol_compliance_category,
      alcohol_identification_exists,
      alcoholic,
      allow_post_checkout_order_item_changes,
      bags!!,
      batch_id,
      batch_rank,
      bypass_checkout_enabled,
      cancel_delivery_options,
      certified_delivery,
      checkout_process,
      checkout_tracking_cards,
      connect_external_id,
      created_at,
      customer_order,
      delivered_at,
      delivery_code,
      delivery_type,
      due_at,
      education_screen_map,
      estimated_num_of_bags,
      force_mark_allowed,
      hide_dob_card,
      id_verification_configuration!!,
      instructions,
      is_3pl_delivery,
      kroger_connect,
      last_mile_delivery_external_id,
      locker_pickup,
      locker_shopper_pin,
      manual_entry_allowed,
      manual_identification_form_enabled,
      multiscan_configuration!!,
      needs_alcohol_identification,
      needs_id_validation,
      needs_signature,
      num_of_bags,
      order_item_count,
      order_num,
      payment_instructions,
      picker,
      pickup_token,
      pos_receipts!!,
      properties,
      receipt_id,
      receipt_image_url,
      requires_receipt_id,
      requires_receipt_photo,
      restrictions,
      rx_delivery,
      rx_only,
      rx_payment_attempt,
      rx_picking_process,
      sample_items!!,
      shift_leads,
      shop_to_bag_config,
      shopper_payment_attempt,
      show_rx_consultation_step,
      thin,
      unit_count,
      user,
      verified_replacements,
      window_starts_at,
      window_starts_at_time_zone,
      workflow,
      retailer_modifications as Map<String, Any>?,
      customer_chat_disabled_message,
      alcohol_id_passport_scan_enabled,
      needs_alcohol_identification_state,
      show_digital_scales_experience,
      receipt_total,
      order_splits,
      should_contact_care,
      should_trigger_discard_order_flow,
      warehouse_id,
      decline_message_detail,
      decline_message_title,
      beans_api_data,
      item_restrictions_details,
      involves_deliver,
      chat_banner_message,
      shopper_payment_resolution_deeplink,
      chat_title,
      business_client_name)
}
