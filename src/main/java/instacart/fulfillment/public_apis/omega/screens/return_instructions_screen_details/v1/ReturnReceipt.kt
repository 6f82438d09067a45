/*
 * ReturnReceipt is an immutable proto3 message with two strings, two optional CompositeText parts,
 * and the bytes of any unrecognized fields kept from decoding. Its companion ADAPTER does all wire
 * work: encodedSize predicts the byte count, the two encode methods write only non-default fields
 * in the same tag order, decode rebuilds an instance, and redact clears nested text and unknown
 * bytes. equals, hashCode and toString all read the same four fields plus unknownFields, and
 * hashCode caches its result in the base class.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Return receipt shown on the return instructions screen.
 *
 * [logo_url] Image used as the logo of the screen
 * [screen_title] Title of this return receipt
 * [screen_description] Descriptive text of the return
 * [order_section] Text describing the order
 */
class ReturnReceipt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "logoUrl",
    schemaIndex = 0
  )
  val logo_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTitle",
    schemaIndex = 1
  )
  val screen_title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenDescription",
    schemaIndex = 2
  )
  val screen_description: CompositeText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderSection",
    schemaIndex = 3
  )
  val order_section: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReturnReceipt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, and any call throws AssertionError, so build changed values with
   * copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReturnReceipt) return false
    // Comparing unknownFields means two receipts with the same known fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (logo_url != other.logo_url) return false
    if (screen_title != other.screen_title) return false
    if (screen_description != other.screen_description) return false
    if (order_section != other.order_section) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class's hashCode field acts as a cache where 0 means not yet computed, so a
    // combination that happens to equal 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping two equal-typed
      // fields changes the hash; a null part adds 0.
      result = result * 37 + logo_url.hashCode()
      result = result * 37 + screen_title.hashCode()
      result = result * 37 + (screen_description?.hashCode() ?: 0)
      result = result * 37 + (order_section?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always listed, even when empty, and passed through sanitize; the
    // CompositeText parts are listed only when non-null, using their own toString.
    result += """logo_url=${sanitize(logo_url)}"""
    result += """screen_title=${sanitize(screen_title)}"""
    if (screen_description != null) result += """screen_description=$screen_description"""
    if (order_section != null) result += """order_section=$order_section"""
    return result.joinToString(prefix = "ReturnReceipt{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields, so a copy re-encodes any
   * unrecognized tags it carried.
   */
  fun copy(
    logo_url: String = this.logo_url,
    screen_title: String = this.screen_title,
    screen_description: CompositeText? = this.screen_description,
    order_section: CompositeText? = this.order_section,
    unknownFields: ByteString = this.unknownFields
  ): ReturnReceipt = ReturnReceipt(logo_url, screen_title, screen_description, order_section,
      unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field, which is what the "#ADAPTER" references in
    // WireField annotations point to.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReturnReceipt> = object : ProtoAdapter<ReturnReceipt>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReturnReceipt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnReceipt", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      // Must agree byte for byte with encode. For example, logo_url "ab" adds 4 bytes: one key
      // byte for tag 1, one length byte, and two content bytes.
      override fun encodedSize(value: ReturnReceipt): Int {
        var size = value.unknownFields.size
        // Skipping empty strings and null parts follows the OMIT_IDENTITY label: default values
        // are not written, and decode restores them as "" or null.
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.logo_url)
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.screen_title)
        if (value.screen_description != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(3, value.screen_description)
        if (value.order_section != null) size += CompositeText.ADAPTER.encodedSizeWithTag(4,
            value.order_section)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReturnReceipt) {
        // Fields go out in ascending tag order, with the preserved unknown bytes appended last.
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.logo_url)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screen_title)
        if (value.screen_description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.screen_description)
        if (value.order_section != null) CompositeText.ADAPTER.encodeWithTag(writer, 4,
            value.order_section)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so the steps run in mirror order,
      // unknown bytes first and tag 1 last, giving the same byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ReturnReceipt) {
        writer.writeBytes(value.unknownFields)
        if (value.order_section != null) CompositeText.ADAPTER.encodeWithTag(writer, 4,
            value.order_section)
        if (value.screen_description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.screen_description)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screen_title)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.logo_url)
      }

      override fun decode(reader: ProtoReader): ReturnReceipt {
        var logo_url: String = ""
        var screen_title: String = ""
        var screen_description: CompositeText? = null
        var order_section: CompositeText? = null
        // forEachTag reads every field in the input and returns the bytes of tags handled by
        // readUnknownField. If a tag appears more than once, its later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> logo_url = ProtoAdapter.STRING.decode(reader)
            2 -> screen_title = ProtoAdapter.STRING.decode(reader)
            3 -> screen_description = CompositeText.ADAPTER.decode(reader)
            4 -> order_section = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any field missing from the input keeps its initial "" or null.
        return ReturnReceipt(
          logo_url = logo_url,
          screen_title = screen_title,
          screen_description = screen_description,
          order_section = order_section,
          unknownFields = unknownFields
        )
      }

      // Strings are kept unchanged, each present CompositeText is passed to its own adapter's
      // redact, and unrecognized bytes are dropped entirely.
      override fun redact(value: ReturnReceipt): ReturnReceipt = value.copy(
        screen_description = value.screen_description?.let(CompositeText.ADAPTER::redact),
        order_section = value.order_section?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialization version identifier at 0.
    private const val serialVersionUID: Long = 0L
  }
}
