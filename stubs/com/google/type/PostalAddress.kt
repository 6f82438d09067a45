// Stand-in for the Wire-generated google.type.PostalAddress (google/type/postal_address.proto),
// which the registry serves only as protobuf-java classes; the generated messages here call Wire's
// ADAPTER. Holds the fields that the app reads; the others stay in unknownFields.
package com.google.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Unlike Wire's generated class, revision, language_code, sorting_code, sublocality, recipients
 * and organization are not properties here, so copy cannot set them, and equals and hashCode
 * compare them only as the raw bytes kept in unknownFields.
 */
public class PostalAddress(
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val region_code: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val postal_code: String = "",
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val administrative_area: String = "",
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  public val locality: String = "",
  address_lines: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostalAddress, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED, schemaIndex = 4)
  public val address_lines: List<String> = immutableCopyOf("address_lines", address_lines)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostalAddress) return false
    return unknownFields == other.unknownFields && region_code == other.region_code &&
        postal_code == other.postal_code && administrative_area == other.administrative_area &&
        locality == other.locality && address_lines == other.address_lines
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + region_code.hashCode()
      result = result * 37 + postal_code.hashCode()
      result = result * 37 + administrative_area.hashCode()
      result = result * 37 + locality.hashCode()
      result = result * 37 + address_lines.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Fields held only in unknownFields never appear in this text, and strings are not passed
   * through sanitize as they are in Wire's generated toString.
   */
  override fun toString(): String = "PostalAddress{region_code=$region_code, " +
      "postal_code=$postal_code, administrative_area=$administrative_area, locality=$locality, " +
      "address_lines=$address_lines}"

  public fun copy(
    region_code: String = this.region_code,
    postal_code: String = this.postal_code,
    administrative_area: String = this.administrative_area,
    locality: String = this.locality,
    address_lines: List<String> = this.address_lines,
    unknownFields: ByteString = this.unknownFields,
  ): PostalAddress = PostalAddress(region_code, postal_code, administrative_area, locality,
      address_lines, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostalAddress> = object : ProtoAdapter<PostalAddress>(
      FieldEncoding.LENGTH_DELIMITED,
      PostalAddress::class,
      "type.googleapis.com/google.type.PostalAddress",
      Syntax.PROTO_3,
      null,
      "google/type/postal_address.proto"
    ) {
      override fun encodedSize(`value`: PostalAddress): Int {
        var size = value.unknownFields.size
        if (value.region_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.region_code)
        if (value.postal_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.postal_code)
        if (value.administrative_area != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.administrative_area)
        if (value.locality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.locality)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.address_lines)
        return size
      }

      // Fields that are not held come out after tag 9, taken from unknownFields, so the bytes are
      // ordered differently from Wire's generated class, which writes fields in tag order; parsers
      // accept either order.
      override fun encode(writer: ProtoWriter, `value`: PostalAddress) {
        if (value.region_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region_code)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
        if (value.administrative_area != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.administrative_area)
        if (value.locality != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locality)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.address_lines)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PostalAddress) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.address_lines)
        if (value.locality != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locality)
        if (value.administrative_area != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.administrative_area)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
        if (value.region_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region_code)
      }

      override fun decode(reader: ProtoReader): PostalAddress {
        var region_code = ""
        var postal_code = ""
        var administrative_area = ""
        var locality = ""
        val address_lines = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> region_code = ProtoAdapter.STRING.decode(reader)
            4 -> postal_code = ProtoAdapter.STRING.decode(reader)
            6 -> administrative_area = ProtoAdapter.STRING.decode(reader)
            7 -> locality = ProtoAdapter.STRING.decode(reader)
            9 -> address_lines.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PostalAddress(region_code = region_code, postal_code = postal_code,
            administrative_area = administrative_area, locality = locality,
            address_lines = address_lines, unknownFields = unknownFields)
      }

      // Clearing unknownFields here also drops fields such as language_code, recipients and
      // organization, which Wire's generated redact would keep because they are ordinary fields
      // there.
      override fun redact(`value`: PostalAddress): PostalAddress =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
