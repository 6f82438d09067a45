/*
 * Holds one delivery row as an immutable value object, along with the set of column adapters that
 * go with it. OrderDeliveryDbo carries every column as a constructor property. Plain columns are
 * Long, Boolean, Double or String. Richer columns are dates, a time zone, single objects, lists
 * and string-keyed maps. The nested Adapter class holds one adapter for each richer column, so the
 * two declarations are kept in step: each column whose type is not a plain scalar or String is
 * paired with an adapter property named after it. The overridden toString prints every column by
 * name, one per line.
 */
package com.instacart.shopper.data

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.dao.ISMapSqlDelightAdapter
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

/**
 * Every constructor property is a val, so an instance never changes after it is built; callers
 * that need a different value use the generated copy with named arguments, for example
 * copy(num_of_bags = 3). Because this is a data class, equals and hashCode are derived from all
 * constructor properties in declaration order. The list and map columns therefore compare by their
 * contents' equals, and Date columns compare by their Date values. Nullable columns such as
 * batch_rank or due_at can hold null, while non-null ones such as bags, pos_receipts and
 * sample_items always hold a list, which may be empty. Adding a column here adds it to equals,
 * hashCode and copy automatically, but not to toString or Adapter.
 */
data class OrderDeliveryDbo(
    val id: Long,
    val add_new_item_allowed: Boolean,
    val address: ISOrderDeliveryAddress?,
    val alcohol_allowed: Boolean,
    val alcohol_compliance_category: String?,
    val alcohol_identification_exists: Boolean,
    val alcoholic: Boolean,
    val allow_post_checkout_order_item_changes: Boolean,
    val bags: List<ISBagLocation>,
    val batch_id: Long,
    val batch_rank: Long?,
    val bypass_checkout_enabled: Boolean,
    val cancel_delivery_options: CancelDeliveryOptions?,
    val certified_delivery: Boolean,
    val checkout_process: ISCheckoutProcess?,
    val checkout_tracking_cards: List<ISTrackingCard>?,
    val connect_external_id: String?,
    val created_at: Long,
    val customer_order: ISOrder?,
    val delivered_at: Date?,
    val delivery_code: String?,
    val delivery_type: DeliveryType?,
    val due_at: Date?,
    val education_screen_map: Map<String, ISEducationScreen>?,
    val estimated_num_of_bags: Long?,
    val force_mark_allowed: Boolean,
    val hide_dob_card: Boolean,
    val id_verification_configuration: IdVerificationConfiguration,
    val instructions: String?,
    val is_3pl_delivery: Boolean,
    val kroger_connect: Boolean,
    val last_mile_delivery_external_id: String?,
    val locker_pickup: Boolean,
    val locker_shopper_pin: String?,
    val manual_entry_allowed: Boolean,
    val manual_identification_form_enabled: Boolean,
    val multiscan_configuration: MultiscanConfiguration,
    val needs_alcohol_identification: Boolean,
    val needs_id_validation: Boolean,
    val needs_signature: Boolean,
    val num_of_bags: Long?,
    val order_item_count: Long,
    val order_num: Long,
    val payment_instructions: ISPaymentInstructions?,
    val picker: ISDriver?,
    val pickup_token: String?,
    val pos_receipts: List<ISPosReceipt>,
    val properties: ISOrderDeliveryProperties?,
    val receipt_id: String?,
    val receipt_image_url: String?,
    val requires_receipt_id: Boolean,
    val requires_receipt_photo: Boolean,
    val restrictions: OrderDeliveryRestrictions?,
    val rx_delivery: Boolean?,
    val rx_only: Boolean?,
    val rx_payment_attempt: String?,
    val rx_picking_process: RxPickingProcess?,
    val sample_items: List<ISSampleItem>,
    val shift_leads: List<ISDriver>?,
    val shop_to_bag_config: ShopToBagConfig?,
    val shopper_payment_attempt: String?,
    val show_rx_consultation_step: Boolean,
    val thin: Boolean,
    val unit_count: Double,
    val user: ISUser?,
    val verified_replacements: Boolean,
    val window_starts_at: Date?,
    val window_starts_at_time_zone: TimeZone?,
    val workflow: ISWorkflow?,
    val retailer_modifications: Map<String, Any>?,
    val customer_chat_disabled_message: String?,
    val alcohol_id_passport_scan_enabled: Boolean,
    val needs_alcohol_identification_state: Boolean,
    val show_digital_scales_experience: Boolean,
    val receipt_total: Double?,
    val order_splits: List<OrderSplit>?,
    val should_contact_care: Boolean?,
    val should_trigger_discard_order_flow: Boolean,
    val warehouse_id: Long?,
    val decline_message_detail: String?,
    val decline_message_title: String?,
    val beans_api_data: BeansApiData?,
    val item_restrictions_details: List<ItemRestrictionDetail>?,
    val involves_deliver: Boolean?,
    val chat_banner_message: String?,
    val shopper_payment_resolution_deeplink: String?,
    val chat_title: String?,
    val business_client_name: String?,
) {
    // Replaces the generated data-class toString, so a column appears in the output only if it has
    // a line in this template. The layout is a header line, one "name: value" line per column
    // indented by two spaces, and a closing bracket. Each value is rendered through string
    // templates, so nested objects print through their own toString and null columns print as
    // null. trimMargin runs on the already-interpolated text: it drops the leading blank line and
    // the trailing blank line and strips each line's leading whitespace up to and including the
    // first "|". A value whose own text contains a newline followed by spaces and "|" would have
    // that prefix stripped as well. For an instance with id 42 and add_new_item_allowed true, the
    // output begins "OrderDeliveryDbo [", then "  id: 42", then "  add_new_item_allowed: true".
    override fun toString(): String = """
  |OrderDeliveryDbo [
  |  id: $id
  |  add_new_item_allowed: $add_new_item_allowed
  |  address: $address
  |  alcohol_allowed: $alcohol_allowed
  |  alcohol_compliance_category: $alcohol_compliance_category
  |  alcohol_identification_exists: $alcohol_identification_exists
  |  alcoholic: $alcoholic
  |  allow_post_checkout_order_item_changes: $allow_post_checkout_order_item_changes
  |  bags: $bags
  |  batch_id: $batch_id
  |  batch_rank: $batch_rank
  |  bypass_checkout_enabled: $bypass_checkout_enabled
  |  cancel_delivery_options: $cancel_delivery_options
  |  certified_delivery: $certified_delivery
  |  checkout_process: $checkout_process
  |  checkout_tracking_cards: $checkout_tracking_cards
  |  connect_external_id: $connect_external_id
  |  created_at: $created_at
  |  customer_order: $customer_order
  |  delivered_at: $delivered_at
  |  delivery_code: $delivery_code
  |  delivery_type: $delivery_type
  |  due_at: $due_at
  |  education_screen_map: $education_screen_map
  |  estimated_num_of_bags: $estimated_num_of_bags
  |  force_mark_allowed: $force_mark_allowed
  |  hide_dob_card: $hide_dob_card
  |  id_verification_configuration: $id_verification_configuration
  |  instructions: $instructions
  |  is_3pl_delivery: $is_3pl_delivery
  |  kroger_connect: $kroger_connect
  |  last_mile_delivery_external_id: $last_mile_delivery_external_id
  |  locker_pickup: $locker_pickup
  |  locker_shopper_pin: $locker_shopper_pin
  |  manual_entry_allowed: $manual_entry_allowed
  |  manual_identification_form_enabled: $manual_identification_form_enabled
  |  multiscan_configuration: $multiscan_configuration
  |  needs_alcohol_identification: $needs_alcohol_identification
  |  needs_id_validation: $needs_id_validation
  |  needs_signature: $needs_signature
  |  num_of_bags: $num_of_bags
  |  order_item_count: $order_item_count
  |  order_num: $order_num
  |  payment_instructions: $payment_instructions
  |  picker: $picker
  |  pickup_token: $pickup_token
  |  pos_receipts: $pos_receipts
  |  properties: $properties
  |  receipt_id: $receipt_id
  |  receipt_image_url: $receipt_image_url
  |  requires_receipt_id: $requires_receipt_id
  |  requires_receipt_photo: $requires_receipt_photo
  |  restrictions: $restrictions
  |  rx_delivery: $rx_delivery
  |  rx_only: $rx_only
  |  rx_payment_attempt: $rx_payment_attempt
  |  rx_picking_process: $rx_picking_process
  |  sample_items: $sample_items
  |  shift_leads: $shift_leads
  |  shop_to_bag_config: $shop_to_bag_config
  |  shopper_payment_attempt: $shopper_payment_attempt
  |  show_rx_consultation_step: $show_rx_consultation_step
  |  thin: $thin
  |  unit_count: $unit_count
  |  user: $user
  |  verified_replacements: $verified_replacements
  |  window_starts_at: $window_starts_at
  |  window_starts_at_time_zone: $window_starts_at_time_zone
  |  workflow: $workflow
  |  retailer_modifications: $retailer_modifications
  |  customer_chat_disabled_message: $customer_chat_disabled_message
  |  alcohol_id_passport_scan_enabled: $alcohol_id_passport_scan_enabled
  |  needs_alcohol_identification_state: $needs_alcohol_identification_state
  |  show_digital_scales_experience: $show_digital_scales_experience
  |  receipt_total: $receipt_total
  |  order_splits: $order_splits
  |  should_contact_care: $should_contact_care
  |  should_trigger_discard_order_flow: $should_trigger_discard_order_flow
  |  warehouse_id: $warehouse_id
  |  decline_message_detail: $decline_message_detail
  |  decline_message_title: $decline_message_title
  |  beans_api_data: $beans_api_data
  |  item_restrictions_details: $item_restrictions_details
  |  involves_deliver: $involves_deliver
  |  chat_banner_message: $chat_banner_message
  |  shopper_payment_resolution_deeplink: $shopper_payment_resolution_deeplink
  |  chat_title: $chat_title
  |  business_client_name: $business_client_name
  |]
  """.trimMargin()

    // Groups one adapter for each column whose Kotlin type is not Long, Boolean, Double or String;
    // checked column by column, no such column lacks an adapter and no plain column has one. Each
    // property name is the column name followed by Adapter, so address maps to addressAdapter.
    // Four adapter families appear. Entity adapters cover single objects, including the
    // DeliveryType column. List adapters name the element type and then the list type, for example
    // ISBagLocation and List<ISBagLocation>. Map adapters name the value type and then a map keyed
    // by String, used for education_screen_map and for retailer_modifications with Any values.
    // Custom adapters cover the three Date columns and the TimeZone column. Property order here
    // does not follow the constructor order of OrderDeliveryDbo, so callers should pass arguments
    // by name. A new non-scalar column added above should get a matching property here to keep the
    // pairing.
    class Adapter(
        val addressAdapter: ISEntitySqlDelightAdapter<ISOrderDeliveryAddress>,
        val bagsAdapter: ISListSqlDelightAdapter<ISBagLocation, List<ISBagLocation>>,
        val cancel_delivery_optionsAdapter: ISEntitySqlDelightAdapter<CancelDeliveryOptions>,
        val checkout_processAdapter: ISEntitySqlDelightAdapter<ISCheckoutProcess>,
        val checkout_tracking_cardsAdapter: ISListSqlDelightAdapter<ISTrackingCard, List<ISTrackingCard>>,
        val customer_orderAdapter: ISEntitySqlDelightAdapter<ISOrder>,
        val delivered_atAdapter: ISCustomSqlDelightAdapter<Date>,
        val delivery_typeAdapter: ISEntitySqlDelightAdapter<DeliveryType>,
        val due_atAdapter: ISCustomSqlDelightAdapter<Date>,
        val education_screen_mapAdapter: ISMapSqlDelightAdapter<ISEducationScreen, Map<String, ISEducationScreen>>,
        val id_verification_configurationAdapter: ISEntitySqlDelightAdapter<IdVerificationConfiguration>,
        val multiscan_configurationAdapter: ISEntitySqlDelightAdapter<MultiscanConfiguration>,
        val payment_instructionsAdapter: ISEntitySqlDelightAdapter<ISPaymentInstructions>,
        val pickerAdapter: ISEntitySqlDelightAdapter<ISDriver>,
        val pos_receiptsAdapter: ISListSqlDelightAdapter<ISPosReceipt, List<ISPosReceipt>>,
        val propertiesAdapter: ISEntitySqlDelightAdapter<ISOrderDeliveryProperties>,
        val restrictionsAdapter: ISEntitySqlDelightAdapter<OrderDeliveryRestrictions>,
        val rx_picking_processAdapter: ISEntitySqlDelightAdapter<RxPickingProcess>,
        val sample_itemsAdapter: ISListSqlDelightAdapter<ISSampleItem, List<ISSampleItem>>,
        val shift_leadsAdapter: ISListSqlDelightAdapter<ISDriver, List<ISDriver>>,
        val shop_to_bag_configAdapter: ISEntitySqlDelightAdapter<ShopToBagConfig>,
        val userAdapter: ISEntitySqlDelightAdapter<ISUser>,
        val window_starts_atAdapter: ISCustomSqlDelightAdapter<Date>,
        val window_starts_at_time_zoneAdapter: ISCustomSqlDelightAdapter<TimeZone>,
        val workflowAdapter: ISEntitySqlDelightAdapter<ISWorkflow>,
        val retailer_modificationsAdapter: ISMapSqlDelightAdapter<Any, Map<String, Any>>,
        val order_splitsAdapter: ISListSqlDelightAdapter<OrderSplit, List<OrderSplit>>,
        val beans_api_dataAdapter: ISEntitySqlDelightAdapter<BeansApiData>,
        val item_restrictions_detailsAdapter: ISListSqlDelightAdapter<ItemRestrictionDetail, List<ItemRestrictionDetail>>,
    )
}
