/*
 * Holds a delivery's due time and two display strings as an immutable proto3 message, and turns it
 * into protobuf bytes and back. The companion ADAPTER does all the byte work. encodedSize and both
 * encode overloads write only fields that differ from their defaults, which are a null time and
 * empty strings. decode puts those defaults back and keeps any tags it does not know in
 * unknownFields, so they survive a re-encode. equals, hashCode, toString and copy all use the same
 * three fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant

public class DeliveryDueInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dueAt",
    schemaIndex = 0,
  )
  @JvmField
  public val due_at: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedBeforeDueString",
    schemaIndex = 1,
  )
  @JvmField
  public val formatted_before_due_string: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedPastDueString",
    schemaIndex = 2,
  )
  @JvmField
  public val formatted_past_due_string: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryDueInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built only through the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryDueInfo) return false
    // Unknown fields count toward equality. Two messages with the same known fields but different
    // unread tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (due_at != other.due_at) return false
    if (formatted_before_due_string != other.formatted_before_due_string) return false
    if (formatted_past_due_string != other.formatted_past_due_string) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited super.hashCode field, where 0 means not yet computed. A
    // hash that really comes out as 0 is therefore recomputed on every call. Caching holds because
    // every property here is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (due_at?.hashCode() ?: 0)
      result = result * 37 + formatted_before_due_string.hashCode()
      result = result * 37 + formatted_past_due_string.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // due_at is left out when it is null, but both strings are always printed, even when empty.
    if (due_at != null) result += """due_at=$due_at"""
    result += """formatted_before_due_string=${sanitize(formatted_before_due_string)}"""
    result += """formatted_past_due_string=${sanitize(formatted_past_due_string)}"""
    return result.joinToString(prefix = "DeliveryDueInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless a new value is passed, so a copy still re-encodes tags this class
   * did not understand.
   */
  public fun copy(
    due_at: Instant? = this.due_at,
    formatted_before_due_string: String = this.formatted_before_due_string,
    formatted_past_due_string: String = this.formatted_past_due_string,
    unknownFields: ByteString = this.unknownFields,
  ): DeliveryDueInfo = DeliveryDueInfo(due_at, formatted_before_due_string,
      formatted_past_due_string, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryDueInfo> = object :
        ProtoAdapter<DeliveryDueInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryDueInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      // Must match encode byte for byte. For example, formatted_before_due_string = "abc" costs
      // one tag byte, one length byte and three characters, which is 5. An all-default message
      // with no unknown fields comes to 0.
      override fun encodedSize(`value`: DeliveryDueInfo): Int {
        var size = value.unknownFields.size
        if (value.due_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.due_at)
        if (value.formatted_before_due_string != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_before_due_string)
        if (value.formatted_past_due_string != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.formatted_past_due_string)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeliveryDueInfo) {
        if (value.due_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.due_at)
        if (value.formatted_before_due_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.formatted_before_due_string)
        if (value.formatted_past_due_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_past_due_string)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the calls run in the reverse order
      // of the forward encode. The bytes come out the same: tag 1 first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: DeliveryDueInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.formatted_past_due_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_past_due_string)
        if (value.formatted_before_due_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.formatted_before_due_string)
        if (value.due_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.due_at)
      }

      override fun decode(reader: ProtoReader): DeliveryDueInfo {
        var due_at: Instant? = null
        var formatted_before_due_string: String = ""
        var formatted_past_due_string: String = ""
        // forEachTag reads one tag at a time and returns the skipped tags as a ByteString. If a
        // tag repeats, the later value overwrites the earlier one, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> due_at = ProtoAdapter.INSTANT.decode(reader)
            2 -> formatted_before_due_string = ProtoAdapter.STRING.decode(reader)
            3 -> formatted_past_due_string = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeliveryDueInfo(
          due_at = due_at,
          formatted_before_due_string = formatted_before_due_string,
          formatted_past_due_string = formatted_past_due_string,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown fields and passes a non-null due_at through the INSTANT adapter's
      // redact. Both strings are kept unchanged.
      override fun redact(`value`: DeliveryDueInfo): DeliveryDueInfo = value.copy(
        due_at = value.due_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id for the Serializable Message base.
    private const val serialVersionUID: Long = 0L
  }
}
