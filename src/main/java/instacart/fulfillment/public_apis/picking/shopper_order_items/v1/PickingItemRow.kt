/*
 * Defines the protocol buffer message for one row in a picking item list, along with its nested
 * View display message, using Wire's Kotlin runtime. Each class keeps its fields plus any
 * unrecognized wire bytes in unknownFields. Its companion ADAPTER does four jobs: it sizes,
 * encodes, decodes and redacts instances. A parent message or caller hands bytes to
 * ADAPTER.decode, and ADAPTER.decode on PickingItemRow calls View.ADAPTER.decode for tag 2.
 * Encoding goes the other way, with encodedSize needing to agree byte for byte with what encode
 * writes. Instances are immutable, so changes are made through copy, and the hash is computed
 * lazily and cached on the instance.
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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

import okio.ByteString

/**
 * Immutable row message under proto3 rules: item and view are nullable and absent when null, while
 * type, item_id and product_id are never null and are left off the wire when they equal their
 * defaults (UNKNOWN, 0L, 0L). So a decoded row with item_id 0 cannot be told apart from one that
 * never set it.
 */
class PickingItemRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val item: Item? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val view: View? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRowType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val type: PickingItemRowType = PickingItemRowType.PICKING_ITEM_ROW_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 3,
  )
  val item_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 4,
  )
  val product_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PickingItemRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so Kotlin callers must build changed instances through copy or the constructor
   * instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including unknownFields, so bytes this schema
   * does not recognize survive a copy unless the caller passes ByteString.EMPTY.
   */
  fun copy(
    item: Item? = this.item,
    view: View? = this.view,
    type: PickingItemRowType = this.type,
    item_id: Long = this.item_id,
    product_id: Long = this.product_id,
    unknownFields: ByteString = this.unknownFields
  ): PickingItemRow = PickingItemRow(item, view, type, item_id, product_id, unknownFields)

  /**
   * unknownFields are compared first, so two rows with identical known fields still differ if one
   * carried unrecognized wire bytes. Nested item and view compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemRow) return false
    if (unknownFields != other.unknownFields) return false
    if (item != other.item) return false
    if (view != other.view) return false
    if (type != other.type) return false
    if (item_id != other.item_id) return false
    if (product_id != other.product_id) return false
    return true
  }

  /**
   * The inherited hashCode property caches the result, with 0 meaning "not yet computed". Each
   * step is result * 37 + fieldHash, and null item or view contributes 0. A message whose real
   * hash happens to be 0 is recomputed on every call, and any field added to equals must also be
   * added here.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      result = result * 37 + item_id.hashCode()
      result = result * 37 + product_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null item and view are left out of the text, but type, item_id and product_id always appear,
   * even at their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (item != null) result += """item=$item"""
    if (view != null) result += """view=$view"""
    result += """type=$type"""
    result += """item_id=$item_id"""
    result += """product_id=$product_id"""
    return result.joinToString(prefix = "PickingItemRow{", separator = ", ", postfix = "}")
  }

  /**
   * Display data for a row. The string fields default to "" and are omitted from the wire when
   * empty. The two lists are repeated fields, and identifier falls back to IDS_IDENTIFIER_UNKNOWN.
   */
  class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "imageUrl",
      schemaIndex = 1,
    )
    val image_url: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val label: String = "",
    emphasized_words: List<String> = emptyList(),
    badges: List<PickingItemRowBadgePresentation> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pickToLightEnabled",
      schemaIndex = 5,
    )
    val pick_to_light_enabled: Boolean = false,
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val identifier: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "emphasizedWords",
      schemaIndex = 3,
    )
    /**
     * The property is built from the constructor parameter of the same name through
     * immutableCopyOf, so the list held by the message is the one that call returns, not
     * necessarily the list passed in.
     */
    val emphasized_words: List<String> = immutableCopyOf("emphasized_words", emphasized_words)

    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRowBadgePresentation#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    /**
     * Same treatment as emphasized_words: the badges property comes from immutableCopyOf over the
     * constructor argument.
     */
    val badges: List<PickingItemRowBadgePresentation> = immutableCopyOf("badges", badges)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists passed here go through immutableCopyOf again in the constructor, and omitted
     * arguments, unknownFields included, are carried over from this instance.
     */
    fun copy(
      title: String = this.title,
      image_url: String = this.image_url,
      label: String = this.label,
      emphasized_words: List<String> = this.emphasized_words,
      badges: List<PickingItemRowBadgePresentation> = this.badges,
      pick_to_light_enabled: Boolean = this.pick_to_light_enabled,
      identifier: IDSIdentifier = this.identifier,
      unknownFields: ByteString = this.unknownFields
    ): View = View(title, image_url, label, emphasized_words, badges, pick_to_light_enabled,
        identifier, unknownFields)

    /**
     * List equality is element by element and order sensitive, so the same badges in a different
     * order make two views unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (image_url != other.image_url) return false
      if (label != other.label) return false
      if (emphasized_words != other.emphasized_words) return false
      if (badges != other.badges) return false
      if (pick_to_light_enabled != other.pick_to_light_enabled) return false
      if (identifier != other.identifier) return false
      return true
    }

    /**
     * Same lazy caching scheme as the outer row: 0 means uncomputed, and list hashes depend on
     * element order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + emphasized_words.hashCode()
        result = result * 37 + badges.hashCode()
        result = result * 37 + pick_to_light_enabled.hashCode()
        result = result * 37 + identifier.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize before being printed. Empty lists are skipped, while the empty
     * strings and the boolean are always shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """image_url=${sanitize(image_url)}"""
      result += """label=${sanitize(label)}"""
      if (emphasized_words.isNotEmpty()) result += """emphasized_words=${sanitize(emphasized_words)}"""
      // Badges are printed with their own toString rather than through sanitize.
      if (badges.isNotEmpty()) result += """badges=$badges"""
      result += """pick_to_light_enabled=$pick_to_light_enabled"""
      result += """identifier=$identifier"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The View adapter writes length-delimited proto3 data. The type URL and the .proto path are
       * passed as metadata to the ProtoAdapter constructor.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The sum must equal the bytes encode produces, since a parent writes this value as the
        // length prefix before the body. Each default check mirrors encode, and the repeated
        // adapters add 0 for an empty list.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.image_url)
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.emphasized_words)
          size += PickingItemRowBadgePresentation.ADAPTER.asRepeated().encodedSizeWithTag(5,
              value.badges)
          if (value.pick_to_light_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
              value.pick_to_light_enabled)
          if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
              size += IDSIdentifier.ADAPTER.encodedSizeWithTag(7, value.identifier)
          return size
        }

        // Fields are written in ascending tag order, then unknownFields are appended unchanged, so
        // data from newer schemas round-trips.
        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.emphasized_words)
          PickingItemRowBadgePresentation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.badges)
          if (value.pick_to_light_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.pick_to_light_enabled)
          if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
              IDSIdentifier.ADAPTER.encodeWithTag(writer, 7, value.identifier)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter builds output from the end backwards. Writing unknownFields first
        // and then tags 7 down to 1 yields the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
              IDSIdentifier.ADAPTER.encodeWithTag(writer, 7, value.identifier)
          if (value.pick_to_light_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.pick_to_light_enabled)
          PickingItemRowBadgePresentation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.badges)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.emphasized_words)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // For single fields, a tag that appears more than once keeps the last value read. Repeated
        // tags append in wire order, and tags outside 1 to 7 are kept as unknown fields.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var image_url: String = ""
          var label: String = ""
          val emphasized_words = mutableListOf<String>()
          val badges = mutableListOf<PickingItemRowBadgePresentation>()
          var pick_to_light_enabled: Boolean = false
          var identifier: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> image_url = ProtoAdapter.STRING.decode(reader)
              3 -> label = ProtoAdapter.STRING.decode(reader)
              4 -> emphasized_words.add(ProtoAdapter.STRING.decode(reader))
              5 -> badges.add(PickingItemRowBadgePresentation.ADAPTER.decode(reader))
              6 -> pick_to_light_enabled = ProtoAdapter.BOOL.decode(reader)
              // If an identifier number has no matching constant, the raw value is stored as an
              // unknown varint field under tag 7, and identifier stays UNKNOWN. Re-encoding then
              // still emits the original number.
              7 -> try {
                identifier = IDSIdentifier.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // endMessageAndGetUnknownFields can only be called after nextTag returns -1. It closes
          // the message that beginMessage opened and returns the bytes collected by
          // readUnknownField and addUnknownField.
          return View(
            title = title,
            image_url = image_url,
            label = label,
            emphasized_words = emphasized_words,
            badges = badges,
            pick_to_light_enabled = pick_to_light_enabled,
            identifier = identifier,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Each badge is redacted through its own adapter, emphasized_words are kept as they are,
        // and unknownFields are dropped. The title, image_url, label, boolean and identifier pass
        // through unchanged.
        override fun redact(value: View): View = value.copy(
          emphasized_words = value.emphasized_words,
          badges = value.badges.redactElements(PickingItemRowBadgePresentation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the outer row. It delegates tag 1 to Item.ADAPTER, tag 2 to View.ADAPTER and tag 3
   * to PickingItemRowType.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemRow> = object : ProtoAdapter<PickingItemRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // For a nested message, encodedSizeWithTag counts the key, the length prefix and the body.
      // INT64 uses varints, so item_id 5 costs 2 bytes (key 0x20 plus one byte). A negative value
      // such as -1 costs 11 bytes, because it is sign-extended to ten varint bytes.
      override fun encodedSize(value: PickingItemRow): Int {
        var size = value.unknownFields.size
        if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(1, value.item)
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(2, value.view)
        if (value.type != PickingItemRowType.PICKING_ITEM_ROW_TYPE_UNKNOWN)
            size += PickingItemRowType.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.item_id)
        if (value.product_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.product_id)
        return size
      }

      // The null and default checks here must stay in step with encodedSize, or a parent's length
      // prefix would disagree with the bytes written.
      override fun encode(writer: ProtoWriter, value: PickingItemRow) {
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.item)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 2, value.view)
        if (value.type != PickingItemRowType.PICKING_ITEM_ROW_TYPE_UNKNOWN)
            PickingItemRowType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.item_id)
        if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror image of the forward encode: unknownFields first, then tags 5 down to 1, so the
      // final byte order matches.
      override fun encode(writer: ReverseProtoWriter, value: PickingItemRow) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.product_id)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.item_id)
        if (value.type != PickingItemRowType.PICKING_ITEM_ROW_TYPE_UNKNOWN)
            PickingItemRowType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 2, value.view)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.item)
      }

      // A repeated tag 1 or 2 replaces the earlier nested message rather than merging with it.
      // Fields missing from the input keep the defaults set above.
      override fun decode(reader: ProtoReader): PickingItemRow {
        var item: Item? = null
        var view: View? = null
        var type: PickingItemRowType = PickingItemRowType.PICKING_ITEM_ROW_TYPE_UNKNOWN
        var item_id: Long = 0L
        var product_id: Long = 0L
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> item = Item.ADAPTER.decode(reader)
            2 -> view = View.ADAPTER.decode(reader)
            // An unrecognized type number is stored as an unknown varint under tag 3 instead of
            // failing the decode, and type stays PICKING_ITEM_ROW_TYPE_UNKNOWN.
            3 -> try {
              type = PickingItemRowType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> item_id = ProtoAdapter.INT64.decode(reader)
            5 -> product_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemRow(
          item = item,
          view = view,
          type = type,
          item_id = item_id,
          product_id = product_id,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested item and view are redacted through their own adapters when present. The type and
      // both ids are copied unchanged, and unknownFields are cleared because their contents cannot
      // be inspected.
      override fun redact(value: PickingItemRow): PickingItemRow = value.copy(
        item = value.item?.let(Item.ADAPTER::redact),
        view = value.view?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the message at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
