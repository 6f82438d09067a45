/*
 * Defines a proto3 message that wraps one optional nested View, and the View holds display texts,
 * an image URL, a cart-position input field and a button title. Each class keeps its data in
 * immutable properties and has a companion ProtoAdapter that computes the encoded size, writes
 * fields in tag order or in reverse for ReverseProtoWriter, reads them back by tag, and builds
 * redacted copies. The outer adapter hands the nested field to View.ADAPTER, which hands its
 * fields to IDSText.ADAPTER and CartPositionInputField.ADAPTER, so every operation recurses down
 * the tree. Fields left at their proto3 default (a null message or an empty string) are not
 * written, and tags the adapters don't recognise are kept in unknownFields, so they survive a
 * decode and re-encode.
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
 * Has a single field under tag 1. A null view means the field is absent, so decoding zero bytes
 * gives an instance with view == null.
 */
class EnterCartPosition(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items."
        + "v1.EnterCartPosition${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: View? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterCartPosition, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 5 map to the five properties. image_url defaults to "" rather than null, so after
   * decoding, an absent URL and an explicitly empty URL cannot be told apart.
   */
  class View(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val image_url: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val description: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items."
              + "v1.CartPositionInputField#ADAPTER",
      jsonName = "cartPositionInputField",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val cart_position_input_field: CartPositionInputField? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "primaryButtonTitle",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val primary_button_title: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the annotation above hides it from Kotlin callers. Use copy to derive
     * modified instances instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality, so two Views with identical known fields but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (image_url != other.image_url) return false
      if (description != other.description) return false
      if (cart_position_input_field != other.cart_position_input_field) return false
      if (primary_button_title != other.primary_button_title) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class's hashCode field, and 0 means "not yet computed". A
      // result that really is 0 is therefore recomputed on every call. Caching relies on every
      // property being a val.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, or 0 for a null message. With
        // only image_url set, the result is (((u*37+0)*37+h)*37+0)*37+0, where u is the
        // unknownFields hash and h is the string hash.
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + image_url.hashCode()
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (cart_position_input_field?.hashCode() ?: 0)
        result = result * 37 + (primary_button_title?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      // Unlike the nullable message fields, image_url is always listed and goes through Wire's
      // sanitize helper before printing.
      result += """image_url=${sanitize(image_url)}"""
      if (description != null) result += """description=$description"""
      if (cart_position_input_field != null) result +=
          """cart_position_input_field=$cart_position_input_field"""
      if (primary_button_title != null) result += """primary_button_title=$primary_button_title"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields, so a copy preserves
     * unrecognised tags unless they are replaced explicitly.
     */
    fun copy(
      title: IDSText? = this.title,
      image_url: String = this.image_url,
      description: IDSText? = this.description,
      cart_position_input_field: CartPositionInputField? = this.cart_position_input_field,
      primary_button_title: IDSText? = this.primary_button_title,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, image_url, description, cart_position_input_field, primary_button_title,
        unknownFields)

    companion object {
      // @JvmField exposes the adapter as a static field for Java. The WireField annotations point
      // to it by the string "…View#ADAPTER", so renaming it breaks reflective lookup.
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.EnterCartPosition.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must apply exactly the same skip conditions as encode, or the length prefixes written by
        // parents will not match the bytes. For example, image_url "ab" adds 4: one tag byte, one
        // length byte and two data bytes.
        override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.image_url)
          if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(3,
              value.description)
          if (value.cart_position_input_field != null) size +=
              CartPositionInputField.ADAPTER.encodedSizeWithTag(4, value.cart_position_input_field)
          if (value.primary_button_title != null) size +=
              IDSText.ADAPTER.encodedSizeWithTag(5, value.primary_button_title)
          return size
        }

        // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
          if (value.cart_position_input_field != null) {
            CartPositionInputField.ADAPTER.encodeWithTag(writer, 4, value.cart_position_input_field)
          }
          if (value.primary_button_title != null) IDSText.ADAPTER.encodeWithTag(writer, 5,
              value.primary_button_title)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
        // order. Unknown bytes go first so they end up last, which gives the same byte layout as
        // the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          if (value.primary_button_title != null) IDSText.ADAPTER.encodeWithTag(writer, 5,
              value.primary_button_title)
          if (value.cart_position_input_field != null) {
            CartPositionInputField.ADAPTER.encodeWithTag(writer, 4, value.cart_position_input_field)
          }
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // Locals start at proto3 defaults, so a missing tag leaves null or "". When a tag appears
        // more than once, each later value replaces the earlier one, because these are plain
        // assignments rather than merges.
        override fun decode(reader: ProtoReader): View {
          var title: IDSText? = null
          var image_url: String = ""
          var description: IDSText? = null
          var cart_position_input_field: CartPositionInputField? = null
          var primary_button_title: IDSText? = null
          // forEachTag calls the lambda once per field and returns the bytes of every field passed
          // to readUnknownField. Those bytes become unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> image_url = ProtoAdapter.STRING.decode(reader)
              3 -> description = IDSText.ADAPTER.decode(reader)
              4 -> cart_position_input_field = CartPositionInputField.ADAPTER.decode(reader)
              5 -> primary_button_title = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            image_url = image_url,
            description = description,
            cart_position_input_field = cart_position_input_field,
            primary_button_title = primary_button_title,
            unknownFields = unknownFields
          )
        }

        // Only the nested messages are redacted, each through its own adapter. image_url is copied
        // unchanged, and unknownFields is cleared because its contents cannot be inspected.
        override fun redact(`value`: View): View = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          description = value.description?.let(IDSText.ADAPTER::redact),
          cart_position_input_field =
              value.cart_position_input_field?.let(CartPositionInputField.ADAPTER::redact),
          primary_button_title = value.primary_button_title?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, exactly like View.newBuilder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before view, so unrecognised tags affect equality here too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterCartPosition) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same lazy caching as View.hashCode. With view null the result is
    // unknownFields.hashCode()*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An instance without a view prints as "EnterCartPosition{}".
    if (view != null) result += """view=$view"""
    return result.joinToString(prefix = "EnterCartPosition{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving both arguments out gives an equal but distinct instance that keeps the same
   * unknownFields.
   */
  fun copy(view: View? = this.view, unknownFields: ByteString = this.unknownFields):
      EnterCartPosition = EnterCartPosition(view, unknownFields)

  companion object {
    // Parents and the tag-1 WireField annotation refer to this adapter by name. The type URL given
    // below is the identifier used when the message is packed into a google.protobuf.Any.
    @JvmField
    val ADAPTER: ProtoAdapter<EnterCartPosition> = object : ProtoAdapter<EnterCartPosition>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnterCartPosition::class, 
      
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.EnterCartPosition",
      
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // encodedSizeWithTag counts the tag, the length prefix and the size of View itself, which
      // View.ADAPTER computes recursively.
      override fun encodedSize(`value`: EnterCartPosition): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        return size
      }

      // The nested View is written as a length-delimited field, so its size must be known before
      // its bytes.
      override fun encode(writer: ProtoWriter, `value`: EnterCartPosition) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EnterCartPosition) {
        // Unknown bytes are written first because this writer works backwards, and they must end
        // up after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      override fun decode(reader: ProtoReader): EnterCartPosition {
        var view: View? = null
        // Any tag other than 1 is kept as an unknown field instead of failing the decode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterCartPosition(
          view = view,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested View recursively and drops unknownFields. A null view stays null.
      override fun redact(`value`: EnterCartPosition): EnterCartPosition = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
