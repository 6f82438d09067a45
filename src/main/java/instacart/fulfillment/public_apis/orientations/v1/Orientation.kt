/*
 * Holds one protobuf message with an identifier string and an optional completion time, immutable
 * and compared by value. The companion ADAPTER does all of the binary work. encodedSize and both
 * encode methods write only fields that differ from the proto3 defaults. decode rebuilds an
 * instance from tagged fields and keeps unrecognised tags as raw bytes, which redact then strips.
 * Changes go through copy, since newBuilder only throws.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

class Orientation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationId",
    schemaIndex = 0,
  )
  val orientation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "completedAt",
    schemaIndex = 1,
  )
  val completed_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Orientation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance, and any argument left out keeps this instance's value, including its
   * unknown field bytes.
   */
  public fun copy(
    orientation_id: String = this.orientation_id,
    completed_at: Instant? = this.completed_at,
    unknownFields: ByteString = this.unknownFields,
  ): Orientation = Orientation(orientation_id, completed_at, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Orientation) return false
    // Unknown field bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (orientation_id != other.orientation_id) return false
    if (completed_at != other.completed_at) return false
    return true
  }

  override fun hashCode(): Int {
    // The Message base caches the hash here, with 0 meaning not yet computed, so a hash that works
    // out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null completed_at adds 0.
      result = result * 37 + orientation_id.hashCode()
      result = result * 37 + (completed_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """orientation_id=${sanitize(orientation_id)}"""
    // An absent completion time is left out of the text rather than printed as null.
    if (completed_at != null) result += """completed_at=$completed_at"""
    return result.joinToString(prefix = "Orientation{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws AssertionError, so derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Orientation> = object : ProtoAdapter<Orientation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Orientation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.Orientation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
    ) {
      override fun encodedSize(`value`: Orientation): Int {
        // Must equal the byte count written by both encode methods, so it starts from the unknown
        // bytes and adds each field under the same default checks. For example, an empty
        // orientation_id with a null completed_at counts only the unknown bytes.
        var size = value.unknownFields.size
        if (value.orientation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.orientation_id)
        if (value.completed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.completed_at)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Orientation) {
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.completed_at)
        // Unknown fields go after the known ones, so data this type could not read is passed on
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Orientation) {
        // The reverse writer fills its buffer from the end, so fields are written backwards:
        // unknown bytes, then tag 2, then tag 1. This gives the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.completed_at)
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
      }

      override fun decode(reader: ProtoReader): Orientation {
        var orientation_id: String = ""
        var completed_at: Instant? = null
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField. A missing tag leaves its default, and a repeated tag replaces the
        // earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> orientation_id = ProtoAdapter.STRING.decode(reader)
            2 -> completed_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Orientation(
          orientation_id = orientation_id,
          completed_at = completed_at,
          unknownFields = unknownFields
        )
      }

      // Keeps orientation_id as it is, passes completed_at through the Instant adapter's redact,
      // and drops the unknown bytes.
      override fun redact(`value`: Orientation): Orientation = value.copy(
        completed_at = value.completed_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
