/*
 * Models a proto3 message made of a numeric id, an ordered list of screens, an identifier string
 * and an analytics event name, and converts it to and from the protobuf wire format through Wire
 * ProtoAdapters. Each screen may hold a View with a title, a description and an optional footer.
 * The companion ADAPTER of each class handles its own fields: OrientationPrompt.ADAPTER passes
 * each screen to OrientationScreen.ADAPTER, which passes the view to View.ADAPTER, which passes
 * the footer to ViewFooter.ADAPTER. Instances are immutable and changed values come from copy,
 * because newBuilder always throws. Fields left at their proto3 default (0, empty string, null,
 * empty list) are not written, and tags the decoders don't recognise are kept in unknownFields and
 * written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * orientation_screens is a plain constructor parameter, not a property, so that the field declared
 * in the body can store it through immutableCopyOf.
 */
public class OrientationPrompt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationId",
    schemaIndex = 0,
  )
  public val orientation_id: Long = 0L,
  orientation_screens: List<OrientationScreen> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationIdentifier",
    schemaIndex = 2,
  )
  public val orientation_identifier: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 3,
  )
  public val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrientationPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is REPEATED rather than OMIT_IDENTITY, so an empty list is its default and writes no
   * bytes at all.
   */
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt${'$'}OrientationScreen#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orientationScreens",
    schemaIndex = 1,
  )
  /**
   * Every path that builds a prompt goes through this initializer, including decode, which passes
   * in the mutable list it filled, and copy.
   */
  public val orientation_screens: List<OrientationScreen> =
      immutableCopyOf("orientation_screens", orientation_screens)

  /**
   * A single entry of orientation_screens whose only field is an optional View at tag 1; a screen
   * without a view encodes to nothing but its unknown fields.
   */
  public class OrientationScreen(
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt${'$'}OrientationScreen${'$'}View#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val view: View? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OrientationScreen, Nothing>(ADAPTER, unknownFields) {
    // The content of one screen: title and description at tags 1 and 2, left out of the encoding
    // when empty, and an optional footer message at tag 3.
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val description: String = "",
      @field:WireField(
        tag = 3,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val footer: ViewFooter? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws AssertionError, so any change to a View must go through copy.
       */
      @Deprecated(message = "Builders are not available in Kotlin")
      public override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * unknownFields is carried over by default, so a copied View still writes back the tags that
       * decode did not recognise.
       */
      public fun copy(
        title: String = this.title,
        description: String = this.description,
        footer: ViewFooter? = this.footer,
        unknownFields: ByteString = this.unknownFields,
      ): View = View(title, description, footer, unknownFields)

      /**
       * unknownFields are part of equality, so two Views with the same title, description and
       * footer but different preserved unknown bytes are not equal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is View) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (footer != other.footer) return false
        return true
      }

      /**
       * The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed, so a
       * View whose hash really comes to 0 is recomputed on each call; a null footer adds 0 to the
       * sum.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + (footer?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Both strings go through sanitize and always print, even when empty, while footer prints
       * only when present.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """description=${sanitize(description)}"""
        if (footer != null) result += """footer=$footer"""
        return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The other adapters in this file reach View's wire format through this field as
         * View.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
          FieldEncoding.LENGTH_DELIMITED, 
          View::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt.OrientationScreen.View", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
          // Must agree exactly with what both encode overloads write: the same three skip
          // conditions appear in all three methods, so changing one of them alone gives a size
          // that no longer matches the bytes.
          public override fun encodedSize(`value`: View): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.description != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(3, value.footer)
            return size
          }

          // Writes the fields in ascending tag order and appends unknownFields last.
          public override fun encode(writer: ProtoWriter, `value`: View): Unit {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.description != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
          // reverse order of the forward encode, unknownFields first and tag 1 last, which yields
          // the same byte layout.
          public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
            if (value.description != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // Starts from the proto3 defaults, so tags that are absent leave them unchanged; if a
          // tag appears twice, the later value replaces the earlier one, including a later footer,
          // which is not merged. forEachTag returns the skipped unknown tags as the unknownFields
          // bytes.
          public override fun decode(reader: ProtoReader): View {
            var title: String = ""
            var description: String = ""
            var footer: ViewFooter? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> description = ProtoAdapter.STRING.decode(reader)
                3 -> footer = ViewFooter.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return View(
              title = title,
              description = description,
              footer = footer,
              unknownFields = unknownFields
            )
          }

          // Only the footer is redacted, through its own adapter; title and description are kept
          // as they are, and unknownFields are dropped.
          public override fun redact(`value`: View): View = value.copy(
            footer = value.footer?.let(ViewFooter.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Always throws AssertionError; use copy to get a changed screen.
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Keeps the current view and unknownFields unless other values are passed.
    public fun copy(view: View? = this.view, unknownFields: ByteString = this.unknownFields):
        OrientationScreen = OrientationScreen(view, unknownFields)

    // Two screens are equal only when both their unknownFields and their views are equal; two
    // screens without a view are equal when their unknown bytes match.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OrientationScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (view != other.view) return false
      return true
    }

    // Uses the same lazy caching as View.hashCode, with a missing view adding 0.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (view?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // A screen with no view prints as OrientationScreen{}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (view != null) result += """view=$view"""
      return result.joinToString(prefix = "OrientationScreen{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<OrientationScreen> = object :
          ProtoAdapter<OrientationScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        OrientationScreen::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt.OrientationScreen", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // A present View counts even when all of its fields are empty: its tag byte plus a zero
        // length byte adds 2 bytes.
        public override fun encodedSize(`value`: OrientationScreen): Int {
          var size = value.unknownFields.size
          if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
          return size
        }

        // The view is written before the unknown fields, which is the reverse of the order in the
        // ReverseProtoWriter overload below.
        public override fun encode(writer: ProtoWriter, `value`: OrientationScreen): Unit {
          if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode for a writer that prepends.
        public override fun encode(writer: ReverseProtoWriter, `value`: OrientationScreen): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        }

        // If tag 1 appears more than once, the last view decoded wins rather than being merged
        // with the earlier ones.
        public override fun decode(reader: ProtoReader): OrientationScreen {
          var view: View? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> view = View.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OrientationScreen(
            view = view,
            unknownFields = unknownFields
          )
        }

        // Redacts the view through View.ADAPTER and clears unknownFields, so the result holds only
        // the redacted view.
        public override fun redact(`value`: OrientationScreen): OrientationScreen =
            value.copy(view = value.view?.let(View.ADAPTER::redact), unknownFields =
            ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Always throws AssertionError; use copy to get a changed prompt.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Calls the constructor again, so a replacement orientation_screens list is also stored through
   * immutableCopyOf.
   */
  public fun copy(
    orientation_id: Long = this.orientation_id,
    orientation_screens: List<OrientationScreen> = this.orientation_screens,
    orientation_identifier: String = this.orientation_identifier,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): OrientationPrompt = OrientationPrompt(
    orientation_id,
    orientation_screens,
    orientation_identifier,
    analytics_event_name,
    unknownFields
  )

  /**
   * orientation_screens is compared as a list, element by element and in order, so the same
   * screens in a different order are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrientationPrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (orientation_id != other.orientation_id) return false
    if (orientation_screens != other.orientation_screens) return false
    if (orientation_identifier != other.orientation_identifier) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * Uses the same lazy caching as the nested classes, and the list's hash depends on the order of
   * its screens.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orientation_id.hashCode()
      result = result * 37 + orientation_screens.hashCode()
      result = result * 37 + orientation_identifier.hashCode()
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * orientation_id and both strings always print, even at their defaults, while the screen list
   * prints only when it is not empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """orientation_id=$orientation_id"""
    if (orientation_screens.isNotEmpty())
        result += """orientation_screens=$orientation_screens"""
    result += """orientation_identifier=${sanitize(orientation_identifier)}"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "OrientationPrompt{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrientationPrompt> = object : ProtoAdapter<OrientationPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrientationPrompt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The id adds bytes only when it is non-zero; for example, orientation_id 5 adds 2 bytes,
      // one tag byte and one varint byte. asRepeated sizes each screen as its own tagged,
      // length-prefixed entry and adds nothing for an empty list.
      public override fun encodedSize(`value`: OrientationPrompt): Int {
        var size = value.unknownFields.size
        if (value.orientation_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.orientation_id)
        size += OrientationScreen.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.orientation_screens)
        if (value.orientation_identifier != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.orientation_identifier)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.analytics_event_name)
        return size
      }

      // Writes tags 1 to 4 in order, with every screen written as a separate tag-2 entry, then
      // appends unknownFields.
      public override fun encode(writer: ProtoWriter, `value`: OrientationPrompt): Unit {
        if (value.orientation_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.orientation_id)
        OrientationScreen.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orientation_screens)
        if (value.orientation_identifier != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orientation_identifier)
        if (value.analytics_event_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Written from the last field to the first because ReverseProtoWriter prepends, giving the
      // same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: OrientationPrompt): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.analytics_event_name)
        if (value.orientation_identifier != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orientation_identifier)
        OrientationScreen.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orientation_screens)
        if (value.orientation_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.orientation_id)
      }

      // Each tag-2 entry appends one screen, so the screens keep their order on the wire, even
      // when other tags come between them.
      public override fun decode(reader: ProtoReader): OrientationPrompt {
        var orientation_id: Long = 0L
        val orientation_screens = mutableListOf<OrientationScreen>()
        var orientation_identifier: String = ""
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or a repeated string tag keeps only the last value read.
            1 -> orientation_id = ProtoAdapter.INT64.decode(reader)
            2 -> orientation_screens.add(OrientationScreen.ADAPTER.decode(reader))
            3 -> orientation_identifier = ProtoAdapter.STRING.decode(reader)
            4 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrientationPrompt(
          orientation_id = orientation_id,
          orientation_screens = orientation_screens,
          orientation_identifier = orientation_identifier,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // redactElements runs OrientationScreen.ADAPTER.redact on each screen; orientation_id,
      // orientation_identifier and analytics_event_name are kept unchanged, and unknownFields are
      // cleared.
      public override fun redact(`value`: OrientationPrompt): OrientationPrompt =
          value.copy(orientation_screens =
          value.orientation_screens.redactElements(OrientationScreen.ADAPTER), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
