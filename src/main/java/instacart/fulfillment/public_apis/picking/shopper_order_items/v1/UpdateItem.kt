/*
 * UpdateItem is an immutable proto3 message that pairs a shopper order item id with at most one
 * status: found, replaced, not found or deferred. Its companion ADAPTER computes the encoded size,
 * writes the message forward or in reverse, decodes it and redacts it. Decoding gathers the fields
 * into locals and then builds the object through the constructor, so the rule allowing one status
 * runs for decoded input as well. The hash is computed on first use and stored in the inherited
 * hashCode field.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class UpdateItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperOrderItemId",
    schemaIndex = 0
  )
  val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkFound#ADAPTER",
    oneofName = "status",
    jsonName = "markFound",
    schemaIndex = 1
  )
  val mark_found: MarkFound? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Replace#ADAPTER",
    oneofName = "status",
    schemaIndex = 2
  )
  val replace: Replace? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkNotFound#ADAPTER",
    oneofName = "status",
    jsonName = "markNotFound",
    schemaIndex = 3
  )
  val mark_not_found: MarkNotFound? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Deferred#ADAPTER",
    oneofName = "status",
    schemaIndex = 4
  )
  val deferred: Deferred? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateItem, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null. With mark_found and deferred both set,
    // the count is 2 and construction throws IllegalArgumentException; this applies to copy and
    // decode too.
    require(countNonNull(mark_found, replace, mark_not_found, deferred) <= 1) {
        "At most one of mark_found, replace, mark_not_found, deferred may be non-null"
    }
  }

  /**
   * Because copy goes through the constructor, switching status needs the old one set to null as
   * well; copy(replace = r) on an item that has mark_found throws.
   */
  fun copy(
    shopper_order_item_id: Long = this.shopper_order_item_id,
    mark_found: MarkFound? = this.mark_found,
    replace: Replace? = this.replace,
    mark_not_found: MarkNotFound? = this.mark_not_found,
    deferred: Deferred? = this.deferred,
    unknownFields: ByteString = this.unknownFields
  ): UpdateItem = UpdateItem(shopper_order_item_id, mark_found, replace, mark_not_found, deferred,
      unknownFields)

  /**
   * Sub-messages are compared with their own equals, and two items with the same fields but
   * different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateItem) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (mark_found != other.mark_found) return false
    if (replace != other.replace) return false
    if (mark_not_found != other.mark_not_found) return false
    if (deferred != other.deferred) return false
    return true
  }

  /**
   * A stored 0 means the hash has not been computed yet, so a hash that really comes out as 0 is
   * recomputed on every call. Each field is folded in with a multiplier of 37, and a null status
   * adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + (mark_found?.hashCode() ?: 0)
      result = result * 37 + (replace?.hashCode() ?: 0)
      result = result * 37 + (mark_not_found?.hashCode() ?: 0)
      result = result * 37 + (deferred?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The id is always printed, even when it is 0, while null statuses are left out, giving for
   * example UpdateItem{shopper_order_item_id=7, deferred=...}. Unknown fields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_order_item_id=$shopper_order_item_id"""
    if (mark_found != null) result += """mark_found=$mark_found"""
    if (replace != null) result += """replace=$replace"""
    if (mark_not_found != null) result += """mark_not_found=$mark_not_found"""
    if (deferred != null) result += """deferred=$deferred"""
    return result.joinToString(prefix = "UpdateItem{", separator = ", ", postfix = "}")
  }

  /**
   * Builders are deprecated and only available in a javaInterop build.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the hidden deprecation keeps Kotlin callers from reaching it at all.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // JvmField exposes the adapter to Java as a static field, not through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateItem> = object :
        ProtoAdapter<UpdateItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UpdateItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // An id of 0 adds nothing, matching encode, and a null status adds 0 bytes. For example, id
      // 5 alone costs a one-byte tag plus a one-byte varint, 2 bytes in total.
      public override fun encodedSize(value: UpdateItem): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
        size += MarkFound.ADAPTER.encodedSizeWithTag(2, value.mark_found)
        size += Replace.ADAPTER.encodedSizeWithTag(3, value.replace)
        size += MarkNotFound.ADAPTER.encodedSizeWithTag(4, value.mark_not_found)
        size += Deferred.ADAPTER.encodedSizeWithTag(5, value.deferred)
        return size
      }

      // Fields are written in ascending tag order, skipping an id of 0 and any null status, with
      // preserved unknown bytes appended last.
      public override fun encode(writer: ProtoWriter, value: UpdateItem) {
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
        MarkFound.ADAPTER.encodeWithTag(writer, 2, value.mark_found)
        Replace.ADAPTER.encodeWithTag(writer, 3, value.replace)
        MarkNotFound.ADAPTER.encodeWithTag(writer, 4, value.mark_not_found)
        Deferred.ADAPTER.encodeWithTag(writer, 5, value.deferred)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // to the forward encode; the output bytes come out the same.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateItem) {
        writer.writeBytes(value.unknownFields)
        Deferred.ADAPTER.encodeWithTag(writer, 5, value.deferred)
        MarkNotFound.ADAPTER.encodeWithTag(writer, 4, value.mark_not_found)
        Replace.ADAPTER.encodeWithTag(writer, 3, value.replace)
        MarkFound.ADAPTER.encodeWithTag(writer, 2, value.mark_found)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
      }

      // The locals start at the proto3 defaults, so missing fields decode as id 0 and null
      // statuses. A tag that appears twice replaces the earlier value.
      public override fun decode(reader: ProtoReader): UpdateItem {
        var shopper_order_item_id: Long = 0L
        var mark_found: MarkFound? = null
        var replace: Replace? = null
        var mark_not_found: MarkNotFound? = null
        var deferred: Deferred? = null
        // Unrecognized tags are read and kept in the returned byte string, so they survive a
        // decode followed by an encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> mark_found = MarkFound.ADAPTER.decode(reader)
            3 -> replace = Replace.ADAPTER.decode(reader)
            4 -> mark_not_found = MarkNotFound.ADAPTER.decode(reader)
            5 -> deferred = Deferred.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried two different status tags, for example 2 and 5, this constructor
        // call throws instead of returning.
        return UpdateItem(
          shopper_order_item_id = shopper_order_item_id,
          mark_found = mark_found,
          replace = replace,
          mark_not_found = mark_not_found,
          deferred = deferred,
          unknownFields = unknownFields
        )
      }

      // The id is kept, the one present status is redacted by its own adapter, and the unknown
      // fields are dropped, since their contents cannot be inspected.
      public override fun redact(`value`: UpdateItem): UpdateItem = value.copy(
        mark_found = value.mark_found?.let(MarkFound.ADAPTER::redact),
        replace = value.replace?.let(Replace.ADAPTER::redact),
        mark_not_found = value.mark_not_found?.let(MarkNotFound.ADAPTER::redact),
        deferred = value.deferred?.let(Deferred.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
