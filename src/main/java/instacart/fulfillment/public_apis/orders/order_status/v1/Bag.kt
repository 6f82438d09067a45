/*
 * Describes a bag by a location name and a list of location ids, as an immutable proto3 message
 * that the companion ADAPTER sizes, encodes, decodes and redacts. The name goes on the wire only
 * when it is not empty. Each id is written as its own tag-2 record, so an empty list adds no
 * bytes. Tags that are not recognized survive decoding in unknownFields and are appended again on
 * encode.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Bag(
  location_name: String = "",
  location_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Bag, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationName"
  )
  public val location_name: String = location_name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "locationIds",
    schemaIndex = 1,
    label = WireField.Label.REPEATED
  )
  /**
   * The list is passed through immutableCopyOf, so the message does not share the caller's mutable
   * list, such as the one decode fills; the field name is passed along for that helper's use.
   */
  public val location_ids: List<String> = immutableCopyOf("location_ids", location_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality depends on order, so ids ["a","b"] and ["b","a"] make unequal bags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Bag) return false
    if (unknownFields != other.unknownFields) return false
    if (location_name != other.location_name) return false
    if (location_ids != other.location_ids) return false
    return true
  }

  /**
   * Same caching rule as equals relies on: 0 means not yet computed, and the list hash depends on
   * element order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + location_name.hashCode()
      result = result * 37 + location_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is always listed, even when empty, while ids appear only when the list has entries.
    result += """location_name=${sanitize(location_name)}"""
    if (location_ids.isNotEmpty()) result += """location_ids=${sanitize(location_ids)}"""
    return result.joinToString(prefix = "Bag{", separator = ", ", postfix = "}")
  }

  public fun copy(
    location_name: String = this.location_name,
    location_ids: List<String> = this.location_ids,
    unknownFields: ByteString = this.unknownFields,
  ): Bag = Bag(location_name, location_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Bag> = object : ProtoAdapter<Bag>(FieldEncoding.LENGTH_DELIMITED,
        Bag::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.Bag",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto") {
      override fun encodedSize(value: Bag): Int {
        var size = value.unknownFields.size
        if (value.location_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_name)
        // Unlike the name, no emptiness check is made: the repeated adapter counts one tag-2
        // record per element, e.g. ids ["A1"] take 1 key byte, 1 length byte and 2 data bytes, 4
        // in all, and an empty list counts 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.location_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Bag) {
        if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.location_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.location_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Bag) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so ids are written before the name; the final bytes still
        // read name, then ids, then unknown fields.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.location_ids)
        if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.location_name)
      }

      override fun decode(reader: ProtoReader): Bag {
        var location_name: String = ""
        // Each tag-2 record appends one id, so ids keep their wire order even when other tags sit
        // between them; a repeated tag 1 keeps only the last name.
        val location_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location_name = ProtoAdapter.STRING.decode(reader)
            2 -> location_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Bag(
          location_name = location_name,
          location_ids = location_ids,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the name and ids are kept unchanged.
      override fun redact(value: Bag): Bag = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
