/*
 * Defines an immutable proto3 message for a replacement-recommendations screen, with two nested
 * messages and one enum, each paired with a Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Bytes come in through a companion ADAPTER's decode, which walks the tags and builds
 * the message through its constructor. Data goes back out through encodedSize and encode, where
 * the outer adapter hands nested fields to View.ADAPTER, ReplacementItemRow.ADAPTER and the other
 * messages' adapters. Fields that hold their proto3 default are left off the wire, and
 * unrecognised tags or enum numbers are kept in unknownFields so they survive a decode-then-encode
 * round trip.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet

import okio.ByteString

/**
 * Top-level message. The two list parameters have no val; each is normalised into a property
 * declared in the class body. Every other parameter becomes a public field directly. The defaults
 * match the values decode starts from (null, empty list, empty string), so a no-argument
 * constructor gives the same field values as decoding input with no tags.
 */
class ReplacementRecommendationsFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val view: View? = null,
  replacement_suggestions: List<PickingItemRow> = emptyList(),
  replacement_items: List<ReplacementItemRow> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 3
  )
  @JvmField
  val analytics_event_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "footerActionSheet",
    schemaIndex = 4
  )
  @JvmField
  val footer_action_sheet: IDSConfirmationSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReplacementRecommendationsFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated. Each occurrence on the wire appends one PickingItemRow, and an empty list
   * writes nothing at all.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "replacementSuggestions",
    schemaIndex = 1
  )
  /**
   * The deprecation applies only at the Kotlin level. The adapter still sizes, encodes, decodes
   * and redacts this list like any other field, so callers get warnings but the data keeps
   * flowing.
   */
  @Deprecated(message = "replacement_suggestions is deprecated")
  @JvmField
  val replacement_suggestions: List<PickingItemRow> =
      immutableCopyOf("replacement_suggestions", replacement_suggestions)

  /**
   * Element order is the order the tag-3 records appear on the wire, because decode appends each
   * one as it is read.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow${'$'}ReplacementItemRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "replacementItems",
    schemaIndex = 2
  )
  /**
   * The public property is the result of immutableCopyOf, not the raw constructor parameter, even
   * though the two share a name.
   */
  @JvmField
  val replacement_items: List<ReplacementItemRow> =
      immutableCopyOf("replacement_items", replacement_items)

  /**
   * Always throws; Kotlin callers build modified instances through copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance. Any argument left out keeps this instance's value, including
   * unknownFields, so unrecognised tags from the original are carried over. Nested messages are
   * shared by reference, and the lists go back through the constructor's immutableCopyOf.
   */
  fun copy(
    view: View? = this.view,
    replacement_suggestions: List<PickingItemRow> = this.replacement_suggestions,
    replacement_items: List<ReplacementItemRow> = this.replacement_items,
    analytics_event_name: String = this.analytics_event_name,
    footer_action_sheet: IDSConfirmationSheet? = this.footer_action_sheet,
    unknownFields: ByteString = this.unknownFields
      ): ReplacementRecommendationsFlow = ReplacementRecommendationsFlow(view,
      replacement_suggestions, replacement_items, analytics_event_name, footer_action_sheet,
      unknownFields)

  /**
   * Field-by-field equality with unknownFields compared first. Two messages with identical known
   * fields but different unrecognised bytes are not equal. Lists compare element by element, in
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplacementRecommendationsFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (replacement_suggestions != other.replacement_suggestions) return false
    if (replacement_items != other.replacement_items) return false
    if (analytics_event_name != other.analytics_event_name) return false
    if (footer_action_sheet != other.footer_action_sheet) return false
    return true
  }

  /**
   * Computes the hash once and stores it in the hashCode field inherited from Message; later calls
   * return the stored value. A computed result of exactly 0 looks the same as "not yet computed",
   * so such an instance recomputes on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. With
      // unknownFields hash u and field hashes a then b, the result is (u*37 + a)*37 + b, so the
      // field order here decides the value.
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + replacement_suggestions.hashCode()
      result = result * 37 + replacement_items.hashCode()
      result = result * 37 + analytics_event_name.hashCode()
      result = result * 37 + (footer_action_sheet?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are non-null or non-empty, and passes strings through sanitize
   * before embedding them. The output looks like ReplacementRecommendationsFlow{view=View{...},
   * replacement_items=[...]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (replacement_suggestions.isNotEmpty()) result +=
        """replacement_suggestions=$replacement_suggestions"""
    if (replacement_items.isNotEmpty()) result += """replacement_items=$replacement_items"""
    if (analytics_event_name != null) result +=
        """analytics_event_name=${sanitize(analytics_event_name)}"""
    if (footer_action_sheet != null) result += """footer_action_sheet=$footer_action_sheet"""
    return result.joinToString(prefix = "ReplacementRecommendationsFlow{", separator = ", ", postfix
        = "}")
  }

  /**
   * Nested header and footer content. All five fields use OMIT_IDENTITY, so an empty string, false
   * or null is not written and decodes back to the same default. An explicit empty title therefore
   * cannot be told apart from an absent one.
   */
  class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ratingProtectionEnabled",
      schemaIndex = 2
    )
    @JvmField
    val rating_protection_enabled: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    @JvmField
    val footer: ViewFooter? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "analyticsEventName",
      schemaIndex = 4
    )
    @JvmField
    val analytics_event_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, as on the outer message; use copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same copy pattern as the outer message. The footer instance is passed through unchanged, not
     * duplicated.
     */
    fun copy(
      title: String = this.title,
      description: String = this.description,
      rating_protection_enabled: Boolean = this.rating_protection_enabled,
      footer: ViewFooter? = this.footer,
      analytics_event_name: String = this.analytics_event_name,
      unknownFields: ByteString = this.unknownFields
        ): View = View(title, description, rating_protection_enabled, footer, analytics_event_name,
        unknownFields)

    /**
     * Compares unknownFields first, then each field in declaration order. The footer is compared
     * through ViewFooter's own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (rating_protection_enabled != other.rating_protection_enabled) return false
      if (footer != other.footer) return false
      if (analytics_event_name != other.analytics_event_name) return false
      return true
    }

    /**
     * Uses the same cached multiply-by-37 scheme. Boolean.hashCode is 1231 for true and 1237 for
     * false, so the flag always changes the result, even when it is false.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + rating_protection_enabled.hashCode()
        result = result * 37 + (footer?.hashCode() ?: 0)
        result = result * 37 + analytics_event_name.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=${sanitize(title)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      // Unlike the other fields, the boolean is added unconditionally, so every View string
      // contains a rating_protection_enabled= entry, even when it is false.
      result += """rating_protection_enabled=$rating_protection_enabled"""
      if (footer != null) result += """footer=$footer"""
      if (analytics_event_name != null) result +=
          """analytics_event_name=${sanitize(analytics_event_name)}"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The type URL and proto path passed here identify this message to Wire, for example when it
       * is packed into an Any. The WireField adapter strings elsewhere refer to this field as
       * View#ADAPTER.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must match encode byte for byte, because callers use it for length prefixes written
        // before the body. Example: title "Hi" alone takes one key byte, one length byte and two
        // UTF-8 bytes, 4 in total. Setting rating_protection_enabled to true adds a key byte and a
        // one-byte varint, for 6.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.rating_protection_enabled != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.rating_protection_enabled)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(4, value.footer)
          if (value.analytics_event_name != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.analytics_event_name)
          return size
        }

        // Writes fields in ascending tag order and skips identity values exactly as encodedSize
        // does.
        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.rating_protection_enabled)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
          if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.analytics_event_name)
          // Unknown bytes go after all known fields. Extra tags from a newer sender survive
          // re-encoding, but they move to the end of the message.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and the
        // tags in descending order makes the finished bytes match the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.analytics_event_name)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.rating_protection_enabled)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Starts every field at its proto3 default and overwrites it for each matching tag. If a
        // singular tag appears twice, the last value wins, and a second footer replaces the first
        // rather than merging with it.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          var rating_protection_enabled: Boolean = false
          var footer: ViewFooter? = null
          var analytics_event_name: String = ""
          // forEachTag returns the bytes that readUnknownField captured for any tag outside 1 to
          // 5.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> rating_protection_enabled = ProtoAdapter.BOOL.decode(reader)
              4 -> footer = ViewFooter.ADAPTER.decode(reader)
              5 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            rating_protection_enabled = rating_protection_enabled,
            footer = footer,
            analytics_event_name = analytics_event_name,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields and redacts the footer recursively. The strings and the boolean
        // come back unchanged, since none of their WireField annotations sets redacted.
        override fun redact(value: View): View = value.copy(
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One row in the replacement list. It carries the item to pick, the amount, the validation rules
   * and a row type. ordered_qty_or_weight is the only field without OMIT_IDENTITY and uses the
   * DoubleValue wrapper adapter, so null means absent while 0.0 is still written and read back as
   * 0.0.
   */
  class ReplacementItemRow(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
      jsonName = "orderedQtyOrWeight",
      schemaIndex = 0
    )
    @Deprecated(message = "ordered_qty_or_weight is deprecated")
    @JvmField
    val ordered_qty_or_weight: Double? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow${'$'}ReplacementItemRow${'$'}ReplacementItemRowType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "replacementItemRowType",
      schemaIndex = 1
    )
    @JvmField
    val replacement_item_row_type: ReplacementItemRowType =
        ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    @JvmField
    val item: PickingItemRow? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "amountToPick",
      schemaIndex = 3
    )
    @JvmField
    val amount_to_pick: PickingAmount? = null,
    validation_rules: List<PickingValidationRule> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ReplacementItemRow, Nothing>(ADAPTER, unknownFields) {
    // Repeated tag 5. Each occurrence appends one rule, in wire order.
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "validationRules",
      schemaIndex = 4
    )
    @JvmField
    val validation_rules: List<PickingValidationRule> =
        immutableCopyOf("validation_rules", validation_rules)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unspecified arguments keep this row's values. validation_rules goes back through
    // immutableCopyOf in the constructor.
    fun copy(
      ordered_qty_or_weight: Double? = this.ordered_qty_or_weight,
      replacement_item_row_type: ReplacementItemRowType = this.replacement_item_row_type,
      item: PickingItemRow? = this.item,
      amount_to_pick: PickingAmount? = this.amount_to_pick,
      validation_rules: List<PickingValidationRule> = this.validation_rules,
      unknownFields: ByteString = this.unknownFields
        ): ReplacementItemRow = ReplacementItemRow(ordered_qty_or_weight, replacement_item_row_type,
        item, amount_to_pick, validation_rules, unknownFields)

    // ordered_qty_or_weight is a Double?, so Kotlin == uses boxed equals here. Two NaN values
    // count as equal, while 0.0 and -0.0 do not.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReplacementItemRow) return false
      if (unknownFields != other.unknownFields) return false
      if (ordered_qty_or_weight != other.ordered_qty_or_weight) return false
      if (replacement_item_row_type != other.replacement_item_row_type) return false
      if (item != other.item) return false
      if (amount_to_pick != other.amount_to_pick) return false
      if (validation_rules != other.validation_rules) return false
      return true
    }

    // The enum's hashCode is the JVM identity hash, so a row's hash can differ between processes.
    // Cached hashes must not be persisted or compared across runs.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ordered_qty_or_weight?.hashCode() ?: 0)
        result = result * 37 + replacement_item_row_type.hashCode()
        result = result * 37 + (item?.hashCode() ?: 0)
        result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
        result = result * 37 + validation_rules.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ordered_qty_or_weight != null) result +=
          """ordered_qty_or_weight=$ordered_qty_or_weight"""
      // The row type is always printed, including the default REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN.
      result += """replacement_item_row_type=$replacement_item_row_type"""
      if (item != null) result += """item=$item"""
      if (amount_to_pick != null) result += """amount_to_pick=$amount_to_pick"""
      if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
      return result.joinToString(prefix = "ReplacementItemRow{", separator = ", ", postfix = "}")
    }

    // Maps each row kind to its wire number. Number 0 is the proto3 default, so a row of type
    // UNKNOWN sends no tag 2 at all.
    enum class ReplacementItemRowType(
      override val value: Int
    ) : WireEnum {
      REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN(0),
      REPLACEMENT_ITEM_ROW_TYPE_CUSTOMER_SELECTED_REPLACEMENT(1),
      REPLACEMENT_ITEM_ROW_TYPE_SUGGESTED_REPLACEMENT(2),
      REPLACEMENT_ITEM_ROW_TYPE_ORDER_ITEM_CHANGE(3),
      ;

      companion object {
        /**
         * Delegates number-to-constant lookup to fromValue. When that returns null, decoding
         * raises EnumConstantNotFoundException, which ReplacementItemRow's decoder catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReplacementItemRowType> = object : EnumAdapter<ReplacementItemRowType>(
          ReplacementItemRowType::class, 
          PROTO_3, 
          ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN
        ) {
          override fun fromValue(value: Int): ReplacementItemRowType? = ReplacementItemRowType.fromValue(value)
        }

        /**
         * Returns null instead of throwing for unlisted numbers; for example, 7 gives null. A new
         * constant needs its own branch here, or it decodes as unknown.
         */
        @JvmStatic
        fun fromValue(value: Int): ReplacementItemRowType? = when (value) {
          0 -> REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN
          1 -> REPLACEMENT_ITEM_ROW_TYPE_CUSTOMER_SELECTED_REPLACEMENT
          2 -> REPLACEMENT_ITEM_ROW_TYPE_SUGGESTED_REPLACEMENT
          3 -> REPLACEMENT_ITEM_ROW_TYPE_ORDER_ITEM_CHANGE
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReplacementItemRow> = object : ProtoAdapter<ReplacementItemRow>(
        FieldEncoding.LENGTH_DELIMITED, 
        ReplacementItemRow::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.ReplacementItemRow", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // A non-null ordered_qty_or_weight is sized as a DoubleValue wrapper. For 1.5, the inside
        // holds one key byte and eight value bytes, and the outside adds a key byte and a length
        // byte, 11 in total.
        override fun encodedSize(value: ReplacementItemRow): Int {
          var size = value.unknownFields.size
          if (value.ordered_qty_or_weight != null) size +=
              ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.ordered_qty_or_weight)
          // UNKNOWN is the identity value and is skipped. SUGGESTED_REPLACEMENT (2) costs one key
          // byte plus a one-byte varint.
          if (value.replacement_item_row_type != ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN)
              size +=
              ReplacementItemRowType.ADAPTER.encodedSizeWithTag(2, value.replacement_item_row_type)
          if (value.item != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(3, value.item)
          if (value.amount_to_pick != null) size +=
              PickingAmount.ADAPTER.encodedSizeWithTag(4, value.amount_to_pick)
          // The repeated adapter is always called and adds 0 bytes for an empty list. Each rule is
          // sized as its own tag-5 length-delimited record, since message lists cannot be packed.
          size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(5,
              value.validation_rules)
          return size
        }

        // Field order and skip conditions mirror encodedSize, and unknown bytes are appended last.
        override fun encode(writer: ProtoWriter, value: ReplacementItemRow) {
          if (value.ordered_qty_or_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1,
              value.ordered_qty_or_weight)
          if (value.replacement_item_row_type != ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN)
              ReplacementItemRowType.ADAPTER.encodeWithTag(writer, 2, value.replacement_item_row_type)
          if (value.item != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 3, value.item)
          if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4,
              value.amount_to_pick)
          PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes first, then tags 5 down to 1, so the
        // output bytes come out identical.
        override fun encode(writer: ReverseProtoWriter, value: ReplacementItemRow) {
          writer.writeBytes(value.unknownFields)
          PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
          if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4,
              value.amount_to_pick)
          if (value.item != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 3, value.item)
          if (value.replacement_item_row_type != ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN)
              ReplacementItemRowType.ADAPTER.encodeWithTag(writer, 2, value.replacement_item_row_type)
          if (value.ordered_qty_or_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1,
              value.ordered_qty_or_weight)
        }

        // Singular fields take the last value seen; validation rules accumulate in wire order.
        override fun decode(reader: ProtoReader): ReplacementItemRow {
          var ordered_qty_or_weight: Double? = null
          var replacement_item_row_type: ReplacementItemRowType =
              ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN
          var item: PickingItemRow? = null
          var amount_to_pick: PickingAmount? = null
          val validation_rules = mutableListOf<PickingValidationRule>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ordered_qty_or_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
              // An enum number this code does not list (for example 9) cannot be stored in the
              // typed field, so the field stays UNKNOWN. The raw number is kept in unknownFields
              // as a tag-2 varint, so re-encoding emits it again, and equals and hashCode see it
              // through unknownFields.
              2 -> try {
                replacement_item_row_type = ReplacementItemRowType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> item = PickingItemRow.ADAPTER.decode(reader)
              4 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
              5 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ReplacementItemRow(
            ordered_qty_or_weight = ordered_qty_or_weight,
            replacement_item_row_type = replacement_item_row_type,
            item = item,
            amount_to_pick = amount_to_pick,
            validation_rules = validation_rules,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields and redacts each nested message and every list element through its
        // own adapter. The row type is kept as it is.
        override fun redact(value: ReplacementItemRow): ReplacementItemRow = value.copy(
          ordered_qty_or_weight = value.ordered_qty_or_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
          item = value.item?.let(PickingItemRow.ADAPTER::redact),
          amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
          validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the top-level message. The WireField annotations name this field in their adapter
   * strings, so it must stay a JvmField called ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReplacementRecommendationsFlow> = object :
        ProtoAdapter<ReplacementRecommendationsFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplacementRecommendationsFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Both lists are always passed to their repeated adapters; empty lists add nothing. Only
      // view, analytics_event_name and footer_action_sheet are checked for identity first.
      override fun encodedSize(value: ReplacementRecommendationsFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        size += PickingItemRow.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.replacement_suggestions)
        size += ReplacementItemRow.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.replacement_items)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.analytics_event_name)
        if (value.footer_action_sheet != null) size +=
            IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(5, value.footer_action_sheet)
        return size
      }

      // Writes tags 1 to 5 in order, each list element as its own length-delimited record, then
      // appends the unknown bytes.
      override fun encode(writer: ProtoWriter, value: ReplacementRecommendationsFlow) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        PickingItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.replacement_suggestions)
        ReplacementItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.replacement_items)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.analytics_event_name)
        if (value.footer_action_sheet != null) IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
            value.footer_action_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes first and tags in descending order, because the reverse writer prepends. The
      // final layout equals the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ReplacementRecommendationsFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.footer_action_sheet != null) IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
            value.footer_action_sheet)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.analytics_event_name)
        ReplacementItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.replacement_items)
        PickingItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.replacement_suggestions)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // The two lists start empty and grow by one element per occurrence of tag 2 or 3. view and
      // footer_action_sheet keep only their last occurrence.
      override fun decode(reader: ProtoReader): ReplacementRecommendationsFlow {
        var view: View? = null
        val replacement_suggestions = mutableListOf<PickingItemRow>()
        val replacement_items = mutableListOf<ReplacementItemRow>()
        var analytics_event_name: String = ""
        var footer_action_sheet: IDSConfirmationSheet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> replacement_suggestions.add(PickingItemRow.ADAPTER.decode(reader))
            3 -> replacement_items.add(ReplacementItemRow.ADAPTER.decode(reader))
            4 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            5 -> footer_action_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplacementRecommendationsFlow(
          view = view,
          replacement_suggestions = replacement_suggestions,
          replacement_items = replacement_items,
          analytics_event_name = analytics_event_name,
          footer_action_sheet = footer_action_sheet,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts view, both lists and the footer sheet, and drops unknownFields.
      // analytics_event_name is left untouched.
      override fun redact(value: ReplacementRecommendationsFlow): ReplacementRecommendationsFlow =
          value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        replacement_suggestions = value.replacement_suggestions.redactElements(PickingItemRow.ADAPTER),
        replacement_items = value.replacement_items.redactElements(ReplacementItemRow.ADAPTER),
        footer_action_sheet = value.footer_action_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the outer class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
