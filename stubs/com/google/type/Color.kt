// Stand-in for the protobuf message google.type.Color (google/type/color.proto) as Wire generates it: the registry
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
import okio.ByteString

/** A color in the RGBA color space; each component is in [0, 1], and a null alpha means fully opaque. */
public class Color(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val red: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val green: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val blue: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val alpha: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Color, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    red: Float = this.red,
    green: Float = this.green,
    blue: Float = this.blue,
    alpha: Float? = this.alpha,
    unknownFields: ByteString = this.unknownFields
  ): Color = Color(red, green, blue, alpha, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Color) return false
    if (unknownFields != other.unknownFields) return false
    if (red != other.red) return false
    if (green != other.green) return false
    if (blue != other.blue) return false
    if (alpha != other.alpha) return false
    return true
  }

  public override fun hashCode(): Int {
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

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """red=$red"""
    result += """green=$green"""
    result += """blue=$blue"""
    if (alpha != null) result += """alpha=$alpha"""
    return result.joinToString(prefix = "Color{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Color> = object : ProtoAdapter<Color>(
      FieldEncoding.LENGTH_DELIMITED,
      Color::class,
      "type.googleapis.com/google.type.Color",
      PROTO_3,
      null,
      "google/type/color.proto"
    ) {
      public override fun encodedSize(`value`: Color): Int {
        var size = value.unknownFields.size
        if (!value.red.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.red)
        if (!value.green.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.green)
        if (!value.blue.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.blue)
        if (value.alpha != null) size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(4, value.alpha)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Color) {
        if (!value.red.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.red)
        if (!value.green.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.green)
        if (!value.blue.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blue)
        if (value.alpha != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4, value.alpha)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Color) {
        writer.writeBytes(value.unknownFields)
        if (value.alpha != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4, value.alpha)
        if (!value.blue.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blue)
        if (!value.green.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.green)
        if (!value.red.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.red)
      }

      public override fun decode(reader: ProtoReader): Color {
        var red: Float = 0f
        var green: Float = 0f
        var blue: Float = 0f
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
        return Color(
          red = red,
          green = green,
          blue = blue,
          alpha = alpha,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: Color): Color = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
