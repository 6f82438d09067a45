/*
 * An immutable proto3 message holding a title string and a delay count in seconds, read and
 * written through the Wire `ProtoAdapter` kept in `ADAPTER`. `decode` collects tags into locals
 * and builds one instance, and `encode` writes only fields that differ from their defaults,
 * followed by any retained unknown bytes. `encodedSize` has to agree byte for byte with both
 * `encode` variants. The hash is computed once and cached in the `Message` base class, so
 * instances are meant to stay unchanged after they are built.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * `unknownFields` holds the raw bytes of tags this class does not recognize, so they survive a
 * decode followed by an encode.
 */
public class FooterButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "delaySeconds",
  )
  public val delay_seconds: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FooterButton, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * `unknownFields` is part of equality, so two buttons with the same title and delay but
   * different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FooterButton) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (delay_seconds != other.delay_seconds) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of 0 means "not computed yet", so a button whose hash really is 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + delay_seconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """delay_seconds=$delay_seconds"""
    return result.joinToString(prefix = "FooterButton{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including `unknownFields`.
   */
  public fun copy(
    title: String = this.title,
    delay_seconds: Long = this.delay_seconds,
    unknownFields: ByteString = this.unknownFields,
  ): FooterButton = FooterButton(title, delay_seconds, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FooterButton> = object :
        ProtoAdapter<FooterButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      FooterButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.FooterButton", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
    ) {
      // The default checks here mirror the ones in `encode`; if they differ, the size written
      // before a length-delimited message would not match its bytes.
      public override fun encodedSize(`value`: FooterButton): Int {
        var size = 0
        size += value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.delay_seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.delay_seconds)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FooterButton): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.delay_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.delay_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` fills its buffer from the end, so the steps run in reverse (unknown
      // bytes, then tag 2, then tag 1) to produce the same byte order as the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: FooterButton): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.delay_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.delay_seconds)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Fields start at their proto3 defaults, and a tag that appears twice overwrites the earlier
      // value. Tags other than 1 and 2 are read off and gathered into the `ByteString` that
      // `forEachTag` returns.
      public override fun decode(reader: ProtoReader): FooterButton {
        var title: String = ""
        var delay_seconds: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> delay_seconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FooterButton(
          title = title,
          delay_seconds = delay_seconds,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; `title` and `delay_seconds` stay as they are.
      public override fun redact(`value`: FooterButton): FooterButton = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
