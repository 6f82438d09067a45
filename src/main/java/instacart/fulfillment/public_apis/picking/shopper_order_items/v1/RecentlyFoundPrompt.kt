/*
 * Holds a message with an optional nested View and an analytics event name, and converts it to and
 * from proto3 bytes through Wire's ProtoAdapter. Each class keeps its fields immutable, compares
 * and hashes by value including unknownFields, and hands all byte work to its companion ADAPTER.
 * Encoding skips any field at its default, which is an empty string or null, and decoding starts
 * from those same defaults and overwrites each one as its tag arrives. The outer adapter calls
 * View.ADAPTER for tag 1, and View.ADAPTER calls ViewFooter.ADAPTER for tags 4 and 5.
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
 * With every argument left at its default, an instance encodes to no field bytes, only whatever
 * unknownFields carries.
 */
public class RecentlyFoundPrompt(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundPrompt${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 1,
  )
  public val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecentlyFoundPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances change only through copy(); this override throws AssertionError instead of returning
   * a builder.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecentlyFoundPrompt) return false
    // Unknown bytes are part of equality, so two prompts with the same view and name still differ
    // if they carried different unrecognized tags.
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class's hashCode field, and zero means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on each call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in with multiplier 37. For example, with an unknownFields hash h and a
      // null view, the value here is h*37 + 0.
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // view is listed only when present, but analytics_event_name is listed even when empty and
    // passes through sanitize first.
    if (view != null) result += """view=$view"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "RecentlyFoundPrompt{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, so copy(view = null) drops only the view.
   * redact relies on this to change some fields and keep the rest.
   */
  public fun copy(view: View? = this.view, analytics_event_name: String =
      this.analytics_event_name, unknownFields: ByteString = this.unknownFields): RecentlyFoundPrompt
      = RecentlyFoundPrompt(view, analytics_event_name, unknownFields)

  /**
   * subtitle uses the STRING_VALUE wrapper and has no OMIT_IDENTITY label. Unlike title and
   * description, it keeps null (absent) apart from an empty string, and an empty subtitle is still
   * encoded.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1,
    )
    public val subtitle: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val description: String = "",
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val footer: ViewFooter? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "secondaryButton",
      schemaIndex = 4,
    )
    public val secondary_button: ViewFooter? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      // unknownFields are checked first, then the five fields in tag order. The method returns at
      // the first mismatch.
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (description != other.description) return false
      if (footer != other.footer) return false
      if (secondary_button != other.secondary_button) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        // A null subtitle adds 0, and an empty subtitle adds the empty string's hash, which is
        // also 0. So the two hash alike, while equals still tells them apart.
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + description.hashCode()
        result = result * 37 + (footer?.hashCode() ?: 0)
        result = result * 37 + (secondary_button?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      // subtitle, footer and secondary_button appear only when non-null. title and description
      // always appear, sanitized.
      if (subtitle != null) result += """subtitle=$subtitle"""
      result += """description=${sanitize(description)}"""
      if (footer != null) result += """footer=$footer"""
      if (secondary_button != null) result += """secondary_button=$secondary_button"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: String = this.title,
      subtitle: String? = this.subtitle,
      description: String = this.description,
      footer: ViewFooter? = this.footer,
      secondary_button: ViewFooter? = this.secondary_button,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, subtitle, description, footer, secondary_button, unknownFields)

    public companion object {
      // One shared adapter serves the Message base, RecentlyFoundPrompt's adapter for tag 1, and
      // direct callers. LENGTH_DELIMITED means a parent writes it behind a length prefix.
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundPrompt.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // This must add the same fields under the same conditions as encode, because a parent
        // sizes this message's length prefix from it. If the two disagree, the enclosing bytes no
        // longer line up.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
              value.subtitle)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.description)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(4, value.footer)
          if (value.secondary_button != null) size +=
              ViewFooter.ADAPTER.encodedSizeWithTag(5, value.secondary_button)
          return size
        }

        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.subtitle)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.description)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
          if (value.secondary_button != null) ViewFooter.ADAPTER.encodeWithTag(writer, 5,
              value.secondary_button)
          // In forward order, the preserved unknown bytes are written after all known fields.
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: View) {
          // The reverse writer fills from the end, so unknownFields go first and the fields follow
          // in descending tag order. The finished bytes match the forward encode: tags 1 to 5,
          // then the unknown bytes.
          writer.writeBytes(value.unknownFields)
          if (value.secondary_button != null) ViewFooter.ADAPTER.encodeWithTag(writer, 5,
              value.secondary_button)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.description)
          if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var subtitle: String? = null
          var description: String = ""
          var footer: ViewFooter? = null
          var secondary_button: ViewFooter? = null
          // forEachTag walks every tag in this message's bounds and returns the bytes gathered by
          // readUnknownField. If a tag repeats, the later value overwrites the earlier one,
          // including for the footer messages.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> description = ProtoAdapter.STRING.decode(reader)
              4 -> footer = ViewFooter.ADAPTER.decode(reader)
              5 -> secondary_button = ViewFooter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            subtitle = subtitle,
            description = description,
            footer = footer,
            secondary_button = secondary_button,
            unknownFields = unknownFields
          )
        }

        // subtitle and both footers are redacted through their own adapters, while title and
        // description are kept as they are. unknownFields are emptied, so the redacted copy
        // carries no unrecognized data.
        override fun redact(value: View): View = value.copy(
          subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          secondary_button = value.secondary_button?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecentlyFoundPrompt> = object : ProtoAdapter<RecentlyFoundPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecentlyFoundPrompt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundPrompt", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: RecentlyFoundPrompt): Int {
        // The total starts from the raw unknown bytes. View.ADAPTER's size for tag 1 includes that
        // field's tag and length prefix.
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_event_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecentlyFoundPrompt) {
        // Known fields come first in tag order, then the preserved unknown bytes. A null view and
        // an empty name write nothing.
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RecentlyFoundPrompt) {
        // Written back to front, so unknownFields come first and then tags 2 and 1. The result
        // matches the forward order.
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      override fun decode(reader: ProtoReader): RecentlyFoundPrompt {
        var view: View? = null
        var analytics_event_name: String = ""
        // Tags other than 1 and 2 are kept as raw bytes in unknownFields. This lets a message from
        // a newer schema survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecentlyFoundPrompt(
          view = view,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Only the nested view is redacted, and analytics_event_name is kept. Dropping unknownFields
      // means redacted output carries no unrecognized data.
      override fun redact(value: RecentlyFoundPrompt): RecentlyFoundPrompt = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
