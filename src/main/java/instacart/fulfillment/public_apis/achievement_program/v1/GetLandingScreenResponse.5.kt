package instacart.fulfillment.public_apis.achievement_program.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The response message for GetLandingScreen.
 */
class GetLandingScreenResponse(
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}Orientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val orientation: GetLandingScreenResponse.Orientation,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Landing screen orientation
   *
   * @param key orientation key
   * @param pages pages in orientation
   */
  class Orientation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val key: String = "",
    pages: List<GetLandingScreenResponse.Orientation.Page> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GetLandingScreenResponse.Orientation, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}Orientation${'$'}Page#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    val pages: List<GetLandingScreenResponse.Orientation.Page> = immutableCopyOf("pages", pages)

    /**
     * Page model
     *
     * @param id Page id
     * @param image_url URL to image that shown on landing screen
     * @param title Page title
     * @param description Page description
     * @param accept_action_text Title text on CTA button
     * @param description_html Page description, formatted html
     */
    class Page(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageUrl",
        schemaIndex = 1,
      )
      val image_url: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val title: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      val description: String = "",
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "acceptActionText",
        schemaIndex = 4,
      )
      val accept_action_text: String = "",
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "descriptionHtml",
        schemaIndex = 5,
      )
      val description_html: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<GetLandingScreenResponse.Orientation.Page, Nothing>(ADAPTER, unknownFields) {
      // This always throws. Use `copy` to derive a modified Page.
      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Page) return false
        // Unknown fields take part in equality. Two Pages with the same six strings but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (image_url != other.image_url) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (accept_action_text != other.accept_action_text) return false
        if (description_html != other.description_html) return false
        return true
      }

      override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed". If the combined hash really is 0, it is
        // recomputed on every call, which gives the same result.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field is folded in with a multiplier of 37, in declaration order. Reordering the
          // fields changes the hash value but not the equality rules.
          result = result * 37 + id.hashCode()
          result = result * 37 + image_url.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + accept_action_text.hashCode()
          result = result * 37 + description_html.hashCode()
          super.hashCode = result
        }
        return result
      }

      // String values are passed through `sanitize` before being placed in the text. Unknown
      // fields are not printed.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """image_url=${sanitize(image_url)}"""
        result += """title=${sanitize(title)}"""
        result += """description=${sanitize(description)}"""
        result += """accept_action_text=${sanitize(accept_action_text)}"""
        result += """description_html=${sanitize(description_html)}"""
        return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
      }

      // Unknown fields carry over unless replaced, so a copy re-encodes any fields this message
      // does not model.
      fun copy(
        id: String = this.id,
        image_url: String = this.image_url,
        title: String = this.title,
        description: String = this.description,
        accept_action_text: String = this.accept_action_text,
        description_html: String = this.description_html,
        unknownFields: ByteString = this.unknownFields,
      ): Page = Page(id, image_url, title, description, accept_action_text, description_html,
          unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
          FieldEncoding.LENGTH_DELIMITED, 
          Page::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.Orientation.Page", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          override fun encodedSize(`value`: Page): Int {
            var size = value.unknownFields.size
            // Empty strings are proto3 defaults and are skipped, so "" and an absent field are
            // indistinguishable after a round trip. For example, a Page with only id = "a" is 3
            // bytes: the key, a length of 1, and one byte of text.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.image_url)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.description)
            if (value.accept_action_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.accept_action_text)
            if (value.description_html != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.description_html)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Page) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.description)
            if (value.accept_action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.accept_action_text)
            if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.description_html)
            writer.writeBytes(value.unknownFields)
          }

          // Fields are written from 6 down to 1, after the unknown fields, because the reverse
          // writer prepends. The bytes produced must match the forward `encode` exactly.
          override fun encode(writer: ReverseProtoWriter, `value`: Page) {
            writer.writeBytes(value.unknownFields)
            if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.description_html)
            if (value.accept_action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.accept_action_text)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          // Every string starts as "", so a field missing from the input reads as empty, never as
          // null.
          override fun decode(reader: ProtoReader): Page {
            var id: String = ""
            var image_url: String = ""
            var title: String = ""
            var description: String = ""
            var accept_action_text: String = ""
            var description_html: String = ""
            // A repeated tag for a string field overwrites the earlier value, so the last
            // occurrence wins. Tags not listed are kept as raw bytes in unknownFields and written
            // back after the known fields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> image_url = ProtoAdapter.STRING.decode(reader)
                3 -> title = ProtoAdapter.STRING.decode(reader)
                4 -> description = ProtoAdapter.STRING.decode(reader)
                5 -> accept_action_text = ProtoAdapter.STRING.decode(reader)
                6 -> description_html = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Page(
              id = id,
              image_url = image_url,
              title = title,
              description = description,
              accept_action_text = accept_action_text,
              description_html = description_html,
              unknownFields = unknownFields
            )
          }

          // Page has no fields marked for redaction, so redacting only drops the unknown fields.
          override fun redact(`value`: Page): Page = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * This always throws. Use `copy` to derive a modified Orientation.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Orientation) return false
      // Equality covers unknown fields and compares the page lists element by element, in order.
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (pages != other.pages) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + key.hashCode()
        result = result * 37 + pages.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """key=${sanitize(key)}"""
      // The key is always printed, even when empty. Pages are printed only when the list is not
      // empty.
      if (pages.isNotEmpty()) result += """pages=$pages"""
      return result.joinToString(prefix = "Orientation{", separator = ", ", postfix = "}")
    }

    /**
     * The new `pages` list is passed to the constructor in the same way as for a fresh
     * Orientation.
     */
    fun copy(
      key: String = this.key,
      pages: List<GetLandingScreenResponse.Orientation.Page> = this.pages,
      unknownFields: ByteString = this.unknownFields,
    ): Orientation = Orientation(key, pages, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Orientation> = object : ProtoAdapter<Orientation>(
        FieldEncoding.LENGTH_DELIMITED, 
        Orientation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.Orientation", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        override fun encodedSize(`value`: Orientation): Int {
          var size = value.unknownFields.size
          if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          // Every page is written as its own tag-2 record. An empty list adds nothing to the size.
          size += Page.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pages)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Orientation) {
          if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pages)
          writer.writeBytes(value.unknownFields)
        }

        // Same reversal as in Page: pages are written before key so that key ends up first in the
        // output.
        override fun encode(writer: ReverseProtoWriter, `value`: Orientation) {
          writer.writeBytes(value.unknownFields)
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pages)
          if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        }

        // `pages` stays empty when no tag-2 record is present.
        override fun decode(reader: ProtoReader): Orientation {
          var key: String = ""
          val pages = mutableListOf<GetLandingScreenResponse.Orientation.Page>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              // Each tag-2 record adds one Page in wire order. Pages are appended, never merged or
              // deduplicated.
              2 -> pages.add(Page.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Orientation(
            key = key,
            pages = pages,
            unknownFields = unknownFields
          )
        }

        // Each page is redacted as well, so unknown fields are stripped at every level, not just
        // from the Orientation.
        override fun redact(`value`: Orientation): Orientation = value.copy(
          pages = value.pages.redactElements(Page.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This always throws. Use `copy` to derive a modified response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLandingScreenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (orientation != other.orientation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orientation.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """orientation=$orientation"""
    return result.joinToString(prefix = "GetLandingScreenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields carry over unless replaced, so a copy re-encodes any fields this message does
   * not model.
   */
  fun copy(orientation: GetLandingScreenResponse.Orientation = this.orientation, unknownFields:
      ByteString = this.unknownFields): GetLandingScreenResponse = GetLandingScreenResponse(orientation,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object : ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      override fun encodedSize(`value`: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        // The orientation is always counted, even when empty. An empty Orientation still costs 2
        // bytes: one byte for the tag-10 key and one byte for the zero length.
        size += Orientation.ADAPTER.encodedSizeWithTag(10, value.orientation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetLandingScreenResponse) {
        Orientation.ADAPTER.encodeWithTag(writer, 10, value.orientation)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the back, so each step is written in the opposite
      // order to the forward encoder. Unknown fields go first here so that they land after the
      // known fields, as they do in the forward encoder's output.
      override fun encode(writer: ReverseProtoWriter, `value`: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        Orientation.ADAPTER.encodeWithTag(writer, 10, value.orientation)
      }

      // `orientation` stays null until tag 10 is read. The fallback in the return below replaces
      // that null.
      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        var orientation: GetLandingScreenResponse.Orientation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 10 appears more than once, the later Orientation replaces the earlier one.
            // The two are not merged field by field.
            10 -> orientation = Orientation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // An absent tag 10 decodes to an Orientation with an empty key and no pages, so
        // `orientation` is never null. A response without the field and one carrying an empty
        // Orientation therefore decode to equal objects.
        return GetLandingScreenResponse(
          orientation = orientation ?: GetLandingScreenResponse.Orientation(""),
          unknownFields = unknownFields
        )
      }

      // The nested Orientation is redacted as well, not only this message's unknown fields.
      override fun redact(`value`: GetLandingScreenResponse): GetLandingScreenResponse = value.copy(
        orientation = Orientation.ADAPTER.redact(value.orientation),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
