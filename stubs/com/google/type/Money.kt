// Stand-in for the Wire-generated google.type.Money (google/type/money.proto), which the registry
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

public class Money(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val currency_code: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val units: Long = 0L,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val nanos: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    return unknownFields == other.unknownFields && currency_code == other.currency_code &&
        units == other.units && nanos == other.nanos
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currency_code.hashCode()
      result = result * 37 + units.hashCode()
      result = result * 37 + nanos.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields are printed as they stand here, while Wire's generated toString passes them
   * through sanitize, which escapes commas, brackets and braces, so a currency_code holding those
   * reads differently.
   */
  override fun toString(): String =
      "Money{currency_code=$currency_code, units=$units, nanos=$nanos}"

  public fun copy(
    currency_code: String = this.currency_code,
    units: Long = this.units,
    nanos: Int = this.nanos,
    unknownFields: ByteString = this.unknownFields,
  ): Money = Money(currency_code, units, nanos, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED,
      Money::class,
      "type.googleapis.com/google.type.Money",
      Syntax.PROTO_3,
      null,
      "google/type/money.proto"
    ) {
      override fun encodedSize(`value`: Money): Int {
        var size = value.unknownFields.size
        if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency_code)
        if (value.units != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.units)
        if (value.nanos != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.nanos)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Money) {
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
        if (value.units != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.units)
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.nanos)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Money) {
        writer.writeBytes(value.unknownFields)
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.nanos)
        if (value.units != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.units)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
      }

      override fun decode(reader: ProtoReader): Money {
        var currency_code = ""
        var units = 0L
        var nanos = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> currency_code = ProtoAdapter.STRING.decode(reader)
            2 -> units = ProtoAdapter.INT64.decode(reader)
            3 -> nanos = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(currency_code = currency_code, units = units, nanos = nanos,
            unknownFields = unknownFields)
      }

      override fun redact(`value`: Money): Money = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
