/*
 * Defines the local SQLite store for batches, deliveries, order items, chat and related records.
 * It has two parts: a database class that gives each table its own query helper on a shared
 * SqlDriver, and a Schema object that either builds every table at the current version or moves an
 * older file forward. The driver goes to the TransacterImpl base for transaction handling. It is
 * also handed, together with this object, to each query helper, which gives those helpers a path
 * to the column adapters passed into the constructor. Schema.create writes the newest table shapes
 * in one pass. Schema.migrate runs version-guarded blocks in ascending order and never calls
 * create, so a column written into only one of the two reaches only fresh installs or only
 * upgraded ones.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.AccountLinksDbo
import com.instacart.shopper.data.BatchAssignmentDbo
import com.instacart.shopper.data.BatchCancelledInfoDbo
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.BatchNudgeDbo
import com.instacart.shopper.data.BatchShoppingLocationCheckDbo
import com.instacart.shopper.data.CategorizedDeliveriesDbo
import com.instacart.shopper.data.ChatMessageDbo
import com.instacart.shopper.data.CommandoDbo
import com.instacart.shopper.data.ComplianceFlowDbo
import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.CountryDbo
import com.instacart.shopper.data.CycleCountDbo
import com.instacart.shopper.data.CycleCountSessionDbo
import com.instacart.shopper.data.DashboardDbo
import com.instacart.shopper.data.IASAlertDbo
import com.instacart.shopper.data.InboxMessageDbo
import com.instacart.shopper.data.OfflineSessionDbo
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.OrderItemReplacementDbo
import com.instacart.shopper.data.OrientationDbo
import com.instacart.shopper.data.PendingChatMessageDbo
import com.instacart.shopper.data.PickedItemDbo
import com.instacart.shopper.data.PickedPreferencesDbo
import com.instacart.shopper.data.ReplacementTimerDbo
import com.instacart.shopper.data.SafetyIncidentsDbo
import com.instacart.shopper.data.SelectedReplacementOptionsDbo
import com.instacart.shopper.data.ServerOutageDbo
import com.instacart.shopper.data.StowageSessionDbo
import com.instacart.shopper.data.TaskPhotoStatusDbo
import com.instacart.shopper.data.TipReimbursementRecordDbo
import com.instacart.shopper.data.Translation
import com.instacart.shopper.data.ZoneHeatMapDbo
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

// ISSqlDelightDb implementation: the table adapters, the query helpers built on the driver,
// and the accessors that expose those query helpers.
class ISSqlDelightDbImpl(
    driver: SqlDriver,
    val AccountLinksDboAdapter: AccountLinksDbo.Adapter,
    val BatchAssignmentDboAdapter: BatchAssignmentDbo.Adapter,
    val BatchCancelledInfoDboAdapter: BatchCancelledInfoDbo.Adapter,
    val BatchDboAdapter: BatchDbo.Adapter,
    val BatchNudgeDboAdapter: BatchNudgeDbo.Adapter,
    val BatchShoppingLocationCheckDboAdapter: BatchShoppingLocationCheckDbo.Adapter,
    val CategorizedDeliveriesDboAdapter: CategorizedDeliveriesDbo.Adapter,
    val ChatMessageDboAdapter: ChatMessageDbo.Adapter,
    val CommandoDboAdapter: CommandoDbo.Adapter,
    val ComplianceFlowDboAdapter: ComplianceFlowDbo.Adapter,
    val ConversationDboAdapter: ConversationDbo.Adapter,
    val CountryDboAdapter: CountryDbo.Adapter,
    val CycleCountDboAdapter: CycleCountDbo.Adapter,
    val CycleCountSessionDboAdapter: CycleCountSessionDbo.Adapter,
    val DashboardDboAdapter: DashboardDbo.Adapter,
    val IASAlertDboAdapter: IASAlertDbo.Adapter,
    val InboxMessageDboAdapter: InboxMessageDbo.Adapter,
    val OfflineSessionDboAdapter: OfflineSessionDbo.Adapter,
    val OrderDeliveryDboAdapter: OrderDeliveryDbo.Adapter,
    val OrderItemDboAdapter: OrderItemDbo.Adapter,
    val OrderItemReplacementDboAdapter: OrderItemReplacementDbo.Adapter,
    val OrientationDboAdapter: OrientationDbo.Adapter,
    val PendingChatMessageDboAdapter: PendingChatMessageDbo.Adapter,
    val PickedItemDboAdapter: PickedItemDbo.Adapter,
    val PickedPreferencesDboAdapter: PickedPreferencesDbo.Adapter,
    val ReplacementTimerDboAdapter: ReplacementTimerDbo.Adapter,
    val SafetyIncidentsDboAdapter: SafetyIncidentsDbo.Adapter,
    val SelectedReplacementOptionsDboAdapter: SelectedReplacementOptionsDbo.Adapter,
    val ServerOutageDboAdapter: ServerOutageDbo.Adapter,
    val StowageSessionDboAdapter: StowageSessionDbo.Adapter,
    val TaskPhotoStatusDboAdapter: TaskPhotoStatusDbo.Adapter,
    val TipReimbursementRecordDboAdapter: TipReimbursementRecordDbo.Adapter,
    val TranslationAdapter: Translation.Adapter,
    val ZoneHeatMapDboAdapter: ZoneHeatMapDbo.Adapter,
) : TransacterImpl(driver), ISSqlDelightDb {
  // Query helpers are built eagerly, once per instance, in declaration order. Kotlin assigns the
  // constructor's adapter properties before these body initializers run, so every helper already
  // sees all adapters when it receives this. Accessors declared further down are still unassigned
  // at that moment: a helper that read another helper from inside its own constructor would get
  // null on the JVM. All helpers share the one driver that was also passed to the TransacterImpl
  // base, so their statements and transactions run on the same connection source.
  override val accountLinksDboQueries: AccountLinksDboQueriesImpl = AccountLinksDboQueriesImpl(this,
      driver)

  // Built from the same two arguments as every other helper; the helper's own class decides what
  // it does with the database reference it receives.
  override val batchAssignmentDboQueries: BatchAssignmentDboQueriesImpl =
      BatchAssignmentDboQueriesImpl(this, driver)

  override val batchCancelledInfoDboQueries: BatchCancelledInfoDboQueriesImpl =
      BatchCancelledInfoDboQueriesImpl(this, driver)

  // BatchDbo, which this helper serves, has thirteen NOT NULL columns without defaults in the
  // create shape. Inserts made through this helper must supply all of them, whether the table came
  // from create or from the last BatchDbo rebuild in migrate plus the ALTER blocks after it.
  override val batchDboQueries: BatchDboQueriesImpl = BatchDboQueriesImpl(this, driver)

  override val batchNudgeDboQueries: BatchNudgeDboQueriesImpl = BatchNudgeDboQueriesImpl(this,
      driver)

  override val batchShoppingLocationCheckDboQueries: BatchShoppingLocationCheckDboQueriesImpl =
      BatchShoppingLocationCheckDboQueriesImpl(this, driver)

  // The constructor takes no adapter for BatchesToOrderDeliveriesDbo, whose columns are all
  // INTEGER. The same is true for MultiScanPackageDbo and SettingDbo, which also have helpers here
  // but no adapter parameter. The link table behind this helper is first filled during the version
  // 141 upgrade from existing deliveries.
  override val batchesToOrderDeliveriesDboQueries: BatchesToOrderDeliveriesDboQueriesImpl =
      BatchesToOrderDeliveriesDboQueriesImpl(this, driver)

  override val categorizedDeliveriesDboQueries: CategorizedDeliveriesDboQueriesImpl =
      CategorizedDeliveriesDboQueriesImpl(this, driver)

  override val chatMessageDboQueries: ChatMessageDboQueriesImpl = ChatMessageDboQueriesImpl(this,
      driver)

  override val commandoDboQueries: CommandoDboQueriesImpl = CommandoDboQueriesImpl(this, driver)

  override val complianceFlowDboQueries: ComplianceFlowDboQueriesImpl =
      ComplianceFlowDboQueriesImpl(this, driver)

  override val conversationDboQueries: ConversationDboQueriesImpl = ConversationDboQueriesImpl(this,
      driver)

  override val countryDboQueries: CountryDboQueriesImpl = CountryDboQueriesImpl(this, driver)

  override val cycleCountDboQueries: CycleCountDboQueriesImpl = CycleCountDboQueriesImpl(this,
      driver)

  override val cycleCountSessionDboQueries: CycleCountSessionDboQueriesImpl =
      CycleCountSessionDboQueriesImpl(this, driver)

  override val dashboardDboQueries: DashboardDboQueriesImpl = DashboardDboQueriesImpl(this, driver)

  override val iASAlertDboQueries: IASAlertDboQueriesImpl = IASAlertDboQueriesImpl(this, driver)

  override val inboxMessageDboQueries: InboxMessageDboQueriesImpl = InboxMessageDboQueriesImpl(this,
      driver)

  // MultiScanPackageDbo holds only INTEGER, TEXT and REAL columns and has no adapter among the
  // constructor parameters. Its weight and quantity columns default to -1, so a row inserted
  // without them reads back -1 rather than null.
  override val multiScanPackageDboQueries: MultiScanPackageDboQueriesImpl =
      MultiScanPackageDboQueriesImpl(this, driver)

  override val offlineSessionDboQueries: OfflineSessionDboQueriesImpl =
      OfflineSessionDboQueriesImpl(this, driver)

  // OrderDeliveryDbo is the table migrate rebuilds with a drop most often besides BatchDbo. Any
  // stored delivery disappears across those upgrades, so reads through this helper right after an
  // upgrade can come back empty.
  override val orderDeliveryDboQueries: OrderDeliveryDboQueriesImpl =
      OrderDeliveryDboQueriesImpl(this, driver)

  // OrderItemDbo rows are also discarded by several rebuilds in migrate. The create shape adds
  // many columns through later ALTER blocks, and those read null or their declared default on rows
  // written before the column existed.
  override val orderItemDboQueries: OrderItemDboQueriesImpl = OrderItemDboQueriesImpl(this, driver)

  override val orderItemReplacementDboQueries: OrderItemReplacementDboQueriesImpl =
      OrderItemReplacementDboQueriesImpl(this, driver)

  override val orientationDboQueries: OrientationDboQueriesImpl = OrientationDboQueriesImpl(this,
      driver)

  override val pendingChatMessageDboQueries: PendingChatMessageDboQueriesImpl =
      PendingChatMessageDboQueriesImpl(this, driver)

  override val pickedItemDboQueries: PickedItemDboQueriesImpl = PickedItemDboQueriesImpl(this,
      driver)

  override val pickedPreferencesDboQueries: PickedPreferencesDboQueriesImpl =
      PickedPreferencesDboQueriesImpl(this, driver)

  // This accessor is named replacementTimerQueries, without the Dbo infix used by
  // ReplacementTimerDboAdapter and by the ReplacementTimerDbo table. Callers reach it under this
  // exact name through ISSqlDelightDb.
  override val replacementTimerQueries: ReplacementTimerQueriesImpl = ReplacementTimerQueriesImpl(this,
      driver)

  override val safetyIncidentsDboQueries: SafetyIncidentsDboQueriesImpl =
      SafetyIncidentsDboQueriesImpl(this, driver)

  override val selectedReplacementOptionsDboQueries: SelectedReplacementOptionsDboQueriesImpl =
      SelectedReplacementOptionsDboQueriesImpl(this, driver)

  override val serverOutageDboQueries: ServerOutageDboQueriesImpl = ServerOutageDboQueriesImpl(this,
      driver)

  // SettingDbo has no adapter parameter. Its key is the triple of scope_name, scope_id and key,
  // and each value sits in the table as required TEXT next to a required serializer_id.
  override val settingDboQueries: SettingDboQueriesImpl = SettingDboQueriesImpl(this, driver)

  override val stowageSessionDboQueries: StowageSessionDboQueriesImpl =
      StowageSessionDboQueriesImpl(this, driver)

  override val taskPhotoStatusDboQueries: TaskPhotoStatusDboQueriesImpl =
      TaskPhotoStatusDboQueriesImpl(this, driver)

  override val tipReimbursementRecordDboQueries: TipReimbursementRecordDboQueriesImpl =
      TipReimbursementRecordDboQueriesImpl(this, driver)

  // Names diverge from the pattern here: the table is Translation, the adapter parameter is
  // TranslationAdapter, and the accessor is translationDboQueries. Renaming this table means
  // touching all three spellings plus the two CREATE statements in Schema.
  override val translationDboQueries: TranslationDboQueriesImpl = TranslationDboQueriesImpl(this,
      driver)

  // Last helper to be initialized. By the time this line runs, every accessor above is assigned,
  // so only this one is ever seen unassigned by an earlier helper.
  override val zoneHeatMapDboQueries: ZoneHeatMapDboQueriesImpl = ZoneHeatMapDboQueriesImpl(this,
      driver)

  // Creates every table of the database and reports the schema version.
  object Schema : SqlDriver.Schema {
    // The target version that the driver compares against the file's stored version. It is one
    // above the highest guard in migrate, whose last block runs for any file at 207 or below.
    // Raising this number without adding a matching block leaves upgraded files unchanged, while
    // fresh files still get whatever create builds.
    override val version: Int
      get() = 208

    // Builds all 37 current tables on an empty database with plain CREATE TABLE, so it throws on a
    // file where any of them already exists. No statement here references another table, so the
    // order of the calls does not matter. Each call passes no identifier, a parameter count of 0
    // and no binder. trimMargin strips everything up to each leading pipe, so SQLite receives
    // clean DDL text.
    override fun create(driver: SqlDriver) {
          // Rows are keyed by the pair (hash, locale): one hash can have a separate row per
          // locale, and a second insert of the same pair conflicts. created_at defaults to
          // strftime('%s','now'), the current Unix time in whole seconds as text, which INTEGER
          // affinity stores as a number. The default applies only when an insert leaves the column
          // out, and the same pattern is used by most tables below.
          driver.execute(null, """
          |CREATE TABLE Translation (
          |    hash TEXT NOT NULL,
          |    locale TEXT NOT NULL,
          |    translation TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |
          |    PRIMARY KEY (hash, locale)
          |)
          """.trimMargin(), 0, null)
          // Keyed by (productId, originalOrderItemId). The same product chosen for two different
          // original items makes two rows, while choosing it twice for one item collides. Unlike
          // most tables here the columns use camelCase names, so queries must spell them exactly.
          // The trailing spaces after some definitions are ignored by SQLite.
          driver.execute(null, """
          |CREATE TABLE SelectedReplacementOptionsDbo (
          |    productId INTEGER NOT NULL,   
          |    originalOrderItemId INTEGER NOT NULL,  
          |    imageUrl TEXT,  
          |    name TEXT NOT NULL, 
          |    itemId INTEGER NOT NULL, 
          |    pickedVia TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |    PRIMARY KEY (productId, originalOrderItemId)
          |)
          """.trimMargin(), 0, null)
          // A setting is identified by scope_name, scope_id and key together, so the same key
          // under scope ids 1 and 2 gives two separate rows. value and serializer_id are both NOT
          // NULL with no default, so every insert must supply the stored text and the serializer
          // id beside it.
          driver.execute(null, """
          |CREATE TABLE SettingDbo(
          |  scope_name TEXT NOT NULL,
          |  scope_id INTEGER NOT NULL,
          |  key TEXT NOT NULL,
          |  value TEXT NOT NULL,
          |  serializer_id TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  PRIMARY KEY(scope_name, scope_id, key)
          |)
          """.trimMargin(), 0, null)
          // Links batches to order deliveries. id is an INTEGER PRIMARY KEY, SQLite's rowid alias,
          // so an insert that omits it gets the next free id. Nothing makes (batch_id,
          // order_delivery_id) unique, so inserting the same pair twice stores two rows.
          driver.execute(null, """
          |CREATE TABLE BatchesToOrderDeliveriesDbo (
          |  id INTEGER PRIMARY KEY NOT NULL,
          |  batch_id INTEGER NOT NULL,
          |  order_delivery_id INTEGER NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One row per order delivery, since order_delivery_id is the key. Because it is an
          // INTEGER PRIMARY KEY without NOT NULL, an insert passing null gets a generated rowid
          // instead of failing. duration falls back to 0 and status is required text with no
          // default.
          driver.execute(null, """
          |CREATE TABLE OfflineSessionDbo (
          |  order_delivery_id INTEGER PRIMARY KEY,
          |  batch_id INTEGER NOT NULL,
          |  duration INTEGER DEFAULT 0 NOT NULL,
          |  warehouse_id INTEGER NOT NULL,
          |  warehouse_location_id INTEGER NOT NULL,
          |  warehouse_name TEXT NOT NULL,
          |  status TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Thirteen columns are NOT NULL with no default, so every insert must supply them:
          // batch_type, decline_buttons, demo, goal_time, on_demand,
          // require_suggested_warehouse_location, show_no_timer_orientation, warehouse_locations,
          // workflow, zone_id, all_warehouses, primary_warehouse_locations and
          // all_potential_warehouse_locations. SQLite has no boolean type, so the columns with 0
          // or 1 defaults are stored as integers. is_chat_allowed is the one that falls back to 1.
          driver.execute(null, """
          |CREATE TABLE BatchDbo (
          |  id INTEGER PRIMARY KEY,
          |  assigned_at TEXT,
          |  batch_type TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  current_virtual_card TEXT,
          |  decline_buttons TEXT NOT NULL,
          |  demo INTEGER NOT NULL,
          |  done_at TEXT,
          |  driver_id INTEGER,
          |  earnings TEXT,
          |  expiration_duration INTEGER,
          |  goal_time INTEGER NOT NULL,
          |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
          |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
          |  machine_id TEXT,
          |  metrics TEXT,
          |  on_demand INTEGER NOT NULL,
          |  require_suggested_warehouse_location INTEGER NOT NULL,
          |  shopper TEXT,
          |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
          |  show_no_timer_orientation INTEGER NOT NULL,
          |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
          |  suggested_warehouse_location TEXT,
          |  support_dap TEXT DEFAULT NULL,
          |  timer_started_at TEXT,
          |  use_machine INTEGER NOT NULL DEFAULT 0,
          |  warehouse TEXT,
          |  warehouse_location TEXT,
          |  warehouse_locations TEXT NOT NULL,
          |  workflow TEXT NOT NULL,
          |  zone TEXT,
          |  zone_id INTEGER NOT NULL,
          |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
          |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
          |  all_warehouses TEXT NOT NULL,
          |  primary_warehouse_locations TEXT NOT NULL,
          |  all_potential_warehouse_locations TEXT NOT NULL,
          |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
          |  club_memberships TEXT,
          |  involves_running_customer INTEGER,
          |  involves_running_driver INTEGER,
          |  is_thin_from_assignment INTEGER NOT NULL DEFAULT 0,
          |  hide_with_cause_reasons INTEGER NOT NULL DEFAULT 0,
          |  batch_modifier TEXT,
          |  include_batch_id_on_bag_creation INTEGER,
          |  label_generation_template TEXT,
          |  is_chat_hidden INTEGER NOT NULL DEFAULT 0,
          |  task_types TEXT DEFAULT NULL,
          |  possible_cart_positions TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0, null)
          // AUTOINCREMENT makes SQLite hand out ids above any ever used in this table. An id freed
          // by a delete is therefore never reused, unlike with a plain INTEGER PRIMARY KEY.
          // dismissed is nullable text, and the table has no created_at.
          driver.execute(null, """
          |CREATE TABLE ServerOutageDbo (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  title TEXT NOT NULL,
          |  message TEXT NOT NULL,
          |  status TEXT NOT NULL,
          |  dismissed TEXT
          |)
          """.trimMargin(), 0, null)
          // One heat map per zone_id. updated_at and created_at share the same insert-time
          // default. An UPDATE changes neither one, so updated_at moves only if the statement
          // writing the row sets it explicitly.
          driver.execute(null, """
          |CREATE TABLE ZoneHeatMapDbo(
          |  zone_id INTEGER PRIMARY KEY,
          |  zone TEXT NOT NULL,
          |  heatmap TEXT NOT NULL,
          |  updated_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One row per order item. Besides the three ids, item, scans and order_item_changes are
          // NOT NULL without defaults and must be supplied. ordered_quantity and ordered_weight
          // are required, while delivered_quantity and delivered_weight stay null until written.
          // Defaults apply on omission: in_flight_id 0, item_replacement_allowed and should_pick
          // 1, nearby_item_images the text [], and the other flag columns 0. is_rx_item has a
          // default but no NOT NULL, so an explicit null is kept.
          driver.execute(null, """
          |CREATE TABLE OrderItemDbo (
          |  id INTEGER PRIMARY KEY,
          |  catalog_order_item_id INTEGER NOT NULL,
          |  order_delivery_id INTEGER NOT NULL,
          |  added_by_driver_id INTEGER NOT NULL,
          |  item TEXT NOT NULL,
          |  ordered_quantity REAL NOT NULL,
          |  ordered_weight REAL NOT NULL,
          |  delivered_quantity REAL,
          |  delivered_weight REAL,
          |  picked_at TEXT,
          |  replacement_notes TEXT,
          |  replacement_policy TEXT,
          |  special_instructions TEXT,
          |  recently_found_item_info TEXT,
          |  status TEXT,
          |  picked_via TEXT,
          |  scans TEXT NOT NULL,
          |  order_item_changes TEXT NOT NULL,
          |  substitute TEXT,
          |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  unit_configurations TEXT,
          |  is_rx_item INTEGER DEFAULT 0,
          |  order_ahead TEXT,
          |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
          |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
          |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
          |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
          |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
          |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
          |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
          |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
          |  should_pick INTEGER DEFAULT 1 NOT NULL,
          |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
          |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
          |  retailer_balance_on_hand_qty REAL,
          |  retailer_stock_level TEXT,
          |  is_deferred INTEGER,
          |  balance_on_hand_prompt TEXT,
          |  unfound_flow TEXT,
          |  requires_item_image_match INTEGER DEFAULT 0 NOT NULL,
          |  nearby_item_images TEXT DEFAULT '[]' NOT NULL,
          |  shelf_visualization TEXT, 
          |  order_item_change_flow TEXT,
          |  original_item_row TEXT,
          |  substitute_item_row TEXT,
          |  is_critical_item INTEGER DEFAULT 0 NOT NULL,
          |  synchronized_at TEXT DEFAULT NULL,
          |  parent_order_item_id INTEGER,
          |  is_partial_found INTEGER DEFAULT 0 NOT NULL,
          |  partial_replacement_flow TEXT,
          |  requires_sourced_imagery INTEGER DEFAULT 0 NOT NULL,
          |  preference_picker_flow TEXT,
          |  is_refund_not_allowed INTEGER DEFAULT 0 NOT NULL,
          |  validation_rules TEXT,
          |  store_view_features TEXT,
          |  substitute_validation_rules TEXT,
          |  bin_assignment_flow TEXT,
          |  bin_assignment TEXT,
          |  multi_scan_flow TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0, null)
          // primary_key defaults to 0, so every insert that leaves it out targets row 0, and a
          // second such insert conflicts unless the statement replaces. The timestamp is stored
          // twice, as text in timestamp_string and as an integer in timestamp, and every column
          // may be null.
          driver.execute(null, """
          |CREATE TABLE CommandoDbo (
          |  primary_key INTEGER DEFAULT 0 PRIMARY KEY,
          |  timestamp_string TEXT,
          |  timestamp INTEGER,
          |  random TEXT,
          |  sig TEXT
          |)
          """.trimMargin(), 0, null)
          // An integer id plus a single NOT NULL text payload in categorized_deliveries. The
          // schema places no constraint on what that text holds beyond being present.
          driver.execute(null, """
          |CREATE TABLE CategorizedDeliveriesDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  categorized_deliveries TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One nudge row per batch_id, which is the key. config and settings are both required
          // text, so a nudge cannot be stored without both.
          driver.execute(null, """
          |CREATE TABLE BatchNudgeDbo (
          |  batch_id INTEGER PRIMARY KEY NOT NULL,
          |  config TEXT NOT NULL,
          |  settings TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Every data column is nullable with a null default except validation_state. That column
          // is NOT NULL and falls back to NONE_VALIDATED, so a newly inserted session row can
          // carry nothing but its id.
          driver.execute(null, """
          |CREATE TABLE CycleCountSessionDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  cycle_count_item TEXT DEFAULT NULL,
          |  quantity REAL DEFAULT NULL,
          |  removed_items TEXT DEFAULT NULL,
          |  expiration_dates TEXT DEFAULT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  validation_state TEXT NOT NULL DEFAULT "NONE_VALIDATED"
          |)
          """.trimMargin(), 0, null)
          // Same shape as DashboardDbo and CategorizedDeliveriesDbo: an integer id, one required
          // text column and an insert-time created_at.
          driver.execute(null, """
          |CREATE TABLE AccountLinksDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  account_links TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One row per batch_id. replacement_timer_end_at is a nullable INTEGER, so a row can
          // exist for a batch with no end time set.
          driver.execute(null, """
          |CREATE TABLE ReplacementTimerDbo(
          |  batch_id INTEGER PRIMARY KEY,
          |  replacement_timer_end_at INTEGER,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // topic_id and recipient_id default to -1 rather than null when omitted. The three
          // customer_ columns are NOT NULL with no default, so every message row must carry them.
          // is_from_current_shopper is a nullable INTEGER, which leaves three states: 1, 0 and
          // null.
          driver.execute(null, """
          |CREATE TABLE ChatMessageDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  topic_id INTEGER DEFAULT -1 NOT NULL,
          |  recipient_id INTEGER DEFAULT -1 NOT NULL,
          |  topic_type TEXT,
          |  message TEXT,
          |  image_url TEXT,
          |  icon_type TEXT,
          |  timestamp TEXT NOT NULL,
          |  read_at TEXT,
          |  source TEXT,
          |  is_from_current_shopper INTEGER,
          |  customer_avatar_url TEXT NOT NULL,
          |  customer_name TEXT NOT NULL,
          |  customer_description TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  sender TEXT
          |)
          """.trimMargin(), 0, null)
          // Keyed by orderItemId, so writing preferences for an item that already has a row
          // conflicts unless the statement replaces. selectedPreferenceValues holds them as one
          // required text value.
          driver.execute(null, """
          |CREATE TABLE PickedPreferencesDbo (
          |    orderItemId INTEGER NOT NULL PRIMARY KEY,
          |    selectedPreferenceValues TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // A conversation is identified by (topic_id, topic_type). topic_id and batch_rank both
          // default to -1 when omitted, while unread_count defaults to 0 but stays nullable.
          driver.execute(null, """
          |CREATE TABLE ConversationDbo (
          |  topic_id INTEGER DEFAULT -1 NOT NULL,
          |  topic_type TEXT NOT NULL,
          |  sender_avatar_url TEXT,
          |  sender_initials TEXT,
          |  sender_name TEXT,
          |  unread_count INTEGER DEFAULT 0,
          |  last_message_body TEXT,
          |  last_message_timestamp TEXT,
          |  section_title TEXT,
          |  batch_rank INTEGER DEFAULT -1 NOT NULL,
          |  PRIMARY KEY (topic_id, topic_type)
          |)
          """.trimMargin(), 0, null)
          // One compliance flow per originalOrderItemId. complianceFlowType and complianceFlow are
          // both required text, so neither can be left empty with null.
          driver.execute(null, """
          |CREATE TABLE ComplianceFlowDbo (
          |    originalOrderItemId INTEGER NOT NULL PRIMARY KEY,
          |    complianceFlowType TEXT NOT NULL,
          |    complianceFlow TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // failed is NOT NULL with default 0, so a row inserted without it reads 0. image_path
          // and the sub_topic_id and sub_topic_type pair are optional, while timestamp is required
          // text kept apart from the integer created_at.
          driver.execute(null, """
          |CREATE TABLE PendingChatMessageDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  topic_id INTEGER DEFAULT -1 NOT NULL,
          |  recipient_id INTEGER DEFAULT -1 NOT NULL,
          |  topic_type TEXT,
          |  message TEXT,
          |  image_path TEXT,
          |  sub_topic_id INTEGER,
          |  sub_topic_type TEXT,
          |  timestamp TEXT NOT NULL,
          |  failed INTEGER DEFAULT 0 NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Keyed by the text pair (scope_id, photo_id), so one photo id can appear under many
          // scopes. status is required text with no default.
          driver.execute(null, """
          |CREATE TABLE TaskPhotoStatusDbo (
          |  scope_id TEXT NOT NULL,
          |  photo_id TEXT NOT NULL,
          |  status TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  PRIMARY KEY (scope_id, photo_id)
          |)
          """.trimMargin(), 0, null)
          // There is no primary key: id is only NOT NULL, so the table accepts two rows with the
          // same id, and a lookup by id may return several. active defaults to 1 but stays
          // nullable, and feature_flags is required text.
          driver.execute(null, """
          |CREATE TABLE CountryDbo(
          |  id INTEGER NOT NULL,
          |  active INTEGER DEFAULT 1,
          |  currency TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  alpha_2 TEXT NOT NULL,
          |  alpha_3 TEXT NOT NULL,
          |  flag TEXT,
          |  calling_code INTEGER,
          |  address1_placeholder TEXT,
          |  address2_placeholder TEXT,
          |  city_placeholder TEXT,
          |  state_placeholder TEXT,
          |  phone_validation_regex TEXT,
          |  postal_code_placeholder TEXT,
          |  postal_code_validation_regex TEXT,
          |  postal_code_validation_message TEXT,
          |  privacy_policy_url TEXT,
          |  shopper_terms_url TEXT,
          |  feature_flags TEXT NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Holds only a key and a timestamp, so the presence of a row for a batch_id is the whole
          // record. A second insert for the same batch conflicts.
          driver.execute(null, """
          |CREATE TABLE TipReimbursementRecordDbo(
          |  batch_id INTEGER PRIMARY KEY NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // unread defaults to 1, so a message inserted without it is stored with unread set to 1.
          // timestamp is required text, separate from the integer created_at.
          driver.execute(null, """
          |CREATE TABLE InboxMessageDbo (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  unread INTEGER DEFAULT 1 NOT NULL,
          |  subject TEXT,
          |  body TEXT,
          |  body_html TEXT,
          |  timestamp TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One row per order_item_id. recommend_refund and enforce_refund default to 0. The four
          // replacement text columns are required, so an item with no replacements still needs a
          // non-null value in each.
          driver.execute(null, """
          |CREATE TABLE OrderItemReplacementDbo (
          |  order_item_id INTEGER PRIMARY KEY,
          |  recommend_refund INTEGER NOT NULL DEFAULT 0,
          |  enforce_refund INTEGER NOT NULL DEFAULT 0,
          |  customer_replacement_item_preferences TEXT NOT NULL,
          |  customer_selected_replacements TEXT NOT NULL,
          |  high_confidence_replacements TEXT NOT NULL,
          |  low_confidence_replacements TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Keyed by sessionId, with camelCase column names. quantity defaults to 0 but is
          // nullable. desiredLocations and damagedItems are required text, while productDetails
          // and scannedLocation default to null.
          driver.execute(null, """
          |CREATE TABLE StowageSessionDbo (
          |    sessionId INTEGER NOT NULL PRIMARY KEY,
          |    quantity INTEGER DEFAULT 0,
          |    productDetails TEXT DEFAULT NULL,
          |    scannedLocation TEXT DEFAULT NULL,
          |    desiredLocations TEXT NOT NULL,
          |    damagedItems TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // AUTOINCREMENT ids are never reused. Nothing makes (batch_id, warehouse_location_id)
          // unique, so recording the same pair twice keeps two rows.
          driver.execute(null, """
          |CREATE TABLE BatchShoppingLocationCheckDbo (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  batch_id INTEGER NOT NULL,
          |  warehouse_location_id INTEGER NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // AUTOINCREMENT id. cancellation_type falls back to 'inactivity' when an insert omits
          // it. title, message and primary_cta are required, while the secondary and learn_more
          // fields are nullable. migrate reaches this same shape by copying rows into a new table
          // instead of dropping them.
          driver.execute(null, """
          |CREATE TABLE BatchCancelledInfoDbo (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  cancellation_type TEXT NOT NULL DEFAULT 'inactivity',
          |  title TEXT NOT NULL,
          |  message TEXT NOT NULL,
          |  primary_cta TEXT NOT NULL,
          |  secondary_cta TEXT,
          |  secondary_button_text TEXT,
          |  learn_more_text TEXT,
          |  learn_more_deeplink TEXT,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One row per delivery id, with batch_id required; that column is what the version 141
          // upgrade copies into the link table. Many NOT NULL columns have no default, for example
          // bags, id_verification_configuration, multiscan_configuration, pos_receipts,
          // sample_items and unit_count, so every insert must provide them. needs_signature,
          // needs_id_validation and show_rx_consultation_step default to 1.
          driver.execute(null, """
          |CREATE TABLE OrderDeliveryDbo (
          |  id INTEGER PRIMARY KEY,
          |  add_new_item_allowed INTEGER NOT NULL,
          |  address TEXT,
          |  alcohol_allowed INTEGER NOT NULL,
          |  alcohol_compliance_category TEXT,
          |  alcohol_identification_exists INTEGER NOT NULL,
          |  alcoholic INTEGER NOT NULL,
          |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
          |  bags TEXT NOT NULL,
          |  batch_id INTEGER NOT NULL,
          |  batch_rank INTEGER,
          |  bypass_checkout_enabled INTEGER NOT NULL,
          |  cancel_delivery_options TEXT,
          |  certified_delivery INTEGER NOT NULL DEFAULT 0,
          |  checkout_process TEXT,
          |  checkout_tracking_cards TEXT,
          |  connect_external_id TEXT,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  customer_order TEXT,
          |  delivered_at TEXT,
          |  delivery_code TEXT,
          |  delivery_type TEXT,
          |  due_at TEXT,
          |  education_screen_map TEXT,
          |  estimated_num_of_bags INTEGER,
          |  force_mark_allowed INTEGER NOT NULL,
          |  hide_dob_card INTEGER NOT NULL,
          |  id_verification_configuration TEXT NOT NULL,
          |  instructions TEXT,
          |  is_3pl_delivery INTEGER NOT NULL,
          |  kroger_connect INTEGER NOT NULL,
          |  last_mile_delivery_external_id TEXT DEFAULT NULL,
          |  locker_pickup INTEGER NOT NULL,
          |  locker_shopper_pin TEXT,
          |  manual_entry_allowed INTEGER NOT NULL,
          |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
          |  multiscan_configuration TEXT NOT NULL,
          |  needs_alcohol_identification INTEGER NOT NULL,
          |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
          |  needs_signature INTEGER NOT NULL DEFAULT 1,
          |  num_of_bags INTEGER,
          |  order_item_count INTEGER NOT NULL,
          |  order_num INTEGER NOT NULL,
          |  payment_instructions TEXT,
          |  picker TEXT,
          |  pickup_token TEXT,
          |  pos_receipts TEXT NOT NULL,
          |  properties TEXT,
          |  receipt_id TEXT,
          |  receipt_image_url TEXT,
          |  requires_receipt_id INTEGER NOT NULL,
          |  requires_receipt_photo INTEGER NOT NULL,
          |  restrictions TEXT DEFAULT NULL,
          |  rx_delivery INTEGER,
          |  rx_only INTEGER,
          |  rx_payment_attempt TEXT,
          |  rx_picking_process TEXT,
          |  sample_items TEXT NOT NULL,
          |  shift_leads TEXT,
          |  shop_to_bag_config TEXT,
          |  shopper_payment_attempt TEXT,
          |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
          |  thin INTEGER NOT NULL,
          |  unit_count REAL NOT NULL,
          |  user TEXT,
          |  verified_replacements INTEGER NOT NULL,
          |  window_starts_at TEXT,
          |  window_starts_at_time_zone TEXT,
          |  workflow TEXT,
          |  retailer_modifications TEXT,
          |  customer_chat_disabled_message TEXT DEFAULT NULL,
          |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
          |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
          |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
          |  receipt_total REAL,
          |  order_splits TEXT,
          |  should_contact_care INTEGER,
          |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0,
          |  warehouse_id INTEGER DEFAULT NULL,
          |  decline_message_detail TEXT,
          |  decline_message_title TEXT,
          |  beans_api_data TEXT,
          |  item_restrictions_details TEXT,
          |  involves_deliver INTEGER,
          |  chat_banner_message TEXT,
          |  shopper_payment_resolution_deeplink TEXT DEFAULT NULL,
          |  chat_title TEXT,
          |  business_client_name TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0, null)
          // No primary key and no created_at, so identical incidents can be stored twice and rows
          // carry no insert time. latitude and longitude are required REAL values.
          driver.execute(null, """
          |CREATE TABLE SafetyIncidentsDbo (
          |  incident_tracking_id TEXT NOT NULL,
          |  title TEXT NOT NULL,
          |  pin_title TEXT NOT NULL,
          |  incident_time TEXT NOT NULL,
          |  latitude REAL NOT NULL,
          |  longitude REAL NOT NULL
          |)
          """.trimMargin(), 0, null)
          // id is an INTEGER PRIMARY KEY and so doubles as the rowid. Seven text columns are
          // required with no default. The chat topic pair, dismissed_at and alert_sound are
          // nullable.
          driver.execute(null, """
          |CREATE TABLE IASAlertDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  type TEXT NOT NULL,
          |  url TEXT NOT NULL,
          |  banner_timestamp TEXT NOT NULL,
          |  banner_title TEXT NOT NULL,
          |  header TEXT NOT NULL,
          |  message TEXT NOT NULL,
          |  chat_topic_type TEXT,
          |  chat_topic_id INTEGER,
          |  dismissed_at TEXT,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  alert_sound TEXT
          |)
          """.trimMargin(), 0, null)
          // Keyed by a TEXT identifier. SQLite does not make a non-integer primary key NOT NULL by
          // itself, so a null identifier is accepted. completed_at is nullable text.
          driver.execute(null, """
          |CREATE TABLE OrientationDbo (
          |  identifier TEXT PRIMARY KEY,
          |  completed_at TEXT
          |)
          """.trimMargin(), 0, null)
          // Holds only an id and a required item text. There is no created_at, so rows carry no
          // insert time.
          driver.execute(null, """
          |CREATE TABLE PickedItemDbo (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    item TEXT NOT NULL
          |)
          """.trimMargin(), 0, null)
          // quantity defaults to 0.0, item_expiration_dates to the empty string and audit_reason
          // to UNKNOWN, all NOT NULL. order_index defaults to 0, and state is required with no
          // default.
          driver.execute(null, """
          |CREATE TABLE CycleCountDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  product TEXT DEFAULT NULL,
          |  location TEXT DEFAULT NULL,
          |  state TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  inventory_item TEXT DEFAULT NULL,
          |  quantity REAL NOT NULL DEFAULT 0.0,
          |  item_expiration_dates TEXT NOT NULL DEFAULT '',
          |  audit_reason TEXT NOT NULL DEFAULT "UNKNOWN",
          |  order_index INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0, null)
          // One required dashboard text per id, with the usual insert-time created_at.
          driver.execute(null, """
          |CREATE TABLE DashboardDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  dashboard TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // One assignment row per batch_id. declined defaults to 0, and assigned_at is nullable
          // text.
          driver.execute(null, """
          |CREATE TABLE BatchAssignmentDbo (
          |  batch_id INTEGER PRIMARY KEY,
          |  assigned_at TEXT,
          |  declined INTEGER DEFAULT 0 NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // barcode and barcode_format are both nullable. weight and quantity default to -1 and
          // are NOT NULL, so a package inserted without them reads -1 instead of null.
          driver.execute(null, """
          |CREATE TABLE MultiScanPackageDbo (
          |  id INTEGER PRIMARY KEY,
          |  order_item_id INTEGER NOT NULL,
          |  barcode TEXT,
          |  barcode_format TEXT,
          |  weight REAL NOT NULL DEFAULT -1,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  quantity INTEGER NOT NULL DEFAULT -1
          |)
          """.trimMargin(), 0, null)
    }

    // Applies, in ascending order, every block whose version the upgrade crosses. The block for
    // version N fires when oldVersion <= N and newVersion > N. Upgrading from 205 to 208 therefore
    // runs the 205, 206 and 207 blocks and skips the rest, while a file at version 1 runs every
    // block. Many blocks replace a table with DROP then CREATE, which discards its rows. ADD
    // COLUMN steps keep rows, which take the new column's default. A failing statement throws out
    // of migrate, and no later block runs.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
      // Starting from version 1 creates order_items, the snake_case table that the version 4 block
      // replaces with OrderItemDbo. Its created_at is declared TEXT, so the strftime default stays
      // a string of seconds rather than being converted to an integer.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE order_items (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL NOT NULL,
            |  delivered_weight REAL NOT NULL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  smart_option TEXT,
            |  special_instructions TEXT,
            |  total_smart_sorted INTEGER NOT NULL,
            |  recently_found_item_info TEXT ,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // First BatchAssignmentDbo, with created_at as TEXT. The version 28 block drops and
      // recreates it with an INTEGER created_at and no other change.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE BatchAssignmentDbo(
            |  batch_id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  declined INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Creates batch_shopping_location_checks with an AUTOINCREMENT id. The very next block drops
      // it by name and creates the same columns as BatchShoppingLocationCheckDbo.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE batch_shopping_location_checks (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  batch_id INTEGER NOT NULL,
            |  warehouse_location_id INTEGER NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Moves three tables to their Dbo names by drop and create. Rows in
      // batch_shopping_location_checks, order_item_replacements and order_items are not copied, so
      // anything stored in them is gone after this block. IF EXISTS keeps each drop from failing
      // when its table is absent.
      if (oldVersion <= 4 && newVersion > 4) {
        // Dropped before the new table is created, so both names never exist at once and nothing
        // reads the old rows.
        driver.execute(null, """DROP TABLE IF EXISTS batch_shopping_location_checks""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchShoppingLocationCheckDbo (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  batch_id INTEGER NOT NULL,
            |  warehouse_location_id INTEGER NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // OrderItemReplacementDbo starts here, keyed by order_item_id with three required
        // replacement columns. Later blocks add customer_replacement_item_preferences,
        // recommend_refund and enforce_refund.
        driver.execute(null, """DROP TABLE IF EXISTS order_item_replacements""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // The order_items table from the version 1 block is removed here. The new OrderItemDbo
        // keeps the same column list, including the NOT NULL delivered amounts.
        driver.execute(null, """DROP TABLE IF EXISTS order_items""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL NOT NULL,
            |  delivered_weight REAL NOT NULL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  smart_option TEXT,
            |  special_instructions TEXT,
            |  total_smart_sorted INTEGER NOT NULL,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Adds a nullable column, so every existing order item reads null for unit_configurations
      // until it is written.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN unit_configurations TEXT""", 0)
      }
      // OrientationDbo appears here in the same shape create uses: a text identifier key and a
      // nullable completed_at.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
            |CREATE TABLE OrientationDbo (
            |  identifier TEXT PRIMARY KEY,
            |  completed_at TEXT
            |)
            """.trimMargin(), 0)
      }
      // is_rx_item has DEFAULT 0 without NOT NULL, so rows already present read 0 once the column
      // is added.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_rx_item INTEGER DEFAULT 0""", 0)
      }
      // Rebuilds OrderItemDbo so delivered_quantity and delivered_weight become nullable, a change
      // ALTER TABLE cannot make on an existing column. The new definition repeats
      // unit_configurations and is_rx_item from the two ALTER blocks above so the rebuilt table
      // still has them. Every stored order item is discarded.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  smart_option TEXT,
            |  special_instructions TEXT,
            |  total_smart_sorted INTEGER NOT NULL,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Adds first_replacement_choice as nullable text. The version 19 rebuild leaves it out, and
      // the version 116 block adds a column with that name once more.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN first_replacement_choice TEXT""", 0)
      }
      // Adds pickup_ticket_number as nullable text. The version 19 rebuild keeps it, and the
      // version 40 rebuild replaces it with order_ahead.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN pickup_ticket_number TEXT""", 0)
      }
      // Adds order_ahead_ready_by as nullable text. Like pickup_ticket_number, it is written into
      // the version 19 rebuild and left out of the version 40 one.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN order_ahead_ready_by TEXT""", 0)
      }
      // First creation of BatchDbo and OrderDeliveryDbo. This is plain CREATE TABLE, so the block
      // throws if either table already exists in the file being upgraded. Both definitions hold
      // many NOT NULL columns without defaults, which could not be added by ADD COLUMN afterwards.
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  current_virtual_card TEXT,
            |  customer_notified INTEGER NOT NULL,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  highlighter_header_text TEXT,
            |  location_verification_required INTEGER NOT NULL,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  sampling_promotion_note TEXT,
            |  seen_alcohol_label_reminder INTEGER NOT NULL,
            |  seen_picking_education INTEGER NOT NULL,
            |  shopper TEXT,
            |  shopping_list_fetched INTEGER NOT NULL,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  suggested_warehouse_location TEXT,
            |  timer_started_at TEXT,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // OrderDeliveryDbo's first shape. batch_id is required on every delivery, and it is the
        // column the version 141 block copies into the batch-to-delivery link table.
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcohol_merchant_accepted INTEGER NOT NULL,
            |  alcohol_verification_id_type TEXT,
            |  alcoholic INTEGER NOT NULL,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_index INTEGER NOT NULL,
            |  batch_input_state_set TEXT,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  called_customer INTEGER NOT NULL,
            |  checkout_process TEXT,
            |  checkout_tracking_cards TEXT,
            |  completed_approved_unattended INTEGER NOT NULL,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_birth_date TEXT,
            |  delivery_code TEXT,
            |  delivery_expiration_date TEXT,
            |  delivery_recipient_country TEXT,
            |  delivery_recipient_license_id TEXT,
            |  delivery_recipient_name TEXT,
            |  delivery_recipient_state TEXT,
            |  delivery_signature_file_path TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  displayed_review_screen INTEGER NOT NULL,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  license_issued_date TEXT,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  masked_phone_number TEXT,
            |  mia_sent_date TEXT,
            |  multi_item_weight_scanner_enabled INTEGER NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bag_labels INTEGER NOT NULL,
            |  num_of_bags INTEGER,
            |  opened_checkout_view INTEGER NOT NULL,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_file_path TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  route_index INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  shown_instructions_popup INTEGER NOT NULL,
            |  signed_for_delivery INTEGER NOT NULL,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unavailable_replacements_allowed INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
      }
      // ServerOutageDbo in its final shape, AUTOINCREMENT id included. No later block touches it,
      // and create builds the same columns.
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, """
            |CREATE TABLE ServerOutageDbo (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  title TEXT NOT NULL,
            |  message TEXT NOT NULL,
            |  status TEXT NOT NULL,
            |  dismissed TEXT
            |)
            """.trimMargin(), 0)
      }
      // Nullable text column, so existing deliveries read null for checkout_retailer_instructions.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN checkout_retailer_instructions TEXT""", 0)
      }
      // Nullable text column on OrderDeliveryDbo. The version 161 rebuild leaves it out of the
      // table.
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN aldi_qr_code_configuration TEXT""", 0)
      }
      // BatchAcceptanceDbo is created here, rebuilt by the version 28 block with an INTEGER
      // created_at, and dropped by the version 48 block; create has no such table. The blank line
      // inside the column list is plain whitespace to SQLite.
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, """
            |CREATE TABLE BatchAcceptanceDbo (
            |  id INTEGER PRIMARY KEY,
            |  declined INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL,
            |
            |  accept_button TEXT NOT NULL,
            |  assigned_at TEXT NOT NULL,
            |  batch_info_list TEXT NOT NULL,
            |  batch_info_header TEXT NOT NULL,
            |  batch_info_iss_list TEXT NOT NULL,
            |  batch_type TEXT NOT NULL,
            |  decline_button TEXT,
            |  driver_id INTEGER NOT NULL,
            |  expiration_duration INTEGER NOT NULL,
            |  path_icons_list TEXT NOT NULL,
            |  warehouse TEXT NOT NULL,
            |  workflow TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which is
      // why this and every later NOT NULL addition carries a DEFAULT. Existing batches read 0.
      if (oldVersion <= 17 && newVersion > 17) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Adds cancel_delivery_options to BatchDbo. The version 22 rebuild just below does not
      // include it, and the same column name is then added to OrderDeliveryDbo instead.
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN cancel_delivery_options TEXT""", 0)
      }
      // Rebuilds OrderItemDbo and discards its rows. The new definition carries
      // pickup_ticket_number and order_ahead_ready_by from the blocks that added them, but has no
      // first_replacement_choice column.
      if (oldVersion <= 19 && newVersion > 19) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  smart_option TEXT,
            |  special_instructions TEXT,
            |  total_smart_sorted INTEGER NOT NULL,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  pickup_ticket_number TEXT,
            |  order_ahead_ready_by TEXT
            |)
            """.trimMargin(), 0)
      }
      // First SettingDbo, keyed by (entity_id, entity_type, key) with a nullable value. The
      // version 26 block replaces this shape entirely with a scope-based key and a serializer_id.
      if (oldVersion <= 20 && newVersion > 20) {
        driver.execute(null, """
            |CREATE TABLE SettingDbo (
            |  entity_id INTEGER,
            |  entity_type TEXT NOT NULL,
            |  key TEXT NOT NULL,
            |  value TEXT,
            |  created_at TEXT DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  PRIMARY KEY(entity_id, entity_type, key)
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so deliveries stored earlier read null for shop_to_bag_config.
      if (oldVersion <= 21 && newVersion > 21) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN shop_to_bag_config TEXT""", 0)
      }
      // Rebuilds BatchDbo with single_batch_evaluation_enabled written into the definition,
      // dropping any stored batches. The cancel_delivery_options column that the version 18 block
      // put on BatchDbo is not part of the new definition.
      if (oldVersion <= 22 && newVersion > 22) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  current_virtual_card TEXT,
            |  customer_notified INTEGER NOT NULL,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  highlighter_header_text TEXT,
            |  location_verification_required INTEGER NOT NULL,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  sampling_promotion_note TEXT,
            |  seen_alcohol_label_reminder INTEGER NOT NULL,
            |  seen_picking_education INTEGER NOT NULL,
            |  shopper TEXT,
            |  shopping_list_fetched INTEGER NOT NULL,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  timer_started_at TEXT,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // Part of the same block but aimed at OrderDeliveryDbo, giving deliveries their own
        // nullable cancel_delivery_options column.
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN cancel_delivery_options TEXT""", 0)
      }
      // DROP TABLE without IF EXISTS, so this block needs BatchDbo to be present when it runs. The
      // new shape switches created_at to INTEGER and leaves out customer_notified,
      // seen_alcohol_label_reminder, seen_picking_education and shopping_list_fetched.
      if (oldVersion <= 23 && newVersion > 23) {
        driver.execute(null, """DROP TABLE BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  highlighter_header_text TEXT,
            |  location_verification_required INTEGER NOT NULL,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  timer_started_at TEXT,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Replaces OrderDeliveryDbo with a plain DROP and discards deliveries. The new definition
      // has an INTEGER created_at and folds in aldi_qr_code_configuration,
      // checkout_retailer_instructions, shop_to_bag_config and cancel_delivery_options from the
      // ALTER blocks. It leaves out columns such as called_customer and delivery_birth_date.
      if (oldVersion <= 24 && newVersion > 24) {
        driver.execute(null, """DROP TABLE OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_index INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  masked_phone_number TEXT,
            |  multi_item_weight_scanner_enabled INTEGER NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  route_index INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unavailable_replacements_allowed INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Two NOT NULL columns with DEFAULT 0, so existing batches read 0 in both
      // hide_decline_survey and silence_accept_timer.
      if (oldVersion <= 25 && newVersion > 25) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN hide_decline_survey INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN silence_accept_timer INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Replaces the entity-keyed SettingDbo with the scope-keyed shape create uses. value and
      // serializer_id become required, and all stored settings are dropped with the old table.
      if (oldVersion <= 26 && newVersion > 26) {
        driver.execute(null, """DROP TABLE IF EXISTS SettingDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE SettingDbo(
            |  scope_name TEXT NOT NULL,
            |  scope_id INTEGER NOT NULL,
            |  key TEXT NOT NULL,
            |  value TEXT NOT NULL,
            |  serializer_id TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  PRIMARY KEY(scope_name, scope_id, key)
            |)
            """.trimMargin(), 0)
      }
      // Nullable integer, so deliveries stored before this block read null for
      // estimated_num_of_bags.
      if (oldVersion <= 27 && newVersion > 27) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN estimated_num_of_bags INTEGER""", 0)
      }
      // Drops eight tables and recreates the same eight, leaving them all empty.
      // OrderItemReplacementDbo, OrderItemDbo, BatchAcceptanceDbo, BatchAssignmentDbo and
      // BatchShoppingLocationCheckDbo move from a TEXT created_at to INTEGER, a type change ALTER
      // TABLE cannot make. Every drop uses IF EXISTS, so a table missing from the file does not
      // stop the block.
      if (oldVersion <= 28 && newVersion > 28) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemReplacementDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchAcceptanceDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchAssignmentDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchShoppingLocationCheckDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS SettingDbo""", 0)
        // Recreated in the version 4 shape, but with an INTEGER created_at.
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // OrderItemDbo recreated with the same columns as after the version 19 rebuild, except
        // that created_at is now INTEGER.
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  smart_option TEXT,
            |  special_instructions TEXT,
            |  total_smart_sorted INTEGER NOT NULL,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  pickup_ticket_number TEXT,
            |  order_ahead_ready_by TEXT
            |)
            """.trimMargin(), 0)
        // OrderDeliveryDbo recreated in the version 24 shape plus estimated_num_of_bags from the
        // version 27 block, so that column is kept across this reset.
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_index INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  masked_phone_number TEXT,
            |  multi_item_weight_scanner_enabled INTEGER NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  route_index INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unavailable_replacements_allowed INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
        // BatchAcceptanceDbo is recreated here, then dropped by the version 48 block.
        driver.execute(null, """
            |CREATE TABLE BatchAcceptanceDbo (
            |  id INTEGER PRIMARY KEY,
            |  declined INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  accept_button TEXT NOT NULL,
            |  assigned_at TEXT NOT NULL,
            |  batch_info_list TEXT NOT NULL,
            |  batch_info_header TEXT NOT NULL,
            |  batch_info_iss_list TEXT NOT NULL,
            |  batch_type TEXT NOT NULL,
            |  decline_button TEXT,
            |  driver_id INTEGER NOT NULL,
            |  expiration_duration INTEGER NOT NULL,
            |  path_icons_list TEXT NOT NULL,
            |  warehouse TEXT NOT NULL,
            |  workflow TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Same columns as the version 2 table, with created_at now INTEGER.
        driver.execute(null, """
            |CREATE TABLE BatchAssignmentDbo(
            |  batch_id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  declined INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // Same columns as the version 4 table, with created_at now INTEGER. The AUTOINCREMENT id
        // restarts from the beginning because the table is new.
        driver.execute(null, """
            |CREATE TABLE BatchShoppingLocationCheckDbo (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  batch_id INTEGER NOT NULL,
            |  warehouse_location_id INTEGER NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // BatchDbo recreated with hide_decline_survey and silence_accept_timer from the version 25
        // block written in, so those two columns are kept across the reset.
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  highlighter_header_text TEXT,
            |  location_verification_required INTEGER NOT NULL,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  timer_started_at TEXT,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // SettingDbo recreated exactly as the version 26 block left it; the only effect is that
        // stored settings are cleared.
        driver.execute(null, """
            |CREATE TABLE SettingDbo(
            |  scope_name TEXT NOT NULL,
            |  scope_id INTEGER NOT NULL,
            |  key TEXT NOT NULL,
            |  value TEXT NOT NULL,
            |  serializer_id TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  PRIMARY KEY(scope_name, scope_id, key)
            |)
            """.trimMargin(), 0)
      }
      // Creates a form-config table and an area table that points at it. Both are dropped by the
      // version 131 block, and create has neither.
      if (oldVersion <= 29 && newVersion > 29) {
        driver.execute(null, """
            |CREATE TABLE ItemLocationHintFormConfigDbo(
            |  warehouse_id INTEGER NOT NULL PRIMARY KEY,
            |  aisle_data_type TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE ItemLocationHintAreaDbo (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    form_config_id INTEGER NOT NULL,
            |    FOREIGN KEY (form_config_id)
            |    REFERENCES ItemLocationHintFormConfigDbo(warehouse_id)
            |    ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      // Same shape as create. No later block touches ZoneHeatMapDbo, so heat maps stored after
      // this block are kept through every later upgrade.
      if (oldVersion <= 30 && newVersion > 30) {
        driver.execute(null, """
            |CREATE TABLE ZoneHeatMapDbo(
            |  zone_id INTEGER PRIMARY KEY,
            |  zone TEXT NOT NULL,
            |  heatmap TEXT NOT NULL,
            |  updated_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // contactless is NOT NULL DEFAULT 0, so existing deliveries read 0.
      if (oldVersion <= 31 && newVersion > 31) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN contactless INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Both columns default to 1. A delivery stored before this block, say id 42, reads 1 in both
      // needs_signature and needs_id_validation without any write to it.
      if (oldVersion <= 32 && newVersion > 32) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN needs_signature INTEGER DEFAULT 1 NOT NULL""", 0)
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN needs_id_validation INTEGER DEFAULT 1 NOT NULL""", 0)
      }
      // Two nullable columns on BatchDbo. The version 75 rebuild keeps neither
      // planned_picking_started_at nor reserved.
      if (oldVersion <= 33 && newVersion > 33) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN planned_picking_started_at TEXT""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN reserved INTEGER""", 0)
      }
      // ConversationDbo keyed by (topic_id, topic_type), without batch_rank. The version 97 block
      // drops and recreates it with that column.
      if (oldVersion <= 34 && newVersion > 34) {
        driver.execute(null, """
            |CREATE TABLE ConversationDbo (
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT NOT NULL,
            |  sender_avatar_url TEXT,
            |  sender_initials TEXT,
            |  sender_name TEXT,
            |  unread_count INTEGER DEFAULT 0,
            |  last_message_body TEXT,
            |  last_message_timestamp TEXT,
            |  section_title TEXT,
            |  PRIMARY KEY (topic_id, topic_type)
            |)
            """.trimMargin(), 0)
      }
      // InboxMessageDbo in the same shape create uses. No later block changes it.
      if (oldVersion <= 35 && newVersion > 35) {
        driver.execute(null, """
            |CREATE TABLE InboxMessageDbo (
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  unread INTEGER DEFAULT 1 NOT NULL,
            |  subject TEXT,
            |  body TEXT,
            |  body_html TEXT,
            |  timestamp TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Creates three tables at once. ChatMessageDbo has an is_chat_enabled column that the
      // version 59 rebuild removes. PendingChatMessageDbo lacks the sub_topic columns that version
      // 108 adds, and IASAlertDbo lacks the alert_sound that version 144 adds.
      if (oldVersion <= 36 && newVersion > 36) {
        driver.execute(null, """
            |CREATE TABLE ChatMessageDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  recipient_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT,
            |  message TEXT,
            |  image_url TEXT,
            |  icon_type TEXT,
            |  timestamp TEXT NOT NULL,
            |  read_at TEXT,
            |  source TEXT,
            |  is_from_current_shopper INTEGER,
            |  customer_avatar_url TEXT NOT NULL,
            |  customer_name TEXT NOT NULL,
            |  customer_description TEXT NOT NULL,
            |  is_chat_enabled INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE PendingChatMessageDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  recipient_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT,
            |  message TEXT,
            |  image_path TEXT,
            |  timestamp TEXT NOT NULL,
            |  failed INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IASAlertDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  type TEXT NOT NULL,
            |  url TEXT NOT NULL,
            |  banner_timestamp TEXT NOT NULL,
            |  banner_title TEXT NOT NULL,
            |  header TEXT NOT NULL,
            |  message TEXT NOT NULL,
            |  chat_topic_type TEXT,
            |  chat_topic_id INTEGER,
            |  dismissed_at TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // CommandoDbo in its final shape, with primary_key defaulting to 0 so keyless inserts all
      // aim at row 0.
      if (oldVersion <= 37 && newVersion > 37) {
        driver.execute(null, """
            |CREATE TABLE CommandoDbo (
            |  primary_key INTEGER DEFAULT 0 PRIMARY KEY,
            |  timestamp_string TEXT,
            |  timestamp INTEGER,
            |  random TEXT,
            |  sig TEXT
            |)
            """.trimMargin(), 0)
      }
      // Nullable text on BatchDbo. The BatchDbo rebuilds up to version 143 keep it, and the
      // version 146 rebuild leaves it out.
      if (oldVersion <= 38 && newVersion > 38) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN route_on_completion TEXT""", 0)
      }
      // Rebuilds OrderDeliveryDbo with multiscan_configuration, a NOT NULL column with no default
      // that ADD COLUMN could not introduce. After the plain DROP the table is empty, so no
      // existing row needs a value. contactless, needs_id_validation and needs_signature are
      // folded in, and multi_item_weight_scanner_enabled and unavailable_replacements_allowed are
      // left out.
      if (oldVersion <= 39 && newVersion > 39) {
        driver.execute(null, """DROP TABLE OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_index INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  route_index INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo with a single order_ahead text column in place of
      // pickup_ticket_number and order_ahead_ready_by, and without smart_option and
      // total_smart_sorted. All order items are discarded.
      if (oldVersion <= 40 && newVersion > 40) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT
            |)
            """.trimMargin(), 0)
      }
      // Defaults to 1, so existing order items read 1 in item_replacement_allowed rather than 0.
      if (oldVersion <= 41 && newVersion > 41) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN item_replacement_allowed INTEGER DEFAULT 1 NOT NULL""", 0)
      }
      // Rebuilds OrderDeliveryDbo to add show_rx_consultation_step as NOT NULL DEFAULT 1. The
      // plain DROP needs the table to exist and discards every delivery.
      if (oldVersion <= 42 && newVersion > 42) {
        driver.execute(null, """DROP TABLE OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_index INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  route_index INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
      }
      // DashboardDbo in the create shape; the doubled space before NOT NULL is ignored by SQLite.
      if (oldVersion <= 43 && newVersion > 43) {
        driver.execute(null, """
            |CREATE TABLE DashboardDbo(
            |  id INTEGER  NOT NULL PRIMARY KEY,
            |  dashboard TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text on BatchDbo. The BatchDbo rebuilds keep warehouse_location_compliance up to
      // version 143.
      if (oldVersion <= 44 && newVersion > 44) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN warehouse_location_compliance TEXT""", 0)
      }
      // NOT NULL DEFAULT 0, so every existing delivery reads 0 for
      // manual_identification_form_enabled.
      if (oldVersion <= 45 && newVersion > 45) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN manual_identification_form_enabled INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // NOT NULL DEFAULT 0, so every existing delivery reads 0 for certified_delivery.
      if (oldVersion <= 46 && newVersion > 46) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN certified_delivery INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // use_machine defaults to 0 and is NOT NULL; machine_id is nullable text, so existing
      // batches read 0 and null.
      if (oldVersion <= 47 && newVersion > 47) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN use_machine INTEGER DEFAULT 0 NOT NULL""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN machine_id TEXT""", 0)
      }
      // Removes BatchAcceptanceDbo with its rows. IF EXISTS lets files without the table pass.
      if (oldVersion <= 48 && newVersion > 48) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchAcceptanceDbo""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for certified_delivery_item.
      if (oldVersion <= 49 && newVersion > 49) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN certified_delivery_item INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Rebuilds OrderDeliveryDbo without batch_index and route_index, carrying certified_delivery
      // and manual_identification_form_enabled from the ALTER blocks just above. Deliveries are
      // discarded.
      if (oldVersion <= 50 && newVersion > 50) {
        driver.execute(null, """DROP TABLE OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER DEFAULT 0 NOT NULL,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER DEFAULT 0 NOT NULL,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing batches read 0 for is_partner_pick.
      if (oldVersion <= 51 && newVersion > 51) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN is_partner_pick INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for is_ebt_funded.
      if (oldVersion <= 52 && newVersion > 52) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_ebt_funded INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // MultiScanPackageDbo's first shape. barcode is NOT NULL here and weight defaults to -1; the
      // version 202 rebuild makes barcode nullable.
      if (oldVersion <= 53 && newVersion > 53) {
        driver.execute(null, """
            |CREATE TABLE MultiScanPackageDbo (
            |  id INTEGER PRIMARY KEY,
            |  order_item_id INTEGER NOT NULL,
            |  barcode TEXT NOT NULL,
            |  barcode_format TEXT,
            |  weight REAL NOT NULL DEFAULT -1,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0; the version 176 rebuild leaves alcohol_id_photo_capture out.
      if (oldVersion <= 54 && newVersion > 54) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for
      // added_by_customer_after_picking_started.
      if (oldVersion <= 55 && newVersion > 55) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN added_by_customer_after_picking_started INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // AccountLinksDbo in the create shape. No later block changes it.
      if (oldVersion <= 56 && newVersion > 56) {
        driver.execute(null, """
            |CREATE TABLE AccountLinksDbo(
            |  id INTEGER  NOT NULL PRIMARY KEY,
            |  account_links TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing deliveries read null for retailer_modifications.
      if (oldVersion <= 57 && newVersion > 57) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN retailer_modifications TEXT""", 0)
      }
      // NOT NULL DEFAULT 0. The version 161 rebuild leaves certified_delivery_timer_duration out.
      if (oldVersion <= 58 && newVersion > 58) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Rebuilds ChatMessageDbo without is_chat_enabled and clears stored messages. IF EXISTS
      // keeps the drop from failing when the table is absent.
      if (oldVersion <= 59 && newVersion > 59) {
        driver.execute(null, """DROP TABLE IF EXISTS ChatMessageDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE ChatMessageDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  recipient_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT,
            |  message TEXT,
            |  image_url TEXT,
            |  icon_type TEXT,
            |  timestamp TEXT NOT NULL,
            |  read_at TEXT,
            |  source TEXT,
            |  is_from_current_shopper INTEGER,
            |  customer_avatar_url TEXT NOT NULL,
            |  customer_name TEXT NOT NULL,
            |  customer_description TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // The explicit DEFAULT NULL behaves the same as giving no default, so existing deliveries
      // read null.
      if (oldVersion <= 60 && newVersion > 60) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN customer_chat_disabled_message TEXT DEFAULT NULL""", 0)
      }
      // BatchNudgeDbo in the create shape, one row per batch.
      if (oldVersion <= 61 && newVersion > 61) {
        driver.execute(null, """
            |CREATE TABLE BatchNudgeDbo (
            |  batch_id INTEGER PRIMARY KEY NOT NULL,
            |  config TEXT NOT NULL,
            |  settings TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo with the four columns added by ALTER since the version 40 rebuild
      // written in. Order items are discarded.
      if (oldVersion <= 62 && newVersion > 62) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing deliveries read 0 for alcohol_id_passport_scan_enabled.
      if (oldVersion <= 63 && newVersion > 63) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Two nullable integer columns with DEFAULT NULL, so existing deliveries read null in both
      // geofence columns.
      if (oldVersion <= 64 && newVersion > 64) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN delivery_geofence_outer INTEGER DEFAULT NULL""", 0)
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN delivery_geofence_enabled INTEGER DEFAULT NULL""", 0)
      }
      // Rebuilds OrderDeliveryDbo with the seven columns added by ALTER from version 54 through 64
      // written into the definition. Deliveries are discarded.
      if (oldVersion <= 65 && newVersion > 65) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text on BatchDbo. Every later BatchDbo rebuild keeps support_dap.
      if (oldVersion <= 66 && newVersion > 66) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN support_dap TEXT DEFAULT NULL""", 0)
      }
      // NOT NULL DEFAULT 0, so existing deliveries read 0 for needs_alcohol_identification_state.
      if (oldVersion <= 67 && newVersion > 67) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0, so existing batches read 0 for shopping_location_check.
      if (oldVersion <= 68 && newVersion > 68) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN shopping_location_check INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0. The version 72 rebuild leaves limited_customer_engagement out.
      if (oldVersion <= 69 && newVersion > 69) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN limited_customer_engagement INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0. The version 71 rebuild right after leaves hyper_fast_refund_only out.
      if (oldVersion <= 70 && newVersion > 70) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN hyper_fast_refund_only INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Adds two NOT NULL DEFAULT 0 columns to OrderItemDbo, so existing items read 0 in both. The
      // same block then rebuilds OrderDeliveryDbo.
      if (oldVersion <= 71 && newVersion > 71) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN skip_refund_customer_review INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN skip_replace_customer_review INTEGER NOT NULL DEFAULT 0""", 0)
        // The rebuilt OrderDeliveryDbo includes needs_alcohol_identification_state and
        // limited_customer_engagement, but not the hyper_fast_refund_only column that the version
        // 70 block added. Deliveries are discarded.
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  limited_customer_engagement INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderDeliveryDbo again, this time without limited_customer_engagement. Rows are
      // discarded again.
      if (oldVersion <= 72 && newVersion > 72) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  masked_phone_number TEXT,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  no_replacements_header_copy TEXT,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  special_instructions TEXT,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0 on BatchDbo. The rebuilds keep lmd_redesign_flow up to version 143.
      if (oldVersion <= 73 && newVersion > 73) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN lmd_redesign_flow INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Nullable text with DEFAULT NULL. The extra space before the column name is ignored by
      // SQLite.
      if (oldVersion <= 74 && newVersion > 74) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN  last_mile_delivery_external_id TEXT DEFAULT NULL""", 0)
      }
      // Rebuilds BatchDbo with a plain DROP and discards batches. The columns added by ALTER
      // blocks from version 38 on are written in, while planned_picking_started_at and reserved
      // are left out.
      if (oldVersion <= 75 && newVersion > 75) {
        driver.execute(null, """DROP TABLE BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER DEFAULT 0 NOT NULL,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // is_dex is NOT NULL DEFAULT 0, and restrictions is nullable text, so existing deliveries
      // read 0 and null.
      if (oldVersion <= 76 && newVersion > 76) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN is_dex INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN  restrictions TEXT DEFAULT NULL""", 0)
      }
      // Rebuilds OrderDeliveryDbo with is_dex, last_mile_delivery_external_id and restrictions in
      // the definition, and without masked_phone_number, no_replacements_header_copy and
      // special_instructions.
      if (oldVersion <= 77 && newVersion > 77) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  is_dex INTEGER NOT NULL DEFAULT 0,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // CategorizedDeliveriesDbo in the create shape.
      if (oldVersion <= 78 && newVersion > 78) {
        driver.execute(null, """
            |CREATE TABLE CategorizedDeliveriesDbo(
            |  id INTEGER  NOT NULL PRIMARY KEY,
            |  categorized_deliveries TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderDeliveryDbo to add id_verification_configuration, NOT NULL with no default,
      // which works only on the empty table the drop leaves. The remaining columns match the
      // version 77 definition.
      if (oldVersion <= 79 && newVersion > 79) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  is_dex INTEGER NOT NULL DEFAULT 0,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  verified_replacements_source TEXT,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // has_low_availability_items defaults to 0, and low_availability_variant defaults to the
      // text 'almost_out_of_stock', so existing batches read those values.
      if (oldVersion <= 80 && newVersion > 80) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN has_low_availability_items INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock'""", 0)
      }
      // NOT NULL DEFAULT 0 on BatchDbo. The version 93 rebuild removes
      // show_digital_scales_experience from BatchDbo.
      if (oldVersion <= 81 && newVersion > 81) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN show_digital_scales_experience INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0. The version 164 rebuild leaves can_check_backstock out.
      if (oldVersion <= 82 && newVersion > 82) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN can_check_backstock INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Nullable text. The version 161 rebuild leaves gift_order_option out.
      if (oldVersion <= 83 && newVersion > 83) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN gift_order_option TEXT""", 0)
      }
      // Replaces CountryDbo with the shape create uses and empties it. The table has no primary
      // key, so duplicate ids are accepted.
      if (oldVersion <= 84 && newVersion > 84) {
        driver.execute(null, """DROP TABLE IF EXISTS CountryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE CountryDbo(
            |  id INTEGER NOT NULL,
            |  active INTEGER DEFAULT 1,
            |  currency TEXT NOT NULL,
            |  name TEXT NOT NULL,
            |  alpha_2 TEXT NOT NULL,
            |  alpha_3 TEXT NOT NULL,
            |  flag TEXT,
            |  calling_code INTEGER,
            |  address1_placeholder TEXT,
            |  address2_placeholder TEXT,
            |  city_placeholder TEXT,
            |  state_placeholder TEXT,
            |  phone_validation_regex TEXT,
            |  postal_code_placeholder TEXT,
            |  postal_code_validation_regex TEXT,
            |  postal_code_validation_message TEXT,
            |  privacy_policy_url TEXT,
            |  shopper_terms_url TEXT,
            |  feature_flags TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 1, so existing batches read 1 for is_chat_allowed, not 0.
      if (oldVersion <= 85 && newVersion > 85) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN is_chat_allowed INTEGER NOT NULL DEFAULT 1""", 0)
      }
      // NOT NULL DEFAULT 0, so existing batches read 0 for bypass_use_single_barcode.
      if (oldVersion <= 86 && newVersion > 86) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Rebuilds BatchDbo adding all_warehouses and all_warehouse_locations as NOT NULL without
      // defaults, which is possible only on the empty table the plain DROP leaves. The five
      // columns added by ALTER from version 80 on are written in.
      if (oldVersion <= 87 && newVersion > 87) {
        driver.execute(null, """DROP TABLE BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  all_warehouse_locations TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // StowageSessionDbo in the create shape.
      if (oldVersion <= 88 && newVersion > 88) {
        driver.execute(null, """
            |CREATE TABLE StowageSessionDbo (
            |    sessionId INTEGER NOT NULL PRIMARY KEY,
            |    quantity INTEGER DEFAULT 0,
            |    productDetails TEXT DEFAULT NULL,
            |    scannedLocation TEXT DEFAULT NULL,
            |    desiredLocations TEXT NOT NULL,
            |    damagedItems TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Replaces OfflineSessionDbo with a version that has no created_at. The version 154 block
      // rebuilds it again to add one.
      if (oldVersion <= 89 && newVersion > 89) {
        driver.execute(null, """DROP TABLE IF EXISTS OfflineSessionDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OfflineSessionDbo (
            |  order_delivery_id INTEGER PRIMARY KEY,
            |  batch_id INTEGER NOT NULL,
            |  duration INTEGER DEFAULT 0 NOT NULL,
            |  warehouse_id INTEGER NOT NULL,
            |  warehouse_location_id INTEGER NOT NULL,
            |  warehouse_name TEXT NOT NULL,
            |  status TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds BatchDbo, replacing all_warehouse_locations with primary_warehouse_locations and
      // all_potential_warehouse_locations, both required text. Batches are discarded.
      if (oldVersion <= 90 && newVersion > 90) {
        driver.execute(null, """DROP TABLE BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing batches read 0 for is_loud_mode.
      if (oldVersion <= 91 && newVersion > 91) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN is_loud_mode INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0. The version 184 rebuild leaves can_automate_return_flow out.
      if (oldVersion <= 92 && newVersion > 92) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN can_automate_return_flow INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Adds show_digital_scales_experience to deliveries, then rebuilds BatchDbo without that
      // column and with is_loud_mode written in. Batches are discarded.
      if (oldVersion <= 93 && newVersion > 93) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN show_digital_scales_experience INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  max_prompts_for_item_location_hints INTEGER NOT NULL,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for has_oos_friction.
      if (oldVersion <= 94 && newVersion > 94) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN has_oos_friction INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // CycleCountDbo's first shape: an id, two nullable texts, a required state and created_at.
      if (oldVersion <= 95 && newVersion > 95) {
        driver.execute(null, """
            |CREATE TABLE CycleCountDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  product TEXT DEFAULT NULL,
            |  location TEXT DEFAULT NULL,
            |  state TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT -1, so packages stored before this block read -1 for quantity.
      if (oldVersion <= 96 && newVersion > 96) {
        driver.execute(null, """ALTER TABLE MultiScanPackageDbo ADD COLUMN quantity INTEGER NOT NULL DEFAULT -1""", 0)
      }
      // Rebuilds ConversationDbo with batch_rank NOT NULL DEFAULT -1. Conversations are discarded.
      if (oldVersion <= 97 && newVersion > 97) {
        driver.execute(null, """DROP TABLE IF EXISTS ConversationDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE ConversationDbo (
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT NOT NULL,
            |  sender_avatar_url TEXT,
            |  sender_initials TEXT,
            |  sender_name TEXT,
            |  unread_count INTEGER DEFAULT 0,
            |  last_message_body TEXT,
            |  last_message_timestamp TEXT,
            |  section_title TEXT,
            |  batch_rank INTEGER DEFAULT -1 NOT NULL,
            |  PRIMARY KEY (topic_id, topic_type)
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for needs_id_verification.
      if (oldVersion <= 98 && newVersion > 98) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN needs_id_verification INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // CycleCountSessionDbo without validation_state. The version 101 block adds that column.
      if (oldVersion <= 99 && newVersion > 99) {
        driver.execute(null, """
            |CREATE TABLE CycleCountSessionDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  cycle_count_item TEXT DEFAULT NULL,
            |  quantity REAL DEFAULT NULL,
            |  removed_items TEXT DEFAULT NULL,
            |  expiration_dates TEXT DEFAULT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text with DEFAULT NULL, so existing counts read null for inventory_item.
      if (oldVersion <= 100 && newVersion > 100) {
        driver.execute(null, """ALTER TABLE CycleCountDbo ADD COLUMN inventory_item TEXT DEFAULT NULL""", 0)
      }
      // NOT NULL with default NONE_VALIDATED, so existing sessions read that value.
      if (oldVersion <= 101 && newVersion > 101) {
        driver.execute(null, """ALTER TABLE CycleCountSessionDbo ADD COLUMN validation_state TEXT NOT NULL DEFAULT "NONE_VALIDATED"""", 0)
      }
      // NOT NULL with an empty-string default, so existing counts read an empty string for
      // item_expiration_dates rather than null.
      if (oldVersion <= 102 && newVersion > 102) {
        driver.execute(null, """ALTER TABLE CycleCountDbo ADD COLUMN item_expiration_dates TEXT NOT NULL DEFAULT ''""", 0)
      }
      // NOT NULL with default UNKNOWN, so existing counts read that value for audit_reason.
      if (oldVersion <= 103 && newVersion > 103) {
        driver.execute(null, """ALTER TABLE CycleCountDbo ADD COLUMN audit_reason TEXT NOT NULL DEFAULT "UNKNOWN"""", 0)
      }
      // Nullable REAL, so existing deliveries read null for receipt_total.
      if (oldVersion <= 104 && newVersion > 104) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN receipt_total REAL""", 0)
      }
      // Empties CycleCountDbo but keeps the table and all its columns.
      if (oldVersion <= 105 && newVersion > 105) {
        driver.execute(null, """DELETE FROM CycleCountDbo""", 0)
      }
      // TipReimbursementRecordDbo in the create shape.
      if (oldVersion <= 106 && newVersion > 106) {
        driver.execute(null, """
            |CREATE TABLE TipReimbursementRecordDbo(
            |  batch_id INTEGER PRIMARY KEY NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Empties CycleCountDbo before adding order_index, so no count row from before this block is
      // left holding the default 0. The table's shape is kept.
      if (oldVersion <= 107 && newVersion > 107) {
        driver.execute(null, """DELETE FROM CycleCountDbo""", 0)
        driver.execute(null, """ALTER TABLE CycleCountDbo ADD COLUMN order_index INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Rebuilds PendingChatMessageDbo with sub_topic_id and sub_topic_type. Pending messages are
      // discarded.
      if (oldVersion <= 108 && newVersion > 108) {
        driver.execute(null, """DROP TABLE IF EXISTS PendingChatMessageDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE PendingChatMessageDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  topic_id INTEGER DEFAULT -1 NOT NULL,
            |  recipient_id INTEGER DEFAULT -1 NOT NULL,
            |  topic_type TEXT,
            |  message TEXT,
            |  image_path TEXT,
            |  sub_topic_id INTEGER,
            |  sub_topic_type TEXT,
            |  timestamp TEXT NOT NULL,
            |  failed INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds SafetyIncidentsDbo without any key. Stored incidents are discarded.
      if (oldVersion <= 109 && newVersion > 109) {
        driver.execute(null, """DROP TABLE IF EXISTS SafetyIncidentsDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE SafetyIncidentsDbo(
            |  incident_tracking_id TEXT NOT NULL,
            |  title TEXT NOT NULL,
            |  pin_title TEXT NOT NULL,
            |  incident_time TEXT NOT NULL,
            |  latitude REAL NOT NULL,
            |  longitude REAL NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing deliveries read null for order_splits.
      if (oldVersion <= 110 && newVersion > 110) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN order_splits TEXT""", 0)
      }
      // Introduces ItemDbo and replaces OrderItemReplacementDbo with a row-per-replacement shape.
      // The version 117 block undoes both.
      if (oldVersion <= 111 && newVersion > 111) {
        driver.execute(null, """
            |CREATE TABLE ItemDbo (
            |  id INTEGER PRIMARY KEY NOT NULL,
            |  item TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // A plain DROP, so OrderItemReplacementDbo must exist. The new table has its own id key
        // and a UNIQUE constraint over (order_item_id, item_id, replacement_type), so one item can
        // be stored for an order item once per replacement type.
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  id INTEGER PRIMARY KEY NOT NULL,
            |  order_item_id INTEGER NOT NULL,
            |  item_id INTEGER NOT NULL,
            |  replacement_type TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  UNIQUE(order_item_id, item_id, replacement_type)
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds CycleCountDbo with the columns added from version 100 on, plus quantity as REAL
      // NOT NULL DEFAULT 0.0. This is the shape create uses.
      if (oldVersion <= 112 && newVersion > 112) {
        driver.execute(null, """DROP TABLE CycleCountDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE CycleCountDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  product TEXT DEFAULT NULL,
            |  location TEXT DEFAULT NULL,
            |  state TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  inventory_item TEXT DEFAULT NULL,
            |  quantity REAL NOT NULL DEFAULT 0.0,
            |  item_expiration_dates TEXT NOT NULL DEFAULT '',
            |  audit_reason TEXT NOT NULL DEFAULT "UNKNOWN",
            |  order_index INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // OrderItemChangeDbo is unique over six columns, and its created_at is required TEXT with no
      // default. The next block drops it.
      if (oldVersion <= 113 && newVersion > 113) {
        driver.execute(null, """
            |CREATE TABLE OrderItemChangeDbo (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    order_item_id INTEGER NOT NULL,
            |    item_id INTEGER NOT NULL,
            |    quantity REAL NOT NULL,
            |    request TEXT NOT NULL,
            |    response TEXT,
            |    created_by_type TEXT NOT NULL,
            |    created_at TEXT NOT NULL,
            |    UNIQUE(order_item_id, item_id, quantity, request, response, created_by_type)
            |)
            """.trimMargin(), 0)
      }
      // Drops OrderItemChangeDbo with its rows. This is a plain DROP, so the table from one block
      // earlier must still be there.
      if (oldVersion <= 114 && newVersion > 114) {
        driver.execute(null, """DROP TABLE OrderItemChangeDbo""", 0)
      }
      // NOT NULL DEFAULT 0. The version 161 rebuild leaves is_unata out.
      if (oldVersion <= 115 && newVersion > 115) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN is_unata INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Adds first_replacement_choice to OrderItemDbo again, since the version 19 rebuild had left
      // it out. The version 140 rebuild leaves it out once more.
      if (oldVersion <= 116 && newVersion > 116) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN first_replacement_choice TEXT""", 0)
      }
      // Drops ItemDbo and returns OrderItemReplacementDbo to one row per order item with three
      // required replacement text columns. The rows of both tables are discarded.
      if (oldVersion <= 117 && newVersion > 117) {
        driver.execute(null, """DROP TABLE ItemDbo""", 0)
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so messages stored before this block read null for sender.
      if (oldVersion <= 118 && newVersion > 118) {
        driver.execute(null, """ALTER TABLE ChatMessageDbo ADD COLUMN sender TEXT""", 0)
      }
      // NOT NULL DEFAULT 1, so existing order items read 1 for should_pick.
      if (oldVersion <= 119 && newVersion > 119) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN should_pick INTEGER DEFAULT 1 NOT NULL""", 0)
      }
      // NOT NULL DEFAULT 0. The version 161 rebuild leaves
      // display_special_lmd_delivery_instructions out.
      if (oldVersion <= 120 && newVersion > 120) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN display_special_lmd_delivery_instructions INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for bypass_weight_input_enabled.
      if (oldVersion <= 121 && newVersion > 121) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN bypass_weight_input_enabled INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // paid_failure_title is nullable text and should_contact_care a nullable integer. Only the
      // second is kept by the version 161 rebuild.
      if (oldVersion <= 122 && newVersion > 122) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN paid_failure_title TEXT""", 0)
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN should_contact_care INTEGER""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for is_esl_flash_available.
      if (oldVersion <= 123 && newVersion > 123) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_esl_flash_available INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // NOT NULL DEFAULT 0, so existing deliveries read 0 for should_trigger_discard_order_flow.
      if (oldVersion <= 124 && newVersion > 124) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Rebuilds OrderDeliveryDbo with the ten columns added by ALTER from version 83 on written
      // in, and without verified_replacements_source. Deliveries are discarded.
      if (oldVersion <= 125 && newVersion > 125) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  contactless INTEGER NOT NULL DEFAULT 0,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  is_dex INTEGER NOT NULL DEFAULT 0,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  gift_order_option TEXT,
            |  can_automate_return_flow INTEGER NOT NULL DEFAULT 0,
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  receipt_total REAL,
            |  order_splits TEXT,
            |  is_unata INTEGER NOT NULL DEFAULT 0,
            |  display_special_lmd_delivery_instructions INTEGER NOT NULL DEFAULT 0,
            |  paid_failure_title TEXT,
            |  should_contact_care INTEGER,
            |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Deletes every delivery but keeps the table. For a file already at 126, the rebuild above
      // does not run, so this is what clears the deliveries stored there.
      if (oldVersion <= 126 && newVersion > 126) {
        driver.execute(null, """DELETE FROM OrderDeliveryDbo""", 0)
      }
      // Nullable integer with DEFAULT NULL, so existing deliveries read null for warehouse_id.
      if (oldVersion <= 127 && newVersion > 127) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN warehouse_id INTEGER DEFAULT NULL""", 0)
      }
      // Two nullable text columns, so existing deliveries read null in both.
      if (oldVersion <= 128 && newVersion > 128) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN decline_message_detail TEXT""", 0)
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN decline_message_title TEXT""", 0)
      }
      // Replaces BatchCancelledInfoDbo with an AUTOINCREMENT id and every text field required. The
      // version 205 block relaxes three of those fields.
      if (oldVersion <= 129 && newVersion > 129) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchCancelledInfoDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchCancelledInfoDbo (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  title TEXT NOT NULL,
            |  message TEXT NOT NULL,
            |  primary_cta TEXT NOT NULL,
            |  secondary_button_text TEXT NOT NULL,
            |  learn_more_text TEXT NOT NULL,
            |  learn_more_deeplink TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing deliveries read null for beans_api_data.
      if (oldVersion <= 130 && newVersion > 130) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN beans_api_data TEXT""", 0)
      }
      // Drops both item location hint tables from the version 29 block, the config table before
      // the area table that references it. It then rebuilds BatchDbo without
      // max_prompts_for_item_location_hints and discards batches.
      if (oldVersion <= 131 && newVersion > 131) {
        driver.execute(null, """DROP TABLE IF EXISTS ItemLocationHintFormConfigDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS ItemLocationHintAreaDbo""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL with default UNKNOWN on OrderItemDbo. The version 166 rebuild leaves
      // not_found_preferred_action out.
      if (oldVersion <= 132 && newVersion > 132) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN not_found_preferred_action TEXT NOT NULL DEFAULT "UNKNOWN"""", 0)
      }
      // Rebuilds BatchDbo adding club_memberships as nullable text beside the existing
      // club_membership column. Batches are discarded.
      if (oldVersion <= 133 && newVersion > 133) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing deliveries read null for item_restrictions_details.
      if (oldVersion <= 134 && newVersion > 134) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN item_restrictions_details TEXT""", 0)
      }
      // Rebuilds BatchDbo adding oos_signal_variant NOT NULL DEFAULT 'control'. The version 138
      // rebuild leaves it out again.
      if (oldVersion <= 135 && newVersion > 135) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  oos_signal_variant TEXT NOT NULL DEFAULT 'control',
            |  club_memberships TEXT
            |)
            """.trimMargin(), 0)
      }
      // Nullable integer, so existing deliveries read null for involves_deliver.
      if (oldVersion <= 136 && newVersion > 136) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN involves_deliver INTEGER""", 0)
      }
      // Three nullable integer columns on BatchDbo. The version 146 rebuild keeps only the
      // customer and driver variants.
      if (oldVersion <= 137 && newVersion > 137) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN involves_running INTEGER""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN involves_running_customer INTEGER""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN involves_running_driver INTEGER""", 0)
      }
      // Rebuilds BatchDbo with the three involves_running columns written in and without
      // oos_signal_variant. Stored batches are discarded.
      if (oldVersion <= 138 && newVersion > 138) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  banner TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT,
            |  involves_running INTEGER,
            |  involves_running_customer INTEGER,
            |  involves_running_driver INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Drops and recreates OrderItemReplacementDbo in the same shape the version 117 block gave
      // it, so the net effect is to empty it.
      if (oldVersion <= 139 && newVersion > 139) {
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo with the columns added by ALTER from version 82 on written in, apart
      // from first_replacement_choice, which is left out. Order items are discarded.
      if (oldVersion <= 140 && newVersion > 140) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  replacement_reason TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  can_check_backstock INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  not_found_preferred_action TEXT NOT NULL DEFAULT "UNKNOWN"
            |)
            """.trimMargin(), 0)
      }
      // Creates the batch-to-delivery link table with a rowid id and no uniqueness on the pair. It
      // then fills the table from deliveries already stored.
      if (oldVersion <= 141 && newVersion > 141) {
        driver.execute(null, """
            |CREATE TABLE BatchesToOrderDeliveriesDbo(
            |  id INTEGER PRIMARY KEY NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // Copies one link per delivery row. Deliveries with id 7 and id 8 that both have batch_id
        // 3 yield two rows, (3, 7) and (3, 8). Each row gets a fresh id, and its created_at is the
        // time of the upgrade rather than of the delivery.
        driver.execute(null, """
            |INSERT INTO BatchesToOrderDeliveriesDbo(batch_id, order_delivery_id)
            |SELECT batch_id, id FROM OrderDeliveryDbo
            """.trimMargin(), 0)
      }
      // Rebuilds BatchDbo without banner. Stored batches are discarded.
      if (oldVersion <= 142 && newVersion > 142) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT,
            |  involves_running INTEGER,
            |  involves_running_customer INTEGER,
            |  involves_running_driver INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds BatchDbo adding is_thin_from_assignment NOT NULL DEFAULT 0. Batches are
      // discarded.
      if (oldVersion <= 143 && newVersion > 143) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  batch_type TEXT NOT NULL,
            |  club_membership TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_mpi REAL NOT NULL,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  lmd_redesign_flow INTEGER NOT NULL DEFAULT 0,
            |  location_verification_required INTEGER NOT NULL,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  order_indices TEXT NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  route_on_completion TEXT,
            |  sampling_promotion_note TEXT,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  single_batch_evaluation_enabled INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  warehouse_location_compliance TEXT,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT,
            |  involves_running INTEGER,
            |  involves_running_customer INTEGER,
            |  involves_running_driver INTEGER,
            |  is_thin_from_assignment INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds IASAlertDbo with a nullable alert_sound. Stored alerts are discarded.
      if (oldVersion <= 144 && newVersion > 144) {
        driver.execute(null, """DROP TABLE IF EXISTS IASAlertDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE IASAlertDbo(
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  type TEXT NOT NULL,
            |  url TEXT NOT NULL,
            |  banner_timestamp TEXT NOT NULL,
            |  banner_title TEXT NOT NULL,
            |  header TEXT NOT NULL,
            |  message TEXT NOT NULL,
            |  chat_topic_type TEXT,
            |  chat_topic_id INTEGER,
            |  dismissed_at TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  alert_sound TEXT
            |)
            """.trimMargin(), 0)
      }
      // Two nullable columns, a REAL and a TEXT, so existing order items read null in both.
      if (oldVersion <= 145 && newVersion > 145) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN retailer_balance_on_hand_qty REAL""", 0)
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN retailer_stock_level TEXT""", 0)
      }
      // Rebuilds BatchDbo with a narrower column set. club_membership, goal_mpi,
      // lmd_redesign_flow, location_verification_required, order_indices, route_on_completion,
      // sampling_promotion_note, single_batch_evaluation_enabled, warehouse_location_compliance
      // and involves_running are all left out.
      if (oldVersion <= 146 && newVersion > 146) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  batch_type TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  has_low_availability_items INTEGER NOT NULL DEFAULT 0,
            |  low_availability_variant TEXT NOT NULL DEFAULT 'almost_out_of_stock',
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT,
            |  involves_running_customer INTEGER,
            |  involves_running_driver INTEGER,
            |  is_thin_from_assignment INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Nullable text. The version 161 rebuild leaves address_location_photo_url out.
      if (oldVersion <= 147 && newVersion > 147) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN address_location_photo_url TEXT""", 0)
      }
      // NOT NULL DEFAULT 0, so existing batches read 0 for hide_with_cause_reasons.
      if (oldVersion <= 148 && newVersion > 148) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN hide_with_cause_reasons INTEGER NOT NULL DEFAULT 0""", 0)
      }
      // Nullable text, so existing deliveries read null for chat_banner_message.
      if (oldVersion <= 149 && newVersion > 149) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN chat_banner_message TEXT""", 0)
      }
      // Three nullable columns on BatchDbo, so existing batches read null in each.
      if (oldVersion <= 150 && newVersion > 150) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN batch_modifier TEXT""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN include_batch_id_on_bag_creation INTEGER""", 0)
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN label_generation_template TEXT""", 0)
      }
      // Adds is_chat_hidden to BatchDbo, defaulting to 0, and a nullable is_deferred to
      // OrderItemDbo in the same block.
      if (oldVersion <= 151 && newVersion > 151) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN is_chat_hidden INTEGER DEFAULT 0 NOT NULL""", 0)
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_deferred INTEGER""", 0)
      }
      // Rebuilds OrderDeliveryDbo with the eight columns added by ALTER from version 127 on
      // written in. Deliveries are discarded.
      if (oldVersion <= 152 && newVersion > 152) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_direct_payment INTEGER NOT NULL,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  aldi_qr_code_configuration TEXT,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_retailer_instructions TEXT,
            |  checkout_tracking_cards TEXT,
            |  confirmed_partial_bags INTEGER NOT NULL,
            |  connect_external_id TEXT,
            |  connect_user_loyalty_number TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_status TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  is_dex INTEGER NOT NULL DEFAULT 0,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  late INTEGER NOT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  needs_verification INTEGER NOT NULL,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  paid_failure_message TEXT,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  picker_phone TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  receipt_sales_tax REAL NOT NULL,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  scanning_weight INTEGER NOT NULL,
            |  scheduled INTEGER NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shop_to_bag_type_string TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unattended INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  warehouse TEXT,
            |  window_ends_at TEXT,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  certified_delivery_timer_duration INTEGER NOT NULL DEFAULT 0,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  delivery_geofence_outer INTEGER DEFAULT NULL,
            |  delivery_geofence_enabled INTEGER DEFAULT NULL,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  gift_order_option TEXT,
            |  can_automate_return_flow INTEGER NOT NULL DEFAULT 0,
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  receipt_total REAL,
            |  order_splits TEXT,
            |  is_unata INTEGER NOT NULL DEFAULT 0,
            |  display_special_lmd_delivery_instructions INTEGER NOT NULL DEFAULT 0,
            |  paid_failure_title TEXT,
            |  should_contact_care INTEGER,
            |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0,
            |  warehouse_id INTEGER DEFAULT NULL,
            |  decline_message_detail TEXT,
            |  decline_message_title TEXT,
            |  beans_api_data TEXT,
            |  item_restrictions_details TEXT,
            |  involves_deliver INTEGER,
            |  address_location_photo_url TEXT,
            |  chat_banner_message TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemReplacementDbo adding customer_replacement_item_preferences as required
      // text. This is a plain DROP, so the table must exist.
      if (oldVersion <= 153 && newVersion > 153) {
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  customer_replacement_item_preferences TEXT NOT NULL,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OfflineSessionDbo adding the insert-time created_at, in the shape create uses.
      // This is a plain DROP, so the table must exist.
      if (oldVersion <= 154 && newVersion > 154) {
        driver.execute(null, """DROP TABLE OfflineSessionDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OfflineSessionDbo (
            |  order_delivery_id INTEGER PRIMARY KEY,
            |  batch_id INTEGER NOT NULL,
            |  duration INTEGER DEFAULT 0 NOT NULL,
            |  warehouse_id INTEGER NOT NULL,
            |  warehouse_location_id INTEGER NOT NULL,
            |  warehouse_name TEXT NOT NULL,
            |  status TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds BatchDbo without has_low_availability_items and low_availability_variant, and
      // with the five columns from the version 148 to 151 blocks written in. Two later ALTER
      // blocks then bring it to the create shape.
      if (oldVersion <= 155 && newVersion > 155) {
        driver.execute(null, """DROP TABLE IF EXISTS BatchDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE BatchDbo (
            |  id INTEGER PRIMARY KEY,
            |  assigned_at TEXT,
            |  batch_type TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  current_virtual_card TEXT,
            |  decline_buttons TEXT NOT NULL,
            |  demo INTEGER NOT NULL,
            |  done_at TEXT,
            |  driver_id INTEGER,
            |  earnings TEXT,
            |  expiration_duration INTEGER,
            |  goal_time INTEGER NOT NULL,
            |  hide_decline_survey INTEGER NOT NULL DEFAULT 0,
            |  is_partner_pick INTEGER NOT NULL DEFAULT 0,
            |  machine_id TEXT,
            |  metrics TEXT,
            |  on_demand INTEGER NOT NULL,
            |  require_suggested_warehouse_location INTEGER NOT NULL,
            |  shopper TEXT,
            |  shopping_location_check INTEGER NOT NULL DEFAULT 0,
            |  show_no_timer_orientation INTEGER NOT NULL,
            |  silence_accept_timer INTEGER NOT NULL DEFAULT 0,
            |  suggested_warehouse_location TEXT,
            |  support_dap TEXT DEFAULT NULL,
            |  timer_started_at TEXT,
            |  use_machine INTEGER NOT NULL DEFAULT 0,
            |  warehouse TEXT,
            |  warehouse_location TEXT,
            |  warehouse_locations TEXT NOT NULL,
            |  workflow TEXT NOT NULL,
            |  zone TEXT,
            |  zone_id INTEGER NOT NULL,
            |  is_chat_allowed INTEGER NOT NULL DEFAULT 1,
            |  bypass_use_single_barcode INTEGER NOT NULL DEFAULT 0,
            |  all_warehouses TEXT NOT NULL,
            |  primary_warehouse_locations TEXT NOT NULL,
            |  all_potential_warehouse_locations TEXT NOT NULL,
            |  is_loud_mode INTEGER NOT NULL DEFAULT 0,
            |  club_memberships TEXT,
            |  involves_running_customer INTEGER,
            |  involves_running_driver INTEGER,
            |  is_thin_from_assignment INTEGER NOT NULL DEFAULT 0,
            |  hide_with_cause_reasons INTEGER NOT NULL DEFAULT 0,
            |  batch_modifier TEXT,
            |  include_batch_id_on_bag_creation INTEGER,
            |  label_generation_template TEXT,
            |  is_chat_hidden INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemReplacementDbo adding recommend_refund NOT NULL DEFAULT 0. Replacements
      // are discarded.
      if (oldVersion <= 156 && newVersion > 156) {
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  recommend_refund INTEGER NOT NULL DEFAULT 0,
            |  customer_replacement_item_preferences TEXT NOT NULL,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // TaskPhotoStatusDbo's first shape, with its own integer id and no created_at.
      if (oldVersion <= 157 && newVersion > 157) {
        driver.execute(null, """
            |CREATE TABLE TaskPhotoStatusDbo (
            |  id INTEGER PRIMARY KEY,
            |  scope_id TEXT NOT NULL,
            |  photo_id TEXT NOT NULL,
            |  status TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Recreates TaskPhotoStatusDbo with a created_at column. This is a plain DROP, so the table
      // must exist when this block runs.
      if (oldVersion <= 159 && newVersion > 159) {
        driver.execute(null, """DROP TABLE TaskPhotoStatusDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE TaskPhotoStatusDbo (
            |  id INTEGER PRIMARY KEY,
            |  scope_id TEXT NOT NULL,
            |  photo_id TEXT NOT NULL,
            |  status TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Recreates TaskPhotoStatusDbo keyed by (scope_id, photo_id) in place of a separate id,
      // which is the shape create uses.
      if (oldVersion <= 160 && newVersion > 160) {
        driver.execute(null, """DROP TABLE IF EXISTS TaskPhotoStatusDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE TaskPhotoStatusDbo (
            |    scope_id TEXT NOT NULL,
            |    photo_id TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |    PRIMARY KEY (scope_id, photo_id)
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderDeliveryDbo with a narrower column set. Among others, it has no
      // delivery_status, late, scheduled, warehouse or gift_order_option.
      if (oldVersion <= 161 && newVersion > 161) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_tracking_cards TEXT,
            |  connect_external_id TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  window_ends_at_time_zone TEXT,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  alcohol_id_photo_capture INTEGER NOT NULL DEFAULT 0,
            |  retailer_modifications TEXT,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  can_automate_return_flow INTEGER NOT NULL DEFAULT 0,
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  receipt_total REAL,
            |  order_splits TEXT,
            |  should_contact_care INTEGER,
            |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0,
            |  warehouse_id INTEGER DEFAULT NULL,
            |  decline_message_detail TEXT,
            |  decline_message_title TEXT,
            |  beans_api_data TEXT,
            |  item_restrictions_details TEXT,
            |  involves_deliver INTEGER,
            |  chat_banner_message TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo without replacement_reason, with retailer_balance_on_hand_qty,
      // retailer_stock_level and is_deferred written in. Order items are discarded.
      if (oldVersion <= 162 && newVersion > 162) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  can_check_backstock INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  not_found_preferred_action TEXT NOT NULL DEFAULT "UNKNOWN",
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemReplacementDbo adding enforce_refund NOT NULL DEFAULT 0. This is the
      // shape create uses.
      if (oldVersion <= 163 && newVersion > 163) {
        driver.execute(null, """DROP TABLE OrderItemReplacementDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemReplacementDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  recommend_refund INTEGER NOT NULL DEFAULT 0,
            |  enforce_refund INTEGER NOT NULL DEFAULT 0,
            |  customer_replacement_item_preferences TEXT NOT NULL,
            |  customer_selected_replacements TEXT NOT NULL,
            |  high_confidence_replacements TEXT NOT NULL,
            |  low_confidence_replacements TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo without can_check_backstock. Order items are discarded.
      if (oldVersion <= 164 && newVersion > 164) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  not_found_preferred_action TEXT NOT NULL DEFAULT "UNKNOWN",
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing order items read null for balance_on_hand_prompt.
      if (oldVersion <= 165 && newVersion > 165) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN balance_on_hand_prompt TEXT""", 0)
      }
      // Rebuilds OrderItemDbo without not_found_preferred_action and with balance_on_hand_prompt
      // written in. Order items are discarded.
      if (oldVersion <= 166 && newVersion > 166) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER,
            |  balance_on_hand_prompt TEXT
            |)
            """.trimMargin(), 0)
      }
      // ReplacementTimerDbo in the create shape.
      if (oldVersion <= 167 && newVersion > 167) {
        driver.execute(null, """
            |CREATE TABLE ReplacementTimerDbo(
            |  batch_id INTEGER PRIMARY KEY,
            |  replacement_timer_end_at INTEGER,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // ScannedReplacementOptionsDbo, keyed by order_item_id with a required items text. The
      // version 179 block drops it.
      if (oldVersion <= 168 && newVersion > 168) {
        driver.execute(null, """
            |CREATE TABLE ScannedReplacementOptionsDbo (
            |  order_item_id INTEGER PRIMARY KEY,
            |  items TEXT NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text with DEFAULT NULL, so existing deliveries read null for
      // shopper_payment_resolution_deeplink.
      if (oldVersion <= 169 && newVersion > 169) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN shopper_payment_resolution_deeplink TEXT DEFAULT NULL""", 0)
      }
      // Nullable text on OrderItemDbo. The version 175 rebuild leaves instructions out.
      if (oldVersion <= 170 && newVersion > 170) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN instructions TEXT""", 0)
      }
      // Nullable text, so existing order items read null for unfound_flow.
      if (oldVersion <= 171 && newVersion > 171) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN unfound_flow TEXT""", 0)
      }
      // Creates Translation. The -- comment inside the SQL runs only to the end of its own line,
      // so the closing parenthesis on the next line is still parsed.
      if (oldVersion <= 172 && newVersion > 172) {
        driver.execute(null, """
            |CREATE TABLE Translation (
            |    hash TEXT NOT NULL,
            |    locale TEXT NOT NULL,
            |    translation TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |
            |    PRIMARY KEY (hash, locale)          -- Composite primary key: unique hash and locale pair
            |)
            """.trimMargin(), 0)
      }
      // Adds forcemark_risk as NOT NULL with a default. The very next block rebuilds OrderItemDbo
      // with forcemark_risk as plain nullable text.
      if (oldVersion <= 173 && newVersion > 173) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN forcemark_risk TEXT DEFAULT 0 NOT NULL""", 0)
      }
      // Rebuilds OrderItemDbo adding instructions, unfound_flow and a nullable forcemark_risk.
      // Order items are discarded.
      if (oldVersion <= 174 && newVersion > 174) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER,
            |  balance_on_hand_prompt TEXT,
            |  instructions TEXT,
            |  unfound_flow TEXT,
            |  forcemark_risk TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo without instructions. Order items are discarded again.
      if (oldVersion <= 175 && newVersion > 175) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER,
            |  balance_on_hand_prompt TEXT,
            |  unfound_flow TEXT,
            |  forcemark_risk TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderDeliveryDbo without window_ends_at_time_zone and alcohol_id_photo_capture,
      // and with shopper_payment_resolution_deeplink written in.
      if (oldVersion <= 176 && newVersion > 176) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_tracking_cards TEXT,
            |  connect_external_id TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  retailer_modifications TEXT,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  can_automate_return_flow INTEGER NOT NULL DEFAULT 0,
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  receipt_total REAL,
            |  order_splits TEXT,
            |  should_contact_care INTEGER,
            |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0,
            |  warehouse_id INTEGER DEFAULT NULL,
            |  decline_message_detail TEXT,
            |  decline_message_title TEXT,
            |  beans_api_data TEXT,
            |  item_restrictions_details TEXT,
            |  involves_deliver INTEGER,
            |  chat_banner_message TEXT,
            |  shopper_payment_resolution_deeplink TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for requires_item_image_match.
      if (oldVersion <= 177 && newVersion > 177) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN requires_item_image_match INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // NOT NULL with default '[]', so existing order items read that two-character text rather
      // than null.
      if (oldVersion <= 178 && newVersion > 178) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN nearby_item_images TEXT DEFAULT '[]' NOT NULL""", 0)
      }
      // Drops ScannedReplacementOptionsDbo with its rows and creates
      // SelectedReplacementOptionsDbo, keyed by (productId, originalOrderItemId).
      if (oldVersion <= 179 && newVersion > 179) {
        driver.execute(null, """DROP TABLE IF EXISTS ScannedReplacementOptionsDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE SelectedReplacementOptionsDbo (
            |    productId INTEGER NOT NULL,
            |    originalOrderItemId INTEGER NOT NULL,
            |    imageUrl TEXT,
            |    name TEXT NOT NULL,
            |    itemId INTEGER NOT NULL,
            |    pickedVia TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |    PRIMARY KEY (productId, originalOrderItemId)
            |)
            """.trimMargin(), 0)
      }
      // ComplianceFlowDbo in the create shape, one row per original order item.
      if (oldVersion <= 180 && newVersion > 180) {
        driver.execute(null, """
            |CREATE TABLE ComplianceFlowDbo (
            |    originalOrderItemId INTEGER NOT NULL PRIMARY KEY,
            |    complianceFlowType TEXT NOT NULL,
            |    complianceFlow TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing order items read null for shelf_visualization.
      if (oldVersion <= 181 && newVersion > 181) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN shelf_visualization TEXT""", 0)
      }
      // Drops and recreates SelectedReplacementOptionsDbo in the same shape, so the only effect is
      // to empty it.
      if (oldVersion <= 182 && newVersion > 182) {
        driver.execute(null, """DROP TABLE IF EXISTS SelectedReplacementOptionsDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE SelectedReplacementOptionsDbo (
            |    productId INTEGER NOT NULL,
            |    originalOrderItemId INTEGER NOT NULL,
            |    imageUrl TEXT,
            |    name TEXT NOT NULL,
            |    itemId INTEGER NOT NULL,
            |    pickedVia TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |    PRIMARY KEY (productId, originalOrderItemId)
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderItemDbo without forcemark_risk, with requires_item_image_match,
      // nearby_item_images and shelf_visualization written in. Order items are discarded.
      if (oldVersion <= 183 && newVersion > 183) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderItemDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderItemDbo (
            |  id INTEGER PRIMARY KEY,
            |  catalog_order_item_id INTEGER NOT NULL,
            |  order_delivery_id INTEGER NOT NULL,
            |  added_by_driver_id INTEGER NOT NULL,
            |  item TEXT NOT NULL,
            |  ordered_quantity REAL NOT NULL,
            |  ordered_weight REAL NOT NULL,
            |  delivered_quantity REAL,
            |  delivered_weight REAL,
            |  picked_at TEXT,
            |  replacement_notes TEXT,
            |  replacement_policy TEXT,
            |  special_instructions TEXT,
            |  recently_found_item_info TEXT,
            |  status TEXT,
            |  picked_via TEXT,
            |  scans TEXT NOT NULL,
            |  order_item_changes TEXT NOT NULL,
            |  substitute TEXT,
            |  in_flight_id INTEGER DEFAULT 0 NOT NULL,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  unit_configurations TEXT,
            |  is_rx_item INTEGER DEFAULT 0,
            |  order_ahead TEXT,
            |  item_replacement_allowed INTEGER DEFAULT 1 NOT NULL,
            |  certified_delivery_item INTEGER DEFAULT 0 NOT NULL,
            |  is_ebt_funded INTEGER DEFAULT 0 NOT NULL,
            |  added_by_customer_after_picking_started INTEGER DEFAULT 0 NOT NULL,
            |  skip_refund_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  skip_replace_customer_review INTEGER DEFAULT 0 NOT NULL,
            |  has_oos_friction INTEGER DEFAULT 0 NOT NULL,
            |  needs_id_verification INTEGER DEFAULT 0 NOT NULL,
            |  should_pick INTEGER DEFAULT 1 NOT NULL,
            |  bypass_weight_input_enabled INTEGER DEFAULT 0 NOT NULL,
            |  is_esl_flash_available INTEGER DEFAULT 0 NOT NULL,
            |  retailer_balance_on_hand_qty REAL,
            |  retailer_stock_level TEXT,
            |  is_deferred INTEGER,
            |  balance_on_hand_prompt TEXT,
            |  unfound_flow TEXT,
            |  requires_item_image_match INTEGER DEFAULT 0 NOT NULL,
            |  nearby_item_images TEXT DEFAULT '[]' NOT NULL,
            |  shelf_visualization TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds OrderDeliveryDbo without can_automate_return_flow. Two later ALTER blocks add
      // chat_title and business_client_name to reach the create shape.
      if (oldVersion <= 184 && newVersion > 184) {
        driver.execute(null, """DROP TABLE IF EXISTS OrderDeliveryDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE OrderDeliveryDbo (
            |  id INTEGER PRIMARY KEY,
            |  add_new_item_allowed INTEGER NOT NULL,
            |  address TEXT,
            |  alcohol_allowed INTEGER NOT NULL,
            |  alcohol_compliance_category TEXT,
            |  alcohol_identification_exists INTEGER NOT NULL,
            |  alcoholic INTEGER NOT NULL,
            |  allow_post_checkout_order_item_changes INTEGER NOT NULL,
            |  bags TEXT NOT NULL,
            |  batch_id INTEGER NOT NULL,
            |  batch_rank INTEGER,
            |  bypass_checkout_enabled INTEGER NOT NULL,
            |  cancel_delivery_options TEXT,
            |  certified_delivery INTEGER NOT NULL DEFAULT 0,
            |  checkout_process TEXT,
            |  checkout_tracking_cards TEXT,
            |  connect_external_id TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  customer_order TEXT,
            |  delivered_at TEXT,
            |  delivery_code TEXT,
            |  delivery_type TEXT,
            |  due_at TEXT,
            |  education_screen_map TEXT,
            |  estimated_num_of_bags INTEGER,
            |  force_mark_allowed INTEGER NOT NULL,
            |  hide_dob_card INTEGER NOT NULL,
            |  id_verification_configuration TEXT NOT NULL,
            |  instructions TEXT,
            |  is_3pl_delivery INTEGER NOT NULL,
            |  kroger_connect INTEGER NOT NULL,
            |  last_mile_delivery_external_id TEXT DEFAULT NULL,
            |  locker_pickup INTEGER NOT NULL,
            |  locker_shopper_pin TEXT,
            |  manual_entry_allowed INTEGER NOT NULL,
            |  manual_identification_form_enabled INTEGER NOT NULL DEFAULT 0,
            |  multiscan_configuration TEXT NOT NULL,
            |  needs_alcohol_identification INTEGER NOT NULL,
            |  needs_id_validation INTEGER NOT NULL DEFAULT 1,
            |  needs_signature INTEGER NOT NULL DEFAULT 1,
            |  num_of_bags INTEGER,
            |  order_item_count INTEGER NOT NULL,
            |  order_num INTEGER NOT NULL,
            |  payment_instructions TEXT,
            |  picker TEXT,
            |  pickup_token TEXT,
            |  pos_receipts TEXT NOT NULL,
            |  properties TEXT,
            |  receipt_id TEXT,
            |  receipt_image_url TEXT,
            |  requires_receipt_id INTEGER NOT NULL,
            |  requires_receipt_photo INTEGER NOT NULL,
            |  restrictions TEXT DEFAULT NULL,
            |  rx_delivery INTEGER,
            |  rx_only INTEGER,
            |  rx_payment_attempt TEXT,
            |  rx_picking_process TEXT,
            |  sample_items TEXT NOT NULL,
            |  shift_leads TEXT,
            |  shop_to_bag_config TEXT,
            |  shopper_payment_attempt TEXT,
            |  show_rx_consultation_step INTEGER NOT NULL DEFAULT 1,
            |  thin INTEGER NOT NULL,
            |  unit_count REAL NOT NULL,
            |  user TEXT,
            |  verified_replacements INTEGER NOT NULL,
            |  window_starts_at TEXT,
            |  window_starts_at_time_zone TEXT,
            |  workflow TEXT,
            |  retailer_modifications TEXT,
            |  customer_chat_disabled_message TEXT DEFAULT NULL,
            |  alcohol_id_passport_scan_enabled INTEGER NOT NULL DEFAULT 0,
            |  needs_alcohol_identification_state INTEGER NOT NULL DEFAULT 0,
            |  show_digital_scales_experience INTEGER NOT NULL DEFAULT 0,
            |  receipt_total REAL,
            |  order_splits TEXT,
            |  should_contact_care INTEGER,
            |  should_trigger_discard_order_flow INTEGER NOT NULL DEFAULT 0,
            |  warehouse_id INTEGER DEFAULT NULL,
            |  decline_message_detail TEXT,
            |  decline_message_title TEXT,
            |  beans_api_data TEXT,
            |  item_restrictions_details TEXT,
            |  involves_deliver INTEGER,
            |  chat_banner_message TEXT,
            |  shopper_payment_resolution_deeplink TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing order items read null for order_item_change_flow.
      if (oldVersion <= 185 && newVersion > 185) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN order_item_change_flow TEXT""", 0)
      }
      // Two nullable text columns, so existing order items read null in both row columns.
      if (oldVersion <= 186 && newVersion > 186) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN original_item_row TEXT""", 0)
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN substitute_item_row TEXT""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for is_critical_item.
      if (oldVersion <= 187 && newVersion > 187) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_critical_item INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Nullable text with DEFAULT NULL, so existing order items read null for synchronized_at.
      if (oldVersion <= 188 && newVersion > 188) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN synchronized_at TEXT DEFAULT NULL""", 0)
      }
      // Nullable integer, so existing order items read null for parent_order_item_id.
      if (oldVersion <= 189 && newVersion > 189) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN parent_order_item_id INTEGER""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for is_partial_found.
      if (oldVersion <= 190 && newVersion > 190) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_partial_found INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Nullable text, so existing order items read null for partial_replacement_flow.
      if (oldVersion <= 191 && newVersion > 191) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN partial_replacement_flow TEXT""", 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for requires_sourced_imagery.
      if (oldVersion <= 192 && newVersion > 192) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN requires_sourced_imagery INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Nullable text with DEFAULT NULL on BatchDbo, so existing batches read null for task_types.
      if (oldVersion <= 193 && newVersion > 193) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN task_types TEXT DEFAULT NULL""", 0)
      }
      // Nullable text, so existing order items read null for preference_picker_flow.
      if (oldVersion <= 194 && newVersion > 194) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN preference_picker_flow TEXT""", 0)
      }
      // Drops and recreates PickedPreferencesDbo in the create shape, discarding any stored
      // preferences.
      if (oldVersion <= 195 && newVersion > 195) {
        driver.execute(null, """DROP TABLE IF EXISTS PickedPreferencesDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE PickedPreferencesDbo (
            |    orderItemId INTEGER NOT NULL PRIMARY KEY,
            |    selectedPreferenceValues TEXT NOT NULL,
            |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // NOT NULL DEFAULT 0, so existing order items read 0 for is_refund_not_allowed.
      if (oldVersion <= 196 && newVersion > 196) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN is_refund_not_allowed INTEGER DEFAULT 0 NOT NULL""", 0)
      }
      // Nullable text, so existing order items read null for validation_rules.
      if (oldVersion <= 197 && newVersion > 197) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN validation_rules TEXT""", 0)
      }
      // Nullable text, so existing order items read null for store_view_features.
      if (oldVersion <= 198 && newVersion > 198) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN store_view_features TEXT""", 0)
      }
      // Nullable text, so existing order items read null for substitute_validation_rules.
      if (oldVersion <= 199 && newVersion > 199) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN substitute_validation_rules TEXT""", 0)
      }
      // Two nullable text columns, so existing order items read null for both bin assignment
      // columns.
      if (oldVersion <= 200 && newVersion > 200) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN bin_assignment_flow TEXT""", 0)
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN bin_assignment TEXT""", 0)
      }
      // Nullable text with DEFAULT NULL. It is the last column of OrderItemDbo in the create
      // shape.
      if (oldVersion <= 201 && newVersion > 201) {
        driver.execute(null, """ALTER TABLE OrderItemDbo ADD COLUMN multi_scan_flow TEXT DEFAULT NULL""", 0)
      }
      // Rebuilds MultiScanPackageDbo with barcode nullable and quantity written in, in the shape
      // create uses. Packages are discarded.
      if (oldVersion <= 202 && newVersion > 202) {
        driver.execute(null, """DROP TABLE IF EXISTS MultiScanPackageDbo""", 0)
        driver.execute(null, """
            |CREATE TABLE MultiScanPackageDbo (
            |  id INTEGER PRIMARY KEY,
            |  order_item_id INTEGER NOT NULL,
            |  barcode TEXT,
            |  barcode_format TEXT,
            |  weight REAL NOT NULL DEFAULT -1,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
            |  quantity INTEGER NOT NULL DEFAULT -1
            |)
            """.trimMargin(), 0)
      }
      // PickedItemDbo in the create shape: an id and a required item text.
      if (oldVersion <= 203 && newVersion > 203) {
        driver.execute(null, """
            |CREATE TABLE PickedItemDbo (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    item TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Nullable text, so existing deliveries read null for chat_title.
      if (oldVersion <= 204 && newVersion > 204) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN chat_title TEXT""", 0)
      }
      // Unlike the drop-and-recreate blocks, this one keeps its rows. It adds the missing columns,
      // copies every row into a new table with looser constraints, drops the old table and renames
      // the new one. It assumes BatchCancelledInfoDbo exists, as the version 129 block creates it.
      if (oldVersion <= 205 && newVersion > 205) {
        // The two ALTER statements give the old table the columns that the copy below selects, and
        // existing rows take 'inactivity' and null. For example, a stored row with id 3 is copied
        // as id 3 with cancellation_type 'inactivity' and secondary_cta null.
        driver.execute(null, """ALTER TABLE BatchCancelledInfoDbo ADD COLUMN cancellation_type TEXT NOT NULL DEFAULT 'inactivity'""", 0)
        // Needed before the copy because the SELECT names secondary_cta, which the version 129
        // shape lacks.
        driver.execute(null, """ALTER TABLE BatchCancelledInfoDbo ADD COLUMN secondary_cta TEXT""", 0)
        // The new table matches the old one except that secondary_button_text, learn_more_text and
        // learn_more_deeplink lose NOT NULL, a constraint change ALTER TABLE cannot make in place.
        driver.execute(null, """
            |CREATE TABLE BatchCancelledInfoDbo_new (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  cancellation_type TEXT NOT NULL DEFAULT 'inactivity',
            |  title TEXT NOT NULL,
            |  message TEXT NOT NULL,
            |  primary_cta TEXT NOT NULL,
            |  secondary_cta TEXT,
            |  secondary_button_text TEXT,
            |  learn_more_text TEXT,
            |  learn_more_deeplink TEXT,
            |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
            |)
            """.trimMargin(), 0)
        // Copies every row with its id and created_at unchanged. The INSERT column list and the
        // SELECT list must match one to one, since values are matched by position, not by name.
        driver.execute(null, """
            |INSERT INTO BatchCancelledInfoDbo_new(id, cancellation_type, title, message, primary_cta, secondary_cta, secondary_button_text, learn_more_text, learn_more_deeplink, created_at)
            |SELECT id, cancellation_type, title, message, primary_cta, secondary_cta, secondary_button_text, learn_more_text, learn_more_deeplink, created_at
            |FROM BatchCancelledInfoDbo
            """.trimMargin(), 0)
        // A plain DROP of the old table once its rows are copied. It exists at this point because
        // the ALTER statements above just succeeded on it.
        driver.execute(null, """DROP TABLE BatchCancelledInfoDbo""", 0)
        // Renaming gives the new table the name that create and the queries use, which completes
        // the swap.
        driver.execute(null, """ALTER TABLE BatchCancelledInfoDbo_new RENAME TO BatchCancelledInfoDbo""", 0)
      }
      // Nullable text with DEFAULT NULL. It is the last column of OrderDeliveryDbo in the create
      // shape.
      if (oldVersion <= 206 && newVersion > 206) {
        driver.execute(null, """ALTER TABLE OrderDeliveryDbo ADD COLUMN business_client_name TEXT DEFAULT NULL""", 0)
      }
      // Nullable text with DEFAULT NULL on BatchDbo. This block covers files at 207 and below,
      // matching the target version of 208.
      if (oldVersion <= 207 && newVersion > 207) {
        driver.execute(null, """ALTER TABLE BatchDbo ADD COLUMN possible_cart_positions TEXT DEFAULT NULL""", 0)
      }
    }
  }
}
