/*
 * Defines an immutable proto3 message that holds an item id, the type of that id, and any wire
 * bytes whose tags it does not recognize. The companion ADAPTER does all serialization.
 * encodedSize and both encode methods skip fields that hold their default of 0 or the empty
 * string. decode starts from those defaults and overwrites them tag by tag, and redact drops the
 * unrecognized bytes. equals, hashCode and toString all work on both fields, and equals and
 * hashCode also include unknownFields.
 */
package instacart.fulfillment.public_apis.order_reconciliation.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ShopperFeedbackItem(
    item_id: Long = 0,
    item_id_type: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperFeedbackItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means 0 is never encoded, so an explicit 0 and an absent tag 1 decode the same
   * way.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "itemId",
      schemaIndex = 0,
  )
  public val item_id: Long = item_id

  /**
   * The same rule applies here: an empty string is not written, and a missing tag 2 decodes as "".
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "itemIdType",
      schemaIndex = 1,
  )
  public val item_id_type: String = item_id_type

  /**
   * Returns a new instance in which unspecified arguments keep this instance's values, including
   * the unrecognized bytes, so a copy still carries fields this schema does not know.
   */
  public fun copy(
      item_id: Long = this.item_id,
      item_id_type: String = this.item_id_type,
      unknownFields: ByteString = this.unknownFields,
  ): ShopperFeedbackItem = ShopperFeedbackItem(item_id, item_id_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperFeedbackItem) return false
    // Unrecognized bytes count toward equality, so two messages with equal fields but different
    // unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (item_id != other.item_id) return false
    if (item_id_type != other.item_id_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited cache field uses 0 to mean "not computed". A hash that really is 0 is
    // therefore recomputed on each call, and because the fields cannot change it gives the same
    // value every time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_id.hashCode()
      result = result * 37 + item_id_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """item_id=$item_id"""
    result += """item_id_type=${sanitize(item_id_type)}"""
    return result.joinToString(prefix = "ShopperFeedbackItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. The HIDDEN deprecation keeps Kotlin callers from seeing this method, so they
   * use copy instead of a builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperFeedbackItem> = object : ProtoAdapter<ShopperFeedbackItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperFeedbackItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedbackItem",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/order_reconciliation/v1/order_reconciliation.proto"
    ) {
      // The result must equal the number of bytes encode(ProtoWriter) writes, so it uses the same
      // default checks. For example, item_id 5 with an empty type costs 2 bytes (one key byte and
      // one varint byte) plus the unknown bytes.
      public override fun encodedSize(`value`: ShopperFeedbackItem): Int {
        var size = value.unknownFields.size
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
        if (value.item_id_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_id_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShopperFeedbackItem) {
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
        if (value.item_id_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_id_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it emits the unknown bytes, then tag
      // 2, then tag 1, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShopperFeedbackItem) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_id_type)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
      }

      public override fun decode(reader: ProtoReader): ShopperFeedbackItem {
        var item_id: Long = 0
        var item_id_type: String = ""
        // forEachTag visits every field in the input and returns the bytes kept by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_id = ProtoAdapter.INT64.decode(reader)
            2 -> item_id_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperFeedbackItem(
          item_id = item_id,
          item_id_type = item_id_type,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognized bytes are cleared; neither item field is marked for redaction, so
      // both survive.
      @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
      public override fun redact(`value`: ShopperFeedbackItem): ShopperFeedbackItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
