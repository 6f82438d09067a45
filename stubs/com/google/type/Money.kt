// Stand-in for the protobuf message google.type.Money (google/type/money.proto) as Wire generates it: the registry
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** An amount of money with its currency: whole units plus nano (10^-9) units of the amount. */
public class Money(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyCode",
    schemaIndex = 0
  )
  public val currency_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val units: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val nanos: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    currency_code: String = this.currency_code,
    units: Long = this.units,
    nanos: Int = this.nanos,
    unknownFields: ByteString = this.unknownFields
  ): Money = Money(currency_code, units, nanos, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    if (unknownFields != other.unknownFields) return false
    if (currency_code != other.currency_code) return false
    if (units != other.units) return false
    if (nanos != other.nanos) return false
    return true
  }

  public override fun hashCode(): Int {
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

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """currency_code=${sanitize(currency_code)}"""
    result += """units=$units"""
    result += """nanos=$nanos"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED,
      Money::class,
      "type.googleapis.com/google.type.Money",
      PROTO_3,
      null,
      "google/type/money.proto"
    ) {
      public override fun encodedSize(`value`: Money): Int {
        var size = value.unknownFields.size
        if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency_code)
        if (value.units != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.units)
        if (value.nanos != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.nanos)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Money) {
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
        if (value.units != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.units)
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.nanos)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Money) {
        writer.writeBytes(value.unknownFields)
        if (value.nanos != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.nanos)
        if (value.units != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.units)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
      }

      public override fun decode(reader: ProtoReader): Money {
        var currency_code: String = ""
        var units: Long = 0L
        var nanos: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> currency_code = ProtoAdapter.STRING.decode(reader)
            2 -> units = ProtoAdapter.INT64.decode(reader)
            3 -> nanos = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(
          currency_code = currency_code,
          units = units,
          nanos = nanos,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
