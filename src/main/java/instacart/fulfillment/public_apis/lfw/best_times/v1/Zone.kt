/*
 * Represents one zone as an immutable Wire protocol buffer message with an integer id and a name.
 * Both are proto3 scalars whose defaults (0 and the empty string) are never written and are what
 * decode returns when the tag is absent. The companion ADAPTER sizes, writes, reads and redacts
 * it, and GetBestTimesZonesResponse uses it for both of its zone lists. Unrecognized tags are kept
 * in unknownFields and written again after the known fields.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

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

public class Zone(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Zone, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; copy is the way to derive a changed Zone.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: Long = this.id,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): Zone = Zone(id, name, unknownFields)

  /**
   * Unknown bytes take part in equality, so zones with the same id and name can still differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Zone) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Cached like the response's hash: 0 marks not yet computed, and the value holds because every
   * field is immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + id.hashCode()
    result = result * 37 + name.hashCode()
    hashCode = result
    return result
  }

  /**
   * Both fields are printed even at their defaults, and name goes through sanitize before it is
   * shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "Zone{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Zone> = object : ProtoAdapter<Zone>(
      FieldEncoding.LENGTH_DELIMITED, 
      Zone::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.Zone",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // For example, id 7 and name "ab" give 6 bytes: 2 for the key and varint, then 4 for the
      // key, the length and the two characters. A negative id takes a 10-byte varint plus its key.
      override fun encodedSize(`value`: Zone): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Zone) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse tag order because the reverse writer fills its output from the end.
      override fun encode(writer: ReverseProtoWriter, `value`: Zone) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // If a tag repeats, the last value wins; absent tags leave 0 and the empty string.
      override fun decode(reader: ProtoReader): Zone {
        var id: Long = 0L
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Zone(
          id = id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Leaves id and name untouched and clears only the unknown fields, so a redacted zone still
      // shows its name.
      override fun redact(`value`: Zone): Zone = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
