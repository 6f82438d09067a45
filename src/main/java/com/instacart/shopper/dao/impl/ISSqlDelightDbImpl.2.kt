package com.instacart.shopper.dao.impl

import com.instacart.shopper.dao.ISSqlDelightDb
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * The transaction machinery comes from TransacterImpl over the same driver that Schema.create
 * writes to, so every table below is reachable through this one instance.
 */
class ISSqlDelightDbImpl(driver: SqlDriver) : TransacterImpl(driver), ISSqlDelightDb {
  // Creates every table of the database and reports the schema version.
  class Schema : SqlDriver.Schema {
    /**
     * Each statement runs once, top to bottom, with no IF NOT EXISTS, so calling this on a
     * database that already holds any of these tables fails at the first one. No table declares a
     * FOREIGN KEY, so the order of the steps is free, and deleting a parent row never removes or
     * blocks its related rows. Each call passes a null identifier, zero parameters and no binder
     * because the text is fixed DDL with nothing to bind.
     */
    override fun create(driver: SqlDriver) {
          // trimMargin drops everything up to and including each leading '|', so the SQL reaches
          // SQLite without the Kotlin indentation. The created_at default is Unix seconds taken at
          // insert time, so a row inserted one minute after another gets a value 60 larger. The
          // same hash may appear once per locale, and inserting an existing (hash, locale) pair
          // conflicts.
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
          // A product may appear once per original order item. Choosing a second option for the
          // same pair conflicts unless the insert replaces the row.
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
          // A key can be set only once within one (scope_name, scope_id) pair. The value is kept
          // as text next to its serializer_id and is never typed by the column.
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
          // Only the surrogate id is unique, so nothing here stops the same (batch_id,
          // order_delivery_id) pair from being stored twice.
          driver.execute(null, """
          |CREATE TABLE BatchesToOrderDeliveriesDbo (
          |  id INTEGER PRIMARY KEY NOT NULL,
          |  batch_id INTEGER NOT NULL,
          |  order_delivery_id INTEGER NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // order_delivery_id is an INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes
          // SQLite assign a fresh rowid rather than reject the row.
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
          // Many columns hold TEXT and are decoded outside SQL. Their NOT NULL and DEFAULT rules
          // are the only shape checks the database applies.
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
          |  task_types TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0, null)
          // AUTOINCREMENT stops ids from being reused after deletes, unlike a plain INTEGER
          // PRIMARY KEY that may hand out max+1 again. It also makes SQLite keep the
          // sqlite_sequence table.
          driver.execute(null, """
          |CREATE TABLE ServerOutageDbo (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  title TEXT NOT NULL,
          |  message TEXT NOT NULL,
          |  status TEXT NOT NULL,
          |  dismissed TEXT
          |)
          """.trimMargin(), 0, null)
          // Both timestamps are filled only on insert. An UPDATE leaves updated_at unchanged
          // unless the statement sets it.
          driver.execute(null, """
          |CREATE TABLE ZoneHeatMapDbo(
          |  zone_id INTEGER PRIMARY KEY,
          |  zone TEXT NOT NULL,
          |  heatmap TEXT NOT NULL,
          |  updated_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // Flag columns default to 0 or 1 so older insert statements that omit them still satisfy
          // NOT NULL. is_rx_item has a default but no NOT NULL, so it can still be stored as NULL.
          // nearby_item_images defaults to the text '[]' rather than NULL.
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
          driver.execute(null, """
          |CREATE TABLE CommandoDbo (
          |  primary_key INTEGER DEFAULT 0 PRIMARY KEY,
          |  timestamp_string TEXT,
          |  timestamp INTEGER,
          |  random TEXT,
          |  sig TEXT
          |)
          """.trimMargin(), 0, null)
          // Only one categorized_deliveries blob can exist per id.
          driver.execute(null, """
          |CREATE TABLE CategorizedDeliveriesDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  categorized_deliveries TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          driver.execute(null, """
          |CREATE TABLE BatchNudgeDbo (
          |  batch_id INTEGER PRIMARY KEY NOT NULL,
          |  config TEXT NOT NULL,
          |  settings TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // The double-quoted default depends on SQLite reading an unmatched double-quoted name as
          // a string literal. Builds that turn that fallback off reject this statement.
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
          driver.execute(null, """
          |CREATE TABLE AccountLinksDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  account_links TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          driver.execute(null, """
          |CREATE TABLE ReplacementTimerDbo(
          |  batch_id INTEGER PRIMARY KEY,
          |  replacement_timer_end_at INTEGER,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // An omitted topic_id or recipient_id is stored as -1, never NULL, so a filter for a
          // missing value must compare against -1.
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
          driver.execute(null, """
          |CREATE TABLE PickedPreferencesDbo (
          |    orderItemId INTEGER NOT NULL PRIMARY KEY,
          |    selectedPreferenceValues TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // topic_id defaults to -1, so conversations created without one share -1 and are told
          // apart only by topic_type. A second one with the same type conflicts.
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
          driver.execute(null, """
          |CREATE TABLE ComplianceFlowDbo (
          |    originalOrderItemId INTEGER NOT NULL PRIMARY KEY,
          |    complianceFlowType TEXT NOT NULL,
          |    complianceFlow TEXT NOT NULL,
          |    created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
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
          // Each photo id may appear once per scope_id.
          driver.execute(null, """
          |CREATE TABLE TaskPhotoStatusDbo (
          |  scope_id TEXT NOT NULL,
          |  photo_id TEXT NOT NULL,
          |  status TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL,
          |  PRIMARY KEY (scope_id, photo_id)
          |)
          """.trimMargin(), 0, null)
          // There is no primary key, so id is not unique. Inserting the same country list twice
          // stores duplicates unless the rows are deleted first.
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
          // Holds at most one row per batch, so a second record for the same batch_id conflicts.
          driver.execute(null, """
          |CREATE TABLE TipReimbursementRecordDbo(
          |  batch_id INTEGER PRIMARY KEY NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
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
          // Nothing prevents the same (batch_id, warehouse_location_id) pair from being recorded
          // more than once.
          driver.execute(null, """
          |CREATE TABLE BatchShoppingLocationCheckDbo (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  batch_id INTEGER NOT NULL,
          |  warehouse_location_id INTEGER NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // A row inserted without cancellation_type gets 'inactivity'.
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
          // batch_id is required but not tied to BatchDbo, so a delivery row can outlive its batch
          // row. Flags added later carry defaults so inserts that omit them still pass NOT NULL.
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
          // There is no key and no created_at, so identical incidents can be stored repeatedly and
          // there is no insert time to prune by.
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
          // A non-integer PRIMARY KEY without NOT NULL lets SQLite accept NULL identifiers, and
          // several NULL rows may coexist.
          driver.execute(null, """
          |CREATE TABLE OrientationDbo (
          |  identifier TEXT PRIMARY KEY,
          |  completed_at TEXT
          |)
          """.trimMargin(), 0, null)
          // The row is only an id and an opaque item text, with no timestamp.
          driver.execute(null, """
          |CREATE TABLE PickedItemDbo (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    item TEXT NOT NULL
          |)
          """.trimMargin(), 0, null)
          // The double-quoted "UNKNOWN" default relies on the same SQLite literal fallback as
          // CycleCountSessionDbo.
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
          driver.execute(null, """
          |CREATE TABLE DashboardDbo(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  dashboard TEXT NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          driver.execute(null, """
          |CREATE TABLE BatchAssignmentDbo (
          |  batch_id INTEGER PRIMARY KEY,
          |  assigned_at TEXT,
          |  declined INTEGER DEFAULT 0 NOT NULL,
          |  created_at INTEGER DEFAULT (strftime('%s', 'now')) NOT NULL
          |)
          """.trimMargin(), 0, null)
          // weight and quantity fall back to -1 instead of NULL when omitted, so a missing
          // measurement reads as -1.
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

    /**
     * A database built by create is recorded at this number. Changing any table above without
     * raising it leaves existing databases on their old layout.
     */
    override val version: Int
      get() = 207
  }

}
