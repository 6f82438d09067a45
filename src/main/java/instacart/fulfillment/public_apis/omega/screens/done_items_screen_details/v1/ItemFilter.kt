/*
 * Holds a filter as an immutable protobuf message with an optional batch_rank (tag 1) and a
 * description string (tag 2), plus any unrecognized bytes. The two fields follow different
 * presence rules. batch_rank uses the Int32Value wrapper, so null and 0 are distinct and 0 is
 * still sent. description is a plain proto3 string, where "" is never written and is read back as
 * "". The companion ADAPTER handles sizing, both encode directions, decoding and redaction.
 */
package instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class ItemFilter(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "batchRank",
    schemaIndex = 0,
  )
  val batch_rank: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemFilter, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemFilter) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached with 0 meaning "not computed", as in the other messages. result * 37
    // chaining means field order affects the value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_rank?.hashCode() ?: 0)
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_rank != null) result += """batch_rank=$batch_rank"""
    // Unlike batch_rank, description is always printed, even when it is "". It passes through
    // sanitize first.
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "ItemFilter{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_rank: Int? = this.batch_rank,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): ItemFilter = ItemFilter(batch_rank, description, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItemFilter> = object : ProtoAdapter<ItemFilter>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemFilter::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.ItemFilter", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/done_items_screen_details/v1/done_items_screen_details.proto"
    ) {
      override fun encodedSize(`value`: ItemFilter): Int {
        var size = value.unknownFields.size
        // Because this is a wrapper type, batch_rank = 0 still costs a tag and a length prefix and
        // is not skipped as a proto3 default.
        if (value.batch_rank != null) size +=
            ProtoAdapter.INT32_VALUE.encodedSizeWithTag(1, value.batch_rank)
        // proto3 default values are not written
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ItemFilter) {
        if (value.batch_rank != null)
            ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.batch_rank)
        // Skipping "" here is safe for round-trips because decode starts description at "".
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ItemFilter) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in descending tag order because the reverse writer prepends. The
        // final bytes therefore read tag 1, then tag 2, then the unknown bytes.
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.batch_rank != null)
            ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.batch_rank)
      }

      override fun decode(reader: ProtoReader): ItemFilter {
        var batch_rank: Int? = null
        var description: String = ""
        // Any tag other than 1 or 2 is captured into the returned unknown bytes. A repeated tag
        // overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_rank = ProtoAdapter.INT32_VALUE.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemFilter(
          batch_rank = batch_rank,
          description = description,
          unknownFields = unknownFields
        )
      }

      // The description is kept as is. batch_rank, if present, is passed through the wrapper
      // adapter's redact. Unknown bytes are cleared.
      override fun redact(`value`: ItemFilter): ItemFilter = value.copy(
        batch_rank = value.batch_rank?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
