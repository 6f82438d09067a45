/*
 * Defines an immutable proto3 message for an orientation: an id string and an optional full-screen
 * part that holds an ordered list of pages, each page made of four strings. Each message class
 * pairs with a companion ADAPTER that sizes, writes, reads and redacts it. Orientation's adapter
 * calls FullScreen.ADAPTER for tag 2, which calls Page.ADAPTER once per page, so data flows down
 * the nesting on encode and back up on decode. Tags the decoders do not recognise are kept as raw
 * bytes in unknownFields, written back after the known fields, and counted in equality and
 * hashing.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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
 * Value type holding an id and an optional FullScreen. id omits its identity value, so an empty id
 * is never written and reads back as empty; an absent id and an empty id cannot be told apart.
 * full_screen belongs to the oneof named type, and null means no full-screen form was set.
 */
class Orientation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation${'$'}FullScreen#ADAPTER",
    jsonName = "fullScreen",
    oneofName = "type",
    schemaIndex = 1
  )
  val full_screen: FullScreen? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Orientation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. It is hidden from Kotlin, so callers make changed instances through copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new Orientation with the given fields replaced. unknownFields carries over unless
   * overridden, so the copy re-encodes the same unrecognised bytes.
   */
  fun copy(
    id: String = this.id,
    full_screen: FullScreen? = this.full_screen,
    unknownFields: ByteString = this.unknownFields
  ): Orientation = Orientation(id, full_screen, unknownFields)

  /**
   * Equality is structural and includes unknownFields. Two messages with the same id and
   * full_screen but different unrecognised bytes are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Orientation) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (full_screen != other.full_screen) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose real hash is 0 is recomputed on every call and gives the same answer each time, because
   * its fields never change. Each field is folded in by multiplying the running value by 37, and a
   * null full_screen contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (full_screen?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * id is always listed after passing through sanitize, while full_screen appears only when
   * non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (full_screen != null) result += """full_screen=$full_screen"""
    return result.joinToString(prefix = "Orientation{", separator = ", ", postfix = "}")
  }

  /**
   * Holds the ordered pages of the full-screen form. An empty list is a valid value. Inside an
   * Orientation it still differs from a null full_screen after a round trip, because decoding tag
   * 2 always yields a non-null FullScreen.
   */
  class FullScreen(
    pages: List<Page> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FullScreen, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation${'$'}FullScreen${'$'}Page#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    /**
     * Element order is the wire order, since decoding appends each tag-1 entry as it arrives.
     */
    val pages: List<Page> = immutableCopyOf("pages", pages)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(pages: List<Page> = this.pages, unknownFields: ByteString = this.unknownFields):
        FullScreen = FullScreen(pages, unknownFields)

    /**
     * Compares unknownFields and then pages as ordered lists, so the same pages in a different
     * order are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FullScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (pages != other.pages) return false
      return true
    }

    /**
     * Cached the same way as Orientation.hashCode. The list hash depends on element order and on
     * each Page's own hashCode.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + pages.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty pages list prints as FullScreen{} instead of showing an empty collection.
      if (pages.isNotEmpty()) result += """pages=$pages"""
      return result.joinToString(prefix = "FullScreen{", separator = ", ", postfix = "}")
    }

    /**
     * One page with image URL, title, description and button text at tags 1 to 4. Each field omits
     * its identity value, so empty strings are skipped on the wire and come back as empty on
     * decode.
     */
    class Page(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val image_url: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val title: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
      )
      val description: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "buttonText",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
      )
      val button_text: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Page, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(
        image_url: String = this.image_url,
        title: String = this.title,
        description: String = this.description,
        button_text: String = this.button_text,
        unknownFields: ByteString = this.unknownFields
      ): Page = Page(image_url, title, description, button_text, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Page) return false
        if (unknownFields != other.unknownFields) return false
        if (image_url != other.image_url) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (button_text != other.button_text) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + image_url.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + button_text.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Unlike the enclosing messages, all four fields are printed even when empty.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """image_url=${sanitize(image_url)}"""
        result += """title=${sanitize(title)}"""
        result += """description=${sanitize(description)}"""
        result += """button_text=${sanitize(button_text)}"""
        return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
          FieldEncoding.LENGTH_DELIMITED, 
          Page::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation.FullScreen.Page", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/orientation.proto"
        ) {
          // Worked size: with image_url "abc" and the other fields empty, the result is 1 tag
          // byte, 1 length byte and 3 content bytes, so 5 plus unknownFields.size. Each empty
          // string adds 0 because its check skips it. These checks must match encode exactly, or
          // an enclosing length prefix will disagree with the bytes written.
          override fun encodedSize(value: Page): Int {
            var size = value.unknownFields.size
            if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.image_url)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.description != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
            if (value.button_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.button_text)
            return size
          }

          // Writes the set fields in ascending tag order, then appends the raw unknownFields
          // bytes. The empty-string checks must stay identical to those in encodedSize.
          override fun encode(writer: ProtoWriter, value: Page) {
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.description)
            if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.button_text)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer builds output from the end backwards, so the steps run in the
          // opposite order: unknownFields first and tag 1 last. This gives the same byte layout as
          // the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: Page) {
            writer.writeBytes(value.unknownFields)
            if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.button_text)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          }

          // Starts every field at its default, then overwrites it as tags arrive, so a repeated
          // tag keeps its last value. Unrecognised tags are read into the ByteString that
          // forEachTag returns.
          override fun decode(reader: ProtoReader): Page {
            var image_url: String = ""
            var title: String = ""
            var description: String = ""
            var button_text: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> image_url = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> description = ProtoAdapter.STRING.decode(reader)
                4 -> button_text = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Page(
              image_url = image_url,
              title = title,
              description = description,
              button_text = button_text,
              unknownFields = unknownFields
            )
          }

          // Page marks no fields for redaction. Only the unknown bytes are dropped, and all four
          // strings are kept.
          override fun redact(value: Page): Page = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FullScreen> = object : ProtoAdapter<FullScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        FullScreen::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation.FullScreen", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/orientation.proto"
      ) {
        // Each Page is counted as its own tag-1 entry through the repeated form of Page.ADAPTER.
        // The page count is the number of such entries, not a stored count.
        override fun encodedSize(value: FullScreen): Int {
          var size = value.unknownFields.size
          size += Page.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pages)
          return size
        }

        // Writes the pages first in list order, then unknownFields, matching the field order used
        // by Orientation's encoders.
        override fun encode(writer: ProtoWriter, value: FullScreen) {
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pages)
          writer.writeBytes(value.unknownFields)
        }

        // For the reverse writer, unknownFields comes first and pages after, so in the finished
        // bytes the pages precede the unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: FullScreen) {
          writer.writeBytes(value.unknownFields)
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pages)
        }

        // Every tag-1 entry is decoded as a full Page and appended, so duplicates are kept and
        // order follows the input. Any other tag is preserved in unknownFields.
        override fun decode(reader: ProtoReader): FullScreen {
          val pages = mutableListOf<Page>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> pages.add(Page.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return FullScreen(
            pages = pages,
            unknownFields = unknownFields
          )
        }

        // Redacts each Page through Page.ADAPTER and drops this level's unknown bytes, so unknown
        // fields nested in pages are cleared too.
        override fun redact(value: FullScreen): FullScreen = value.copy(
          pages = value.pages.redactElements(Page.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Orientation> = object : ProtoAdapter<Orientation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Orientation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/orientation.proto"
    ) {
      // id is sized only when non-empty, while full_screen is handed to FullScreen.ADAPTER with no
      // check here, even when null. This method must mirror both encode methods so that an
      // enclosing length prefix matches the bytes written.
      override fun encodedSize(value: Orientation): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += FullScreen.ADAPTER.encodedSizeWithTag(2, value.full_screen)
        return size
      }

      // Writes id at tag 1, then the full screen at tag 2, then the unrecognised bytes. The
      // empty-id check matches encodedSize.
      override fun encode(writer: ProtoWriter, value: Orientation) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        FullScreen.ADAPTER.encodeWithTag(writer, 2, value.full_screen)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for the back-to-front writer. The steps run in reverse, so
      // the final byte order is id, full_screen, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: Orientation) {
        writer.writeBytes(value.unknownFields)
        FullScreen.ADAPTER.encodeWithTag(writer, 2, value.full_screen)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // A second tag-2 entry replaces the first FullScreen instead of merging their pages. Any
      // tag-2 entry, even one with no pages, leaves full_screen non-null.
      override fun decode(reader: ProtoReader): Orientation {
        var id: String = ""
        var full_screen: FullScreen? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> full_screen = FullScreen.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Orientation(
          id = id,
          full_screen = full_screen,
          unknownFields = unknownFields
        )
      }

      // Keeps id, redacts a present FullScreen along with its pages, leaves a null full_screen as
      // null, and clears unknownFields at this level.
      override fun redact(value: Orientation): Orientation = value.copy(
        full_screen = value.full_screen?.let(FullScreen.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
