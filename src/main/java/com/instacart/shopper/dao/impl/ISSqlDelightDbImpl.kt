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
internal class ISSqlDelightDbImpl(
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
  // Every query helper gets this database as its transacter and the same driver. Statements from
  // different helpers can therefore run inside one transaction { } block on this instance. All
  // helpers are built once, during construction.
  override val accountLinksDboQueries: AccountLinksDboQueriesImpl = AccountLinksDboQueriesImpl(this,
      driver)

  override val batchAssignmentDboQueries: BatchAssignmentDboQueriesImpl =
      BatchAssignmentDboQueriesImpl(this, driver)

  override val batchCancelledInfoDboQueries: BatchCancelledInfoDboQueriesImpl =
      BatchCancelledInfoDboQueriesImpl(this, driver)

  override val batchDboQueries: BatchDboQueriesImpl = BatchDboQueriesImpl(this, driver)

  override val batchNudgeDboQueries: BatchNudgeDboQueriesImpl = BatchNudgeDboQueriesImpl(this,
      driver)

  override val batchShoppingLocationCheckDboQueries: BatchShoppingLocationCheckDboQueriesImpl =
      BatchShoppingLocationCheckDboQueriesImpl(this, driver)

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

  override val multiScanPackageDboQueries: MultiScanPackageDboQueriesImpl =
      MultiScanPackageDboQueriesImpl(this, driver)

  override val offlineSessionDboQueries: OfflineSessionDboQueriesImpl =
      OfflineSessionDboQueriesImpl(this, driver)

  override val orderDeliveryDboQueries: OrderDeliveryDboQueriesImpl =
      OrderDeliveryDboQueriesImpl(this, driver)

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

  override val replacementTimerQueries: ReplacementTimerQueriesImpl = ReplacementTimerQueriesImpl(this,
      driver)

  override val safetyIncidentsDboQueries: SafetyIncidentsDboQueriesImpl =
      SafetyIncidentsDboQueriesImpl(this, driver)

  override val selectedReplacementOptionsDboQueries: SelectedReplacementOptionsDboQueriesImpl =
      SelectedReplacementOptionsDboQueriesImpl(this, driver)

  override val serverOutageDboQueries: ServerOutageDboQueriesImpl = ServerOutageDboQueriesImpl(this,
      driver)

  override val settingDboQueries: SettingDboQueriesImpl = SettingDboQueriesImpl(this, driver)

  override val stowageSessionDboQueries: StowageSessionDboQueriesImpl =
      StowageSessionDboQueriesImpl(this, driver)

  override val taskPhotoStatusDboQueries: TaskPhotoStatusDboQueriesImpl =
      TaskPhotoStatusDboQueriesImpl(this, driver)

  override val tipReimbursementRecordDboQueries: TipReimbursementRecordDboQueriesImpl =
      TipReimbursementRecordDboQueriesImpl(this, driver)

  override val translationDboQueries: TranslationDboQueriesImpl = TranslationDboQueriesImpl(this,
      driver)

  override val zoneHeatMapDboQueries: ZoneHeatMapDboQueriesImpl = ZoneHeatMapDboQueriesImpl(this,
      driver)

  object Schema : SqlDriver.Schema {
    // Raising this number without adding steps to migrate() still leaves existing databases on the
    // layout they were created with.
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // Each statement goes in its own execute() call because one call runs one statement. The
      // null identifier keeps the statement out of the driver's statement cache, and 0 means no
      // parameters are bound. trimMargin() strips the leading spaces and '|' from every line so
      // plain SQL reaches the driver. Each table is created before the indexes that name it. A
      // failing statement throws and stops the rest of create().
      driver.execute(null, """
          |CREATE TABLE account_links_dbo (
          |  id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  state INTEGER,
          |  partner_info TEXT,
          |  shopper_partner_active INTEGER NOT NULL,
          |  shopper_account_id INTEGER,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Rows whose state is NULL are indexed too, so a query for state IS NULL can use this index.
      driver.execute(null, "CREATE INDEX account_link_state ON account_links_dbo (state)", 0)
      driver.execute(null, """
          |CREATE TABLE batch_assignment_dboEntity (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  assignment_data BLOB,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // batch_id references batch_dbo, which is created further down. SQLite accepts a REFERENCES
      // clause naming a table that does not exist yet, so the order of these statements need not
      // follow the foreign keys. ON DELETE CASCADE removes these rows when their batch_dbo row is
      // deleted, but only on a connection with SQLite foreign-key enforcement turned on.
      driver.execute(null, """
          |CREATE TABLE batch_cancelled_info_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  cancel_data BLOB NOT NULL,
          |  batch_id TEXT NOT NULL DEFAULT "",
          |  batch_status TEXT NOT NULL DEFAULT "",
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL,
          |  FOREIGN KEY (batch_id) REFERENCES batch_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION
          |)
          """.trimMargin(), 0)
      // Indexing the child column of a cascading foreign key lets SQLite find the rows to delete
      // without a full scan when a batch is removed.
      driver.execute(null, "CREATE INDEX batch_info_batchId ON batch_cancelled_info_dbo (batch_id)",
          0)
      driver.execute(null, "CREATE INDEX batch_info_id ON batch_cancelled_info_dbo (_id)", 0)
      // batch_dbo is the parent table for batch_cancelled_info_dbo, batches_to_order_deliveriesdb,
      // categorized_dbo, order_item_dbo and safety_incidents_dbo. With foreign-key enforcement on,
      // deleting a row here removes the matching rows in all of them.
      driver.execute(null, """
          |CREATE TABLE batch_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  batch_data BLOB NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  replacement_data_filled INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  wave_id INTEGER,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on batch_dbo that filter on deleted.
      driver.execute(null, "CREATE INDEX dbo_index ON batch_dbo (deleted)", 0)
      driver.execute(null, """
          |CREATE TABLE batch_nudge_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  state TEXT NOT NULL,
          |  batch_nudge_data BLOB NOT NULL,
          |  message_id TEXT NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on batch_nudge_dbo that filter on state.
      driver.execute(null, "CREATE INDEX batch_nudge_state ON batch_nudge_dbo (state)", 0)
      // batch_id here carries no REFERENCES clause. Unlike the tables that cascade from batch_dbo,
      // these rows stay when their batch is deleted and must be removed separately.
      driver.execute(null, """
          |CREATE TABLE batch_shopping_location_check_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  active INTEGER NOT NULL,
          |  batch_id TEXT NOT NULL,
          |  batch_version TEXT NOT NULL,
          |  shopping_location_version TEXT NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on batch_shopping_location_check_dbo that filter on active.
      driver.execute(null, "CREATE INDEX active_idx ON batch_shopping_location_check_dbo (active)", 0)
      // The primary key spans (_id, batch_id, deleted), so the same _id can be linked to one batch
      // twice as long as the rows differ in deleted. For example, one row can have deleted = 0 and
      // another deleted = 1; a third row repeating all three values is rejected. Both foreign keys
      // cascade, so deleting either the batch or the order delivery removes the link row.
      driver.execute(null, """
          |CREATE TABLE batches_to_order_deliveriesdb (
          |  _id TEXT NOT NULL,
          |  batch_id TEXT NOT NULL,
          |  deleted INTEGER NOT NULL DEFAULT 0,
          |  delivery_ordinal INTEGER NOT NULL,
          |  creations_time INTEGER NOT NULL,
          |  order_delivery_id TEXT NOT NULL DEFAULT "",
          |  CONSTRAINT PRIMARY_KEY PRIMARY KEY (_id, batch_id, deleted),
          |  FOREIGN KEY (batch_id) REFERENCES batch_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION,
          |  FOREIGN KEY (order_delivery_id) REFERENCES order_deliveries_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION
          |)
          """.trimMargin(), 0)
      // batch_id and order_delivery_id are both cascading foreign keys. Each has its own index
      // below so that deleting either parent finds its link rows directly.
      driver.execute(null, "CREATE INDEX batch_to_delivery_batch_id ON batches_to_order_deliveriesdb (batch_id)",
          0)
      driver.execute(null, "CREATE INDEX batch_to_delivery_delivery_id ON batches_to_order_deliveriesdb (_id)",
          0)
      driver.execute(null, "CREATE INDEX batch_to_delivery_ordinal ON batches_to_order_deliveriesdb (delivery_ordinal)",
          0)
      // Without this index, every delete from order_deliveries_dbo would scan the link table to
      // apply the cascade.
      driver.execute(null, "CREATE INDEX batch_to_delivery_order_delivery ON batches_to_order_deliveriesdb (order_delivery_id)",
          0)
      driver.execute(null, """
          |CREATE TABLE cancelled_delivery_guids (
          |  guid TEXT PRIMARY KEY NOT NULL,
          |  delivery_status TEXT NOT NULL DEFAULT ""
          |)
          """.trimMargin(), 0)
      // Cascades from batch_dbo. Rows here go away with their batch when foreign keys are
      // enforced, and the batch_id index keeps that cascade and per-batch lookups from scanning
      // the table.
      driver.execute(null, """
          |CREATE TABLE categorized_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  categories BLOB NOT NULL,
          |  version INTEGER NOT NULL,
          |  batch_id TEXT NOT NULL,
          |  batch_version INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL,
          |  FOREIGN KEY (batch_id) REFERENCES batch_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          "CREATE INDEX categorize_deliveries_batch_id ON categorized_dbo (batch_id)", 0)
      driver.execute(null, """
          |CREATE TABLE chat_message_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  conversation_id INTEGER NOT NULL,
          |  message_id INTEGER NOT NULL,
          |  message_time INTEGER NOT NULL,
          |  author_id INTEGER NOT NULL,
          |  author_type TEXT,
          |  author_first_name TEXT,
          |  author_last_name TEXT,
          |  message_type TEXT NOT NULL,
          |  content TEXT,
          |  quick_replies BLOB,
          |  is_processed INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // conversation_id leads the index, so it serves lookups by conversation alone or by
      // conversation plus message_id. A lookup by message_id alone cannot use it.
      driver.execute(null,
          "CREATE INDEX chat_conversation_message_id ON chat_message_dbo (conversation_id, message_id)",
          0)
      driver.execute(null, """
          |CREATE TABLE commando_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  batch_version INTEGER DEFAULT 0,
          |  is_processed INTEGER NOT NULL,
          |  state TEXT,
          |  commando_id TEXT NOT NULL,
          |  commando_data TEXT,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on commando_dbo that filter on state. Rows with a NULL state are indexed as
      // well.
      driver.execute(null, "CREATE INDEX commando_state ON commando_dbo (state)", 0)
      driver.execute(null, """
          |CREATE TABLE compliance_flow_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  compliance_flow_data BLOB NOT NULL,
          |  version INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE conversation_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  conversation_data BLOB NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on conversation_dbo that filter on deleted.
      driver.execute(null,
          "CREATE INDEX conversations_deleted_index ON conversation_dbo (deleted)", 0)
      driver.execute(null, """
          |CREATE TABLE country_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  dial_code INTEGER NOT NULL,
          |  flag_image_id INTEGER NOT NULL,
          |  digit_count INTEGER NOT NULL DEFAULT 0,
          |  country_endonym TEXT NOT NULL DEFAULT "",
          |  identifier TEXT NOT NULL DEFAULT "",
          |  is_supported INTEGER NOT NULL DEFAULT 1,
          |  localized_name TEXT NOT NULL DEFAULT "",
          |  country_order INTEGER NOT NULL DEFAULT 0,
          |  default_locale TEXT NOT NULL DEFAULT "",
          |  last_updated_time INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // is_supported leads the index, so a filter on is_supported, with or without _id, can be
      // answered from it.
      driver.execute(null,
          "CREATE INDEX country_dbo_is_supported_idx ON country_dbo (is_supported, _id)", 0)
      driver.execute(null, "CREATE INDEX country_dbo_id_idx ON country_dbo (_id)", 0)
      driver.execute(null, """
          |CREATE TABLE cycle_count_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  cycle_count_data BLOB NOT NULL,
          |  start_item INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on cycle_count_dbo that filter on deleted.
      driver.execute(null, "CREATE INDEX cycle_count_index ON cycle_count_dbo (deleted)", 0)
      driver.execute(null, """
          |CREATE TABLE cycle_count_session_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL,
          |  cycle_count_session_data BLOB NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX cycle_count_session_index ON cycle_count_session_dbo (deleted)",
          0)
      driver.execute(null, """
          |CREATE TABLE dashboard_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  online INTEGER,
          |  dashboard_data BLOB NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE ias_alert_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  currently_displayed_to_shopper INTEGER NOT NULL,
          |  viewed_by_shopper INTEGER NOT NULL,
          |  last_displayed_at INTEGER NOT NULL,
          |  ias_data BLOB,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // unread and sign_id are NOT NULL ON CONFLICT REPLACE. An insert or update that supplies
      // NULL for them stores the column default instead of failing, so a NULL unread is kept as 1.
      // A statement with its own OR conflict clause overrides this. The other NOT NULL columns
      // here still reject NULL.
      driver.execute(null, """
          |CREATE TABLE inbox_message_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  is_global INTEGER NOT NULL DEFAULT 0,
          |  unread INTEGER NOT NULL DEFAULT 1 ON CONFLICT REPLACE,
          |  creation_time INTEGER NOT NULL DEFAULT 0,
          |  expiry_time INTEGER NOT NULL DEFAULT 0,
          |  read_time INTEGER NOT NULL DEFAULT 0,
          |  sign_id TEXT NOT NULL DEFAULT "null" ON CONFLICT REPLACE,
          |  last_updated_time INTEGER NOT NULL,
          |  inbox_data BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE multi_scan_package_dboEntity (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  multi_scan_package_data BLOB NOT NULL,
          |  parent_item_id TEXT NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_update_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // parent_item_id is not a foreign key, so deleting the parent item leaves its packages in
      // place. The index covers lookups of all packages for one parent.
      driver.execute(null, "CREATE INDEX multi_scan_packages_parent_id ON multi_scan_package_dboEntity (parent_item_id)",
          0)
      // This table has no primary key, so rows are told apart only by SQLite's implicit rowid.
      // Nothing in the table keeps it to one row, and a second insert adds a second row.
      driver.execute(null, """
          |CREATE TABLE offline_session_dbo (
          |  sign_in_status INTEGER NOT NULL,
          |  version INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL,
          |  last_signed_in_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Parent of order_item_dbo.order_delivery_id and
      // batches_to_order_deliveriesdb.order_delivery_id. Deleting a row here cascades to both when
      // foreign keys are enforced.
      driver.execute(null, """
          |CREATE TABLE order_deliveries_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  deleted INTEGER NOT NULL DEFAULT 0,
          |  version INTEGER NOT NULL,
          |  order_delivery_data BLOB NOT NULL,
          |  is_locked INTEGER NOT NULL DEFAULT 0,
          |  is_auto_postponed INTEGER NOT NULL DEFAULT 0,
          |  is_received INTEGER NOT NULL,
          |  is_started INTEGER NOT NULL DEFAULT 0,
          |  is_waiting INTEGER NOT NULL DEFAULT 0,
          |  customer_dasher_chat_unread INTEGER NOT NULL DEFAULT 0,
          |  time_metrics BLOB NOT NULL,
          |  shopping_started_at TEXT NOT NULL DEFAULT "",
          |  web_checkout_order_id TEXT NOT NULL DEFAULT "",
          |  is_cash_on_delivery INTEGER NOT NULL DEFAULT 0,
          |  audit_active TEXT NOT NULL DEFAULT "",
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on order_deliveries_dbo that filter on deleted; the next index does the
      // same for is_locked.
      driver.execute(null, "CREATE INDEX delivery_deleted_index ON order_deliveries_dbo (deleted)", 0)
      driver.execute(null, "CREATE INDEX delivery_locked_index ON order_deliveries_dbo (is_locked)", 0)
      // order_delivery_id may be NULL, and SQLite does not check a foreign key whose child column
      // is NULL. Such an item needs no delivery row, and deleting a delivery never removes it.
      // Deleting its batch_dbo row still cascades to it.
      driver.execute(null, """
          |CREATE TABLE order_item_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  deleted INTEGER NOT NULL DEFAULT 0,
          |  canonical_item_id TEXT,
          |  is_fresh INTEGER NOT NULL DEFAULT 0,
          |  is_picked INTEGER NOT NULL,
          |  is_verified INTEGER NOT NULL,
          |  order_delivery_id TEXT,
          |  last_updated_time INTEGER,
          |  batch_id TEXT NOT NULL DEFAULT "",
          |  FOREIGN KEY (order_delivery_id) REFERENCES order_deliveries_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION,
          |  FOREIGN KEY (batch_id) REFERENCES batch_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX items_index ON order_item_dbo (_id)", 0)
      // Indexes on batch_id and order_delivery_id serve the two cascades into this table as well
      // as per-batch and per-delivery item queries.
      driver.execute(null, "CREATE INDEX items_batch_id_index ON order_item_dbo (batch_id)", 0)
      driver.execute(null, "CREATE INDEX items_delivery_index ON order_item_dbo (order_delivery_id)",
          0)
      driver.execute(null, """
          |CREATE TABLE order_item_replacement_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  replacement_data BLOB NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  creation_time INTEGER,
          |  last_updated_time INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE orientation_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  orientation_data BLOB,
          |  region_id INTEGER,
          |  is_processed INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE pending_chat_message_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  client_side_message_id TEXT NOT NULL,
          |  message_type TEXT NOT NULL,
          |  content TEXT NOT NULL,
          |  content_type TEXT,
          |  state TEXT,
          |  created_at INTEGER NOT NULL,
          |  image_dispute_data BLOB,
          |  retry_counter INTEGER NOT NULL DEFAULT 0,
          |  approving_violation_type INTEGER,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries that select pending messages by retry_counter. New rows start at 0 through
      // the column default.
      driver.execute(null, "CREATE INDEX image_dispute_retry_counter_idx ON pending_chat_message_dbo (retry_counter)",
          0)
      driver.execute(null, "CREATE INDEX message_state ON pending_chat_message_dbo (state)", 0)
      driver.execute(null, """
          |CREATE TABLE picked_item_dboEntity (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  deleted INTEGER NOT NULL DEFAULT 0,
          |  version INTEGER NOT NULL,
          |  items BLOB NOT NULL,
          |  multi_scan_enabled INTEGER,
          |  verified_quantity INTEGER,
          |  weight_verification_enabled INTEGER,
          |  is_in_yash INTEGER,
          |  item_returnable_state BLOB,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves queries on picked_item_dboEntity that filter on deleted.
      driver.execute(null, "CREATE INDEX picked_deleted_index ON picked_item_dboEntity (deleted)", 0)
      // product_id is an INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid. Lookups by
      // product_id use the table itself with no separate index, and a value that is not an integer
      // is rejected with a datatype mismatch.
      driver.execute(null, """
          |CREATE TABLE picked_preferences_dbo (
          |  product_id INTEGER PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL DEFAULT 0,
          |  picked_products TEXT NOT NULL DEFAULT "",
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE replacement_timers_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  replacement_timer_data BLOB NOT NULL,
          |  version INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Serves range queries and ordering on last_updated_time without scanning the table.
      driver.execute(null, "CREATE INDEX replacement_timer_last_updated_time ON replacement_timers_dbo (last_updated_time)",
          0)
      // Cascades from batch_dbo like categorized_dbo. The batch_id index below keeps the delete of
      // a batch from scanning this table.
      driver.execute(null, """
          |CREATE TABLE safety_incidents_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  safety_incident_data BLOB NOT NULL,
          |  version INTEGER NOT NULL,
          |  batch_id TEXT NOT NULL,
          |  batch_version INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL,
          |  FOREIGN KEY (batch_id) REFERENCES batch_dbo(_id) ON DELETE CASCADE ON UPDATE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX safety_incidents_batch_id ON safety_incidents_dbo (batch_id)",
          0)
      driver.execute(null, """
          |CREATE TABLE selected_replacement_options_dbo (
          |  id TEXT PRIMARY KEY NOT NULL,
          |  protein BLOB,
          |  plant BLOB,
          |  type TEXT,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE server_outage_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  _default INTEGER NOT NULL,
          |  version INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE setting_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  setting_data BLOB NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE stowage_session_dboEntity (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  stowage_type TEXT NOT NULL,
          |  stowage_session_data BLOB NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_update_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // item_id has no foreign key, so rows outlive the item they describe. The index below serves
      // lookups by item_id.
      driver.execute(null, """
          |CREATE TABLE task_photo_status_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  item_id TEXT NOT NULL,
          |  task_photo_picked_status TEXT NOT NULL,
          |  task_photo_delivered_status TEXT,
          |  amount_picked INTEGER,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX task_photo_item_id ON task_photo_status_dbo (item_id)", 0)
      driver.execute(null, """
          |CREATE TABLE tip_reimbursement_record_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  version INTEGER NOT NULL,
          |  record_data BLOB NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE translation (
          |  language_code TEXT PRIMARY KEY NOT NULL,
          |  translations TEXT,
          |  AUTO_INCREMENT BLOB,
          |  updated_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE zone_heat_map_dbo (
          |  _id TEXT PRIMARY KEY NOT NULL,
          |  zone_heat_map_data BLOB NOT NULL,
          |  is_processed INTEGER NOT NULL,
          |  creation_time INTEGER NOT NULL,
          |  last_updated_time INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    // migrate() runs no statements for any pair of versions. With version fixed at 1 and the whole
    // layout in create(), a change to a CREATE statement below reaches only databases created from
    // scratch. A database already at version 1 keeps its old tables and indexes.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}
