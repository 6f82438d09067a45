// Stand-in for the protobuf message google.type.PostalAddress (google/type/postal_address.proto) as Wire generates it: the registry
// serves no Wire build of Google's common types. Written by hand in the generated code's form.
package com.google.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** A postal address, as used for mailing or payment addresses. */
public class PostalAddress(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val revision: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "regionCode",
    schemaIndex = 1
  )
  public val region_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "languageCode",
    schemaIndex = 2
  )
  public val language_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postalCode",
    schemaIndex = 3
  )
  public val postal_code: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sortingCode",
    schemaIndex = 4
  )
  public val sorting_code: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "administrativeArea",
    schemaIndex = 5
  )
  public val administrative_area: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val locality: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  public val sublocality: String = "",
  address_lines: List<String> = emptyList(),
  recipients: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  public val organization: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostalAddress, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "addressLines",
    schemaIndex = 8
  )
  public val address_lines: List<String> = immutableCopyOf("address_lines", address_lines)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 9
  )
  public val recipients: List<String> = immutableCopyOf("recipients", recipients)

  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    revision: Int = this.revision,
    region_code: String = this.region_code,
    language_code: String = this.language_code,
    postal_code: String = this.postal_code,
    sorting_code: String = this.sorting_code,
    administrative_area: String = this.administrative_area,
    locality: String = this.locality,
    sublocality: String = this.sublocality,
    address_lines: List<String> = this.address_lines,
    recipients: List<String> = this.recipients,
    organization: String = this.organization,
    unknownFields: ByteString = this.unknownFields
  ): PostalAddress = PostalAddress(revision, region_code, language_code, postal_code, sorting_code, administrative_area, locality, sublocality, address_lines, recipients, organization, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostalAddress) return false
    if (unknownFields != other.unknownFields) return false
    if (revision != other.revision) return false
    if (region_code != other.region_code) return false
    if (language_code != other.language_code) return false
    if (postal_code != other.postal_code) return false
    if (sorting_code != other.sorting_code) return false
    if (administrative_area != other.administrative_area) return false
    if (locality != other.locality) return false
    if (sublocality != other.sublocality) return false
    if (address_lines != other.address_lines) return false
    if (recipients != other.recipients) return false
    if (organization != other.organization) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + revision.hashCode()
      result = result * 37 + region_code.hashCode()
      result = result * 37 + language_code.hashCode()
      result = result * 37 + postal_code.hashCode()
      result = result * 37 + sorting_code.hashCode()
      result = result * 37 + administrative_area.hashCode()
      result = result * 37 + locality.hashCode()
      result = result * 37 + sublocality.hashCode()
      result = result * 37 + address_lines.hashCode()
      result = result * 37 + recipients.hashCode()
      result = result * 37 + organization.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """revision=$revision"""
    result += """region_code=${sanitize(region_code)}"""
    result += """language_code=${sanitize(language_code)}"""
    result += """postal_code=${sanitize(postal_code)}"""
    result += """sorting_code=${sanitize(sorting_code)}"""
    result += """administrative_area=${sanitize(administrative_area)}"""
    result += """locality=${sanitize(locality)}"""
    result += """sublocality=${sanitize(sublocality)}"""
    if (address_lines.isNotEmpty()) result += """address_lines=${sanitize(address_lines)}"""
    if (recipients.isNotEmpty()) result += """recipients=${sanitize(recipients)}"""
    result += """organization=${sanitize(organization)}"""
    return result.joinToString(prefix = "PostalAddress{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostalAddress> = object : ProtoAdapter<PostalAddress>(
      FieldEncoding.LENGTH_DELIMITED,
      PostalAddress::class,
      "type.googleapis.com/google.type.PostalAddress",
      PROTO_3,
      null,
      "google/type/postal_address.proto"
    ) {
      public override fun encodedSize(`value`: PostalAddress): Int {
        var size = value.unknownFields.size
        if (value.revision != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.revision)
        if (value.region_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.region_code)
        if (value.language_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language_code)
        if (value.postal_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.postal_code)
        if (value.sorting_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sorting_code)
        if (value.administrative_area != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.administrative_area)
        if (value.locality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.locality)
        if (value.sublocality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.sublocality)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.address_lines)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.recipients)
        if (value.organization != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.organization)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PostalAddress) {
        if (value.revision != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.revision)
        if (value.region_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region_code)
        if (value.language_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language_code)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
        if (value.sorting_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sorting_code)
        if (value.administrative_area != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.administrative_area)
        if (value.locality != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locality)
        if (value.sublocality != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sublocality)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.address_lines)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.recipients)
        if (value.organization != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.organization)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PostalAddress) {
        writer.writeBytes(value.unknownFields)
        if (value.organization != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.organization)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.recipients)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.address_lines)
        if (value.sublocality != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sublocality)
        if (value.locality != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locality)
        if (value.administrative_area != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.administrative_area)
        if (value.sorting_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sorting_code)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code)
        if (value.language_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language_code)
        if (value.region_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region_code)
        if (value.revision != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.revision)
      }

      public override fun decode(reader: ProtoReader): PostalAddress {
        var revision: Int = 0
        var region_code: String = ""
        var language_code: String = ""
        var postal_code: String = ""
        var sorting_code: String = ""
        var administrative_area: String = ""
        var locality: String = ""
        var sublocality: String = ""
        val address_lines = mutableListOf<String>()
        val recipients = mutableListOf<String>()
        var organization: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> revision = ProtoAdapter.INT32.decode(reader)
            2 -> region_code = ProtoAdapter.STRING.decode(reader)
            3 -> language_code = ProtoAdapter.STRING.decode(reader)
            4 -> postal_code = ProtoAdapter.STRING.decode(reader)
            5 -> sorting_code = ProtoAdapter.STRING.decode(reader)
            6 -> administrative_area = ProtoAdapter.STRING.decode(reader)
            7 -> locality = ProtoAdapter.STRING.decode(reader)
            8 -> sublocality = ProtoAdapter.STRING.decode(reader)
            9 -> address_lines.add(ProtoAdapter.STRING.decode(reader))
            10 -> recipients.add(ProtoAdapter.STRING.decode(reader))
            11 -> organization = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostalAddress(
          revision = revision,
          region_code = region_code,
          language_code = language_code,
          postal_code = postal_code,
          sorting_code = sorting_code,
          administrative_area = administrative_area,
          locality = locality,
          sublocality = sublocality,
          address_lines = address_lines,
          recipients = recipients,
          organization = organization,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: PostalAddress): PostalAddress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
