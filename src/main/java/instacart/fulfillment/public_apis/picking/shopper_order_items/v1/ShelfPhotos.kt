/*
 * Models a shelf-photos payload as immutable Protocol Buffers (proto3) messages: ShelfPhotos holds
 * an optional View and an optional EmbeddedShelfImage, and View holds a title, a subtitle and an
 * optional ButtonOverlay. Each class's companion ADAPTER sizes, encodes, decodes and redacts its
 * message, handing each nested field to that field type's own ADAPTER. On encode, data flows down
 * this tree; on decode, it is built back up from the leaves. Tags a decoder does not recognize are
 * kept in unknownFields and written back out on encode. Changes are made through copy, because
 * newBuilder always throws.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Both fields are nullable, and null means the field is absent on the wire. unknownFields holds
 * the raw bytes of unrecognized tags, so a decode followed by an encode keeps them.
 */
public class ShelfPhotos(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.EmbeddedShelfImage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "embeddedShelfImage",
  )
  public val embedded_shelf_image: EmbeddedShelfImage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShelfPhotos, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must build instances through the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with only the named arguments replaced. Nested messages are passed by
   * reference, not deep-copied.
   */
  public fun copy(
    view: View? = this.view,
    embedded_shelf_image: EmbeddedShelfImage? = this.embedded_shelf_image,
    unknownFields: ByteString = this.unknownFields,
  ): ShelfPhotos = ShelfPhotos(view, embedded_shelf_image, unknownFields)

  /**
   * Compares unknownFields before the declared fields, so two messages with equal fields but
   * different unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShelfPhotos) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (embedded_shelf_image != other.embedded_shelf_image) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. This is
   * only sound because every field is immutable. The result is ((u*37)+v)*37+e, where u, v and e
   * are the hashes of unknownFields, view and image, and a null field counts as 0. Int overflow
   * wraps silently. A result that happens to be 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (embedded_shelf_image?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and unknownFields is never shown. With only view set, the output is
   * "ShelfPhotos{view=View{...}}"; with both fields null, it is "ShelfPhotos{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (embedded_shelf_image != null) result += """embedded_shelf_image=$embedded_shelf_image"""
    return result.joinToString(prefix = "ShelfPhotos{", separator = ", ", postfix = "}")
  }

  /**
   * Holds two IDSText labels and an optional overlay button. Each is encoded as a nested message
   * under tags 1 to 3.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val subtitle: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos${'$'}ButtonOverlay#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "buttonOverlay",
    )
    public val button_overlay: ButtonOverlay? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      title: IDSText? = this.title,
      subtitle: IDSText? = this.subtitle,
      button_overlay: ButtonOverlay? = this.button_overlay,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, subtitle, button_overlay, unknownFields)

    /**
     * button_overlay is compared with ButtonOverlay.equals, so a difference in its nested unknown
     * fields also makes two Views unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (button_overlay != other.button_overlay) return false
      return true
    }

    /**
     * The order of the fields matters. Swapping the title and subtitle values yields a different
     * hash, because title is multiplied by 37 once more than subtitle.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + (button_overlay?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Nested messages print through their own toString, so a set button_overlay appears as
     * "button_overlay=ButtonOverlay{...}".
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (button_overlay != null) result += """button_overlay=$button_overlay"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Uses LENGTH_DELIMITED encoding because a View is always embedded as a nested message. The
       * type URL and .proto path identify the schema this class mirrors.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The result must match exactly the bytes the encode methods write, since a parent writes
        // this number as the length prefix. Each encodedSizeWithTag call includes the tag and
        // length prefix, and a null field adds nothing.
        public override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
          size += ButtonOverlay.ADAPTER.encodedSizeWithTag(3, value.button_overlay)
          return size
        }

        // Writes tags in ascending order, 1, 2 then 3, and appends the preserved unknown bytes
        // last.
        public override fun encode(writer: ProtoWriter, value: View): Unit {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          ButtonOverlay.ADAPTER.encodeWithTag(writer, 3, value.button_overlay)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
        // opposite order to the forward encode. This yields the same byte layout: fields 1 to 3,
        // then the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: View): Unit {
          writer.writeBytes(value.unknownFields)
          ButtonOverlay.ADAPTER.encodeWithTag(writer, 3, value.button_overlay)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // forEachTag walks every tag in the message body. If a tag repeats, the later value
        // replaces the earlier one. Other tags go through readUnknownField, and forEachTag returns
        // them as the unknownFields ByteString. A field that never appears stays null.
        public override fun decode(reader: ProtoReader): View {
          var title: IDSText? = null
          var subtitle: IDSText? = null
          var button_overlay: ButtonOverlay? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> subtitle = IDSText.ADAPTER.decode(reader)
              3 -> button_overlay = ButtonOverlay.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            subtitle = subtitle,
            button_overlay = button_overlay,
            unknownFields = unknownFields
          )
        }

        // Redacts each present nested message through its own adapter, keeps nulls as null and
        // drops all unknown bytes.
        public override fun redact(value: View): View = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          button_overlay = value.button_overlay?.let(ButtonOverlay.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * text is a nullable nested message. analytics_event_name is a non-null string that defaults to
   * empty, and an empty value is never written to the wire.
   */
  public class ButtonOverlay(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val text: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "analyticsEventName",
    )
    public val analytics_event_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ButtonOverlay, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      text: IDSText? = this.text,
      analytics_event_name: String = this.analytics_event_name,
      unknownFields: ByteString = this.unknownFields,
    ): ButtonOverlay = ButtonOverlay(text, analytics_event_name, unknownFields)

    /**
     * analytics_event_name is compared as plain String equality. It is never null, so no null
     * check is needed.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ButtonOverlay) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (analytics_event_name != other.analytics_event_name) return false
      return true
    }

    /**
     * analytics_event_name is always hashed directly, with no null fallback, because the field is
     * non-nullable.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + analytics_event_name.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike text, analytics_event_name is printed even when empty. It passes through sanitize
     * before the parts are joined.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      result += """analytics_event_name=${sanitize(analytics_event_name)}"""
      return result.joinToString(prefix = "ButtonOverlay{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Adapter for ButtonOverlay. It skips the string field when it holds the proto3 default, so
       * size and encode must stay in step on that check.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ButtonOverlay> = object :
          ProtoAdapter<ButtonOverlay>(
        FieldEncoding.LENGTH_DELIMITED, 
        ButtonOverlay::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos.ButtonOverlay", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The name adds bytes only when non-empty, the same check encode uses. Without it, the
        // computed length prefix would not match the bytes actually written.
        public override fun encodedSize(value: ButtonOverlay): Int {
          var size = value.unknownFields.size
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
          if (value.analytics_event_name != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_event_name)
          }
          return size
        }

        // Writes text under tag 1, then the name under tag 2 only when non-empty, then the unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, value: ButtonOverlay): Unit {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          if (value.analytics_event_name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
          }
          writer.writeBytes(value.unknownFields)
        }

        // Same layout as the forward encode, built back to front: unknown bytes first, then tag 2,
        // then tag 1.
        public override fun encode(writer: ReverseProtoWriter, value: ButtonOverlay): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.analytics_event_name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
          }
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // When tag 2 is absent, the name stays as the empty default. So encoding an empty name and
        // decoding it gives back an equal message.
        public override fun decode(reader: ProtoReader): ButtonOverlay {
          var text: IDSText? = null
          var analytics_event_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = IDSText.ADAPTER.decode(reader)
              2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ButtonOverlay(
            text = text,
            analytics_event_name = analytics_event_name,
            unknownFields = unknownFields
          )
        }

        // Redacts only text and clears the unknown bytes. copy keeps analytics_event_name
        // unchanged.
        public override fun redact(value: ButtonOverlay): ButtonOverlay = value.copy(
          text = value.text?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter. It delegates tag 1 to View.ADAPTER and tag 2 to
     * EmbeddedShelfImage.ADAPTER, so each nested type controls its own wire format.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ShelfPhotos> = object : ProtoAdapter<ShelfPhotos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShelfPhotos::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Each nested size returned by encodedSizeWithTag already includes the field's own tag and
      // length prefix, so the total is just their sum plus the unknown bytes.
      public override fun encodedSize(value: ShelfPhotos): Int {
        var size = value.unknownFields.size
        size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        size += EmbeddedShelfImage.ADAPTER.encodedSizeWithTag(2, value.embedded_shelf_image)
        return size
      }

      // Writes view, then embedded_shelf_image, then unknownFields. A null field writes nothing.
      public override fun encode(writer: ProtoWriter, value: ShelfPhotos): Unit {
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
        EmbeddedShelfImage.ADAPTER.encodeWithTag(writer, 2, value.embedded_shelf_image)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: the steps run in the opposite order so the output matches the forward
      // encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter, value: ShelfPhotos): Unit {
        writer.writeBytes(value.unknownFields)
        EmbeddedShelfImage.ADAPTER.encodeWithTag(writer, 2, value.embedded_shelf_image)
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // Each nested message is decoded by its own adapter from the reader's current position. If a
      // tag repeats, the last occurrence wins. Unrecognized tags are collected into unknownFields.
      public override fun decode(reader: ProtoReader): ShelfPhotos {
        var view: View? = null
        var embedded_shelf_image: EmbeddedShelfImage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> embedded_shelf_image = EmbeddedShelfImage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShelfPhotos(
          view = view,
          embedded_shelf_image = embedded_shelf_image,
          unknownFields = unknownFields
        )
      }

      // Redacts both nested messages recursively and removes the unknown bytes, so unrecognized
      // data cannot pass through a redacted copy.
      public override fun redact(value: ShelfPhotos): ShelfPhotos = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        embedded_shelf_image = value.embedded_shelf_image?.let(EmbeddedShelfImage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
