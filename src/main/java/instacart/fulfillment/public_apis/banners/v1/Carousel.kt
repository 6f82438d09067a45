/*
 * Models a carousel as an ordered list of Content entries, each of which may hold one
 * HighlightableBanner in a oneof named type, and converts both levels to and from protobuf bytes.
 * Carousel's ADAPTER handles the list by passing each entry to Content.ADAPTER, which in turn
 * passes the banner to HighlightableBanner.ADAPTER. Data therefore flows down the nesting on write
 * and back up on read. Each class keeps the unknownFields read during decoding and writes them
 * back after its known field. Both classes cache their hashCode in the Message base class after
 * the first non-zero result.
 */
package instacart.fulfillment.public_apis.banners.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Carousel(
  content: List<Content> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Carousel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.banners.v1.Carousel${'$'}Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The property holds what immutableCopyOf returns for the constructor argument, not the argument
   * itself; equals, hashCode, toString and the adapter all read this property.
   */
  val content: List<Content> = immutableCopyOf("content", content)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Both the entry list and the unknown bytes must match; list equality also compares entry
    // order.
    if (other !is Carousel) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashes follow the List contract, so an empty content list adds 1: the result is the
      // unknownFields hash times 37, plus 1.
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unknown fields are never printed and an empty list is left out, so a carousel with no
    // entries prints as Carousel{}.
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "Carousel{", separator = ", ", postfix = "}")
  }

  fun copy(content: List<Content> = this.content, unknownFields: ByteString = this.unknownFields): Carousel =
      Carousel(content, unknownFields)

  /**
   * One carousel entry; its only field is the oneof member highlightable_banner, which is null
   * when no banner was set or decoded.
   */
  class Content(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.banners.v1.HighlightableBanner#ADAPTER",
      jsonName = "highlightableBanner",
      oneofName = "type",
      schemaIndex = 0
    )
    val highlightable_banner: HighlightableBanner? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Content, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      if (highlightable_banner != other.highlightable_banner) return false

      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (highlightable_banner?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // A null banner is left out, giving Content{}.
      if (highlightable_banner != null) result += """highlightable_banner=$highlightable_banner"""
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    fun copy(
      highlightable_banner: HighlightableBanner? = this.highlightable_banner,
      unknownFields: ByteString = this.unknownFields
    ): Content = Content(highlightable_banner, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
        FieldEncoding.LENGTH_DELIMITED, 
        Content::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.banners.v1.Carousel.Content", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/banners/v1/carousel.proto"
      ) {
        override fun encodedSize(value: Content): Int {
          var size = value.unknownFields.size
          // A null banner adds no bytes, so an empty entry is sized as its unknown bytes alone.
          size += HighlightableBanner.ADAPTER.encodedSizeWithTag(1, value.highlightable_banner)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Content) {
          HighlightableBanner.ADAPTER.encodeWithTag(writer, 1, value.highlightable_banner)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Content) {
          // Reversed order for the back-to-front writer, giving the same byte layout as the
          // forward encode.
          writer.writeBytes(value.unknownFields)
          HighlightableBanner.ADAPTER.encodeWithTag(writer, 1, value.highlightable_banner)
        }

        override fun decode(reader: ProtoReader): Content {
          var highlightable_banner: HighlightableBanner? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 replaces the banner read earlier, so only the last one is kept.
              1 -> highlightable_banner = HighlightableBanner.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Content(
            highlightable_banner = highlightable_banner,
            unknownFields = unknownFields
          )
        }

        // Redaction goes one level down: the banner goes through its own adapter's redact, and
        // unknown bytes are dropped at this level.
        override fun redact(value: Content): Content = value.copy(
          highlightable_banner = value.highlightable_banner?.let(HighlightableBanner.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Carousel> = object : ProtoAdapter<Carousel>(
      FieldEncoding.LENGTH_DELIMITED, 
      Carousel::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.banners.v1.Carousel", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/banners/v1/carousel.proto"
    ) {
      override fun encodedSize(value: Carousel): Int {
        var size = value.unknownFields.size
        // Each entry is sized as its own tag-1 record, so three entries count three tags; an empty
        // list adds nothing.
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Carousel) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.content)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Carousel) {
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.content)
      }

      override fun decode(reader: ProtoReader): Carousel {
        // Each tag-1 record appends one entry, so wire order is kept; the mutable list then goes
        // through the constructor's immutableCopyOf.
        val content = mutableListOf<Content>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Carousel(
          content = content,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Carousel): Carousel = value.copy(
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
