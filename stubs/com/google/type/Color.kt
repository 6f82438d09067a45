// Stand-in for the Wire-generated google.type.Color (google/type/color.proto), which the registry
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

public class Color(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val red: Float = 0f,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val green: Float = 0f,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val blue: Float = 0f,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE", schemaIndex = 3)
  public val alpha: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Color, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Color) return false
    return unknownFields == other.unknownFields && red == other.red && green == other.green &&
        blue == other.blue && alpha == other.alpha
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + red.hashCode()
      result = result * 37 + green.hashCode()
      result = result * 37 + blue.hashCode()
      result = result * 37 + (alpha?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf("red=$red", "green=$green", "blue=$blue")
    if (alpha != null) result += "alpha=$alpha"
    return result.joinToString(prefix = "Color{", separator = ", ", postfix = "}")
  }

  public fun copy(
    red: Float = this.red,
    green: Float = this.green,
    blue: Float = this.blue,
    alpha: Float? = this.alpha,
    unknownFields: ByteString = this.unknownFields,
  ): Color = Color(red, green, blue, alpha, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Color> = object : ProtoAdapter<Color>(
      FieldEncoding.LENGTH_DELIMITED,
      Color::class,
      "type.googleapis.com/google.type.Color",
      Syntax.PROTO_3,
      null,
      "google/type/color.proto"
    ) {
      override fun encodedSize(`value`: Color): Int {
        var size = value.unknownFields.size
        if (value.red != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.red)
        if (value.green != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.green)
        if (value.blue != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.blue)
        if (value.alpha != null) size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(4, value.alpha)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Color) {
        if (value.red != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.red)
        if (value.green != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.green)
        if (value.blue != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blue)
        if (value.alpha != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4, value.alpha)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Color) {
        writer.writeBytes(value.unknownFields)
        if (value.alpha != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4, value.alpha)
        if (value.blue != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blue)
        if (value.green != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.green)
        if (value.red != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.red)
      }

      override fun decode(reader: ProtoReader): Color {
        var red = 0f
        var green = 0f
        var blue = 0f
        var alpha: Float? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> red = ProtoAdapter.FLOAT.decode(reader)
            2 -> green = ProtoAdapter.FLOAT.decode(reader)
            3 -> blue = ProtoAdapter.FLOAT.decode(reader)
            4 -> alpha = ProtoAdapter.FLOAT_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Color(red = red, green = green, blue = blue, alpha = alpha,
            unknownFields = unknownFields)
      }

      override fun redact(`value`: Color): Color = value.copy(
        alpha = value.alpha?.let(ProtoAdapter.FLOAT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
