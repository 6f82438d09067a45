/*
 * Defines a proto3 barcode message, made of an enum type and an optional nested message holding
 * two strings, together with Wire adapters that size, encode, decode and redact them.
 * Serialization runs through each companion ADAPTER. Encoding skips fields that hold their default
 * value and copies the preserved unknown bytes through. Decoding starts from the defaults and
 * overwrites them tag by tag. Barcode's adapter hands tag 1 to BarcodeType.ADAPTER and tag 2 to
 * Encoding.ADAPTER. Instances are immutable, so changes go through copy.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields default to proto3 identity values, so Barcode() encodes to nothing beyond its
 * unknownFields. unknownFields holds tags this schema does not know, so a decode followed by an
 * encode keeps them.
 */
public class Barcode(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode${'$'}BarcodeType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode${'$'}Encoding#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val encoding: Encoding? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Barcode, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two barcodes with equal type and encoding but
   * different unread bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Barcode) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (encoding != other.encoding) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not computed yet", so a hash that really is 0 gets recomputed on
    // each call. The result is still correct. For example, with a null encoding the value is
    // (unknownFields.hashCode()*37 + type.hashCode())*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (encoding?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    // type is always printed, even when it is BARCODE_TYPE_UNKNOWN. encoding appears only when it
    // is present.
    if (encoding != null) result += "encoding=$encoding"
    return result.joinToString(prefix = "Barcode{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: BarcodeType = this.type,
    encoding: Encoding? = this.encoding,
    unknownFields: ByteString = this.unknownFields,
  ): Barcode = Barcode(type, encoding, unknownFields)

  /**
   * `value` is the number written on the wire. It must stay unique and match fromValue below.
   */
  public enum class BarcodeType(
    public override val `value`: Int,
  ) : WireEnum {
    BARCODE_TYPE_UNKNOWN(0),
    BARCODE_TYPE_PICKUP(1),
    BARCODE_TYPE_RX(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BarcodeType> = object : EnumAdapter<BarcodeType>(
        BarcodeType::class,
        Syntax.PROTO_3,
        BARCODE_TYPE_UNKNOWN
      ) {
        // When fromValue returns null, EnumAdapter throws EnumConstantNotFoundException, which
        // Barcode's decode catches for tag 1.
        override fun fromValue(`value`: Int): BarcodeType? = BarcodeType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): BarcodeType? = when (value) {
        0 -> BARCODE_TYPE_UNKNOWN
        1 -> BARCODE_TYPE_PICKUP
        2 -> BARCODE_TYPE_RX
        else -> null
      }
    }
  }

  /**
   * value_ is declared with the name "value" in the schema, and only the Kotlin property carries
   * the trailing underscore.
   */
  public class Encoding(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val encoding: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "value",
      schemaIndex = 1
    )
    public val value_: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Encoding, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Encoding) return false
      if (unknownFields != other.unknownFields) return false
      if (encoding != other.encoding) return false
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + encoding.hashCode()
        result = result * 37 + value_.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings pass through sanitize before they are placed into the text.
      result += """encoding=${sanitize(encoding)}"""
      result += """value_=${sanitize(value_)}"""
      return result.joinToString(prefix = "Encoding{", separator = ", ", postfix = "}")
    }

    public fun copy(
      encoding: String = this.encoding,
      value_: String = this.value_,
      unknownFields: ByteString = this.unknownFields,
    ): Encoding = Encoding(encoding, value_, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Encoding> = object : ProtoAdapter<Encoding>(
        FieldEncoding.LENGTH_DELIMITED, 
        Encoding::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode.Encoding", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // The skip rules here must match both encode overrides exactly, because a parent message
        // uses this size for the length prefix of tag 2.
        override fun encodedSize(value: Encoding): Int {
          var size = value.unknownFields.size
          if (value.encoding != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.encoding)
          if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Encoding) {
          if (value.encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encoding)
          if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds the output back to front. Writing unknownFields first, then
        // tag 2, then tag 1, gives the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Encoding) {
          writer.writeBytes(value.unknownFields)
          if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
          if (value.encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encoding)
        }

        override fun decode(reader: ProtoReader): Encoding {
          var encoding: String = ""
          var value_: String = ""
          // forEachTag visits each tag in turn and returns the bytes collected by
          // readUnknownField. If a tag appears twice, the later value wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> encoding = ProtoAdapter.STRING.decode(reader)
              2 -> value_ = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Encoding(
            encoding = encoding,
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped. Both strings are kept as they are.
        override fun redact(value: Encoding): Encoding = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Barcode> = object : ProtoAdapter<Barcode>(
      FieldEncoding.LENGTH_DELIMITED, 
      Barcode::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      override fun encodedSize(value: Barcode): Int {
        var size = value.unknownFields.size
        // BARCODE_TYPE_UNKNOWN (0) is never written. Decoding a missing tag 1 gives that same
        // default, so the value survives a round trip.
        if (value.type != BarcodeType.BARCODE_TYPE_UNKNOWN) size +=
            BarcodeType.ADAPTER.encodedSizeWithTag(1, value.type)
        // The test is for null, not for emptiness. An Encoding whose strings are both "" is still
        // written as tag 2 with a zero-length body, and it decodes back to a non-null Encoding.
        if (value.encoding != null) size += Encoding.ADAPTER.encodedSizeWithTag(2, value.encoding)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Barcode) {
        if (value.type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer,
            1, value.type)
        if (value.encoding != null) Encoding.ADAPTER.encodeWithTag(writer, 2, value.encoding)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Barcode) {
        writer.writeBytes(value.unknownFields)
        if (value.encoding != null) Encoding.ADAPTER.encodeWithTag(writer, 2, value.encoding)
        if (value.type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer,
            1, value.type)
      }

      override fun decode(reader: ProtoReader): Barcode {
        var type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN
        var encoding: Encoding? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unlisted enum number such as 7, the catch stores 7 as a varint unknown field
            // under tag 1 and leaves type unchanged. A later encode writes it back out through
            // unknownFields.
            1 -> try {
              type = BarcodeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier Encoding outright, with no merging of the two.
            2 -> encoding = Encoding.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Barcode(
          type = type,
          encoding = encoding,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the nested message, so its unknown bytes are cleared as well. type
      // is left unchanged.
      override fun redact(value: Barcode): Barcode = value.copy(
        encoding = value.encoding?.let(Encoding.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
