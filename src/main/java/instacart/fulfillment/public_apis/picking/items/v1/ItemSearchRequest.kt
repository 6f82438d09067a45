/*
 * An immutable proto3 message carrying the parameters of one item search, plus the adapter that
 * turns it into bytes and back. Callers build instances with the constructor and derive changed
 * ones with copy, since newBuilder only throws. ADAPTER is passed to the Message superclass, so
 * encoding, decoding and redaction of every instance run through its encodedSize, encode, decode
 * and redact. Bytes under tags the decoder does not recognise are kept in unknownFields; encode
 * writes them back and equals and hashCode include them. hashCode caches its result in the
 * superclass field, so fields never change after construction.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.picking.shared.v1.Locale
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are plain proto3 scalars or enums: when they hold false, 0L or the
 * UNKNOWN enum constant they are not written, so on the wire they cannot be told apart from
 * absent. Nullable fields use the INT64_VALUE and STRING_VALUE wrapper adapters, so null means
 * absent and stays distinct from 0L or an empty string. unknownFields holds raw bytes of
 * unrecognised tags so a decode-then-encode round trip keeps them.
 */
class ItemSearchRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val alcoholic: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 1,
  )
  val order_item_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 2,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 3,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.items.v1.ItemSearchIntent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val intent: ItemSearchIntent = ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "rawCode",
    schemaIndex = 5,
  )
  val raw_code: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "boostWhereDepartmentId",
    schemaIndex = 6,
  )
  val boost_where_department_id: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "searchTerm",
    schemaIndex = 7,
  )
  val search_term: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Locale#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val locale: Locale = Locale.LOCALE_UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "originalItemId",
    schemaIndex = 9,
  )
  val original_item_id: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "productCode",
    schemaIndex = 10,
  )
  val product_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemSearchRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError for this class, so new values come only from the constructor or
  // copy.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks unknownFields first, then every declared field. Two messages with equal fields still
  // differ if only one carries unrecognised bytes from decoding.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemSearchRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (alcoholic != other.alcoholic) return false
    if (order_item_id != other.order_item_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    if (intent != other.intent) return false
    if (raw_code != other.raw_code) return false
    if (boost_where_department_id != other.boost_where_department_id) return false
    if (search_term != other.search_term) return false
    if (locale != other.locale) return false
    if (original_item_id != other.original_item_id) return false
    if (product_code != other.product_code) return false
    return true
  }

  // Computed once, then stored in the superclass hashCode field. A stored 0 counts as not yet
  // computed, so a message whose hash really works out to 0 is hashed again on every call. Each
  // field is folded in as result * 37 + its hash, with a null wrapper field adding 0, the same as
  // a field whose hash is 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + alcoholic.hashCode()
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + intent.hashCode()
      result = result * 37 + (raw_code?.hashCode() ?: 0)
      result = result * 37 + (boost_where_department_id?.hashCode() ?: 0)
      result = result * 37 + (search_term?.hashCode() ?: 0)
      result = result * 37 + locale.hashCode()
      result = result * 37 + (original_item_id?.hashCode() ?: 0)
      result = result * 37 + (product_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Nullable fields appear only when non-null, while the plain fields always appear, even at their
  // defaults. unknownFields is never printed. A default instance prints as
  // ItemSearchRequest{alcoholic=false, order_delivery_id=0, batch_id=0, then the intent and locale
  // defaults}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """alcoholic=$alcoholic"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_id=$batch_id"""
    result += """intent=$intent"""
    if (raw_code != null) result += """raw_code=$raw_code"""
    if (boost_where_department_id != null) result += """boost_where_department_id=$boost_where_department_id"""
    if (search_term != null) result += """search_term=$search_term"""
    result += """locale=$locale"""
    if (original_item_id != null) result += """original_item_id=$original_item_id"""
    if (product_code != null) result += """product_code=$product_code"""
    return result.joinToString(prefix = "ItemSearchRequest{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, and unknownFields is carried over unless
  // replaced. redact relies on this to change only the wrapper fields and drop the unknown bytes.
  fun copy(
    alcoholic: Boolean = this.alcoholic,
    order_item_id: Long? = this.order_item_id,
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long = this.batch_id,
    intent: ItemSearchIntent = this.intent,
    raw_code: String? = this.raw_code,
    boost_where_department_id: Long? = this.boost_where_department_id,
    search_term: String? = this.search_term,
    locale: Locale = this.locale,
    original_item_id: Long? = this.original_item_id,
    product_code: String? = this.product_code,
    unknownFields: ByteString = this.unknownFields,
  ): ItemSearchRequest = ItemSearchRequest(
    alcoholic = alcoholic,
    order_item_id = order_item_id,
    order_delivery_id = order_delivery_id,
    batch_id = batch_id,
    intent = intent,
    raw_code = raw_code,
    boost_where_department_id = boost_where_department_id,
    search_term = search_term,
    locale = locale,
    original_item_id = original_item_id,
    product_code = product_code,
    unknownFields = unknownFields
  )

  companion object {
    private const val serialVersionUID: Long = 0L

    // Declared LENGTH_DELIMITED so the message can be nested inside other messages. The type URL
    // and the proto path identify the schema, and PROTO_3 matches the identity-omitting fields
    // above.
    @JvmField
    val ADAPTER: ProtoAdapter<ItemSearchRequest> = object : ProtoAdapter<ItemSearchRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemSearchRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/items/v1/items.proto"
    ) {
      // Must give exactly the byte count that encode writes, so each skip condition here mirrors
      // the one in encode; if one changes, the other must too. For example, alcoholic = true adds
      // 2 bytes, one for the key of tag 1 and one for the bool, while order_delivery_id = 0L adds
      // nothing.
      override fun encodedSize(value: ItemSearchRequest): Int {
        var size = value.unknownFields.size
        if (value.alcoholic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.alcoholic)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_item_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.order_delivery_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.batch_id)
        // The UNKNOWN constant is treated as the default and omitted, like 0 for the numeric
        // fields.
        if (value.intent != ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN) size +=
            ItemSearchIntent.ADAPTER.encodedSizeWithTag(5, value.intent)
        if (value.raw_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
            value.raw_code)
        if (value.boost_where_department_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(7, value.boost_where_department_id)
        if (value.search_term != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8,
            value.search_term)
        if (value.locale != Locale.LOCALE_UNKNOWN) size +=
            Locale.ADAPTER.encodedSizeWithTag(9, value.locale)
        if (value.original_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(10, value.original_item_id)
        if (value.product_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11,
            value.product_code)
        return size
      }

      // Writes fields in ascending tag order, then appends the stored unknown bytes, so they
      // follow the known fields in the output.
      override fun encode(writer: ProtoWriter, value: ItemSearchRequest) {
        if (value.alcoholic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.alcoholic)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_item_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        if (value.intent != ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN)
            ItemSearchIntent.ADAPTER.encodeWithTag(writer, 5, value.intent)
        if (value.raw_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.raw_code)
        if (value.boost_where_department_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.boost_where_department_id)
        if (value.search_term != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.search_term)
        if (value.locale != Locale.LOCALE_UNKNOWN)
            Locale.ADAPTER.encodeWithTag(writer, 9, value.locale)
        if (value.original_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10,
            value.original_item_id)
        if (value.product_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.product_code)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, so this writes unknownFields first and
      // then the tags from 11 down to 1. The final bytes then come out in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ItemSearchRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.product_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.product_code)
        if (value.original_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10,
            value.original_item_id)
        if (value.locale != Locale.LOCALE_UNKNOWN)
            Locale.ADAPTER.encodeWithTag(writer, 9, value.locale)
        if (value.search_term != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.search_term)
        if (value.boost_where_department_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.boost_where_department_id)
        if (value.raw_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.raw_code)
        if (value.intent != ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN)
            ItemSearchIntent.ADAPTER.encodeWithTag(writer, 5, value.intent)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_item_id)
        if (value.alcoholic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.alcoholic)
      }

      // The locals start at the field defaults, so any tag missing from the input leaves its
      // default in the result. If a tag appears twice, the later value overwrites the earlier one.
      // forEachTag returns the bytes collected for unrecognised tags, which become unknownFields.
      override fun decode(reader: ProtoReader): ItemSearchRequest {
        var alcoholic: Boolean = false
        var order_item_id: Long? = null
        var order_delivery_id: Long = 0L
        var batch_id: Long = 0L
        var intent: ItemSearchIntent = ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN
        var raw_code: String? = null
        var boost_where_department_id: Long? = null
        var search_term: String? = null
        var locale: Locale = Locale.LOCALE_UNKNOWN
        var original_item_id: Long? = null
        var product_code: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> alcoholic = ProtoAdapter.BOOL.decode(reader)
            2 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            4 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // If the number is not a known ItemSearchIntent constant, decoding does not fail. The
            // raw number is saved as an unknown varint under tag 5, and intent keeps whatever
            // value it already had, which is UNKNOWN if no earlier tag 5 was read. Re-encoding
            // then writes that number back through unknownFields.
            5 -> try {
              intent = ItemSearchIntent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> raw_code = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> boost_where_department_id = ProtoAdapter.INT64_VALUE.decode(reader)
            8 -> search_term = ProtoAdapter.STRING_VALUE.decode(reader)
            // Same handling as intent: a locale number with no matching constant goes into
            // unknownFields under tag 9 instead of failing the decode.
            9 -> try {
              locale = Locale.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> original_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            11 -> product_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message once, after the whole input has been read, because the fields cannot
        // be set after construction.
        return ItemSearchRequest(
          alcoholic = alcoholic,
          order_item_id = order_item_id,
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          intent = intent,
          raw_code = raw_code,
          boost_where_department_id = boost_where_department_id,
          search_term = search_term,
          locale = locale,
          original_item_id = original_item_id,
          product_code = product_code,
          unknownFields = unknownFields
        )
      }

      // Each non-null wrapper field is passed through its adapter's redact, and null fields stay
      // null without that call. The plain scalars and the two enums are kept unchanged.
      // unknownFields is emptied, so unrecognised bytes never survive redaction.
      override fun redact(value: ItemSearchRequest): ItemSearchRequest = value.copy(
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        raw_code = value.raw_code?.let(ProtoAdapter.STRING_VALUE::redact),
        boost_where_department_id =
            value.boost_where_department_id?.let(ProtoAdapter.INT64_VALUE::redact),
        search_term = value.search_term?.let(ProtoAdapter.STRING_VALUE::redact),
        original_item_id = value.original_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        product_code = value.product_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
