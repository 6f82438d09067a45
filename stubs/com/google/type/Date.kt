// Stand-in for the Wire-generated google.type.Date (google/type/date.proto), which the registry
// serves only as protobuf-java classes; the generated messages here call Wire's ADAPTER.
package com.google.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class Date(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val year: Int = 0,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val month: Int = 0,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val day: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Date, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Date) return false
    return unknownFields == other.unknownFields && year == other.year && month == other.month &&
        day == other.day
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + year.hashCode()
      result = result * 37 + month.hashCode()
      result = result * 37 + day.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = "Date{year=$year, month=$month, day=$day}"

  public fun copy(
    year: Int = this.year,
    month: Int = this.month,
    day: Int = this.day,
    unknownFields: ByteString = this.unknownFields,
  ): Date = Date(year, month, day, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Date> = object : ProtoAdapter<Date>(
      FieldEncoding.LENGTH_DELIMITED,
      Date::class,
      "type.googleapis.com/google.type.Date",
      Syntax.PROTO_3,
      null,
      "google/type/date.proto"
    ) {
      override fun encodedSize(`value`: Date): Int {
        var size = value.unknownFields.size
        if (value.year != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.year)
        if (value.month != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.month)
        if (value.day != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.day)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Date) {
        if (value.year != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year)
        if (value.month != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month)
        if (value.day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Date) {
        writer.writeBytes(value.unknownFields)
        if (value.day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day)
        if (value.month != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month)
        if (value.year != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year)
      }

      override fun decode(reader: ProtoReader): Date {
        var year = 0
        var month = 0
        var day = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> year = ProtoAdapter.INT32.decode(reader)
            2 -> month = ProtoAdapter.INT32.decode(reader)
            3 -> day = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Date(year = year, month = month, day = day, unknownFields = unknownFields)
      }

      override fun redact(`value`: Date): Date = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
