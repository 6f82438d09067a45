/*
 * Binds the values of one order delivery row to a prepared statement with 88 placeholders when
 * invoked with that statement. Each value is captured at construction, and invoke then writes all
 * of them in a fixed placeholder order. Booleans become 1 or 0 Longs, and plain strings, longs and
 * doubles pass through unchanged. Structured values such as addresses, lists, dates and maps are
 * turned into strings by the matching column adapters, reached through outer's database. A
 * nullable value that is absent binds a null without calling its adapter, so every adapter call
 * receives a present value.
 */
package com.instacart.shopper.dao.impl

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISPaymentInstructions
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
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Holds the captured column values and acts as a one-argument function over the statement. The
 * arity of 1 passed to Lambda matches that single statement parameter. The outer queries object is
 * used only to reach database.OrderDeliveryDboAdapter for encoding.
 */
@Suppress("ClassName")
internal class InsertOrReplaceBinder(
    private val id: Long?,
    private val add_new_item_allowed: Boolean,
    private val address: ISOrderDeliveryAddress?,
    private val alcohol_allowed: Boolean,
    private val alcohol_compliance_category: String,
    private val alcohol_identification_exists: Boolean,
    private val alcohol_id_passport_scan_enabled: Boolean,
    private val alcoholic: Boolean,
    private val allow_post_checkout_order_item_changes: Boolean,
    private val outer: OrderDeliveryDboQueriesImpl,
    private val bags: List<ISBagLocation>,
    private val batch_id: Long,
    private val batch_rank: Long?,
    private val bypass_checkout_enabled: Boolean,
    private val checkout_process: ISCheckoutProcess?,
    private val checkout_tracking_cards: List<ISTrackingCard>?,
    private val connect_external_id: String,
    private val customer_order: ISOrder?,
    private val decline_message_detail: String,
    private val decline_message_title: String,
    private val delivered_at: Date?,
    private val delivery_code: String,
    private val delivery_type: DeliveryType?,
    private val due_at: Date?,
    private val education_screen_map: Map<String, ISEducationScreen>?,
    private val force_mark_allowed: Boolean,
    private val hide_dob_card: Boolean,
    private val instructions: String,
    private val is_3pl_delivery: Boolean,
    private val kroger_connect: Boolean,
    private val last_mile_delivery_external_id: String,
    private val locker_pickup: Boolean,
    private val locker_shopper_pin: String,
    private val manual_entry_allowed: Boolean,
    private val manual_identification_form_enabled: Boolean,
    private val multiscan_configuration: MultiscanConfiguration,
    private val needs_alcohol_identification: Boolean,
    private val needs_alcohol_identification_state: Boolean,
    private val num_of_bags: Long?,
    private val order_item_count: Long,
    private val order_num: Long,
    private val payment_instructions: ISPaymentInstructions?,
    private val picker: ISDriver?,
    private val pickup_token: String,
    private val pos_receipts: List<ISPosReceipt>,
    private val properties: ISOrderDeliveryProperties?,
    private val receipt_id: String,
    private val receipt_image_url: String,
    private val requires_receipt_id: Boolean,
    private val requires_receipt_photo: Boolean,
    private val receipt_total: Double?,
    private val restrictions: OrderDeliveryRestrictions?,
    private val rx_delivery: Boolean?,
    private val rx_only: Boolean?,
    private val rx_payment_attempt: String,
    private val rx_picking_process: RxPickingProcess?,
    private val sample_items: List<ISSampleItem>,
    private val shift_leads: List<ISDriver>?,
    private val shopper_payment_attempt: String,
    private val show_rx_consultation_step: Boolean,
    private val thin: Boolean,
    private val unit_count: Double,
    private val user: ISUser?,
    private val verified_replacements: Boolean,
    private val window_starts_at: Date?,
    private val window_starts_at_time_zone: TimeZone?,
    private val workflow: String,
    private val shop_to_bag_config: ShopToBagConfig?,
    private val cancel_delivery_options: CancelDeliveryOptions?,
    private val estimated_num_of_bags: Long?,
    private val needs_signature: Boolean,
    private val needs_id_validation: Boolean,
    private val certified_delivery: Boolean,
    private val retailer_modifications: Map<String, Any>?,
    private val customer_chat_disabled_message: String,
    private val id_verification_configuration: IdVerificationConfiguration,
    private val show_digital_scales_experience: Boolean,
    private val order_splits: List<OrderSplit>?,
    private val should_contact_care: Boolean?,
    private val should_trigger_discard_order_flow: Boolean,
    private val warehouse_id: Long?,
    private val beans_api_data: BeansApiData?,
    private val item_restrictions_details: List<ItemRestrictionDetail>?,
    private val involves_deliver: Boolean?,
    private val chat_banner_message: String,
    private val shopper_payment_resolution_deeplink: String,
    private val chat_title: String,
    private val business_client_name: String,
) : Lambda<Unit>(1), Function1<SqlPreparedStatement, Unit> {

    // Writes every value by position, and the index numbers, not the field names, tie each value
    // to its SQL column. Adding, removing or reordering a column therefore means renumbering here,
    // so that every later placeholder stays aligned with the statement text. The statement is
    // changed in place and nothing is returned.
    override fun invoke(statement: SqlPreparedStatement) {
        // id is nullable, and a null id binds SQL NULL at placeholder 1 instead of a number.
        statement.bindLong(1, id)
        // Non-null Booleans are stored as integers: true binds 1L and false binds 0L, so a row
        // with add_new_item_allowed = false holds 0 in this column.
        statement.bindLong(2, if (add_new_item_allowed) 1L else 0L)
        // For a nullable structured value the adapter runs only when the value is present. A null
        // address skips encode and binds NULL, while a present one is bound as the adapter's
        // string output.
        statement.bindString(3, address?.let { outer.database.OrderDeliveryDboAdapter.addressAdapter.encode(it) })
        statement.bindLong(4, if (alcohol_allowed) 1L else 0L)
        statement.bindString(5, alcohol_compliance_category)
        statement.bindLong(6, if (alcohol_identification_exists) 1L else 0L)
        statement.bindLong(7, if (alcohol_id_passport_scan_enabled) 1L else 0L)
        statement.bindLong(8, if (alcoholic) 1L else 0L)
        statement.bindLong(9, if (allow_post_checkout_order_item_changes) 1L else 0L)
        // bags is non-null, so its adapter always runs, even for an empty list, and the column
        // receives whatever string the adapter produces.
        statement.bindString(10, outer.database.OrderDeliveryDboAdapter.bagsAdapter.encode(bags))
        statement.bindLong(11, batch_id)
        // batch_rank is a nullable Long and binds NULL when absent, while batch_id just above is
        // required and always binds a number.
        statement.bindLong(12, batch_rank)
        statement.bindLong(13, if (bypass_checkout_enabled) 1L else 0L)
        statement.bindString(14, checkout_process?.let { outer.database.OrderDeliveryDboAdapter.checkout_processAdapter.encode(it) })
        statement.bindString(15, checkout_tracking_cards?.let { outer.database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.encode(it) })
        statement.bindString(16, connect_external_id)
        statement.bindString(17, customer_order?.let { outer.database.OrderDeliveryDboAdapter.customer_orderAdapter.encode(it) })
        statement.bindString(18, decline_message_detail)
        statement.bindString(19, decline_message_title)
        // Dates are not bound as native numbers. They go through their adapters and are stored as
        // strings, and a null date binds NULL.
        statement.bindString(20, delivered_at?.let { outer.database.OrderDeliveryDboAdapter.delivered_atAdapter.encode(it) })
        statement.bindString(21, delivery_code)
        statement.bindString(22, delivery_type?.let { outer.database.OrderDeliveryDboAdapter.delivery_typeAdapter.encode(it) })
        statement.bindString(23, due_at?.let { outer.database.OrderDeliveryDboAdapter.due_atAdapter.encode(it) })
        statement.bindString(24, education_screen_map?.let { outer.database.OrderDeliveryDboAdapter.education_screen_mapAdapter.encode(it) })
        statement.bindLong(25, if (force_mark_allowed) 1L else 0L)
        statement.bindLong(26, if (hide_dob_card) 1L else 0L)
        statement.bindString(27, instructions)
        statement.bindLong(28, if (is_3pl_delivery) 1L else 0L)
        statement.bindLong(29, if (kroger_connect) 1L else 0L)
        statement.bindString(30, last_mile_delivery_external_id)
        statement.bindLong(31, if (locker_pickup) 1L else 0L)
        statement.bindString(32, locker_shopper_pin)
        statement.bindLong(33, if (manual_entry_allowed) 1L else 0L)
        statement.bindLong(34, if (manual_identification_form_enabled) 1L else 0L)
        statement.bindString(35, outer.database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.encode(multiscan_configuration))
        statement.bindLong(36, if (needs_alcohol_identification) 1L else 0L)
        statement.bindLong(37, if (needs_alcohol_identification_state) 1L else 0L)
        statement.bindLong(38, num_of_bags)
        statement.bindLong(39, order_item_count)
        statement.bindLong(40, order_num)
        statement.bindString(41, payment_instructions?.let { outer.database.OrderDeliveryDboAdapter.payment_instructionsAdapter.encode(it) })
        statement.bindString(42, picker?.let { outer.database.OrderDeliveryDboAdapter.pickerAdapter.encode(it) })
        statement.bindString(43, pickup_token)
        statement.bindString(44, outer.database.OrderDeliveryDboAdapter.pos_receiptsAdapter.encode(pos_receipts))
        statement.bindString(45, properties?.let { outer.database.OrderDeliveryDboAdapter.propertiesAdapter.encode(it) })
        statement.bindString(46, receipt_id)
        statement.bindString(47, receipt_image_url)
        statement.bindLong(48, if (requires_receipt_id) 1L else 0L)
        statement.bindLong(49, if (requires_receipt_photo) 1L else 0L)
        // receipt_total is a nullable Double passed to bindDouble as it is, so a missing total is
        // stored as NULL rather than 0.0.
        statement.bindDouble(50, receipt_total)
        statement.bindString(51, restrictions?.let { outer.database.OrderDeliveryDboAdapter.restrictionsAdapter.encode(it) })
        // Nullable Booleans keep three states: true binds 1L, false binds 0L and null binds NULL,
        // because let runs only for a present value. rx_only, should_contact_care and
        // involves_deliver follow the same pattern.
        statement.bindLong(52, rx_delivery?.let { if (it) 1L else 0L })
        statement.bindLong(53, rx_only?.let { if (it) 1L else 0L })
        statement.bindString(54, rx_payment_attempt)
        statement.bindString(55, rx_picking_process?.let { outer.database.OrderDeliveryDboAdapter.rx_picking_processAdapter.encode(it) })
        statement.bindString(56, outer.database.OrderDeliveryDboAdapter.sample_itemsAdapter.encode(sample_items))
        statement.bindString(57, shift_leads?.let { outer.database.OrderDeliveryDboAdapter.shift_leadsAdapter.encode(it) })
        statement.bindString(58, shopper_payment_attempt)
        statement.bindLong(59, if (show_rx_consultation_step) 1L else 0L)
        statement.bindLong(60, if (thin) 1L else 0L)
        // unit_count is a non-null Double, so this placeholder always holds a number, with
        // fractions kept, for example 2.5.
        statement.bindDouble(61, unit_count)
        statement.bindString(62, user?.let { outer.database.OrderDeliveryDboAdapter.userAdapter.encode(it) })
        statement.bindLong(63, if (verified_replacements) 1L else 0L)
        statement.bindString(64, window_starts_at?.let { outer.database.OrderDeliveryDboAdapter.window_starts_atAdapter.encode(it) })
        statement.bindString(65, window_starts_at_time_zone?.let { outer.database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.encode(it) })
        // id is bound a second time here, so placeholders 1 and 66 carry the same value. From here
        // on, the placeholder numbers run one ahead of the constructor order, so workflow,
        // declared right after window_starts_at_time_zone, lands at 67.
        statement.bindLong(66, id)
        statement.bindString(67, workflow)
        statement.bindString(68, shop_to_bag_config?.let { outer.database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.encode(it) })
        statement.bindString(69, cancel_delivery_options?.let { outer.database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.encode(it) })
        statement.bindLong(70, estimated_num_of_bags)
        statement.bindLong(71, if (needs_signature) 1L else 0L)
        statement.bindLong(72, if (needs_id_validation) 1L else 0L)
        statement.bindLong(73, if (certified_delivery) 1L else 0L)
        // retailer_modifications maps strings to values of any type, and only its adapter decides
        // how those values become the stored string. A null map binds NULL.
        statement.bindString(74, retailer_modifications?.let { outer.database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.encode(it) })
        statement.bindString(75, customer_chat_disabled_message)
        // Like multiscan_configuration at 35, id_verification_configuration is required, so its
        // adapter always runs for this column.
        statement.bindString(76, outer.database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.encode(id_verification_configuration))
        statement.bindLong(77, if (show_digital_scales_experience) 1L else 0L)
        statement.bindString(78, order_splits?.let { outer.database.OrderDeliveryDboAdapter.order_splitsAdapter.encode(it) })
        statement.bindLong(79, should_contact_care?.let { if (it) 1L else 0L })
        statement.bindLong(80, if (should_trigger_discard_order_flow) 1L else 0L)
        // warehouse_id binds NULL when absent, just like num_of_bags and estimated_num_of_bags.
        statement.bindLong(81, warehouse_id)
        statement.bindString(82, beans_api_data?.let { outer.database.OrderDeliveryDboAdapter.beans_api_dataAdapter.encode(it) })
        statement.bindString(83, item_restrictions_details?.let { outer.database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.encode(it) })
        statement.bindLong(84, involves_deliver?.let { if (it) 1L else 0L })
        statement.bindString(85, chat_banner_message)
        statement.bindString(86, shopper_payment_resolution_deeplink)
        statement.bindString(87, chat_title)
        // Placeholder 88 is the last one bound, so the statement text is expected to declare
        // parameters 1 through 88 in exactly this order.
        statement.bindString(88, business_client_name)
    }
}
