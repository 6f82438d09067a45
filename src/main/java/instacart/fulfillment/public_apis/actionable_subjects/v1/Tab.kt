/*
 * Holds one proto3 tab message, with an identifier, a title and optional empty-state and banner
 * messages, and moves it to and from protobuf bytes through the Wire library. The companion
 * ADAPTER sizes, encodes and decodes a Tab and hands the two nested messages to their own
 * adapters. equals, hashCode and toString cover the same four fields plus any unknown fields kept
 * from decoding. Tab has no one-of, so its constructor accepts any combination of fields.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
 * Represents a single tab.
 */
class Tab(
  /**
   * Identifier of this tab.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val identifier: String = "",
  /**
   * Title of this tab.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: String = "",
  /**
   * Optional state for a tab without content.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.EmptyTabState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyTabState",
    schemaIndex = 2
  )
  val empty_tab_state: EmptyTabState? = null,
  /**
   * Optional banner for this tab.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.TabBanner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val banner: TabBanner? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Tab, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new Tab with the named fields replaced; every other field, unknown bytes included,
   * comes from this one.
   */
  fun copy(
    identifier: String = this.identifier,
    title: String = this.title,
    empty_tab_state: EmptyTabState? = this.empty_tab_state,
    banner: TabBanner? = this.banner,
    unknownFields: ByteString = this.unknownFields
  ): Tab = Tab(identifier, title, empty_tab_state, banner, unknownFields)

  /**
   * Checks unknown fields first, then each declared field, stopping at the first mismatch; nested
   * messages are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tab) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (title != other.title) return false
    if (empty_tab_state != other.empty_tab_state) return false
    if (banner != other.banner) return false
    return true
  }

  /**
   * The base message's hashCode field caches the result, with zero meaning not yet computed; each
   * field is folded in with multiplier 37, and null nested messages add 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identifier.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (empty_tab_state?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Identifier and title are always listed, even when empty, and both go through sanitize;
    // nested messages appear only when present.
    result += """identifier=${sanitize(identifier)}"""
    result += """title=${sanitize(title)}"""
    if (empty_tab_state != null) result += """empty_tab_state=$empty_tab_state"""
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "Tab{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError; Kotlin code builds modified tabs with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Tab> = object : ProtoAdapter<Tab>(
      FieldEncoding.LENGTH_DELIMITED, 
      Tab::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Tab",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: Tab): Int {
        var size = value.unknownFields.size
        // Empty strings add nothing, since proto3 leaves default scalars off the wire.
        if (value.identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier)
        // A title of "Home" adds 6 bytes: one key byte for field 2, one length byte and four data
        // bytes.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        // Null nested messages add nothing; a set one, even with no fields of its own, still costs
        // its key and length bytes.
        size += EmptyTabState.ADAPTER.encodedSizeWithTag(3, value.empty_tab_state)
        size += TabBanner.ADAPTER.encodedSizeWithTag(4, value.banner)
        return size
      }

      // Fields go out in ascending tag order with unknown bytes last, so the output length matches
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: Tab) {
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        EmptyTabState.ADAPTER.encodeWithTag(writer, 3, value.empty_tab_state)
        TabBanner.ADAPTER.encodeWithTag(writer, 4, value.banner)
        writer.writeBytes(value.unknownFields)
      }

      // Produces the same bytes as the forward encode, built from the end: unknown fields first,
      // then tags 4 down to 1.
      override fun encode(writer: ReverseProtoWriter, `value`: Tab) {
        writer.writeBytes(value.unknownFields)
        TabBanner.ADAPTER.encodeWithTag(writer, 4, value.banner)
        EmptyTabState.ADAPTER.encodeWithTag(writer, 3, value.empty_tab_state)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
      }

      // Absent tags keep the defaults set here, and a repeated tag keeps the last value read;
      // unrecognised tags go to readUnknownField and come back from forEachTag as unknownFields.
      override fun decode(reader: ProtoReader): Tab {
        var identifier: String = ""
        var title: String = ""
        var empty_tab_state: EmptyTabState? = null
        var banner: TabBanner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> empty_tab_state = EmptyTabState.ADAPTER.decode(reader)
            4 -> banner = TabBanner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Tab(
          identifier = identifier,
          title = title,
          empty_tab_state = empty_tab_state,
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // Identifier and title are kept as they are, nested messages are redacted by their own
      // adapters when present, and unknown fields are dropped.
      override fun redact(`value`: Tab): Tab = value.copy(
        empty_tab_state = value.empty_tab_state?.let(EmptyTabState.ADAPTER::redact),
        banner = value.banner?.let(TabBanner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
