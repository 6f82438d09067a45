/*
 * Defines an item attribute preference option as a proto3 message, with a nested View message that
 * holds its display data, and a Wire ProtoAdapter for each type that sizes, encodes, decodes and
 * redacts it. Decoding reads tags into local variables that start at their proto3 defaults and
 * then builds an immutable instance. Encoding skips any field that still holds its default (0,
 * empty string or null), and it writes back the bytes of tags it does not recognise, so those
 * survive a round trip. The adapters call each other for nested messages, and each encodedSize
 * must match what the matching encode writes.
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
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Each constructor default equals the proto3 identity value, and the OMIT_IDENTITY label means a
 * field holding that value is not written. unknownFields carries the raw bytes of tags this type
 * does not declare.
 */
public class ItemAttributePreferenceOption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "itemAttributePreferenceOptionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(message = "item_attribute_preference_option_id is deprecated")
  public val item_attribute_preference_option_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceOption${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val view: View? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceValue#ADAPTER",
    jsonName = "preferenceValue",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val preference_value: ItemAttributePreferenceValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemAttributePreferenceOption, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance, so a change never touches the receiver. unknownFields carries over
   * unless a value is passed for it, and redact uses that to drop them.
   */
  public fun copy(
    item_attribute_preference_option_id: Long = this.item_attribute_preference_option_id,
    view: View? = this.view,
    preference_value: ItemAttributePreferenceValue? = this.preference_value,
    unknownFields: ByteString = this.unknownFields,
  ): ItemAttributePreferenceOption =
      ItemAttributePreferenceOption(item_attribute_preference_option_id, view, preference_value,
      unknownFields)

  /**
   * Compares unknownFields before the declared fields, so two messages with the same known fields
   * but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemAttributePreferenceOption) return false
    if (unknownFields != other.unknownFields) return false
    if (item_attribute_preference_option_id != other.item_attribute_preference_option_id) return false
    if (view != other.view) return false
    if (preference_value != other.preference_value) return false
    return true
  }

  /**
   * The hash is cached in the Message base field, and 0 there means it has not been computed yet.
   * For an all-default instance the result is the unknownFields hash times 37 three times, since
   * 0L and the null fields each add 0. A hash that truly works out to 0 is recomputed on each
   * call, but it is still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_attribute_preference_option_id.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (preference_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The id is always listed, even when it is 0. View and preference_value appear only when they
   * are non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "item_attribute_preference_option_id=$item_attribute_preference_option_id"
    if (view != null) result += """view=$view"""
    if (preference_value != null) result += """preference_value=$preference_value"""
    return result.joinToString(prefix = "ItemAttributePreferenceOption{", separator = ", ", postfix
        = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws AssertionError on every call and is hidden from Kotlin callers. Use copy to get a
   * changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested display message. title and subtitle are IDSText messages, the image URL defaults to
   * empty and the callout is optional.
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
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val image_url: String = "",
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceCallout#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val callout: ItemAttributePreferenceCallout? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    // Same copy pattern as the outer message. Fields you leave out, unknownFields included, keep
    // their current values.
    public fun copy(
      title: IDSText? = this.title,
      subtitle: IDSText? = this.subtitle,
      image_url: String = this.image_url,
      callout: ItemAttributePreferenceCallout? = this.callout,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, subtitle, image_url, callout, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (image_url != other.image_url) return false
      if (callout != other.callout) return false
      return true
    }

    // Uses the same lazy caching scheme as the outer hashCode. The empty default image_url adds
    // the hash of "", which is 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + image_url.hashCode()
        result = result * 37 + (callout?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // image_url goes through sanitize before it is printed, and it is listed even when it is
    // empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      result += """image_url=${sanitize(image_url)}"""
      if (callout != null) result += """callout=$callout"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // LENGTH_DELIMITED encoding lets View be embedded as field 2 of the outer message with a
      // length prefix.
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceOption.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Adds the unknown bytes to the tag-plus-payload size of each non-default field. An outer
        // writer relies on this number for the length prefix, so it must count exactly what encode
        // writes.
        override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url)
          if (value.callout != null)
              size += ItemAttributePreferenceCallout.ADAPTER.encodedSizeWithTag(4, value.callout)
          return size
        }

        // Writes the fields in tag order 1 to 4 and appends the unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.callout != null)
              ItemAttributePreferenceCallout.ADAPTER.encodeWithTag(writer, 4, value.callout)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backward, so the fields are written in
        // reverse. The final bytes come out in the same order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          if (value.callout != null)
              ItemAttributePreferenceCallout.ADAPTER.encodeWithTag(writer, 4, value.callout)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // A tag that is not in the stream leaves its local at the default. If a tag repeats, the
        // later value replaces the earlier one. readUnknownField hands any other tag to
        // forEachTag, which returns those bytes as unknownFields.
        override fun decode(reader: ProtoReader): View {
          var title: IDSText? = null
          var subtitle: IDSText? = null
          var image_url: String = ""
          var callout: ItemAttributePreferenceCallout? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> subtitle = IDSText.ADAPTER.decode(reader)
              3 -> image_url = ProtoAdapter.STRING.decode(reader)
              4 -> callout = ItemAttributePreferenceCallout.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            subtitle = subtitle,
            image_url = image_url,
            callout = callout,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested messages through their own adapters and drops the unknown bytes.
        // image_url is kept unchanged.
        override fun redact(`value`: View): View = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          callout = value.callout?.let(ItemAttributePreferenceCallout.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter. It delegates field 2 to View.ADAPTER and field 3 to
     * ItemAttributePreferenceValue.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemAttributePreferenceOption> = object :
        ProtoAdapter<ItemAttributePreferenceOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemAttributePreferenceOption::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceOption", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The deprecated id still counts when it is non-zero. Example: id 5 adds 2 bytes, a one-byte
      // tag plus a one-byte varint. Id -1 adds 11 bytes, because a negative INT64 takes a ten-byte
      // varint. Id 0 adds nothing.
      override fun encodedSize(`value`: ItemAttributePreferenceOption): Int {
        var size = value.unknownFields.size
        if (value.item_attribute_preference_option_id != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_attribute_preference_option_id)
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(2, value.view)
        if (value.preference_value != null)
            size += ItemAttributePreferenceValue.ADAPTER.encodedSizeWithTag(3, value.preference_value)
        return size
      }

      // Writes in tag order 1, 2, 3 and then the unknown bytes. This matches the sum in
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: ItemAttributePreferenceOption) {
        if (value.item_attribute_preference_option_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_attribute_preference_option_id)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 2, value.view)
        if (value.preference_value != null)
            ItemAttributePreferenceValue.ADAPTER.encodeWithTag(writer, 3, value.preference_value)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes and then tags 3, 2, 1, so the reverse-built output matches the
      // forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: ItemAttributePreferenceOption) {
        writer.writeBytes(value.unknownFields)
        if (value.preference_value != null)
            ItemAttributePreferenceValue.ADAPTER.encodeWithTag(writer, 3, value.preference_value)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 2, value.view)
        if (value.item_attribute_preference_option_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_attribute_preference_option_id)
      }

      // Tag 1 is still read even though the field is deprecated, so older payloads keep their id.
      // A missing tag 2 or 3 decodes to null.
      override fun decode(reader: ProtoReader): ItemAttributePreferenceOption {
        var item_attribute_preference_option_id: Long = 0L
        var view: View? = null
        var preference_value: ItemAttributePreferenceValue? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_attribute_preference_option_id = ProtoAdapter.INT64.decode(reader)
            2 -> view = View.ADAPTER.decode(reader)
            3 -> preference_value = ItemAttributePreferenceValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemAttributePreferenceOption(
          item_attribute_preference_option_id = item_attribute_preference_option_id,
          view = view,
          preference_value = preference_value,
          unknownFields = unknownFields
        )
      }

      // The id is kept. The View and value are redacted recursively, and the unknown bytes are
      // cleared, so the result carries only declared data.
      override fun redact(`value`: ItemAttributePreferenceOption): ItemAttributePreferenceOption =
          value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        preference_value = value.preference_value?.let(ItemAttributePreferenceValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
