/*
 * Defines an immutable protobuf message for a preference picker flow, with a nested chat-template
 * message, and the Wire ProtoAdapter that reads and writes each. Values are built through the
 * constructors or copy, and the companion ADAPTER objects turn them into proto3 wire bytes and
 * back. The outer adapter hands field 4 to ChatTemplates.ADAPTER and its other nested fields to
 * adapters of types defined elsewhere. Fields holding a proto3 default (empty string, UNKNOWN
 * enum, null message, empty list) are skipped on encode and come back as those defaults on decode.
 * Tags the decoder does not recognise are kept as unknownFields, so a re-encode carries them
 * through.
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

import instacart.fulfillment.public_apis.picking.shared.v1.ShopperPickingPhotoType
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Immutable value class in which every property is a val set once from the constructor. The base
 * Message receives ADAPTER and the unknown-field bytes, tying serialization and those bytes to
 * this instance. Nothing as the builder type means no builder exists (see newBuilder).
 */
public class PreferencePickerFlow(
  preference_options: List<ItemAttributePreferenceOption> = emptyList(),
  customer_selected_preference: ItemAttributePreference? = null,
  steps: List<PreferencePickerFlowStep> = emptyList(),
  chat_templates: ChatTemplates? = null,
  shopping_list_item_card_preferred_option_note: ItemAttributePreferenceCallout? = null,
  shopper_picking_photo_type: ShopperPickingPhotoType =
      ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PreferencePickerFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field 1. On the wire each option is its own tag-1 record, and decode appends them in
   * arrival order, so list order survives a round trip.
   */
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceOption#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "preferenceOptions",
    schemaIndex = 0,
  )
  public val preference_options: List<ItemAttributePreferenceOption> =
      immutableCopyOf("preference_options", preference_options)

  /**
   * OMIT_IDENTITY on a nullable message field makes null the identity value. A null is never
   * written, and an absent tag 2 decodes back to null.
   */
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreference#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerSelectedPreference",
    schemaIndex = 1,
  )
  public val customer_selected_preference: ItemAttributePreference? = customer_selected_preference

  /**
   * Repeated field 3 with no jsonName given. It is encoded like preference_options, with one tag-3
   * record per step in list order.
   */
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlowStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val steps: List<PreferencePickerFlowStep> = immutableCopyOf("steps", steps)

  /**
   * Field 4 uses the nested ChatTemplates adapter. The escaped dollar sign in the adapter string
   * yields the JVM name of the nested class.
   */
  @WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlow${'$'}ChatTemplates#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatTemplates",
    schemaIndex = 3,
  )
  public val chat_templates: ChatTemplates? = chat_templates

  /**
   * Field 5. Null means absent, so it is neither written nor counted in encodedSize.
   */
  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceCallout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shoppingListItemCardPreferredOptionNote",
    schemaIndex = 4,
  )
  public val shopping_list_item_card_preferred_option_note: ItemAttributePreferenceCallout? =
      shopping_list_item_card_preferred_option_note

  /**
   * Field 6 is a non-null enum whose proto3 default is SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN. That
   * default is omitted on write, and it is what a missing or unrecognised tag 6 decodes to.
   */
  @WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ShopperPickingPhotoType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperPickingPhotoType",
    schemaIndex = 5,
  )
  public val shopper_picking_photo_type: ShopperPickingPhotoType = shopper_picking_photo_type

  /**
   * Always throws AssertionError, so the constructor or copy are the ways to derive a changed
   * value.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreferencePickerFlow) return false
    // Unknown bytes are compared first. Two messages with equal known fields but different
    // preserved unknown tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (preference_options != other.preference_options) return false
    if (customer_selected_preference != other.customer_selected_preference) return false
    if (steps != other.steps) return false
    if (chat_templates != other.chat_templates) return false
    if (shopping_list_item_card_preferred_option_note !=
        other.shopping_list_item_card_preferred_option_note) return false
    if (shopper_picking_photo_type != other.shopper_picking_photo_type) return false
    return true
  }

  /**
   * Computed lazily and cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is recomputed on each call, giving the same result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with nulls counting as 0 and
      // Int overflow wrapping. For example, with an unknownFields hash of 1 and a
      // preference_options hash of 2, the value after this line is 1*37+2 = 39.
      result = result * 37 + preference_options.hashCode()
      result = result * 37 + (customer_selected_preference?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      result = result * 37 + (chat_templates?.hashCode() ?: 0)
      result = result * 37 + (shopping_list_item_card_preferred_option_note?.hashCode() ?: 0)
      result = result * 37 + shopper_picking_photo_type.hashCode()
      // Stored so later calls skip the recomputation. This is sound because every field is
      // immutable.
      hashCode = result
    }
    return result
  }

  /**
   * Builds a debug string that lists only fields holding something. Empty lists and null messages
   * are left out, but the enum is always shown, even at its default.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (preference_options.isNotEmpty()) result += """preference_options=$preference_options"""
    if (customer_selected_preference != null) result +=
        """customer_selected_preference=$customer_selected_preference"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (chat_templates != null) result += """chat_templates=$chat_templates"""
    if (shopping_list_item_card_preferred_option_note != null) result +=
        """shopping_list_item_card_preferred_option_note=$shopping_list_item_card_preferred_option_note"""
    result += """shopper_picking_photo_type=$shopper_picking_photo_type"""
    return result.joinToString(prefix = "PreferencePickerFlow{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message with any subset of fields replaced. Omitted arguments keep the current
   * values, including the unknown bytes, which is why redact passes ByteString.EMPTY explicitly to
   * drop them.
   */
  public fun copy(
    preference_options: List<ItemAttributePreferenceOption> = this.preference_options,
    customer_selected_preference: ItemAttributePreference? = this.customer_selected_preference,
    steps: List<PreferencePickerFlowStep> = this.steps,
    chat_templates: ChatTemplates? = this.chat_templates,
    shopping_list_item_card_preferred_option_note: ItemAttributePreferenceCallout? =
        this.shopping_list_item_card_preferred_option_note,
    shopper_picking_photo_type: ShopperPickingPhotoType = this.shopper_picking_photo_type,
    unknownFields: ByteString = this.unknownFields,
  ): PreferencePickerFlow = PreferencePickerFlow(preference_options, customer_selected_preference,
      steps, chat_templates, shopping_list_item_card_preferred_option_note,
      shopper_picking_photo_type, unknownFields)

  /**
   * Nested message with two plain-text strings and two CompositeText counterparts. It has its own
   * adapter and is carried in field 4 of the outer message.
   */
  public class ChatTemplates(
    found_preferred_option_message: String = "",
    did_not_find_preferred_option_message: String = "",
    found_preferred_option_composite_text: CompositeText? = null,
    did_not_find_preferred_option_composite_text: CompositeText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ChatTemplates, Nothing>(ADAPTER, unknownFields) {
    // Proto3 string with OMIT_IDENTITY. The empty string is its default: it is never written, and
    // it is the value an absent tag decodes to.
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "foundPreferredOptionMessage",
      schemaIndex = 0,
    )
    @Deprecated(message = "found_preferred_option_message is deprecated")
    public val found_preferred_option_message: String = found_preferred_option_message

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "didNotFindPreferredOptionMessage",
      schemaIndex = 1,
    )
    @Deprecated(message = "did_not_find_preferred_option_message is deprecated")
    public val did_not_find_preferred_option_message: String =
        did_not_find_preferred_option_message

    // Nullable CompositeText, where null is the default and marks the field absent.
    @WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "foundPreferredOptionCompositeText",
      schemaIndex = 2,
    )
    public val found_preferred_option_composite_text: CompositeText? =
        found_preferred_option_composite_text

    @WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "didNotFindPreferredOptionCompositeText",
      schemaIndex = 3,
    )
    public val did_not_find_preferred_option_composite_text: CompositeText? =
        did_not_find_preferred_option_composite_text

    // Same as the outer newBuilder: it always throws AssertionError.
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Uses the same scheme as the outer equals: unknown bytes first, then each field, with strings
    // compared by content.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ChatTemplates) return false
      if (unknownFields != other.unknownFields) return false
      if (found_preferred_option_message != other.found_preferred_option_message) return false
      if (did_not_find_preferred_option_message != other.did_not_find_preferred_option_message) return false
      if (found_preferred_option_composite_text != other.found_preferred_option_composite_text) return false
      if (did_not_find_preferred_option_composite_text !=
          other.did_not_find_preferred_option_composite_text) return false
      return true
    }

    // Cached like the outer hashCode with a factor of 37. Strings add their own hash, and a null
    // CompositeText adds 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + found_preferred_option_message.hashCode()
        result = result * 37 + did_not_find_preferred_option_message.hashCode()
        result = result * 37 + (found_preferred_option_composite_text?.hashCode() ?: 0)
        result = result * 37 + (did_not_find_preferred_option_composite_text?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Unlike the outer toString, both strings are always listed, even when empty, and are passed
    // through sanitize. The CompositeText fields appear only when non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """found_preferred_option_message=${sanitize(found_preferred_option_message)}"""
      result +=
          """did_not_find_preferred_option_message=${sanitize(did_not_find_preferred_option_message)}"""
      if (found_preferred_option_composite_text != null) result +=
          """found_preferred_option_composite_text=$found_preferred_option_composite_text"""
      if (did_not_find_preferred_option_composite_text != null) result +=
          """did_not_find_preferred_option_composite_text=$did_not_find_preferred_option_composite_text"""
      return result.joinToString(prefix = "ChatTemplates{", separator = ", ", postfix = "}")
    }

    // Same contract as the outer copy: unspecified arguments keep the current field values and
    // unknown bytes.
    public fun copy(
      found_preferred_option_message: String = this.found_preferred_option_message,
      did_not_find_preferred_option_message: String = this.did_not_find_preferred_option_message,
      found_preferred_option_composite_text: CompositeText? =
          this.found_preferred_option_composite_text,
      did_not_find_preferred_option_composite_text: CompositeText? =
          this.did_not_find_preferred_option_composite_text,
      unknownFields: ByteString = this.unknownFields,
    ): ChatTemplates = ChatTemplates(found_preferred_option_message,
        did_not_find_preferred_option_message, found_preferred_option_composite_text,
        did_not_find_preferred_option_composite_text, unknownFields)

    public companion object {
      // Adapter for ChatTemplates. Its constructor arguments give the length-delimited wire type,
      // the Kotlin class, the type URL used when packed in a protobuf Any, proto3 syntax, a null
      // identity value and the source .proto path.
      @JvmField
      public val ADAPTER: ProtoAdapter<ChatTemplates> = object :
          ProtoAdapter<ChatTemplates>(
        FieldEncoding.LENGTH_DELIMITED, 
        ChatTemplates::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlow.ChatTemplates", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must count exactly the bytes encode writes, using the same default tests, or an
        // enclosing message gets a wrong length prefix. For example, only field 1 set to "hi"
        // sizes to 1 tag byte + 1 length byte + 2 = 4.
        public override fun encodedSize(`value`: ChatTemplates): Int {
          var size = value.unknownFields.size
          if (value.found_preferred_option_message != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.found_preferred_option_message)
          if (value.did_not_find_preferred_option_message != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.did_not_find_preferred_option_message)
          // The CompositeText adapter counts the nested message together with its tag and length
          // prefix.
          if (value.found_preferred_option_composite_text != null) size +=
              CompositeText.ADAPTER.encodedSizeWithTag(3, value.found_preferred_option_composite_text)
          if (value.did_not_find_preferred_option_composite_text != null) size +=
              CompositeText.ADAPTER.encodedSizeWithTag(4, value.did_not_find_preferred_option_composite_text)
          return size
        }

        // Forward writer: fields go out in ascending tag order with defaults skipped, and the
        // preserved unknown bytes are appended after them.
        public override fun encode(writer: ProtoWriter, `value`: ChatTemplates) {
          if (value.found_preferred_option_message != "") ProtoAdapter.STRING.encodeWithTag(writer,
              1, value.found_preferred_option_message)
          if (value.did_not_find_preferred_option_message != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.did_not_find_preferred_option_message)
          if (value.found_preferred_option_composite_text != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 3,
              value.found_preferred_option_composite_text)
          if (value.did_not_find_preferred_option_composite_text != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 4,
              value.did_not_find_preferred_option_composite_text)
          writer.writeBytes(value.unknownFields)
        }

        // Back-to-front writer, so the same fields are written in reverse order. Writing the
        // unknown bytes first and tag 1 last produces the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ChatTemplates) {
          writer.writeBytes(value.unknownFields)
          if (value.did_not_find_preferred_option_composite_text != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 4,
              value.did_not_find_preferred_option_composite_text)
          if (value.found_preferred_option_composite_text != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 3,
              value.found_preferred_option_composite_text)
          if (value.did_not_find_preferred_option_message != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.did_not_find_preferred_option_message)
          if (value.found_preferred_option_message != "") ProtoAdapter.STRING.encodeWithTag(writer,
              1, value.found_preferred_option_message)
        }

        // Starts from proto3 defaults and overwrites each field as its tag arrives, so a field
        // that appears twice keeps the later value.
        public override fun decode(reader: ProtoReader): ChatTemplates {
          var found_preferred_option_message: String = ""
          var did_not_find_preferred_option_message: String = ""
          var found_preferred_option_composite_text: CompositeText? = null
          var did_not_find_preferred_option_composite_text: CompositeText? = null
          // forEachTag visits every tag in this message's bytes and returns the unknown fields it
          // collected. Any tag other than 1 to 4 is kept through readUnknownField rather than
          // dropped.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> found_preferred_option_message = ProtoAdapter.STRING.decode(reader)
              2 -> did_not_find_preferred_option_message = ProtoAdapter.STRING.decode(reader)
              3 -> found_preferred_option_composite_text = CompositeText.ADAPTER.decode(reader)
              4 -> did_not_find_preferred_option_composite_text =
                  CompositeText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ChatTemplates(
            found_preferred_option_message = found_preferred_option_message,
            did_not_find_preferred_option_message = did_not_find_preferred_option_message,
            found_preferred_option_composite_text = found_preferred_option_composite_text,
            did_not_find_preferred_option_composite_text =
                did_not_find_preferred_option_composite_text,
            unknownFields = unknownFields
          )
        }

        // Replaces each nested CompositeText with its redacted form and clears the unknown bytes.
        // The two plain strings are copied unchanged, because no value is passed for them.
        public override fun redact(`value`: ChatTemplates): ChatTemplates = value.copy(
          found_preferred_option_composite_text =
              (value.found_preferred_option_composite_text)?.let(CompositeText.ADAPTER::redact),
          did_not_find_preferred_option_composite_text =
              (value.did_not_find_preferred_option_composite_text)?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed Java serialization version id for this nested class.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Outer adapter, built with the same constructor arguments as the nested one except for this
     * message's type URL.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PreferencePickerFlow> = object : ProtoAdapter<PreferencePickerFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreferencePickerFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Repeated fields are added unconditionally, because the repeated adapter sizes each element
      // with its own tag and an empty list contributes 0. For example, two options of 5 encoded
      // bytes each add 2*(1+1+5) = 14.
      public override fun encodedSize(`value`: PreferencePickerFlow): Int {
        var size = value.unknownFields.size
        size += ItemAttributePreferenceOption.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.preference_options)
        if (value.customer_selected_preference != null) size +=
            ItemAttributePreference.ADAPTER.encodedSizeWithTag(2, value.customer_selected_preference)
        size += PreferencePickerFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(3, value.steps)
        if (value.chat_templates != null) size +=
            PreferencePickerFlow.ChatTemplates.ADAPTER.encodedSizeWithTag(4, value.chat_templates)
        if (value.shopping_list_item_card_preferred_option_note != null) size +=
            ItemAttributePreferenceCallout.ADAPTER.encodedSizeWithTag(5,
            value.shopping_list_item_card_preferred_option_note)
        // This default check matches the one in both encode functions, so the default photo type
        // costs no bytes anywhere.
        if (value.shopper_picking_photo_type != ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN)
            size +=
            ShopperPickingPhotoType.ADAPTER.encodedSizeWithTag(6, value.shopper_picking_photo_type)
        return size
      }

      // Writes in ascending tag order and appends the unknown bytes last. The repeated adapter
      // writes nothing for an empty list, so no emptiness check is needed.
      public override fun encode(writer: ProtoWriter, `value`: PreferencePickerFlow) {
        ItemAttributePreferenceOption.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.preference_options)
        if (value.customer_selected_preference != null)
            ItemAttributePreference.ADAPTER.encodeWithTag(writer, 2,
            value.customer_selected_preference)
        PreferencePickerFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
        if (value.chat_templates != null) PreferencePickerFlow.ChatTemplates.ADAPTER.encodeWithTag(writer,
            4, value.chat_templates)
        if (value.shopping_list_item_card_preferred_option_note != null)
            ItemAttributePreferenceCallout.ADAPTER.encodeWithTag(writer, 5,
            value.shopping_list_item_card_preferred_option_note)
        if (value.shopper_picking_photo_type != ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN)
            ShopperPickingPhotoType.ADAPTER.encodeWithTag(writer, 6,
            value.shopper_picking_photo_type)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode in descending tag order for the back-to-front writer. The
      // unknown bytes go first so they end up last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: PreferencePickerFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_picking_photo_type != ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN)
            ShopperPickingPhotoType.ADAPTER.encodeWithTag(writer, 6,
            value.shopper_picking_photo_type)
        if (value.shopping_list_item_card_preferred_option_note != null)
            ItemAttributePreferenceCallout.ADAPTER.encodeWithTag(writer, 5,
            value.shopping_list_item_card_preferred_option_note)
        if (value.chat_templates != null)
            PreferencePickerFlow.ChatTemplates.ADAPTER.encodeWithTag(writer, 4, value.chat_templates)
        PreferencePickerFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
        if (value.customer_selected_preference != null)
            ItemAttributePreference.ADAPTER.encodeWithTag(writer, 2,
            value.customer_selected_preference)
        ItemAttributePreferenceOption.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.preference_options)
      }

      // Lists collect every occurrence of tags 1 and 3, singular fields keep the last value read,
      // and the enum starts at its UNKNOWN default.
      public override fun decode(reader: ProtoReader): PreferencePickerFlow {
        val preference_options = mutableListOf<ItemAttributePreferenceOption>()
        var customer_selected_preference: ItemAttributePreference? = null
        val steps = mutableListOf<PreferencePickerFlowStep>()
        var chat_templates: PreferencePickerFlow.ChatTemplates? = null
        var shopping_list_item_card_preferred_option_note: ItemAttributePreferenceCallout? = null
        var shopper_picking_photo_type: ShopperPickingPhotoType =
            ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to one option and is appended, so repeats accumulate
            // rather than replace.
            1 -> preference_options.add(ItemAttributePreferenceOption.ADAPTER.decode(reader))
            2 -> customer_selected_preference = ItemAttributePreference.ADAPTER.decode(reader)
            3 -> steps.add(PreferencePickerFlowStep.ADAPTER.decode(reader))
            4 -> chat_templates = PreferencePickerFlow.ChatTemplates.ADAPTER.decode(reader)
            5 -> shopping_list_item_card_preferred_option_note =
                ItemAttributePreferenceCallout.ADAPTER.decode(reader)
            // An enum number ShopperPickingPhotoType does not define raises
            // EnumConstantNotFoundException. The field then stays at its default, and the raw
            // number is stored as an unknown varint under tag 6, so re-encoding writes it back.
            6 -> try {
              shopper_picking_photo_type = ShopperPickingPhotoType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which passes them through
        // immutableCopyOf before storing them.
        return PreferencePickerFlow(
          preference_options = preference_options,
          customer_selected_preference = customer_selected_preference,
          steps = steps,
          chat_templates = chat_templates,
          shopping_list_item_card_preferred_option_note =
              shopping_list_item_card_preferred_option_note,
          shopper_picking_photo_type = shopper_picking_photo_type,
          unknownFields = unknownFields
        )
      }

      // Every nested message, whether in a list or single, is replaced by its redacted form, and
      // the unknown bytes are dropped. The enum is kept as is.
      public override fun redact(`value`: PreferencePickerFlow): PreferencePickerFlow = value.copy(
        preference_options =
            value.preference_options.redactElements(ItemAttributePreferenceOption.ADAPTER),
        customer_selected_preference =
            (value.customer_selected_preference)?.let(ItemAttributePreference.ADAPTER::redact),
        steps = value.steps.redactElements(PreferencePickerFlowStep.ADAPTER),
        chat_templates =
            (value.chat_templates)?.let(PreferencePickerFlow.ChatTemplates.ADAPTER::redact),
        shopping_list_item_card_preferred_option_note =
            (value.shopping_list_item_card_preferred_option_note)?.let(ItemAttributePreferenceCallout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version id for the outer class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
