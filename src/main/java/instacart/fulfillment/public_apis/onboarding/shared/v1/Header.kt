/*
 * Header is an immutable proto3 message for a screen header: an optional title, an optional
 * navigation icon and a list of menu icons. Its companion ADAPTER sizes, encodes, decodes and
 * redacts it as tags 1 to 3. Both icon fields are handed to Icon.ADAPTER. Tags the decoder does
 * not know are kept in unknownFields, written back on encode, and included in equality and
 * hashing. Use copy to change a value; redact builds its result the same way.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Header containing main screen header information.
 */
class Header(
  title: String? = null,
  navigation_icon: Icon? = null,
  menu_icons: List<Icon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Header, Nothing>(ADAPTER, unknownFields) {
  /**
   * Title of the header.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  /**
   * Uses the StringValue wrapper adapter, so null means the field is absent, while an empty string
   * is still encoded. That is why the adapter checks for null, not for emptiness.
   */
  val title: String? = title

  /**
   * Navigation icon.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Icon#ADAPTER",
    jsonName = "navigationIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * A null icon is skipped on the wire, and a message with no tag 2 decodes back to null.
   */
  val navigation_icon: Icon? = navigation_icon

  /**
   * Menu icons of the header.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Icon#ADAPTER",
    jsonName = "menuIcons",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Defaults to an empty list. When no tag 3 is present, decode passes an empty list, so this
   * field is never null.
   */
  val menu_icons: List<Icon> = immutableCopyOf("menu_icons", menu_icons)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; use copy to derive a changed Header.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two headers with the same three fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Header) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (navigation_icon != other.navigation_icon) return false
    if (menu_icons != other.menu_icons) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A header whose
    // combined hash really is 0 is therefore recomputed on every call. Each field folds in as
    // result * 37 + fieldHash, with null counted as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (navigation_icon?.hashCode() ?: 0)
      result = result * 37 + menu_icons.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty menu list are left out. For example, a header with only the title
   * "Home" prints as Header{title=Home}, and an all-default header prints as Header{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (navigation_icon != null) result += """navigation_icon=$navigation_icon"""
    if (menu_icons.isNotEmpty()) result += """menu_icons=$menu_icons"""
    return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String? = this.title,
    navigation_icon: Icon? = this.navigation_icon,
    menu_icons: List<Icon> = this.menu_icons,
    unknownFields: ByteString = this.unknownFields,
  ): Header = Header(title, navigation_icon, menu_icons, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
      FieldEncoding.LENGTH_DELIMITED, 
      Header::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Header", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      // This must match exactly the bytes that encode writes, so it uses the same null checks. The
      // repeated adapter adds nothing for an empty list.
      override fun encodedSize(value: Header): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.navigation_icon != null) size += Icon.ADAPTER.encodedSizeWithTag(2, value.navigation_icon)
        size += Icon.ADAPTER.asRepeated().encodedSizeWithTag(3, value.menu_icons)
        return size
      }

      // Writes in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: Header) {
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.navigation_icon != null) Icon.ADAPTER.encodeWithTag(writer, 2, value.navigation_icon)
        Icon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.menu_icons)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknownFields first and tag 1
      // last therefore produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Header) {
        writer.writeBytes(value.unknownFields)
        Icon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.menu_icons)
        if (value.navigation_icon != null) Icon.ADAPTER.encodeWithTag(writer, 2, value.navigation_icon)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // Reads tags until nextTag returns -1. A repeated tag 1 or 2 keeps the last value read, and
      // each tag 3 appends one icon. Other tags are buffered by readUnknownField and collected
      // through the token that beginMessage returned.
      override fun decode(reader: ProtoReader): Header {
        var title: String? = null
        var navigation_icon: Icon? = null
        val menu_icons = mutableListOf<Icon>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> navigation_icon = Icon.ADAPTER.decode(reader)
            3 -> menu_icons.add(Icon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Header(
          title = title,
          navigation_icon = navigation_icon,
          menu_icons = menu_icons,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each field goes through its own adapter's redact, and unknownFields is cleared so that no
      // unrecognized data survives.
      override fun redact(value: Header): Header = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        navigation_icon = value.navigation_icon?.let(Icon.ADAPTER::redact),
        menu_icons = value.menu_icons.redactElements(Icon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
