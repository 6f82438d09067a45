/*
 * Holds four optional display fields about a recently found item as an immutable protobuf message,
 * with unrecognized wire data kept alongside. The companion ADAPTER does all the byte work: it
 * sizes, writes (forward or reverse) and reads the message, and it can return a redacted copy.
 * Fields left at their proto3 default (false, empty string, null subtitle) are never written.
 * equals, hashCode and toString all cover the unknown bytes or the same four fields, so a decoded
 * message compares equal to one built by hand with the same values.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The subtitle is nullable because it is carried as a wrapped string, so null (absent) and ""
 * (present but empty) stay different on the wire, unlike title and description.
 */
class RecentlyFoundItemInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showRecentlyFoundPrompt"
  )
  val show_recently_found_prompt: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
    jsonName = "recentlyFoundSubtitle"
  )
  val recently_found_subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecentlyFoundItemInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must build changed values through copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecentlyFoundItemInfo) return false
    // Unknown fields count toward equality, so two messages with the same known values but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (show_recently_found_prompt != other.show_recently_found_prompt) return false
    if (recently_found_subtitle != other.recently_found_subtitle) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A computed hash is cached in the inherited hashCode field; if the mix happens to produce 0,
    // it is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_recently_found_prompt.hashCode()
      result = result * 37 + (recently_found_subtitle?.hashCode() ?: 0)
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * title and description go through sanitize, while the subtitle is printed raw and left out
   * entirely when null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """show_recently_found_prompt=$show_recently_found_prompt"""
    recently_found_subtitle?.let { result += """recently_found_subtitle=$it""" }
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "RecentlyFoundItemInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; unknownFields are carried over unless replaced.
   */
  fun copy(
    show_recently_found_prompt: Boolean = this.show_recently_found_prompt,
    recently_found_subtitle: String? = this.recently_found_subtitle,
    title: String = this.title,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): RecentlyFoundItemInfo = RecentlyFoundItemInfo(show_recently_found_prompt,
      recently_found_subtitle, title, description, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecentlyFoundItemInfo> = object :
        ProtoAdapter<RecentlyFoundItemInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecentlyFoundItemInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundItemInfo", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Must agree byte for byte with encode. For example, a prompt of true and a title of "ab"
      // give 2 bytes (tag plus bool) and 4 bytes (tag, length, two chars), so 6 plus the unknown
      // bytes.
      override fun encodedSize(`value`: RecentlyFoundItemInfo): Int {
        var size = value.unknownFields.size
        if (value.show_recently_found_prompt != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.show_recently_found_prompt)
        // Checks for null rather than "", so an empty subtitle is still written as a present
        // wrapper.
        if (value.recently_found_subtitle != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.recently_found_subtitle)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RecentlyFoundItemInfo) {
        if (value.show_recently_found_prompt != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.show_recently_found_prompt)
        if (value.recently_found_subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            2, value.recently_found_subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
        // Unknown bytes go after the known fields, so re-encoding keeps data this class cannot
        // read.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so fields are visited in descending tag
      // order and unknown bytes first. The result is the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RecentlyFoundItemInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.recently_found_subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.recently_found_subtitle)
        if (value.show_recently_found_prompt != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.show_recently_found_prompt)
      }

      override fun decode(reader: ProtoReader): RecentlyFoundItemInfo {
        var show_recently_found_prompt: Boolean = false
        var recently_found_subtitle: String? = null
        var title: String = ""
        var description: String = ""
        // Unrecognized tags are collected by readUnknownField and returned as the unknownFields
        // bytes. A tag that appears twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_recently_found_prompt = ProtoAdapter.BOOL.decode(reader)
            2 -> recently_found_subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecentlyFoundItemInfo(
          show_recently_found_prompt = show_recently_found_prompt,
          recently_found_subtitle = recently_found_subtitle,
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Only the subtitle is passed through its adapter's redact, and unknown fields are dropped;
      // title, description and the prompt flag are kept as they are.
      override fun redact(`value`: RecentlyFoundItemInfo): RecentlyFoundItemInfo = value.copy(
        recently_found_subtitle = value.recently_found_subtitle?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 so the serialized form of this class keeps a stable version id.
    private const val serialVersionUID: Long = 0L
  }
}
