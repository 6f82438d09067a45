/*
 * Reads and writes rows of the OrderDeliveryDbo table through a SQLDelight SqlDriver. Going in,
 * typed delivery values become column values through the adapters in
 * database.OrderDeliveryDboAdapter, and mapOrderDeliveryDbo turns rows back into objects. Reads
 * are lazy Query objects that run their SQL only when executed, and each kind is tied to one of
 * the three listener lists held here. Every write method runs its statement and then calls
 * notifyQueries with the three lists taken from database.orderDeliveryDboQueries, so any listening
 * read of this table learns that its data may have changed. Inside a transaction, the inherited
 * TransacterImpl holds those notifications until the transaction ends.
 */
package com.instacart.shopper.dao.impl

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.batch.ISPaymentInstructions
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.BeansApiData
import com.instacart.shopper.data.delivery.CancelDeliveryOptions
import com.instacart.shopper.data.delivery.DeliveryType
import com.instacart.shopper.data.delivery.ISOrder
import com.instacart.shopper.data.delivery.ISOrderDeliveryAddress
import com.instacart.shopper.data.delivery.ISOrderDeliveryProperties
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.data.delivery.IdVerificationConfiguration
import com.instacart.shopper.data.delivery.ItemRestrictionDetail
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.delivery.OrderDeliveryRestrictions
import com.instacart.shopper.data.delivery.ShopToBagConfig
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.prescription.RxPickingProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.data.orderitem.ISSampleItem
import com.instacart.shopper.data.delivery.OrderSplit
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the database object, which supplies the column adapters and the query holder whose lists
 * get notified, plus the driver that runs every statement. TransacterImpl(driver) supplies the
 * notifyQueries and createArguments calls used below.
 */
public class OrderDeliveryDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Registry of live SelectByIdsQuery instances. A Query adds itself here when it gets its first
   * listener and removes itself after its last, and notifyQueries calls notifyDataChanged on
   * whatever is listed at that moment. The copy-on-write list lets queries join or leave while a
   * notification is iterating over it.
   */
  public val selectByIds: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  /**
   * Same registry role for SelectQuery instances; every write method in this class includes this
   * list in its notification.
   */
  public val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  /**
   * Registry for SelectByBatchIdQuery instances, notified by every write here, including the ones
   * that only change batch_id.
   */
  public val selectByBatchId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  /**
   * Builds the query without touching the database; the SQL runs when a result is asked for, and
   * again whenever a listener re-reads after a notification. Passing -1 returns the rows that
   * removeDelivery or removeOrphanedDeliveries detached from their batch.
   */
  public fun selectByBatchId(batch_id: Long): Query<OrderDeliveryDbo> =
      SelectByBatchIdQuery(batch_id) { cursor -> mapOrderDeliveryDbo(cursor) }

  /**
   * Returns a lazy query for the rows whose id equals the argument, each row turned into an
   * OrderDeliveryDbo by mapOrderDeliveryDbo.
   */
  public fun select(id: Long): Query<OrderDeliveryDbo> =
      SelectQuery(id) { cursor -> mapOrderDeliveryDbo(cursor) }

  /**
   * Overwrites only the workflow column of one row, storing the ISWorkflow as the string that
   * workflowAdapter produces. An id with no matching row changes nothing, but the three lists are
   * still notified.
   */
  public fun updateWorkflow(id: Long, workflow: ISWorkflow) {
    // The fixed identifier lets the driver reuse the prepared statement across calls. The same
    // number is passed to notifyQueries, so repeated calls inside one transaction are gathered
    // into one deferred notification.
    driver.execute(551914190, """
    |UPDATE OrderDeliveryDbo
    |SET workflow = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      bindString(1, database.OrderDeliveryDboAdapter.workflowAdapter.encode(workflow))
      bindLong(2, id)
    }
    // The lists come from database.orderDeliveryDboQueries rather than from this instance's own
    // fields. Outside a transaction every listed query is told at once; inside one, the call waits
    // until the transaction ends.
    notifyQueries(551914190) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  /**
   * Deletes the deliveries of every batch owned by driver_id whose batch id is not in
   * active_batch_ids. Rows whose batch_id matches no BatchDbo row are left alone. Example: one
   * driver has batches 10, 11 and 12, and active_batch_ids is [11]; the SQL becomes NOT IN (?)
   * with two parameters, and the deliveries of 10 and 12 are deleted. An empty collection gives
   * NOT IN (), which holds for every batch, so all of that driver's deliveries are deleted.
   */
  public fun deleteAllExcept(driver_id: Long?, active_batch_ids: Collection<Long>) {
    // The identifier is null because the placeholder count changes with the collection size, so no
    // single prepared statement fits every call.
    driver.execute(null, """
    |DELETE FROM OrderDeliveryDbo WHERE batch_id IN (
    |  SELECT id FROM BatchDbo WHERE driver_id = ? AND id NOT IN ${createArguments(count =
        active_batch_ids.size)}
    |)
    """.trimMargin(), 1 + active_batch_ids.size) {
      bindLong(1, driver_id)
      // Collection items take parameters 2 through size+1, after driver_id in slot 1, matching the
      // order of the placeholders in the SQL text.
      active_batch_ids.forEachIndexed { index, _active_batch_ids ->
        bindLong(index + 2, _active_batch_ids)
      }
    }
    // The notification uses a fixed identifier even though the statement has none, so several
    // calls in one transaction still share one deferred notification.
    notifyQueries(1875357257) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  /**
   * Argument order follows the column list. orderInput goes to customer_order and type goes to
   * delivery_type. orderSplits is required and always encoded, while every nullable argument is
   * written as NULL when null.
   */
  public fun insertOrReplace(
    deliveryId: Long?,
    addNewItemAllowed: Boolean,
    address: ISOrderDeliveryAddress?,
    alcoholAllowed: Boolean,
    alcoholComplianceCategory: String?,
    alcoholIdentificationExists: Boolean,
    alcoholIdPassportScanEnabled: Boolean,
    alcoholic: Boolean,
    allowPostCheckoutOrderItemChanges: Boolean,
    bags: List<ISBagLocation>?,
    batchId: Long,
    batchRank: Long?,
    bypassCheckoutEnabled: Boolean,
    checkoutProcess: ISCheckoutProcess?,
    checkoutTrackingCardsInput: List<ISTrackingCard>?,
    connectExternalId: String?,
    orderInput: ISOrder?,
    declineMessageDetail: String?,
    declineMessageTitle: String?,
    deliveredAt: Date?,
    deliveryCode: String?,
    type: DeliveryType?,
    dueAt: Date?,
    educationScreenMapInput: Map<String, ISEducationScreen>?,
    forceMarkAllowed: Boolean,
    hideDobCard: Boolean,
    instructions: String?,
    is3plDelivery: Boolean,
    krogerConnect: Boolean,
    lastMileDeliveryExternalId: String?,
    lockerPickup: Boolean,
    lockerShopperPin: String?,
    manualEntryAllowed: Boolean,
    manualIdentificationFormEnabled: Boolean,
    multiscanConfigurationInput: MultiscanConfiguration?,
    needsAlcoholIdentification: Boolean,
    needsAlcoholIdentificationState: Boolean,
    numOfBags: Long?,
    orderItemCount: Long,
    orderNum: Long,
    paymentInstructions: ISPaymentInstructions?,
    picker: ISDriver?,
    pickupToken: String?,
    posReceiptsInput: List<ISPosReceipt>?,
    properties: ISOrderDeliveryProperties?,
    receiptId: String?,
    requiresReceiptId: Boolean,
    requiresReceiptPhoto: Boolean,
    receiptTotal: Double?,
    restrictions: OrderDeliveryRestrictions?,
    rxDelivery: Boolean?,
    rxOnly: Boolean?,
    rxPaymentAttempt: String?,
    rxPickingProcess: RxPickingProcess?,
    sampleItemsInput: List<ISSampleItem>?,
    shiftLeads: List<ISDriver>?,
    shopperPaymentAttempt: String?,
    showRxConsultationStep: Boolean,
    thin: Boolean,
    unitCount: Double,
    user: ISUser?,
    verifiedReplacements: Boolean,
    windowStartsAt: Date?,
    windowStartsAtTimeZone: TimeZone?,
    workflow: String?,
    shopToBagConfig: ShopToBagConfig?,
    cancelDeliveryOptions: CancelDeliveryOptions?,
    estimatedNumOfBags: Long?,
    needsSignature: Boolean,
    needsIdValidation: Boolean,
    certifiedDelivery: Boolean,
    retailerModifications: Map<String, Any>?,
    customerChatDisabledMessage: String?,
    idVerificationConfiguration: IdVerificationConfiguration?,
    showDigitalScalesExperience: Boolean,
    orderSplits: List<OrderSplit>,
    shouldContactCare: Boolean?,
    shouldTriggerDiscardOrderFlow: Boolean,
    warehouseId: Long?,
    beansApiData: BeansApiData?,
    itemRestrictionsDetails: List<ItemRestrictionDetail>?,
    involvesDeliver: Boolean?,
    chatBannerMessage: String?,
    shopperPaymentResolutionDeeplink: String?,
    chatTitle: String?,
    businessClientName: String?,
  ) {
    // When the new row clashes with an existing row on a unique or primary key, INSERT OR REPLACE
    // deletes the old row and then inserts this one. Any column absent from the list, such as
    // created_at, therefore takes its default or NULL rather than keeping the old value. The
    // statement names 87 columns but binds 88 parameters, because workflow uses two of them: the
    // id for its subselect and the fallback value.
    driver.execute(null, """
    |INSERT OR REPLACE INTO OrderDeliveryDbo(
    |  id,
    |  add_new_item_allowed,
    |  address,
    |  alcohol_allowed,
    |  alcohol_compliance_category,
    |  alcohol_identification_exists,
    |  alcohol_id_passport_scan_enabled,
    |  alcoholic,
    |  allow_post_checkout_order_item_changes,
    |  bags,
    |  batch_id,
    |  batch_rank,
    |  bypass_checkout_enabled,
    |  checkout_process,
    |  checkout_tracking_cards,
    |  connect_external_id,
    |  customer_order,
    |  decline_message_detail,
    |  decline_message_title,
    |  delivered_at,
    |  delivery_code,
    |  delivery_type,
    |  due_at,
    |  education_screen_map,
    |  force_mark_allowed,
    |  hide_dob_card,
    |  instructions,
    |  is_3pl_delivery,
    |  kroger_connect,
    |  last_mile_delivery_external_id,
    |  locker_pickup,
    |  locker_shopper_pin,
    |  manual_entry_allowed,
    |  manual_identification_form_enabled,
    |  multiscan_configuration,
    |  needs_alcohol_identification,
    |  needs_alcohol_identification_state,
    |  num_of_bags,
    |  order_item_count,
    |  order_num,
    |  payment_instructions,
    |  picker,
    |  pickup_token,
    |  pos_receipts,
    |  properties,
    |  receipt_id,
    |  receipt_image_url,
    |  requires_receipt_id,
    |  requires_receipt_photo,
    |  receipt_total,
    |  restrictions,
    |  rx_delivery,
    |  rx_only,
    |  rx_payment_attempt,
    |  rx_picking_process,
    |  sample_items,
    |  shift_leads,
    |  shopper_payment_attempt,
    |  show_rx_consultation_step,
    |  thin,
    |  unit_count,
    |  user,
    |  verified_replacements,
    |  window_starts_at,
    |  window_starts_at_time_zone,
    |  workflow,
    |  shop_to_bag_config,
    |  cancel_delivery_options,
    |  estimated_num_of_bags,
    |  needs_signature,
    |  needs_id_validation,
    |  certified_delivery,
    |  retailer_modifications,
    |  customer_chat_disabled_message,
    |  id_verification_configuration,
    |  show_digital_scales_experience,
    |  order_splits,
    |  should_contact_care,
    |  should_trigger_discard_order_flow,
    |  warehouse_id,
    |  beans_api_data,
    |  item_restrictions_details,
    |  involves_deliver,
    |  chat_banner_message,
    |  shopper_payment_resolution_deeplink,
    |  chat_title,
    |  business_client_name
    |) VALUES (
    |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?,
    |  ?, ?, ?,?, ?, ?, ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?,
    |  ?, ?,
    |  COALESCE((SELECT workflow FROM OrderDeliveryDbo WHERE id = ?), ?), ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?, ?, ?,
    |  ?, ?, ?, ?, ?, ?, ?, ?, ?,
    |  ?
    |)
    """.trimMargin(), 88) {
      // Slots 1 to 65 map one-to-one onto the first 65 columns. From slot 68 on, each slot sits
      // one place after its column's position; for example, slot 88 fills column 87,
      // business_client_name.
      bindLong(1, deliveryId)
      // Non-null Booleans are stored as 1 or 0, and mapOrderDeliveryDbo reads such a column as
      // true only when it equals 1.
      bindLong(2, if (addNewItemAllowed) 1L else 0L)
      // Structured values go through their column adapter only when present. A null skips the
      // adapter and binds SQL NULL, as in every ?.let below.
      bindString(3, address?.let { database.OrderDeliveryDboAdapter.addressAdapter.encode(it) })
      bindLong(4, if (alcoholAllowed) 1L else 0L)
      bindString(5, alcoholComplianceCategory)
      bindLong(6, if (alcoholIdentificationExists) 1L else 0L)
      bindLong(7, if (alcoholIdPassportScanEnabled) 1L else 0L)
      bindLong(8, if (alcoholic) 1L else 0L)
      bindLong(9, if (allowPostCheckoutOrderItemChanges) 1L else 0L)
      bindString(10, bags?.let { database.OrderDeliveryDboAdapter.bagsAdapter.encode(it) })
      bindLong(11, batchId)
      bindLong(12, batchRank)
      bindLong(13, if (bypassCheckoutEnabled) 1L else 0L)
      bindString(14, checkoutProcess?.let {
          database.OrderDeliveryDboAdapter.checkout_processAdapter.encode(it) })
      bindString(15, checkoutTrackingCardsInput?.let {
          database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.encode(it) })
      bindString(16, connectExternalId)
      bindString(17, orderInput?.let {
          database.OrderDeliveryDboAdapter.customer_orderAdapter.encode(it) })
      bindString(18, declineMessageDetail)
      bindString(19, declineMessageTitle)
      bindString(20, deliveredAt?.let {
          database.OrderDeliveryDboAdapter.delivered_atAdapter.encode(it) })
      bindString(21, deliveryCode)
      bindString(22, type?.let { database.OrderDeliveryDboAdapter.delivery_typeAdapter.encode(it) })
      bindString(23, dueAt?.let { database.OrderDeliveryDboAdapter.due_atAdapter.encode(it) })
      bindString(24, educationScreenMapInput?.let {
          database.OrderDeliveryDboAdapter.education_screen_mapAdapter.encode(it) })
      bindLong(25, if (forceMarkAllowed) 1L else 0L)
      bindLong(26, if (hideDobCard) 1L else 0L)
      bindString(27, instructions)
      bindLong(28, if (is3plDelivery) 1L else 0L)
      bindLong(29, if (krogerConnect) 1L else 0L)
      bindString(30, lastMileDeliveryExternalId)
      bindLong(31, if (lockerPickup) 1L else 0L)
      bindString(32, lockerShopperPin)
      bindLong(33, if (manualEntryAllowed) 1L else 0L)
      bindLong(34, if (manualIdentificationFormEnabled) 1L else 0L)
      bindString(35, multiscanConfigurationInput?.let {
          database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.encode(it) })
      bindLong(36, if (needsAlcoholIdentification) 1L else 0L)
      bindLong(37, if (needsAlcoholIdentificationState) 1L else 0L)
      bindLong(38, numOfBags)
      bindLong(39, orderItemCount)
      bindLong(40, orderNum)
      bindString(41, paymentInstructions?.let {
          database.OrderDeliveryDboAdapter.payment_instructionsAdapter.encode(it) })
      bindString(42, picker?.let { database.OrderDeliveryDboAdapter.pickerAdapter.encode(it) })
      bindString(43, pickupToken)
      bindString(44, posReceiptsInput?.let {
          database.OrderDeliveryDboAdapter.pos_receiptsAdapter.encode(it) })
      bindString(45, properties?.let {
          database.OrderDeliveryDboAdapter.propertiesAdapter.encode(it) })
      bindString(46, receiptId)
      // receipt_image_url is always written empty
      bindString(47, null)
      bindLong(48, if (requiresReceiptId) 1L else 0L)
      bindLong(49, if (requiresReceiptPhoto) 1L else 0L)
      // receiptTotal may be null and then stores NULL, while unitCount further down is always
      // written as a number.
      bindDouble(50, receiptTotal)
      bindString(51, restrictions?.let {
          database.OrderDeliveryDboAdapter.restrictionsAdapter.encode(it) })
      // Nullable Booleans keep three states: null stores NULL, true stores 1 and false stores 0.
      // The same pattern covers rxOnly, shouldContactCare and involvesDeliver.
      bindLong(52, rxDelivery?.let { if (it) 1L else 0L })
      bindLong(53, rxOnly?.let { if (it) 1L else 0L })
      bindString(54, rxPaymentAttempt)
      bindString(55, rxPickingProcess?.let {
          database.OrderDeliveryDboAdapter.rx_picking_processAdapter.encode(it) })
      bindString(56, sampleItemsInput?.let {
          database.OrderDeliveryDboAdapter.sample_itemsAdapter.encode(it) })
      bindString(57, shiftLeads?.let {
          database.OrderDeliveryDboAdapter.shift_leadsAdapter.encode(it) })
      bindString(58, shopperPaymentAttempt)
      bindLong(59, if (showRxConsultationStep) 1L else 0L)
      bindLong(60, if (thin) 1L else 0L)
      bindDouble(61, unitCount)
      bindString(62, user?.let { database.OrderDeliveryDboAdapter.userAdapter.encode(it) })
      bindLong(63, if (verifiedReplacements) 1L else 0L)
      bindString(64, windowStartsAt?.let {
          database.OrderDeliveryDboAdapter.window_starts_atAdapter.encode(it) })
      bindString(65, windowStartsAtTimeZone?.let {
          database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.encode(it) })
      // An existing row keeps its stored workflow; the given one is only the fallback
      bindLong(66, deliveryId)
      // The subselect is evaluated before the replace removes any old row, so it still sees the
      // stored value. If deliveryId is null, matches no row, or the stored workflow is NULL,
      // COALESCE falls through and this argument is written as given.
      bindString(67, workflow)
      bindString(68, shopToBagConfig?.let {
          database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.encode(it) })
      bindString(69, cancelDeliveryOptions?.let {
          database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.encode(it) })
      bindLong(70, estimatedNumOfBags)
      bindLong(71, if (needsSignature) 1L else 0L)
      bindLong(72, if (needsIdValidation) 1L else 0L)
      bindLong(73, if (certifiedDelivery) 1L else 0L)
      bindString(74, retailerModifications?.let {
          database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.encode(it) })
      bindString(75, customerChatDisabledMessage)
      bindString(76, idVerificationConfiguration?.let {
          database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.encode(it) })
      bindLong(77, if (showDigitalScalesExperience) 1L else 0L)
      bindString(78, database.OrderDeliveryDboAdapter.order_splitsAdapter.encode(orderSplits))
      bindLong(79, shouldContactCare?.let { if (it) 1L else 0L })
      bindLong(80, if (shouldTriggerDiscardOrderFlow) 1L else 0L)
      bindLong(81, warehouseId)
      bindString(82, beansApiData?.let {
          database.OrderDeliveryDboAdapter.beans_api_dataAdapter.encode(it) })
      bindString(83, itemRestrictionsDetails?.let {
          database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.encode(it) })
      bindLong(84, involvesDeliver?.let { if (it) 1L else 0L })
      bindString(85, chatBannerMessage)
      bindString(86, shopperPaymentResolutionDeeplink)
      bindString(87, chatTitle)
      bindString(88, businessClientName)
    }
    // Every insert notifies all three lists, even one that replaces a row with identical values,
    // so listening reads re-run after each call.
    notifyQueries(801618482) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  /**
   * Does not delete the row. It moves the row to batch_id -1, so the row drops out of
   * selectByBatchId for its old batch, while select still finds it by id and purge can later
   * remove it by age.
   */
  public fun removeDelivery(id: Long) {
    driver.execute(-1124621378, """
    |UPDATE OrderDeliveryDbo
    |SET batch_id = -1
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(-1124621378) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  /**
   * Detaches every row of batch_id whose id is not listed, by setting its batch_id to -1. Example:
   * with rows 1, 2 and 3 in batch 7 and activeDeliveryIds [1, 3], only row 2 ends up with batch_id
   * -1. An empty list gives NOT IN (), so every row of the batch is detached.
   */
  public fun removeOrphanedDeliveries(batch_id: Long, activeDeliveryIds: ArrayList<Long>) {
    // No identifier is passed because the SQL text changes with the number of ids, so the
    // statement is prepared afresh each time.
    driver.execute(null, """
    |UPDATE OrderDeliveryDbo
    |SET batch_id = -1
    |WHERE batch_id = ?
    |AND id NOT IN ${createArguments(count = activeDeliveryIds.size)}
    """.trimMargin(), 1 + activeDeliveryIds.size) {
      // batch_id takes slot 1 and the listed ids take slots 2 onward, so the binding order must
      // follow the SQL text.
      bindLong(1, batch_id)
      activeDeliveryIds.forEachIndexed { index, _activeDeliveryIds ->
        bindLong(index + 2, _activeDeliveryIds)
      }
    }
    notifyQueries(46585187) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  /**
   * Deletes the rows whose created_at is strictly below the argument; a row equal to it stays. The
   * comparison is on the stored numbers, so the argument must use the same unit as the created_at
   * column.
   */
  public fun purge(created_at: Long) {
    driver.execute(545423045, """
    |DELETE FROM OrderDeliveryDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(545423045) {
      database.orderDeliveryDboQueries.selectByIds + database.orderDeliveryDboQueries.select +
          database.orderDeliveryDboQueries.selectByBatchId
    }
  }

  // Reads one OrderDeliveryDbo row, columns in table order
  private fun mapOrderDeliveryDbo(cursor: SqlCursor): OrderDeliveryDbo = OrderDeliveryDbo(
    cursor.getLong(0)!!,
    cursor.getLong(1)!! == 1L,
    cursor.getString(2)?.let { database.OrderDeliveryDboAdapter.addressAdapter.decode(it) },
    cursor.getLong(3)!! == 1L,
    cursor.getString(4),
    cursor.getLong(5)!! == 1L,
    cursor.getLong(6)!! == 1L,
    cursor.getLong(7)!! == 1L,
    database.OrderDeliveryDboAdapter.bagsAdapter.decode(cursor.getString(8)!!),
    cursor.getLong(9)!!,
    cursor.getLong(10),
    cursor.getLong(11)!! == 1L,
    cursor.getString(12)?.let { database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.decode(it) },
    cursor.getLong(13)!! == 1L,
    cursor.getString(14)?.let { database.OrderDeliveryDboAdapter.checkout_processAdapter.decode(it) },
    cursor.getString(15)?.let { database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.decode(it) },
    cursor.getString(16),
    cursor.getLong(17)!!,
    cursor.getString(18)?.let { database.OrderDeliveryDboAdapter.customer_orderAdapter.decode(it) },
    cursor.getString(19)?.let { database.OrderDeliveryDboAdapter.delivered_atAdapter.decode(it) },
    cursor.getString(20),
    cursor.getString(21)?.let { database.OrderDeliveryDboAdapter.delivery_typeAdapter.decode(it) },
    cursor.getString(22)?.let { database.OrderDeliveryDboAdapter.due_atAdapter.decode(it) },
    cursor.getString(23)?.let { database.OrderDeliveryDboAdapter.education_screen_mapAdapter.decode(it) },
    cursor.getLong(24),
    cursor.getLong(25)!! == 1L,
    cursor.getLong(26)!! == 1L,
    database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.decode(cursor.getString(27)!!),
    cursor.getString(28),
    cursor.getLong(29)!! == 1L,
    cursor.getLong(30)!! == 1L,
    cursor.getString(31),
    cursor.getLong(32)!! == 1L,
    cursor.getString(33),
    cursor.getLong(34)!! == 1L,
    cursor.getLong(35)!! == 1L,
    database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.decode(cursor.getString(36)!!),
    cursor.getLong(37)!! == 1L,
    cursor.getLong(38)!! == 1L,
    cursor.getLong(39)!! == 1L,
    cursor.getLong(40),
    cursor.getLong(41)!!,
    cursor.getLong(42)!!,
    cursor.getString(43)?.let { database.OrderDeliveryDboAdapter.payment_instructionsAdapter.decode(it) },
    cursor.getString(44)?.let { database.OrderDeliveryDboAdapter.pickerAdapter.decode(it) },
    cursor.getString(45),
    database.OrderDeliveryDboAdapter.pos_receiptsAdapter.decode(cursor.getString(46)!!),
    cursor.getString(47)?.let { database.OrderDeliveryDboAdapter.propertiesAdapter.decode(it) },
    cursor.getString(48),
    cursor.getString(49),
    cursor.getLong(50)!! == 1L,
    cursor.getLong(51)!! == 1L,
    cursor.getString(52)?.let { database.OrderDeliveryDboAdapter.restrictionsAdapter.decode(it) },
    cursor.getLong(53)?.let { it == 1L },
    cursor.getLong(54)?.let { it == 1L },
    cursor.getString(55),
    cursor.getString(56)?.let { database.OrderDeliveryDboAdapter.rx_picking_processAdapter.decode(it) },
    database.OrderDeliveryDboAdapter.sample_itemsAdapter.decode(cursor.getString(57)!!),
    cursor.getString(58)?.let { database.OrderDeliveryDboAdapter.shift_leadsAdapter.decode(it) },
    cursor.getString(59)?.let { database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.decode(it) },
    cursor.getString(60),
    cursor.getLong(61)!! == 1L,
    cursor.getLong(62)!! == 1L,
    cursor.getDouble(63)!!,
    cursor.getString(64)?.let { database.OrderDeliveryDboAdapter.userAdapter.decode(it) },
    cursor.getLong(65)!! == 1L,
    cursor.getString(66)?.let { database.OrderDeliveryDboAdapter.window_starts_atAdapter.decode(it) },
    cursor.getString(67)?.let { database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.decode(it) },
    cursor.getString(68)?.let { database.OrderDeliveryDboAdapter.workflowAdapter.decode(it) },
    cursor.getString(69)?.let { database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.decode(it) },
    cursor.getString(70),
    cursor.getLong(71)!! == 1L,
    cursor.getLong(72)!! == 1L,
    cursor.getLong(73)!! == 1L,
    cursor.getDouble(74),
    cursor.getString(75)?.let { database.OrderDeliveryDboAdapter.order_splitsAdapter.decode(it) },
    cursor.getLong(76)?.let { it == 1L },
    cursor.getLong(77)!! == 1L,
    cursor.getLong(78),
    cursor.getString(79),
    cursor.getString(80),
    cursor.getString(81)?.let { database.OrderDeliveryDboAdapter.beans_api_dataAdapter.decode(it) },
    cursor.getString(82)?.let { database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.decode(it) },
    cursor.getLong(83)?.let { it == 1L },
    cursor.getString(84),
    cursor.getString(85),
    cursor.getString(86),
    cursor.getString(87)
  )

  /**
   * The ids are compared against id, so this returns the deliveries with the given ids.
   * An empty collection becomes IN () and matches no rows. The identifier is null because
   * the placeholder count follows id.size.
   */
  public inner class SelectByIdsQuery<out T : Any>(
    public val id: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectByIds, mapper) {
    // Builds and runs the SQL for the current size of id on each execution. Duplicate ids add
    // placeholders, but a row still matches only once. Without ORDER BY, rows come back in no
    // promised order, not in the order of id.
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM OrderDeliveryDbo WHERE id IN ${createArguments(count = id.size)}""",
        id.size) {
      // Placeholders are 1-based, so the first id binds to slot 1 and the last to slot id.size.
      id.forEachIndexed { index, _id ->
        bindLong(index + 1, _id)
      }
    }

    // The label names the query, not its SQL or its bound ids, so any two SelectByIdsQuery objects
    // print the same.
    override fun toString(): String = "OrderDeliveryDbo.sq:selectByIds"
  }

  /**
   * Registers through the select list. Each execute call re-runs the SQL, which is how a listener
   * sees fresh data after a write here notifies it.
   */
  public inner class SelectQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(select, mapper) {
    /**
     * The constant identifier lets the driver cache this prepared statement, and the single id
     * parameter is rebound on every run.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-200824286, """
    |SELECT *
    |FROM OrderDeliveryDbo
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "OrderDeliveryDbo.sq:select"
  }

  /**
   * Returns every delivery currently tied to batch_id. Rows moved to -1 by removeDelivery or
   * removeOrphanedDeliveries no longer match their old batch.
   */
  public inner class SelectByBatchIdQuery<out T : Any>(
    public val batch_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectByBatchId, mapper) {
    /**
     * The query has no ORDER BY, so callers get the batch's rows in whatever order the database
     * returns them.
     */
    override fun execute(): SqlCursor = driver.executeQuery(2101215644, """
    |SELECT *
    |FROM OrderDeliveryDbo
    |WHERE batch_id = ?
    """.trimMargin(), 1) {
      bindLong(1, batch_id)
    }

    /**
     * Returns a fixed label naming the source query, without the bound batch_id, so queries for
     * different batches print the same.
     */
    override fun toString(): String = "OrderDeliveryDbo.sq:selectByBatchId"
  }
}
