/*
 * Defines a proto3 message with an optional nested View, an optional SpecificReplacementItem and a
 * string event name, plus the Wire ProtoAdapter objects that turn each into bytes and back. The
 * companion ADAPTER does the work: encodedSize predicts the byte count, the two encode methods
 * write fields forward or in reverse, and decode walks tags to rebuild an instance, handing nested
 * fields to View.ADAPTER, SpecificReplacementItem.ADAPTER and ViewFooter.ADAPTER. Fields equal to
 * their proto3 default are not written, and decoding restores the same defaults. Unrecognized tags
 * are kept in unknownFields and written back on encode, while redact drops them and redacts nested
 * messages.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message whose WireField annotations tie each property to a tag number and to the
 * adapter that encodes it; OMIT_IDENTITY means a null message or empty string is left off the wire
 * rather than written.
 */
class SpecificReplacementFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementFlow${'$'}View#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementItem#ADAPTER",
    jsonName = "specificReplacementItem",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val specific_replacement_item: SpecificReplacementItem? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    label = OMIT_IDENTITY,
    schemaIndex = 2
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecificReplacementFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError instead of returning a builder, so changed instances must come
   * from copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance with only the named fields replaced; unknownFields carries over unless
   * given, so re-encoding the copy still emits the unrecognized tags that were read earlier.
   */
  public fun copy(
    view: View? = this.view,
    specific_replacement_item: SpecificReplacementItem? = this.specific_replacement_item,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): SpecificReplacementFlow = SpecificReplacementFlow(view, specific_replacement_item,
      analytics_event_name, unknownFields)

  /**
   * Checks unknownFields before the known fields, so two messages decoded from bytes that differ
   * only in unrecognized tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecificReplacementFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (specific_replacement_item != other.specific_replacement_item) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the value cached in the inherited hashCode field; 0 means not yet computed, so a hash
    // that really is 0 is recomputed on each call but always comes out the same.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 plus its hash, with null counting as 0; for example
      // an unknownFields hash of 5 and a null view give 5 * 37 + 0 = 185 before the next field.
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (specific_replacement_item?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves out null message fields but always lists analytics_event_name, passing it through the
   * sanitize helper before joining entries as SpecificReplacementFlow{a, b}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (specific_replacement_item != null) result +=
        """specific_replacement_item=$specific_replacement_item"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "SpecificReplacementFlow{", separator = ", ", postfix = "}")
  }

  /**
   * Nested message of display settings with tags 1 to 6; constructor parameters are plain values
   * copied into the annotated properties declared in the body.
   */
  public class View(
    title: String = "",
    description: String = "",
    footer: ViewFooter? = null,
    rating_protection_enabled: Boolean = false,
    look_for_different_options_footer: ViewFooter? = null,
    display_item_as_item_card: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val title: String = title

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val description: String = description

    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val footer: ViewFooter? = footer

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "ratingProtectionEnabled",
      label = OMIT_IDENTITY,
      schemaIndex = 3
    )
    /**
     * A false value is the proto3 default and, with OMIT_IDENTITY, is never written by either
     * encoder.
     */
    public val rating_protection_enabled: Boolean = rating_protection_enabled

    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      jsonName = "lookForDifferentOptionsFooter",
      label = OMIT_IDENTITY,
      schemaIndex = 4
    )
    public val look_for_different_options_footer: ViewFooter? = look_for_different_options_footer

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "displayItemAsItemCard",
      label = OMIT_IDENTITY,
      schemaIndex = 5
    )
    public val display_item_as_item_card: Boolean = display_item_as_item_card

    /**
     * Like the outer newBuilder, always throws; use copy instead.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      title: String = this.title,
      description: String = this.description,
      footer: ViewFooter? = this.footer,
      rating_protection_enabled: Boolean = this.rating_protection_enabled,
      look_for_different_options_footer: ViewFooter? = this.look_for_different_options_footer,
      display_item_as_item_card: Boolean = this.display_item_as_item_card,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, description, footer, rating_protection_enabled,
        look_for_different_options_footer, display_item_as_item_card, unknownFields)

    /**
     * Compares unknownFields first, then the six fields in tag order; ViewFooter values are
     * compared with their own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (footer != other.footer) return false
      if (rating_protection_enabled != other.rating_protection_enabled) return false
      if (look_for_different_options_footer != other.look_for_different_options_footer) return false
      if (display_item_as_item_card != other.display_item_as_item_card) return false
      return true
    }

    public override fun hashCode(): Int {
      // Same caching scheme as the outer hashCode, folding in all six fields with multiplier 37
      // and 0 for null footers.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + (footer?.hashCode() ?: 0)
        result = result * 37 + rating_protection_enabled.hashCode()
        result = result * 37 + (look_for_different_options_footer?.hashCode() ?: 0)
        result = result * 37 + display_item_as_item_card.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Strings and booleans are always listed and footers only when non-null, so a View built with
     * all defaults prints four entries.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      if (footer != null) result += """footer=$footer"""
      result += """rating_protection_enabled=$rating_protection_enabled"""
      if (look_for_different_options_footer != null) result +=
          """look_for_different_options_footer=$look_for_different_options_footer"""
      result += """display_item_as_item_card=$display_item_as_item_card"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED,
        View::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementFlow.View",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must equal what encode writes: it skips the same default-valued fields, and
        // encodedSizeWithTag adds 0 for a null footer, matching encodeWithTag writing nothing for
        // null.
        public override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          size += ViewFooter.ADAPTER.encodedSizeWithTag(3, value.footer)
          if (value.rating_protection_enabled != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.rating_protection_enabled)
          size += ViewFooter.ADAPTER.encodedSizeWithTag(5, value.look_for_different_options_footer)
          if (value.display_item_as_item_card != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(6, value.display_item_as_item_card)
          return size
        }

        // Writes fields in ascending tag order and then appends the raw unknownFields bytes; a
        // null footer passed to encodeWithTag writes nothing.
        public override fun encode(writer: ProtoWriter, `value`: View): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.rating_protection_enabled)
          ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.look_for_different_options_footer)
          if (value.display_item_as_item_card != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.display_item_as_item_card)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the calls run backwards,
        // unknownFields first and then tags 6 down to 1, giving the same byte order as the forward
        // encoder.
        public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.display_item_as_item_card != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
              value.display_item_as_item_card)
          ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.look_for_different_options_footer)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.rating_protection_enabled)
          ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Every field starts at its default, so a tag missing from the input keeps the default; if
        // a tag appears twice, the last value read replaces the earlier one.
        public override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          var footer: ViewFooter? = null
          var rating_protection_enabled: Boolean = false
          var look_for_different_options_footer: ViewFooter? = null
          var display_item_as_item_card: Boolean = false
          // forEachTag calls the block once per tag read and returns the bytes of the fields
          // passed to readUnknownField, which become the new message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> footer = ViewFooter.ADAPTER.decode(reader)
              4 -> rating_protection_enabled = ProtoAdapter.BOOL.decode(reader)
              5 -> look_for_different_options_footer = ViewFooter.ADAPTER.decode(reader)
              6 -> display_item_as_item_card = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            footer = footer,
            rating_protection_enabled = rating_protection_enabled,
            look_for_different_options_footer = look_for_different_options_footer,
            display_item_as_item_card = display_item_as_item_card,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with both footers redacted through ViewFooter.ADAPTER and unknownFields
        // emptied; title, description and the two flags are kept unchanged.
        public override fun redact(`value`: View): View = value.copy(
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          look_for_different_options_footer =
              value.look_for_different_options_footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecificReplacementFlow> = object :
        ProtoAdapter<SpecificReplacementFlow>(
      FieldEncoding.LENGTH_DELIMITED,
      SpecificReplacementFlow::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementFlow",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // For example, with only analytics_event_name set to "abc": a one-byte key for tag 3, a
      // one-byte length and three data bytes give 5, and the null view and item add 0.
      public override fun encodedSize(`value`: SpecificReplacementFlow): Int {
        var size = value.unknownFields.size
        size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        size += SpecificReplacementItem.ADAPTER.encodedSizeWithTag(2,
            value.specific_replacement_item)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.analytics_event_name)
        return size
      }

      // Writes tags 1, 2 and 3 in order, skips an empty event name, and appends unknownFields
      // last.
      public override fun encode(writer: ProtoWriter, `value`: SpecificReplacementFlow): Unit {
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
        SpecificReplacementItem.ADAPTER.encodeWithTag(writer, 2, value.specific_replacement_item)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder: because the writer fills its buffer from the end,
      // unknownFields goes in first and tag 1 last.
      public override fun encode(writer: ReverseProtoWriter, `value`: SpecificReplacementFlow): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        SpecificReplacementItem.ADAPTER.encodeWithTag(writer, 2, value.specific_replacement_item)
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // Null messages and an empty name are the starting values, so an empty input decodes to an
      // instance equal to SpecificReplacementFlow().
      public override fun decode(reader: ProtoReader): SpecificReplacementFlow {
        var view: View? = null
        var specific_replacement_item: SpecificReplacementItem? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // View.ADAPTER.decode reads only the bytes of this nested field, and a repeated tag 1
            // replaces the earlier View instead of merging with it.
            1 -> view = View.ADAPTER.decode(reader)
            2 -> specific_replacement_item = SpecificReplacementItem.ADAPTER.decode(reader)
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecificReplacementFlow(
          view = view,
          specific_replacement_item = specific_replacement_item,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested View, which in turn redacts its footers, and the replacement item
      // through their adapters, drops unknownFields, and keeps analytics_event_name as it is.
      public override fun redact(`value`: SpecificReplacementFlow): SpecificReplacementFlow =
          value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        specific_replacement_item =
            value.specific_replacement_item?.let(SpecificReplacementItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
