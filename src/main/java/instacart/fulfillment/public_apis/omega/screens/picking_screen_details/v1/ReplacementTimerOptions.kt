/*
 * A protobuf message with four fields: is_enabled (tag 1), an advisory title (tag 2), an advisory
 * description (tag 3) and v3_redesign_enabled (tag 4), plus preserved unknown bytes. The class
 * gives value equality, a cached hash, a text form and copy. The companion ADAPTER turns instances
 * into bytes and back. encodedSize and both encode methods skip any field holding its default
 * (false or ""), so defaults never reach the wire. Decoding starts from those same defaults, so a
 * field that is absent and a field that is explicitly default both come back as the default.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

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
 * Every default here (false or "") is the value the adapter leaves out when encoding. Setting a
 * field to its default is therefore the same as leaving it unset once the message is serialized.
 */
public class ReplacementTimerOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 0
  )
  public val is_enabled: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shoppingListTimerAdvisoryTitle",
    schemaIndex = 1
  )
  public val shopping_list_timer_advisory_title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shoppingListTimerAdvisoryDescription",
    schemaIndex = 2
  )
  public val shopping_list_timer_advisory_description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "v3RedesignEnabled",
    schemaIndex = 3
  )
  public val v3_redesign_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReplacementTimerOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; derive changed instances with copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks unknownFields first, then each declared field in tag order. Any difference, including
   * in preserved bytes, makes the two messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplacementTimerOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (is_enabled != other.is_enabled) return false
    if (shopping_list_timer_advisory_title != other.shopping_list_timer_advisory_title) return false
    if (shopping_list_timer_advisory_description !=
        other.shopping_list_timer_advisory_description) return false
    if (v3_redesign_enabled != other.v3_redesign_enabled) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means "not computed". Each field is
   * folded in as result * 37 + field hash, in tag order. Example: with empty unknownFields and all
   * defaults, the result starts at the hash of the empty bytes and then takes in the hash of false
   * and the hash of "" twice each.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_enabled.hashCode()
      result = result * 37 + shopping_list_timer_advisory_title.hashCode()
      result = result * 37 + shopping_list_timer_advisory_description.hashCode()
      result = result * 37 + v3_redesign_enabled.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize before printing, while booleans are printed as they are.
   * unknownFields is left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_enabled=$is_enabled"""
    result += """shopping_list_timer_advisory_title=${sanitize(shopping_list_timer_advisory_title)}"""
    result += """shopping_list_timer_advisory_description=${sanitize(shopping_list_timer_advisory_description)}"""
    result += """v3_redesign_enabled=$v3_redesign_enabled"""
    return result.joinToString(prefix = "ReplacementTimerOptions{", separator = ", ", postfix =
        "}")
  }

  /**
   * The copy keeps unknownFields unless a new value is passed.
   */
  public fun copy(
    is_enabled: Boolean = this.is_enabled,
    shopping_list_timer_advisory_title: String = this.shopping_list_timer_advisory_title,
    shopping_list_timer_advisory_description: String = this.shopping_list_timer_advisory_description,
    v3_redesign_enabled: Boolean = this.v3_redesign_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): ReplacementTimerOptions = ReplacementTimerOptions(is_enabled, shopping_list_timer_advisory_title,
      shopping_list_timer_advisory_description, v3_redesign_enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReplacementTimerOptions> = object :
        ProtoAdapter<ReplacementTimerOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplacementTimerOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementTimerOptions",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Must agree with encode field by field, so each one is counted only when it isn't its
      // default. Example: with is_enabled true and everything else default and empty, the size is
      // 2 (one tag byte plus one varint byte).
      public override fun encodedSize(`value`: ReplacementTimerOptions): Int {
        var size = value.unknownFields.size
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_enabled)
        if (value.shopping_list_timer_advisory_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.shopping_list_timer_advisory_title)
        if (value.shopping_list_timer_advisory_description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.shopping_list_timer_advisory_description)
        if (value.v3_redesign_enabled != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.v3_redesign_enabled)
        return size
      }

      // Writes the fields in ascending tag order, then the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ReplacementTimerOptions) {
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
        if (value.shopping_list_timer_advisory_title != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopping_list_timer_advisory_title)
        if (value.shopping_list_timer_advisory_description != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.shopping_list_timer_advisory_description)
        if (value.v3_redesign_enabled != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.v3_redesign_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the calls go unknown bytes first and then tags
      // 4 down to 1. The output bytes end up in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReplacementTimerOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.v3_redesign_enabled != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.v3_redesign_enabled)
        if (value.shopping_list_timer_advisory_description != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.shopping_list_timer_advisory_description)
        if (value.shopping_list_timer_advisory_title != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopping_list_timer_advisory_title)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
      }

      public override fun decode(reader: ProtoReader): ReplacementTimerOptions {
        // These starting values match the constructor defaults, so any tag missing from the input
        // keeps its default.
        var isEnabled: Boolean = false
        var shoppingListTimerAdvisoryTitle: String = ""
        var shoppingListTimerAdvisoryDescription: String = ""
        var v3RedesignEnabled: Boolean = false
        // If a tag repeats, each decode overwrites the variable, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isEnabled = ProtoAdapter.BOOL.decode(reader)
            2 -> shoppingListTimerAdvisoryTitle = ProtoAdapter.STRING.decode(reader)
            3 -> shoppingListTimerAdvisoryDescription = ProtoAdapter.STRING.decode(reader)
            4 -> v3RedesignEnabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplacementTimerOptions(
          is_enabled = isEnabled,
          shopping_list_timer_advisory_title = shoppingListTimerAdvisoryTitle,
          shopping_list_timer_advisory_description = shoppingListTimerAdvisoryDescription,
          v3_redesign_enabled = v3RedesignEnabled,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; the title, description and both flags stay in the
      // result.
      public override fun redact(`value`: ReplacementTimerOptions): ReplacementTimerOptions =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
