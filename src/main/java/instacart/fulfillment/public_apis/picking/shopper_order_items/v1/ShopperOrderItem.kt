/*
 * Holds one shopper order item as an immutable proto3 message and supplies the Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. Every instance comes from the constructor, which copy
 * and decode also call, so every list property passes through immutableCopyOf. In the companion
 * ADAPTER, encodedSize and the forward encode must apply identical skip rules, the reverse encode
 * emits the same fields in descending tag order, and decode gathers fields into locals before
 * building the message. Unknown tags and unmappable enum numbers are carried in unknownFields,
 * which counts in equality, hashing and re-encoding.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import java.time.Instant
import okio.ByteString

class ShopperOrderItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "orderedQuantity",
    schemaIndex = 3,
  )
  val ordered_quantity: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredQuantity",
    schemaIndex = 4,
  )
  val delivered_quantity: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredWeight",
    schemaIndex = 5,
  )
  val delivered_weight: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "orderedWeight",
    schemaIndex = 6,
  )
  val ordered_weight: Double? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refundReason",
    schemaIndex = 7,
  )
  val refund_reason: RefundReason = RefundReason.REFUND_REASON_UNKNOWN,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementPolicy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementPolicy",
    schemaIndex = 8,
  )
  val replacement_policy: ReplacementPolicy =
      ReplacementPolicy.REPLACEMENT_POLICY_UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickedAt",
    schemaIndex = 10,
  )
  val picked_at: Instant? = null,
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickedVia#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickedVia",
    schemaIndex = 11,
  )
  val picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "specialInstructions",
    schemaIndex = 12,
  )
  val special_instructions: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastOrderItemChange",
    schemaIndex = 13,
  )
  val last_order_item_change: OrderItemChange? = null,
  scans: List<OrderItemScan> = emptyList(),
  unit_configurations: List<UnitConfiguration> = emptyList(),
  @field:WireField(
    tag = 17,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16,
  )
  val item: Item? = null,
  @field:WireField(
    tag = 18,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "substituteItem",
    schemaIndex = 17,
  )
  val substitute_item: Item? = null,
  @field:WireField(
    tag = 19,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderAhead#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderAhead",
    schemaIndex = 18,
  )
  val order_ahead: OrderAhead? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "addedByDriverId",
    schemaIndex = 19,
  )
  val added_by_driver_id: Long? = null,
  @field:WireField(
    tag = 21,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundItemInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recentlyFoundItems",
    schemaIndex = 20,
  )
  val recently_found_items: RecentlyFoundItemInfo? = null,
  @field:WireField(
    tag = 22,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.NotFoundPreferredAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notFoundPreferredAction",
    schemaIndex = 21,
  )
  val not_found_preferred_action: NotFoundPreferredAction =
      NotFoundPreferredAction.NOT_FOUND_PREFERRED_ACTION_UNKNOWN,
  flags: List<OrderItemFlag> = emptyList(),
  @Deprecated(message = "cart_bin is deprecated")
  @field:WireField(
    tag = 24,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CartBin#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartBin",
    schemaIndex = 23,
  )
  val cart_bin: CartBin? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "retailerBalanceOnHandQty",
    schemaIndex = 24,
  )
  val retailer_balance_on_hand_qty: Double? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "retailerStockLevel",
    schemaIndex = 25,
  )
  val retailer_stock_level: String? = null,
  @field:WireField(
    tag = 27,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "balanceOnHandPrompt",
    schemaIndex = 26,
  )
  val balance_on_hand_prompt: BalanceOnHandPrompt? = null,
  @field:WireField(
    tag = 28,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unfoundFlow",
    schemaIndex = 27,
  )
  val unfound_flow: UnfoundFlow? = null,
  @field:WireField(
    tag = 29,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "originalItemRow",
    schemaIndex = 28,
  )
  val original_item_row: PickingItemRow? = null,
  @field:WireField(
    tag = 30,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "substituteItemRow",
    schemaIndex = 29,
  )
  val substitute_item_row: PickingItemRow? = null,
  @field:WireField(
    tag = 31,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ForcemarkRisk#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forcemarkRisk",
    schemaIndex = 30,
  )
  val forcemark_risk: ForcemarkRisk = ForcemarkRisk.FORCEMARK_RISK_UNKNOWN,
  @field:WireField(
    tag = 32,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChangeFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderItemChangeFlow",
    schemaIndex = 31,
  )
  val order_item_change_flow: OrderItemChangeFlow? = null,
  customer_selected_replacements: List<CustomerSelectedReplacement> = emptyList(),
  suggested_replacements: List<SuggestedReplacement> = emptyList(),
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requiresItemImageMatch",
    schemaIndex = 34,
  )
  val requires_item_image_match: Boolean = false,
  nearby_items: List<NearbyItem> = emptyList(),
  @Deprecated(message = "publix_shelf_visualization is deprecated")
  @field:WireField(
    tag = 37,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PublixShelfVisualization#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publixShelfVisualization",
    schemaIndex = 36,
  )
  val publix_shelf_visualization: PublixShelfVisualization? = null,
  shelf_visualizations: List<ShelfVisualization> = emptyList(),
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "criticalItem",
    schemaIndex = 38,
  )
  val critical_item: Boolean = false,
  @field:WireField(
    tag = 40,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partialReplacementFlow",
    schemaIndex = 39,
  )
  val partial_replacement_flow: PartialReplacementFlow? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requiresSourcedImagery",
    schemaIndex = 40,
  )
  val requires_sourced_imagery: Boolean = false,
  @field:WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "parentOrderItemId",
    schemaIndex = 41,
  )
  val parent_order_item_id: Long? = null,
  @Deprecated(message = "partial_found is deprecated")
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partialFound",
    schemaIndex = 42,
  )
  val partial_found: Boolean = false,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partialReplaced",
    schemaIndex = 43,
  )
  val partial_replaced: Boolean = false,
  @field:WireField(
    tag = 45,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "preferencePickerFlow",
    schemaIndex = 44,
  )
  val preference_picker_flow: PreferencePickerFlow? = null,
  picked_preferences: List<ItemAttributePreference> = emptyList(),
  validation_rules: List<PickingValidationRule> = emptyList(),
  substitute_validation_rules: List<PickingValidationRule> = emptyList(),
  @field:WireField(
    tag = 49,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.StoreViewFeatures#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storeViewFeatures",
    schemaIndex = 48,
  )
  val store_view_features: StoreViewFeatures? = null,
  @field:WireField(
    tag = 50,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPickingItemFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "multiScanFlow",
    schemaIndex = 49,
  )
  val multi_scan_flow: MultiScanPickingItemFlow? = null,
  @field:WireField(
    tag = 51,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "binAssignmentFlow",
    schemaIndex = 50,
  )
  val bin_assignment_flow: BinAssignmentFlow? = null,
  @field:WireField(
    tag = 52,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "binAssignment",
    schemaIndex = 51,
  )
  val bin_assignment: BinAssignment? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperOrderItem, Nothing>(ADAPTER, unknownFields) {
  // The annotation sits on the body property rather than on the constructor parameter because that
  // parameter is a plain argument. REPEATED means each element is its own tag-15 record on the
  // wire, and an empty list writes nothing at all.
  @field:WireField(
    tag = 15,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 14,
  )
  // Stored as the read-only list immutableCopyOf returns, so the mutable list decode fills, or any
  // list a caller passes in, can't be changed through this property.
  val `scans`: List<OrderItemScan> = immutableCopyOf("scans", scans)

  @field:WireField(
    tag = 16,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnitConfiguration#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "unitConfigurations",
    schemaIndex = 15,
  )
  // From tag 16 on, each key needs two varint bytes instead of one. Tag 16 shifted left three bits
  // and or-ed with wire type 2 gives 130, above the one-byte limit of 127, while scans at tag 15
  // give 122. Every configuration element therefore costs one more key byte than a scan.
  val `unit_configurations`: List<UnitConfiguration> =
      immutableCopyOf("unit_configurations", unit_configurations)

  @field:WireField(
    tag = 23,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemFlag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 22,
  )
  // Elements are enum constants, so unlike the other lists they go on the wire as varints rather
  // than length-delimited messages. An enum number decode can't map ends up in unknownFields
  // instead of in this list.
  val `flags`: List<OrderItemFlag> = immutableCopyOf("flags", flags)

  @field:WireField(
    tag = 33,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomerSelectedReplacement#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "customerSelectedReplacements",
    schemaIndex = 32,
  )
  // Order is kept exactly as on the wire: decode appends each tag-33 record as it arrives and both
  // encode paths write the list back in list order.
  val `customer_selected_replacements`: List<CustomerSelectedReplacement> =
      immutableCopyOf("customer_selected_replacements", customer_selected_replacements)

  @field:WireField(
    tag = 34,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SuggestedReplacement#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "suggestedReplacements",
    schemaIndex = 33,
  )
  // Uses a separate tag from customer_selected_replacements, and only that tag tells the two kinds
  // of replacement apart in the bytes.
  val `suggested_replacements`: List<SuggestedReplacement> =
      immutableCopyOf("suggested_replacements", suggested_replacements)

  // nearbyItems is the name Wire's JSON support uses for this field; the property name and the
  // toString output keep nearby_items.
  @field:WireField(
    tag = 36,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.NearbyItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "nearbyItems",
    schemaIndex = 35,
  )
  val `nearby_items`: List<NearbyItem> = immutableCopyOf("nearby_items", nearby_items)

  @field:WireField(
    tag = 38,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfVisualization#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "shelfVisualizations",
    schemaIndex = 37,
  )
  // Lives alongside the deprecated single shelf visualization at tag 37. Both are encoded,
  // compared and redacted independently, and nothing in this class keeps them consistent with each
  // other.
  val `shelf_visualizations`: List<ShelfVisualization> =
      immutableCopyOf("shelf_visualizations", shelf_visualizations)

  @field:WireField(
    tag = 46,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreference#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "pickedPreferences",
    schemaIndex = 45,
  )
  // Each preference is a separate tag-46 record, decoded in arrival order and redacted element by
  // element through the ItemAttributePreference adapter.
  val `picked_preferences`: List<ItemAttributePreference> =
      immutableCopyOf("picked_preferences", picked_preferences)

  @field:WireField(
    tag = 47,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "validationRules",
    schemaIndex = 46,
  )
  // validation_rules and substitute_validation_rules share the PickingValidationRule adapter and
  // differ only by tags 47 and 48. Swapping those tags would compile and still decode, but would
  // silently move rules between the item and its substitute.
  val `validation_rules`: List<PickingValidationRule> =
      immutableCopyOf("validation_rules", validation_rules)

  @field:WireField(
    tag = 48,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "substituteValidationRules",
    schemaIndex = 47,
  )
  val `substitute_validation_rules`: List<PickingValidationRule> =
      immutableCopyOf("substitute_validation_rules", substitute_validation_rules)

  // DeprecationLevel.ERROR turns any Kotlin call to newBuilder into a compile error, and
  // ReplaceWith lets the IDE rewrite such a call to copy().
  @Deprecated(message =
      "Builders are deprecated",
      level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("copy()"))
  // Returns Nothing because it always throws an AssertionError. It exists only because the Message
  // superclass declares newBuilder, so every change to a message has to go through copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks identity first, then type, then unknownFields, then each field in tag order, and
  // returns false at the first mismatch. Lists compare element by element in order, so the same
  // flags in a different order make two messages unequal. A field added to the class must be added
  // both here and in hashCode, or the two will disagree.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperOrderItem) return false
    // unknownFields is compared as raw bytes. Two messages whose known fields all match are still
    // unequal if one was decoded from a payload carrying an extra tag or an unmapped enum number.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    // The quantity and weight fields are Double? compared with Kotlin's !=, so null never equals a
    // number, not even 0.0. An unset ordered_quantity and one explicitly sent as zero are
    // different messages.
    if (ordered_quantity != other.ordered_quantity) return false
    if (delivered_quantity != other.delivered_quantity) return false
    if (delivered_weight != other.delivered_weight) return false
    if (ordered_weight != other.ordered_weight) return false
    if (refund_reason != other.refund_reason) return false
    if (replacement_policy != other.replacement_policy) return false
    if (status != other.status) return false
    if (picked_at != other.picked_at) return false
    if (picked_via != other.picked_via) return false
    if (special_instructions != other.special_instructions) return false
    if (last_order_item_change != other.last_order_item_change) return false
    if (scans != other.scans) return false
    if (unit_configurations != other.unit_configurations) return false
    // item and substitute_item share the Item type and adapter, so only tags 17 and 18 separate
    // them on the wire and in this comparison.
    if (item != other.item) return false
    if (substitute_item != other.substitute_item) return false
    if (order_ahead != other.order_ahead) return false
    if (added_by_driver_id != other.added_by_driver_id) return false
    if (recently_found_items != other.recently_found_items) return false
    if (not_found_preferred_action != other.not_found_preferred_action) return false
    if (flags != other.flags) return false
    // cart_bin and the other deprecated fields still take part in equality, hashing, encoding,
    // decoding and redaction exactly like the live ones.
    if (cart_bin != other.cart_bin) return false
    if (retailer_balance_on_hand_qty != other.retailer_balance_on_hand_qty) return false
    if (retailer_stock_level != other.retailer_stock_level) return false
    if (balance_on_hand_prompt != other.balance_on_hand_prompt) return false
    if (unfound_flow != other.unfound_flow) return false
    if (original_item_row != other.original_item_row) return false
    if (substitute_item_row != other.substitute_item_row) return false
    if (forcemark_risk != other.forcemark_risk) return false
    if (order_item_change_flow != other.order_item_change_flow) return false
    if (customer_selected_replacements != other.customer_selected_replacements) return false
    if (suggested_replacements != other.suggested_replacements) return false
    if (requires_item_image_match != other.requires_item_image_match) return false
    if (nearby_items != other.nearby_items) return false
    if (publix_shelf_visualization != other.publix_shelf_visualization) return false
    if (shelf_visualizations != other.shelf_visualizations) return false
    if (critical_item != other.critical_item) return false
    if (partial_replacement_flow != other.partial_replacement_flow) return false
    if (requires_sourced_imagery != other.requires_sourced_imagery) return false
    if (parent_order_item_id != other.parent_order_item_id) return false
    if (partial_found != other.partial_found) return false
    if (partial_replaced != other.partial_replaced) return false
    if (preference_picker_flow != other.preference_picker_flow) return false
    if (picked_preferences != other.picked_preferences) return false
    if (validation_rules != other.validation_rules) return false
    if (substitute_validation_rules != other.substitute_validation_rules) return false
    if (store_view_features != other.store_view_features) return false
    if (multi_scan_flow != other.multi_scan_flow) return false
    if (bin_assignment_flow != other.bin_assignment_flow) return false
    if (bin_assignment != other.bin_assignment) return false
    return true
  }

  // Computed once and then cached in the hashCode field inherited from Message, which stays valid
  // because every property is read-only. A result of exactly 0 is indistinguishable from not
  // computed yet, so such a message rehashes on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Seeded with the hash of unknownFields, then each field is folded in as result * 37 + field
      // hash in tag order; Int arithmetic wraps silently on overflow. For example, a seed of 1 and
      // an id of 2 give 1 * 37 + 2 = 39 before order_delivery_id is added.
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      // Nullable fields use Kotlin's Any?.hashCode(), which yields 0 for null. A null
      // order_item_id and one holding 0L therefore contribute the same amount here, while equals
      // still tells them apart.
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + ordered_quantity.hashCode()
      result = result * 37 + delivered_quantity.hashCode()
      result = result * 37 + delivered_weight.hashCode()
      result = result * 37 + ordered_weight.hashCode()
      result = result * 37 + refund_reason.hashCode()
      result = result * 37 + replacement_policy.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + picked_at.hashCode()
      result = result * 37 + picked_via.hashCode()
      result = result * 37 + special_instructions.hashCode()
      result = result * 37 + last_order_item_change.hashCode()
      // List hashes follow the List contract and combine element hashes in order, so reordering
      // scans changes the result, just as it changes equality.
      result = result * 37 + scans.hashCode()
      result = result * 37 + unit_configurations.hashCode()
      result = result * 37 + item.hashCode()
      result = result * 37 + substitute_item.hashCode()
      result = result * 37 + order_ahead.hashCode()
      result = result * 37 + added_by_driver_id.hashCode()
      result = result * 37 + recently_found_items.hashCode()
      result = result * 37 + not_found_preferred_action.hashCode()
      result = result * 37 + flags.hashCode()
      result = result * 37 + cart_bin.hashCode()
      result = result * 37 + retailer_balance_on_hand_qty.hashCode()
      result = result * 37 + retailer_stock_level.hashCode()
      result = result * 37 + balance_on_hand_prompt.hashCode()
      result = result * 37 + unfound_flow.hashCode()
      result = result * 37 + original_item_row.hashCode()
      result = result * 37 + substitute_item_row.hashCode()
      result = result * 37 + forcemark_risk.hashCode()
      result = result * 37 + order_item_change_flow.hashCode()
      result = result * 37 + customer_selected_replacements.hashCode()
      result = result * 37 + suggested_replacements.hashCode()
      result = result * 37 + requires_item_image_match.hashCode()
      result = result * 37 + nearby_items.hashCode()
      result = result * 37 + publix_shelf_visualization.hashCode()
      result = result * 37 + shelf_visualizations.hashCode()
      result = result * 37 + critical_item.hashCode()
      result = result * 37 + partial_replacement_flow.hashCode()
      result = result * 37 + requires_sourced_imagery.hashCode()
      result = result * 37 + parent_order_item_id.hashCode()
      result = result * 37 + partial_found.hashCode()
      result = result * 37 + partial_replaced.hashCode()
      result = result * 37 + preference_picker_flow.hashCode()
      result = result * 37 + picked_preferences.hashCode()
      result = result * 37 + validation_rules.hashCode()
      result = result * 37 + substitute_validation_rules.hashCode()
      result = result * 37 + store_view_features.hashCode()
      result = result * 37 + multi_scan_flow.hashCode()
      result = result * 37 + bin_assignment_flow.hashCode()
      result = result * 37 + bin_assignment.hashCode()
      // The cached value is read back at the top of the method on later calls; any nonzero result
      // is never recomputed.
      hashCode = result
    }
    return result
  }

  // Collects name=value pairs in tag order and joins them as ShopperOrderItem{a=1, b=2}. Non-null
  // scalars, enums and booleans always print, even at their defaults; nullable fields print only
  // when non-null, lists only when non-empty, and unknownFields never print. Values are inserted
  // unquoted and unescaped, so a special_instructions text containing ", " reads like a field
  // boundary.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Has no guard, so even a default message shows id=0 and order_delivery_id=0; this also
    // guarantees the braces never enclose an empty body.
    result += """id=$id"""
    result += """order_delivery_id=$order_delivery_id"""
    // Wrapper-backed fields print whenever set, even to zero, for example ordered_quantity=0.0,
    // matching how encode still writes them.
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (ordered_quantity != null) result += """ordered_quantity=$ordered_quantity"""
    if (delivered_quantity != null) result += """delivered_quantity=$delivered_quantity"""
    if (delivered_weight != null) result += """delivered_weight=$delivered_weight"""
    if (ordered_weight != null) result += """ordered_weight=$ordered_weight"""
    result += """refund_reason=$refund_reason"""
    result += """replacement_policy=$replacement_policy"""
    result += """status=$status"""
    if (picked_at != null) result += """picked_at=$picked_at"""
    result += """picked_via=$picked_via"""
    if (special_instructions != null) result += """special_instructions=$special_instructions"""
    if (last_order_item_change != null) result += """last_order_item_change=$last_order_item_change"""
    // Uses the list's own toString, so each scan appears inside brackets through its own toString.
    if (scans.isNotEmpty()) result += """scans=$scans"""
    if (unit_configurations.isNotEmpty()) result += """unit_configurations=$unit_configurations"""
    if (item != null) result += """item=$item"""
    if (substitute_item != null) result += """substitute_item=$substitute_item"""
    if (order_ahead != null) result += """order_ahead=$order_ahead"""
    if (added_by_driver_id != null) result += """added_by_driver_id=$added_by_driver_id"""
    if (recently_found_items != null) result += """recently_found_items=$recently_found_items"""
    result += """not_found_preferred_action=$not_found_preferred_action"""
    if (flags.isNotEmpty()) result += """flags=$flags"""
    if (cart_bin != null) result += """cart_bin=$cart_bin"""
    if (retailer_balance_on_hand_qty != null) result += """retailer_balance_on_hand_qty=$retailer_balance_on_hand_qty"""
    if (retailer_stock_level != null) result += """retailer_stock_level=$retailer_stock_level"""
    if (balance_on_hand_prompt != null) result += """balance_on_hand_prompt=$balance_on_hand_prompt"""
    if (unfound_flow != null) result += """unfound_flow=$unfound_flow"""
    if (original_item_row != null) result += """original_item_row=$original_item_row"""
    if (substitute_item_row != null) result += """substitute_item_row=$substitute_item_row"""
    result += """forcemark_risk=$forcemark_risk"""
    if (order_item_change_flow != null) result += """order_item_change_flow=$order_item_change_flow"""
    if (customer_selected_replacements.isNotEmpty()) result += """customer_selected_replacements=$customer_selected_replacements"""
    if (suggested_replacements.isNotEmpty()) result += """suggested_replacements=$suggested_replacements"""
    // Booleans always print, so requires_item_image_match=false shows even though both encode
    // paths leave a false value off the wire.
    result += """requires_item_image_match=$requires_item_image_match"""
    if (nearby_items.isNotEmpty()) result += """nearby_items=$nearby_items"""
    if (publix_shelf_visualization != null) result += """publix_shelf_visualization=$publix_shelf_visualization"""
    if (shelf_visualizations.isNotEmpty()) result += """shelf_visualizations=$shelf_visualizations"""
    result += """critical_item=$critical_item"""
    if (partial_replacement_flow != null) result += """partial_replacement_flow=$partial_replacement_flow"""
    result += """requires_sourced_imagery=$requires_sourced_imagery"""
    if (parent_order_item_id != null) result += """parent_order_item_id=$parent_order_item_id"""
    result += """partial_found=$partial_found"""
    result += """partial_replaced=$partial_replaced"""
    if (preference_picker_flow != null) result += """preference_picker_flow=$preference_picker_flow"""
    if (picked_preferences.isNotEmpty()) result += """picked_preferences=$picked_preferences"""
    if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
    if (substitute_validation_rules.isNotEmpty()) result += """substitute_validation_rules=$substitute_validation_rules"""
    if (store_view_features != null) result += """store_view_features=$store_view_features"""
    if (multi_scan_flow != null) result += """multi_scan_flow=$multi_scan_flow"""
    if (bin_assignment_flow != null) result += """bin_assignment_flow=$bin_assignment_flow"""
    if (bin_assignment != null) result += """bin_assignment=$bin_assignment"""
    return result.joinToString(prefix = "ShopperOrderItem{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(status = ...) changes one field and
  // keeps the rest, unknownFields included. Arguments reach the constructor by position, so their
  // order must match the constructor's declaration exactly: two same-typed neighbours swapped,
  // such as the Item or PickingItemRow pairs, would still compile but exchange data. Lists pass
  // back through immutableCopyOf in the constructor, and redact relies on this method with
  // unknownFields set to ByteString.EMPTY.
  fun copy(
    id: Long = this.id,
    order_delivery_id: Long = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    ordered_quantity: Double? = this.ordered_quantity,
    delivered_quantity: Double? = this.delivered_quantity,
    delivered_weight: Double? = this.delivered_weight,
    ordered_weight: Double? = this.ordered_weight,
    refund_reason: RefundReason = this.refund_reason,
    replacement_policy: ReplacementPolicy = this.replacement_policy,
    status: OrderItemStatus = this.status,
    picked_at: Instant? = this.picked_at,
    picked_via: PickedVia = this.picked_via,
    special_instructions: String? = this.special_instructions,
    last_order_item_change: OrderItemChange? = this.last_order_item_change,
    scans: List<OrderItemScan> = this.scans,
    unit_configurations: List<UnitConfiguration> = this.unit_configurations,
    item: Item? = this.item,
    substitute_item: Item? = this.substitute_item,
    order_ahead: OrderAhead? = this.order_ahead,
    added_by_driver_id: Long? = this.added_by_driver_id,
    recently_found_items: RecentlyFoundItemInfo? = this.recently_found_items,
    not_found_preferred_action: NotFoundPreferredAction = this.not_found_preferred_action,
    flags: List<OrderItemFlag> = this.flags,
    cart_bin: CartBin? = this.cart_bin,
    retailer_balance_on_hand_qty: Double? = this.retailer_balance_on_hand_qty,
    retailer_stock_level: String? = this.retailer_stock_level,
    balance_on_hand_prompt: BalanceOnHandPrompt? = this.balance_on_hand_prompt,
    unfound_flow: UnfoundFlow? = this.unfound_flow,
    original_item_row: PickingItemRow? = this.original_item_row,
    substitute_item_row: PickingItemRow? = this.substitute_item_row,
    forcemark_risk: ForcemarkRisk = this.forcemark_risk,
    order_item_change_flow: OrderItemChangeFlow? = this.order_item_change_flow,
    customer_selected_replacements: List<CustomerSelectedReplacement> =
        this.customer_selected_replacements,
    suggested_replacements: List<SuggestedReplacement> = this.suggested_replacements,
    requires_item_image_match: Boolean = this.requires_item_image_match,
    nearby_items: List<NearbyItem> = this.nearby_items,
    publix_shelf_visualization: PublixShelfVisualization? = this.publix_shelf_visualization,
    shelf_visualizations: List<ShelfVisualization> = this.shelf_visualizations,
    critical_item: Boolean = this.critical_item,
    partial_replacement_flow: PartialReplacementFlow? = this.partial_replacement_flow,
    requires_sourced_imagery: Boolean = this.requires_sourced_imagery,
    parent_order_item_id: Long? = this.parent_order_item_id,
    partial_found: Boolean = this.partial_found,
    partial_replaced: Boolean = this.partial_replaced,
    preference_picker_flow: PreferencePickerFlow? = this.preference_picker_flow,
    picked_preferences: List<ItemAttributePreference> = this.picked_preferences,
    validation_rules: List<PickingValidationRule> = this.validation_rules,
    substitute_validation_rules: List<PickingValidationRule> = this.substitute_validation_rules,
    store_view_features: StoreViewFeatures? = this.store_view_features,
    multi_scan_flow: MultiScanPickingItemFlow? = this.multi_scan_flow,
    bin_assignment_flow: BinAssignmentFlow? = this.bin_assignment_flow,
    bin_assignment: BinAssignment? = this.bin_assignment,
    unknownFields: ByteString = this.unknownFields,
  ): ShopperOrderItem = ShopperOrderItem(id, order_delivery_id, order_item_id, ordered_quantity,
      delivered_quantity, delivered_weight, ordered_weight, refund_reason, replacement_policy,
      status, picked_at, picked_via, special_instructions, last_order_item_change, scans,
      unit_configurations, item, substitute_item, order_ahead, added_by_driver_id,
      recently_found_items, not_found_preferred_action, flags, cart_bin, retailer_balance_on_hand_qty,
      retailer_stock_level, balance_on_hand_prompt, unfound_flow, original_item_row, substitute_item_row,
      forcemark_risk, order_item_change_flow, customer_selected_replacements, suggested_replacements,
      requires_item_image_match, nearby_items, publix_shelf_visualization, shelf_visualizations,
      critical_item, partial_replacement_flow, requires_sourced_imagery, parent_order_item_id,
      partial_found, partial_replaced, preference_picker_flow, picked_preferences, validation_rules,
      substitute_validation_rules, store_view_features, multi_scan_flow, bin_assignment_flow,
      bin_assignment, unknownFields)

  // Holds the one adapter instance for this message and the serial version. The adapter's redact
  // drops unknownFields entirely and passes wrapper values, timestamps, strings, nested messages
  // and list elements through their own adapters' redact.
  companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field, the same ClassName#ADAPTER form
    // that the annotation strings in this class point at for other types. Constructor arguments,
    // in order: length-delimited encoding, the Kotlin class, the type URL used when the message is
    // packed into an Any, proto3 syntax, a null identity value, and the .proto source path.
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperOrderItem> = object : ProtoAdapter<ShopperOrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperOrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Returns the exact byte count the forward encode will produce, which an enclosing message
      // writes as this message's length prefix. Starts from the raw unknownFields length, then
      // adds tag plus payload for each field under the same conditions encode uses. If the two
      // ever disagree, the written prefix won't match the bytes that follow and every enclosing
      // message is corrupted.
      override fun encodedSize(`value`: ShopperOrderItem): Int {
        var size = value.unknownFields.size
        // A nonzero id at tag 1 costs one key byte plus its varint: id = 5 gives 1 + 1 = 2 bytes,
        // id = 300 gives 1 + 2 = 3, and any negative id needs the full ten-byte varint, giving 11.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        // The guard tests only for null, so a present 0 still adds at least a key and a length
        // byte for the wrapper message. That extra cost is what lets a reader tell zero from
        // unset.
        if (value.order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.ordered_quantity != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(4, value.ordered_quantity)
        if (value.delivered_quantity != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.delivered_quantity)
        if (value.delivered_weight != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.delivered_weight)
        if (value.ordered_weight != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(7, value.ordered_weight)
        // Enum fields are skipped only at their _UNKNOWN constant, the same value the constructor
        // and decode start from, so an unset enum costs no bytes at all.
        if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) size +=
            RefundReason.ADAPTER.encodedSizeWithTag(8, value.refund_reason)
        if (value.replacement_policy != ReplacementPolicy.REPLACEMENT_POLICY_UNKNOWN) size +=
            ReplacementPolicy.ADAPTER.encodedSizeWithTag(9, value.replacement_policy)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) size +=
            OrderItemStatus.ADAPTER.encodedSizeWithTag(10, value.status)
        // Only null leaves picked_at off; an Instant at the epoch is still sized and written as a
        // nested timestamp message.
        if (value.picked_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(11,
            value.picked_at)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) size +=
            PickedVia.ADAPTER.encodedSizeWithTag(12, value.picked_via)
        if (value.special_instructions != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.special_instructions)
        if (value.last_order_item_change != null) size +=
            OrderItemChange.ADAPTER.encodedSizeWithTag(14, value.last_order_item_change)
        // Repeated adapters sum one tagged record per element and return 0 for an empty list,
        // which is why these lines need no guard. Each scan costs a one-byte key (122), a length
        // varint and its own encoded size.
        size += OrderItemScan.ADAPTER.asRepeated().encodedSizeWithTag(15, value.scans)
        size += UnitConfiguration.ADAPTER.asRepeated().encodedSizeWithTag(16,
            value.unit_configurations)
        if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(17, value.item)
        if (value.substitute_item != null) size +=
            Item.ADAPTER.encodedSizeWithTag(18, value.substitute_item)
        if (value.order_ahead != null) size += OrderAhead.ADAPTER.encodedSizeWithTag(19,
            value.order_ahead)
        if (value.added_by_driver_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(20, value.added_by_driver_id)
        if (value.recently_found_items != null) size +=
            RecentlyFoundItemInfo.ADAPTER.encodedSizeWithTag(21, value.recently_found_items)
        if (value.not_found_preferred_action !=
            NotFoundPreferredAction.NOT_FOUND_PREFERRED_ACTION_UNKNOWN) size +=
            NotFoundPreferredAction.ADAPTER.encodedSizeWithTag(22, value.not_found_preferred_action)
        // Each flag is a separate tag-23 varint record. Tag 23 shifted left three bits is 184,
        // above 127, so every flag costs two key bytes plus the varint of its enum number.
        size += OrderItemFlag.ADAPTER.asRepeated().encodedSizeWithTag(23, value.flags)
        if (value.cart_bin != null) size += CartBin.ADAPTER.encodedSizeWithTag(24, value.cart_bin)
        if (value.retailer_balance_on_hand_qty != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(25, value.retailer_balance_on_hand_qty)
        if (value.retailer_stock_level != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(26, value.retailer_stock_level)
        if (value.balance_on_hand_prompt != null) size +=
            BalanceOnHandPrompt.ADAPTER.encodedSizeWithTag(27, value.balance_on_hand_prompt)
        if (value.unfound_flow != null) size += UnfoundFlow.ADAPTER.encodedSizeWithTag(28,
            value.unfound_flow)
        if (value.original_item_row != null) size +=
            PickingItemRow.ADAPTER.encodedSizeWithTag(29, value.original_item_row)
        if (value.substitute_item_row != null) size +=
            PickingItemRow.ADAPTER.encodedSizeWithTag(30, value.substitute_item_row)
        if (value.forcemark_risk != ForcemarkRisk.FORCEMARK_RISK_UNKNOWN) size +=
            ForcemarkRisk.ADAPTER.encodedSizeWithTag(31, value.forcemark_risk)
        if (value.order_item_change_flow != null) size +=
            OrderItemChangeFlow.ADAPTER.encodedSizeWithTag(32, value.order_item_change_flow)
        size += CustomerSelectedReplacement.ADAPTER.asRepeated().encodedSizeWithTag(33,
            value.customer_selected_replacements)
        size += SuggestedReplacement.ADAPTER.asRepeated().encodedSizeWithTag(34,
            value.suggested_replacements)
        // Booleans are added only when true. A true value at tag 35 costs 3 bytes: two for the key
        // (35 shifted left three bits is 280) and one for the value.
        if (value.requires_item_image_match) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(35, value.requires_item_image_match)
        size += NearbyItem.ADAPTER.asRepeated().encodedSizeWithTag(36, value.nearby_items)
        if (value.publix_shelf_visualization != null) size +=
            PublixShelfVisualization.ADAPTER.encodedSizeWithTag(37, value.publix_shelf_visualization)
        size += ShelfVisualization.ADAPTER.asRepeated().encodedSizeWithTag(38,
            value.shelf_visualizations)
        if (value.critical_item) size += ProtoAdapter.BOOL.encodedSizeWithTag(39,
            value.critical_item)
        if (value.partial_replacement_flow != null) size +=
            PartialReplacementFlow.ADAPTER.encodedSizeWithTag(40, value.partial_replacement_flow)
        if (value.requires_sourced_imagery) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(41, value.requires_sourced_imagery)
        // Like order_item_id, this wrapper-backed id is counted whenever it is non-null, including
        // a parent id of 0.
        if (value.parent_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(42, value.parent_order_item_id)
        if (value.partial_found) size += ProtoAdapter.BOOL.encodedSizeWithTag(43,
            value.partial_found)
        if (value.partial_replaced) size += ProtoAdapter.BOOL.encodedSizeWithTag(44,
            value.partial_replaced)
        if (value.preference_picker_flow != null) size +=
            PreferencePickerFlow.ADAPTER.encodedSizeWithTag(45, value.preference_picker_flow)
        size += ItemAttributePreference.ADAPTER.asRepeated().encodedSizeWithTag(46,
            value.picked_preferences)
        size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(47,
            value.validation_rules)
        size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(48,
            value.substitute_validation_rules)
        if (value.store_view_features != null) size +=
            StoreViewFeatures.ADAPTER.encodedSizeWithTag(49, value.store_view_features)
        if (value.multi_scan_flow != null) size +=
            MultiScanPickingItemFlow.ADAPTER.encodedSizeWithTag(50, value.multi_scan_flow)
        if (value.bin_assignment_flow != null) size +=
            BinAssignmentFlow.ADAPTER.encodedSizeWithTag(51, value.bin_assignment_flow)
        if (value.bin_assignment != null) size += BinAssignment.ADAPTER.encodedSizeWithTag(52,
            value.bin_assignment)
        // The total covers only this message's own body; the key and length prefix in front of it
        // are added by whoever embeds it.
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so unknown data from
      // a decoded input ends up after every known field wherever it originally sat. Each skip
      // condition mirrors encodedSize line for line.
      override fun encode(writer: ProtoWriter, `value`: ShopperOrderItem) {
        // Defaults are left off, as proto3 expects: a reader that sees no tag 1 falls back to 0L,
        // so skipping it round-trips the same value and saves two bytes.
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.order_item_id)
        if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.ordered_quantity)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5,
            value.delivered_quantity)
        if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6,
            value.delivered_weight)
        if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7,
            value.ordered_weight)
        if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) RefundReason.ADAPTER.encodeWithTag(writer,
            8, value.refund_reason)
        if (value.replacement_policy !=
            ReplacementPolicy.REPLACEMENT_POLICY_UNKNOWN) ReplacementPolicy.ADAPTER.encodeWithTag(writer,
            9, value.replacement_policy)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer,
            10, value.status)
        // The epoch is written like any other time; only null omits tag 11, the same rule
        // encodedSize applies.
        if (value.picked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 11, value.picked_at)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer,
            12, value.picked_via)
        if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13,
            value.special_instructions)
        if (value.last_order_item_change != null) OrderItemChange.ADAPTER.encodeWithTag(writer, 14,
            value.last_order_item_change)
        // Called unconditionally because an empty list emits nothing; each element is framed with
        // its own tag-15 key and length prefix.
        OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.scans)
        UnitConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.unit_configurations)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 17, value.item)
        if (value.substitute_item != null) Item.ADAPTER.encodeWithTag(writer, 18,
            value.substitute_item)
        if (value.order_ahead != null) OrderAhead.ADAPTER.encodeWithTag(writer, 19, value.order_ahead)
        if (value.added_by_driver_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 20,
            value.added_by_driver_id)
        if (value.recently_found_items != null) RecentlyFoundItemInfo.ADAPTER.encodeWithTag(writer, 21,
            value.recently_found_items)
        if (value.not_found_preferred_action !=
            NotFoundPreferredAction.NOT_FOUND_PREFERRED_ACTION_UNKNOWN) NotFoundPreferredAction.ADAPTER.encodeWithTag(writer,
            22, value.not_found_preferred_action)
        OrderItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.flags)
        if (value.cart_bin != null) CartBin.ADAPTER.encodeWithTag(writer, 24, value.cart_bin)
        if (value.retailer_balance_on_hand_qty != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            25, value.retailer_balance_on_hand_qty)
        if (value.retailer_stock_level != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 26,
            value.retailer_stock_level)
        if (value.balance_on_hand_prompt != null) BalanceOnHandPrompt.ADAPTER.encodeWithTag(writer,
            27, value.balance_on_hand_prompt)
        if (value.unfound_flow != null) UnfoundFlow.ADAPTER.encodeWithTag(writer, 28,
            value.unfound_flow)
        if (value.original_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 29,
            value.original_item_row)
        if (value.substitute_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 30,
            value.substitute_item_row)
        if (value.forcemark_risk != ForcemarkRisk.FORCEMARK_RISK_UNKNOWN) ForcemarkRisk.ADAPTER.encodeWithTag(writer,
            31, value.forcemark_risk)
        if (value.order_item_change_flow != null) OrderItemChangeFlow.ADAPTER.encodeWithTag(writer, 32,
            value.order_item_change_flow)
        CustomerSelectedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 33,
            value.customer_selected_replacements)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 34,
            value.suggested_replacements)
        // A false flag writes nothing, and decode treats a missing tag 35 as false, so both values
        // round-trip.
        if (value.requires_item_image_match) ProtoAdapter.BOOL.encodeWithTag(writer, 35,
            value.requires_item_image_match)
        NearbyItem.ADAPTER.asRepeated().encodeWithTag(writer, 36, value.nearby_items)
        if (value.publix_shelf_visualization != null) PublixShelfVisualization.ADAPTER.encodeWithTag(writer,
            37, value.publix_shelf_visualization)
        ShelfVisualization.ADAPTER.asRepeated().encodeWithTag(writer, 38,
            value.shelf_visualizations)
        if (value.critical_item) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.critical_item)
        if (value.partial_replacement_flow != null) PartialReplacementFlow.ADAPTER.encodeWithTag(writer,
            40, value.partial_replacement_flow)
        if (value.requires_sourced_imagery) ProtoAdapter.BOOL.encodeWithTag(writer, 41,
            value.requires_sourced_imagery)
        if (value.parent_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 42,
            value.parent_order_item_id)
        if (value.partial_found) ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.partial_found)
        if (value.partial_replaced) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.partial_replaced)
        if (value.preference_picker_flow != null) PreferencePickerFlow.ADAPTER.encodeWithTag(writer,
            45, value.preference_picker_flow)
        ItemAttributePreference.ADAPTER.asRepeated().encodeWithTag(writer, 46,
            value.picked_preferences)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.validation_rules)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 48,
            value.substitute_validation_rules)
        if (value.store_view_features != null) StoreViewFeatures.ADAPTER.encodeWithTag(writer, 49,
            value.store_view_features)
        if (value.multi_scan_flow != null) MultiScanPickingItemFlow.ADAPTER.encodeWithTag(writer, 50,
            value.multi_scan_flow)
        if (value.bin_assignment_flow != null) BinAssignmentFlow.ADAPTER.encodeWithTag(writer, 51,
            value.bin_assignment_flow)
        if (value.bin_assignment != null) BinAssignment.ADAPTER.encodeWithTag(writer, 52,
            value.bin_assignment)
        // unknownFields already holds complete tagged records, so its bytes are appended as they
        // are rather than re-framed.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start, so writing
      // unknownFields first and then tags 52 down to 1 yields the same byte order as the forward
      // encode. Nested messages get their length prefix after their contents are written, so this
      // path doesn't need encodedSize. A new field must be inserted at the mirrored position here
      // as well as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ShopperOrderItem) {
        // Written first so that it ends up last in the output, after tag 52, matching the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.bin_assignment != null) BinAssignment.ADAPTER.encodeWithTag(writer, 52,
            value.bin_assignment)
        if (value.bin_assignment_flow != null) BinAssignmentFlow.ADAPTER.encodeWithTag(writer, 51,
            value.bin_assignment_flow)
        if (value.multi_scan_flow != null) MultiScanPickingItemFlow.ADAPTER.encodeWithTag(writer, 50,
            value.multi_scan_flow)
        if (value.store_view_features != null) StoreViewFeatures.ADAPTER.encodeWithTag(writer, 49,
            value.store_view_features)
        // Tag 48 comes before 47 here because the output is assembled backwards; the decoded order
        // of each list stays the same.
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 48,
            value.substitute_validation_rules)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.validation_rules)
        ItemAttributePreference.ADAPTER.asRepeated().encodeWithTag(writer, 46,
            value.picked_preferences)
        if (value.preference_picker_flow != null) PreferencePickerFlow.ADAPTER.encodeWithTag(writer,
            45, value.preference_picker_flow)
        if (value.partial_replaced) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.partial_replaced)
        if (value.partial_found) ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.partial_found)
        if (value.parent_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 42,
            value.parent_order_item_id)
        if (value.requires_sourced_imagery) ProtoAdapter.BOOL.encodeWithTag(writer, 41,
            value.requires_sourced_imagery)
        if (value.partial_replacement_flow != null) PartialReplacementFlow.ADAPTER.encodeWithTag(writer,
            40, value.partial_replacement_flow)
        if (value.critical_item) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.critical_item)
        ShelfVisualization.ADAPTER.asRepeated().encodeWithTag(writer, 38,
            value.shelf_visualizations)
        if (value.publix_shelf_visualization != null) PublixShelfVisualization.ADAPTER.encodeWithTag(writer,
            37, value.publix_shelf_visualization)
        NearbyItem.ADAPTER.asRepeated().encodeWithTag(writer, 36, value.nearby_items)
        if (value.requires_item_image_match) ProtoAdapter.BOOL.encodeWithTag(writer, 35,
            value.requires_item_image_match)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 34,
            value.suggested_replacements)
        CustomerSelectedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 33,
            value.customer_selected_replacements)
        if (value.order_item_change_flow != null) OrderItemChangeFlow.ADAPTER.encodeWithTag(writer, 32,
            value.order_item_change_flow)
        if (value.forcemark_risk != ForcemarkRisk.FORCEMARK_RISK_UNKNOWN) ForcemarkRisk.ADAPTER.encodeWithTag(writer,
            31, value.forcemark_risk)
        if (value.substitute_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 30,
            value.substitute_item_row)
        if (value.original_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 29,
            value.original_item_row)
        if (value.unfound_flow != null) UnfoundFlow.ADAPTER.encodeWithTag(writer, 28,
            value.unfound_flow)
        if (value.balance_on_hand_prompt != null) BalanceOnHandPrompt.ADAPTER.encodeWithTag(writer,
            27, value.balance_on_hand_prompt)
        if (value.retailer_stock_level != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 26,
            value.retailer_stock_level)
        if (value.retailer_balance_on_hand_qty != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            25, value.retailer_balance_on_hand_qty)
        if (value.cart_bin != null) CartBin.ADAPTER.encodeWithTag(writer, 24, value.cart_bin)
        OrderItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.flags)
        if (value.not_found_preferred_action !=
            NotFoundPreferredAction.NOT_FOUND_PREFERRED_ACTION_UNKNOWN) NotFoundPreferredAction.ADAPTER.encodeWithTag(writer,
            22, value.not_found_preferred_action)
        if (value.recently_found_items != null) RecentlyFoundItemInfo.ADAPTER.encodeWithTag(writer, 21,
            value.recently_found_items)
        if (value.added_by_driver_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 20,
            value.added_by_driver_id)
        if (value.order_ahead != null) OrderAhead.ADAPTER.encodeWithTag(writer, 19, value.order_ahead)
        if (value.substitute_item != null) Item.ADAPTER.encodeWithTag(writer, 18,
            value.substitute_item)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 17, value.item)
        UnitConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.unit_configurations)
        // scans follows unit_configurations here so that in the finished bytes tag 15 precedes tag
        // 16.
        OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.scans)
        if (value.last_order_item_change != null) OrderItemChange.ADAPTER.encodeWithTag(writer, 14,
            value.last_order_item_change)
        if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13,
            value.special_instructions)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer,
            12, value.picked_via)
        if (value.picked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 11, value.picked_at)
        if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer,
            10, value.status)
        if (value.replacement_policy !=
            ReplacementPolicy.REPLACEMENT_POLICY_UNKNOWN) ReplacementPolicy.ADAPTER.encodeWithTag(writer,
            9, value.replacement_policy)
        if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) RefundReason.ADAPTER.encodeWithTag(writer,
            8, value.refund_reason)
        if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7,
            value.ordered_weight)
        if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6,
            value.delivered_weight)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5,
            value.delivered_quantity)
        if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.ordered_quantity)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.order_item_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        // Written last so that it lands first in the output, ahead of tag 2.
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Starts each field at the default the constructor uses, reads tags until the message ends,
      // and hands the locals to the constructor. forEachTag returns the bytes of every field sent
      // to readUnknownField or addUnknownField, and these become the new message's unknownFields.
      // A singular field seen twice keeps the last value, and message fields are replaced whole
      // rather than merged; repeated fields append in arrival order.
      override fun decode(reader: ProtoReader): ShopperOrderItem {
        var id: Long = 0L
        var order_delivery_id: Long = 0L
        var order_item_id: Long? = null
        var ordered_quantity: Double? = null
        var delivered_quantity: Double? = null
        var delivered_weight: Double? = null
        var ordered_weight: Double? = null
        var refund_reason: RefundReason = RefundReason.REFUND_REASON_UNKNOWN
        var replacement_policy: ReplacementPolicy = ReplacementPolicy.REPLACEMENT_POLICY_UNKNOWN
        var status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN
        var picked_at: Instant? = null
        var picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN
        var special_instructions: String? = null
        var last_order_item_change: OrderItemChange? = null
        // Lists are mutable only while reading; the constructor stores read-only versions through
        // immutableCopyOf.
        val scans = mutableListOf<OrderItemScan>()
        val unit_configurations = mutableListOf<UnitConfiguration>()
        var item: Item? = null
        var substitute_item: Item? = null
        var order_ahead: OrderAhead? = null
        var added_by_driver_id: Long? = null
        var recently_found_items: RecentlyFoundItemInfo? = null
        var not_found_preferred_action: NotFoundPreferredAction =
            NotFoundPreferredAction.NOT_FOUND_PREFERRED_ACTION_UNKNOWN
        val flags = mutableListOf<OrderItemFlag>()
        var cart_bin: CartBin? = null
        var retailer_balance_on_hand_qty: Double? = null
        var retailer_stock_level: String? = null
        var balance_on_hand_prompt: BalanceOnHandPrompt? = null
        var unfound_flow: UnfoundFlow? = null
        var original_item_row: PickingItemRow? = null
        var substitute_item_row: PickingItemRow? = null
        var forcemark_risk: ForcemarkRisk = ForcemarkRisk.FORCEMARK_RISK_UNKNOWN
        var order_item_change_flow: OrderItemChangeFlow? = null
        val customer_selected_replacements = mutableListOf<CustomerSelectedReplacement>()
        val suggested_replacements = mutableListOf<SuggestedReplacement>()
        var requires_item_image_match: Boolean = false
        val nearby_items = mutableListOf<NearbyItem>()
        var publix_shelf_visualization: PublixShelfVisualization? = null
        val shelf_visualizations = mutableListOf<ShelfVisualization>()
        var critical_item: Boolean = false
        var partial_replacement_flow: PartialReplacementFlow? = null
        var requires_sourced_imagery: Boolean = false
        var parent_order_item_id: Long? = null
        var partial_found: Boolean = false
        var partial_replaced: Boolean = false
        var preference_picker_flow: PreferencePickerFlow? = null
        val picked_preferences = mutableListOf<ItemAttributePreference>()
        val validation_rules = mutableListOf<PickingValidationRule>()
        val substitute_validation_rules = mutableListOf<PickingValidationRule>()
        var store_view_features: StoreViewFeatures? = null
        var multi_scan_flow: MultiScanPickingItemFlow? = null
        var bin_assignment_flow: BinAssignmentFlow? = null
        var bin_assignment: BinAssignment? = null
        // forEachTag passes each tag to the lambda, which must consume exactly that field's bytes.
        // The else branch does this through readUnknownField, which also records the bytes, so a
        // tag 53 from a newer sender lands in unknownFields and is written back by encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A missing tag 1 leaves id at 0L; tag 1 arriving twice, say 5 then 7, leaves id = 7.
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // A present tag 3 yields a non-null Long even when it carries 0, so order_item_id
            // stays distinct from unset after a round trip.
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> ordered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            5 -> delivered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            6 -> delivered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            7 -> ordered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            8 -> try {
              refund_reason = RefundReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number the RefundReason adapter can't map throws
              // EnumConstantNotFoundException. Catching it leaves refund_reason at its prior value
              // and saves the number as a varint unknown field under tag 8, so re-encoding still
              // sends it, though after tag 52 rather than in place.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              replacement_policy = ReplacementPolicy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> try {
              status = OrderItemStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Same handling as refund_reason: an unmapped status leaves
              // ORDER_ITEM_STATUS_UNKNOWN, or a status decoded earlier, in place and keeps the raw
              // number in unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> picked_at = ProtoAdapter.INSTANT.decode(reader)
            12 -> try {
              picked_via = PickedVia.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> special_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
            // A second tag 14 replaces the first OrderItemChange whole instead of merging its
            // fields into it.
            14 -> last_order_item_change = OrderItemChange.ADAPTER.decode(reader)
            // Each tag-15 record appends one scan, so scans keep wire order even when they arrive
            // interleaved with other fields.
            15 -> scans.add(OrderItemScan.ADAPTER.decode(reader))
            16 -> unit_configurations.add(UnitConfiguration.ADAPTER.decode(reader))
            17 -> item = Item.ADAPTER.decode(reader)
            18 -> substitute_item = Item.ADAPTER.decode(reader)
            19 -> order_ahead = OrderAhead.ADAPTER.decode(reader)
            // A present tag 20 gives a non-null id even for 0, matching the null-only guard both
            // encode paths use.
            20 -> added_by_driver_id = ProtoAdapter.INT64_VALUE.decode(reader)
            21 -> recently_found_items = RecentlyFoundItemInfo.ADAPTER.decode(reader)
            22 -> try {
              not_found_preferred_action = NotFoundPreferredAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Reads packed or single enum values straight into the list.
            23 -> try {
              OrderItemFlag.ADAPTER.tryDecode(reader, flags)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unmapped number here is stored under tag 23 as a varint unknown field instead
              // of joining flags, so flags holds only constants the OrderItemFlag adapter
              // recognises.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            24 -> cart_bin = CartBin.ADAPTER.decode(reader)
            25 -> retailer_balance_on_hand_qty = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            26 -> retailer_stock_level = ProtoAdapter.STRING_VALUE.decode(reader)
            27 -> balance_on_hand_prompt = BalanceOnHandPrompt.ADAPTER.decode(reader)
            28 -> unfound_flow = UnfoundFlow.ADAPTER.decode(reader)
            29 -> original_item_row = PickingItemRow.ADAPTER.decode(reader)
            30 -> substitute_item_row = PickingItemRow.ADAPTER.decode(reader)
            31 -> try {
              forcemark_risk = ForcemarkRisk.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            32 -> order_item_change_flow = OrderItemChangeFlow.ADAPTER.decode(reader)
            33 -> customer_selected_replacements.add(CustomerSelectedReplacement.ADAPTER.decode(reader))
            34 -> suggested_replacements.add(SuggestedReplacement.ADAPTER.decode(reader))
            // Booleans are read as varints; absence of tag 35 leaves requires_item_image_match
            // false, its constructor default.
            35 -> requires_item_image_match = ProtoAdapter.BOOL.decode(reader)
            36 -> nearby_items.add(NearbyItem.ADAPTER.decode(reader))
            37 -> publix_shelf_visualization = PublixShelfVisualization.ADAPTER.decode(reader)
            38 -> shelf_visualizations.add(ShelfVisualization.ADAPTER.decode(reader))
            39 -> critical_item = ProtoAdapter.BOOL.decode(reader)
            40 -> partial_replacement_flow = PartialReplacementFlow.ADAPTER.decode(reader)
            41 -> requires_sourced_imagery = ProtoAdapter.BOOL.decode(reader)
            42 -> parent_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            43 -> partial_found = ProtoAdapter.BOOL.decode(reader)
            44 -> partial_replaced = ProtoAdapter.BOOL.decode(reader)
            45 -> preference_picker_flow = PreferencePickerFlow.ADAPTER.decode(reader)
            46 -> picked_preferences.add(ItemAttributePreference.ADAPTER.decode(reader))
            47 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
            // Both rule lists are read with the same adapter, so only the tag in the when branch
            // decides which list a rule joins.
            48 -> substitute_validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
            49 -> store_view_features = StoreViewFeatures.ADAPTER.decode(reader)
            50 -> multi_scan_flow = MultiScanPickingItemFlow.ADAPTER.decode(reader)
            51 -> bin_assignment_flow = BinAssignmentFlow.ADAPTER.decode(reader)
            52 -> bin_assignment = BinAssignment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call correct whatever the parameter order, unlike the
        // positional call in copy. The mutable lists become read-only inside the constructor, and
        // unknownFields is whatever forEachTag collected.
        return ShopperOrderItem(
          id = id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          ordered_quantity = ordered_quantity,
          delivered_quantity = delivered_quantity,
          delivered_weight = delivered_weight,
          ordered_weight = ordered_weight,
          refund_reason = refund_reason,
          replacement_policy = replacement_policy,
          status = status,
          picked_at = picked_at,
          picked_via = picked_via,
          special_instructions = special_instructions,
          last_order_item_change = last_order_item_change,
          scans = scans,
          unit_configurations = unit_configurations,
          item = item,
          substitute_item = substitute_item,
          order_ahead = order_ahead,
          added_by_driver_id = added_by_driver_id,
          recently_found_items = recently_found_items,
          not_found_preferred_action = not_found_preferred_action,
          flags = flags,
          cart_bin = cart_bin,
          retailer_balance_on_hand_qty = retailer_balance_on_hand_qty,
          retailer_stock_level = retailer_stock_level,
          balance_on_hand_prompt = balance_on_hand_prompt,
          unfound_flow = unfound_flow,
          original_item_row = original_item_row,
          substitute_item_row = substitute_item_row,
          forcemark_risk = forcemark_risk,
          order_item_change_flow = order_item_change_flow,
          customer_selected_replacements = customer_selected_replacements,
          suggested_replacements = suggested_replacements,
          requires_item_image_match = requires_item_image_match,
          nearby_items = nearby_items,
          publix_shelf_visualization = publix_shelf_visualization,
          shelf_visualizations = shelf_visualizations,
          critical_item = critical_item,
          partial_replacement_flow = partial_replacement_flow,
          requires_sourced_imagery = requires_sourced_imagery,
          parent_order_item_id = parent_order_item_id,
          partial_found = partial_found,
          partial_replaced = partial_replaced,
          preference_picker_flow = preference_picker_flow,
          picked_preferences = picked_preferences,
          validation_rules = validation_rules,
          substitute_validation_rules = substitute_validation_rules,
          store_view_features = store_view_features,
          multi_scan_flow = multi_scan_flow,
          bin_assignment_flow = bin_assignment_flow,
          bin_assignment = bin_assignment,
          unknownFields = unknownFields
        )
      }

      // Scalar ids, enums, flags and booleans are kept as they are; everything else is redacted.
      override fun redact(`value`: ShopperOrderItem): ShopperOrderItem = value.copy(
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        ordered_quantity = value.ordered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        delivered_quantity = value.delivered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        delivered_weight = value.delivered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        ordered_weight = value.ordered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        picked_at = value.picked_at?.let(ProtoAdapter.INSTANT::redact),
        special_instructions = value.special_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
        last_order_item_change = value.last_order_item_change?.let(OrderItemChange.ADAPTER::redact),
        scans = value.scans.redactElements(OrderItemScan.ADAPTER),
        unit_configurations = value.unit_configurations.redactElements(UnitConfiguration.ADAPTER),
        item = value.item?.let(Item.ADAPTER::redact),
        substitute_item = value.substitute_item?.let(Item.ADAPTER::redact),
        order_ahead = value.order_ahead?.let(OrderAhead.ADAPTER::redact),
        added_by_driver_id = value.added_by_driver_id?.let(ProtoAdapter.INT64_VALUE::redact),
        recently_found_items = value.recently_found_items?.let(RecentlyFoundItemInfo.ADAPTER::redact),
        cart_bin = value.cart_bin?.let(CartBin.ADAPTER::redact),
        retailer_balance_on_hand_qty = value.retailer_balance_on_hand_qty?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        retailer_stock_level = value.retailer_stock_level?.let(ProtoAdapter.STRING_VALUE::redact),
        balance_on_hand_prompt = value.balance_on_hand_prompt?.let(BalanceOnHandPrompt.ADAPTER::redact),
        unfound_flow = value.unfound_flow?.let(UnfoundFlow.ADAPTER::redact),
        original_item_row = value.original_item_row?.let(PickingItemRow.ADAPTER::redact),
        substitute_item_row = value.substitute_item_row?.let(PickingItemRow.ADAPTER::redact),
        order_item_change_flow = value.order_item_change_flow?.let(OrderItemChangeFlow.ADAPTER::redact),
        customer_selected_replacements =
            value.customer_selected_replacements.redactElements(CustomerSelectedReplacement.ADAPTER),
        suggested_replacements = value.suggested_replacements.redactElements(SuggestedReplacement.ADAPTER),
        nearby_items = value.nearby_items.redactElements(NearbyItem.ADAPTER),
        publix_shelf_visualization = value.publix_shelf_visualization?.let(PublixShelfVisualization.ADAPTER::redact),
        shelf_visualizations = value.shelf_visualizations.redactElements(ShelfVisualization.ADAPTER),
        partial_replacement_flow = value.partial_replacement_flow?.let(PartialReplacementFlow.ADAPTER::redact),
        parent_order_item_id = value.parent_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        preference_picker_flow = value.preference_picker_flow?.let(PreferencePickerFlow.ADAPTER::redact),
        picked_preferences = value.picked_preferences.redactElements(ItemAttributePreference.ADAPTER),
        validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
        substitute_validation_rules =
            value.substitute_validation_rules.redactElements(PickingValidationRule.ADAPTER),
        store_view_features = value.store_view_features?.let(StoreViewFeatures.ADAPTER::redact),
        multi_scan_flow = value.multi_scan_flow?.let(MultiScanPickingItemFlow.ADAPTER::redact),
        bin_assignment_flow = value.bin_assignment_flow?.let(BinAssignmentFlow.ADAPTER::redact),
        bin_assignment = value.bin_assignment?.let(BinAssignment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the serial version for Java serialization at 0, so it doesn't change when fields are
    // added and the JVM would otherwise compute a value from the class's shape.
    private const val serialVersionUID: Long = 0L
  }
}
