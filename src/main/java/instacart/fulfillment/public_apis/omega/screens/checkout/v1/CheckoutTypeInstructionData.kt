/*
 * Holds one checkout screen's instruction content as an immutable protobuf message and turns it
 * into wire bytes and back through the Wire library. The outer message has four strings, a list of
 * nested InstructionItem messages and a list of BypassPaymentDetails. Each message type has a
 * companion ADAPTER that does sizing, encoding in both directions, decoding and redaction, and
 * Message uses that adapter for serialization. Both the constructor and copy pass the lists
 * through immutableCopyOf. Bytes under tags that the decoder does not recognise are stored in
 * unknownFields and written back out when the message is encoded.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Fields use tags 1, 4, 5, 6, 7 and 8, so the decoder in ADAPTER sends tags 2 and 3 to
 * unknownFields. The list parameters are plain constructor arguments and become properties only
 * after immutableCopyOf in the class body.
 */
class CheckoutTypeInstructionData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTitle",
    schemaIndex = 0,
  )
  val screen_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "switchCheckoutTypeButtonTitle",
    schemaIndex = 1,
  )
  val switch_checkout_type_button_title: String = "",
  /**
   * Title of the dropdown of Instructions list
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "instructionDropdownTitle",
    schemaIndex = 2,
  )
  val instruction_dropdown_title: String = "",
  instructions: List<InstructionItem> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanCodeInstructionsText",
    schemaIndex = 4,
  )
  val scan_code_instructions_text: String = "",
  bypass_payment_details: List<BypassPaymentDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckoutTypeInstructionData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field under tag 6. It is built from the constructor argument through immutableCopyOf,
   * so the message holds its own read-only list and not the caller's. The name string passed in is
   * the label immutableCopyOf uses when it reports an error about this list.
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData${'$'}InstructionItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  val instructions: List<InstructionItem> = immutableCopyOf("instructions", instructions)

  /**
   * Repeated field under tag 8. Unlike instructions, it sets an explicit jsonName, so its JSON key
   * is camelCase.
   */
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bypassPaymentDetails",
    schemaIndex = 5,
  )
  val bypass_payment_details: List<BypassPaymentDetails> =
      immutableCopyOf("bypass_payment_details", bypass_payment_details)

  /**
   * Always throws AssertionError, so callers never get a builder. Changed values come from copy
   * instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well as every declared field. Two messages with the same visible
   * values still differ if one of them kept extra bytes from decoding.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutTypeInstructionData) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_title != other.screen_title) return false
    if (switch_checkout_type_button_title != other.switch_checkout_type_button_title) return false
    if (instruction_dropdown_title != other.instruction_dropdown_title) return false
    if (instructions != other.instructions) return false
    if (scan_code_instructions_text != other.scan_code_instructions_text) return false
    if (bypass_payment_details != other.bypass_payment_details) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, and zero means "not computed yet". Each step
   * multiplies by 37 and adds the next field's hash, in declaration order. If the combined value
   * happens to be 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_title.hashCode()
      result = result * 37 + switch_checkout_type_button_title.hashCode()
      result = result * 37 + instruction_dropdown_title.hashCode()
      result = result * 37 + instructions.hashCode()
      result = result * 37 + scan_code_instructions_text.hashCode()
      result = result * 37 + bypass_payment_details.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The four strings always appear, even when empty, and go through sanitize. The two lists appear
   * only when they are non-empty. unknownFields is never printed. For example, a message with only
   * screen_title "A" prints as CheckoutTypeInstructionData{screen_title=A,
   * switch_checkout_type_button_title=, instruction_dropdown_title=,
   * scan_code_instructions_text=}, assuming sanitize leaves a plain letter unchanged.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """screen_title=${sanitize(screen_title)}"""
    result += """switch_checkout_type_button_title=${sanitize(switch_checkout_type_button_title)}"""
    result += """instruction_dropdown_title=${sanitize(instruction_dropdown_title)}"""
    if (instructions.isNotEmpty()) result += """instructions=$instructions"""
    result += """scan_code_instructions_text=${sanitize(scan_code_instructions_text)}"""
    if (bypass_payment_details.isNotEmpty()) result += """bypass_payment_details=$bypass_payment_details"""
    return result.joinToString(prefix = "CheckoutTypeInstructionData{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, and the result goes through the primary
   * constructor. Any list that is passed in is therefore wrapped by immutableCopyOf again.
   */
  fun copy(
    screen_title: String = this.screen_title,
    switch_checkout_type_button_title: String = this.switch_checkout_type_button_title,
    instruction_dropdown_title: String = this.instruction_dropdown_title,
    instructions: List<InstructionItem> = this.instructions,
    scan_code_instructions_text: String = this.scan_code_instructions_text,
    bypass_payment_details: List<BypassPaymentDetails> = this.bypass_payment_details,
    unknownFields: ByteString = this.unknownFields,
  ): CheckoutTypeInstructionData = CheckoutTypeInstructionData(screen_title,
      switch_checkout_type_button_title, instruction_dropdown_title, instructions,
      scan_code_instructions_text, bypass_payment_details, unknownFields)

  /**
   * A single instruction row with two strings and an optional IDSText. Under proto3 rules, an
   * empty string means the field is absent, and a null trailing_text means tag 3 was not present.
   */
  class InstructionItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "imageUrl",
      schemaIndex = 0,
    )
    val image_url: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val title: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "trailingText",
      schemaIndex = 2,
    )
    val trailing_text: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<InstructionItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then the three fields. trailing_text is compared with
    // IDSText's own equals, and two nulls count as equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstructionItem) return false
      if (unknownFields != other.unknownFields) return false
      if (image_url != other.image_url) return false
      if (title != other.title) return false
      if (trailing_text != other.trailing_text) return false
      return true
    }

    // Uses the same cached multiply-by-37 scheme as the outer message. A null trailing_text adds 0
    // at its step.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + (trailing_text?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // trailing_text is listed only when it is non-null. The two strings are always listed, even
    // when empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """image_url=${sanitize(image_url)}"""
      result += """title=${sanitize(title)}"""
      if (trailing_text != null) result += """trailing_text=$trailing_text"""
      return result.joinToString(prefix = "InstructionItem{", separator = ", ", postfix = "}")
    }

    fun copy(
      image_url: String = this.image_url,
      title: String = this.title,
      trailing_text: IDSText? = this.trailing_text,
      unknownFields: ByteString = this.unknownFields,
    ): InstructionItem = InstructionItem(image_url, title, trailing_text, unknownFields)

    companion object {
      // The adapter marks the whole message as LENGTH_DELIMITED, ties it to the type URL and the
      // proto3 syntax, and names the .proto file the message belongs to.
      @JvmField
      val ADAPTER: ProtoAdapter<InstructionItem> = object : ProtoAdapter<InstructionItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        InstructionItem::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData.InstructionItem", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
      ) {
        // Must give exactly the byte count that encode writes. Empty strings and a null
        // trailing_text add nothing, so an all-default item with no unknown fields has size 0.
        override fun encodedSize(value: InstructionItem): Int {
          var size = value.unknownFields.size
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          if (value.trailing_text != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.trailing_text)
          return size
        }

        // Writes the present fields in ascending tag order and appends the preserved unknownFields
        // last.
        override fun encode(writer: ProtoWriter, value: InstructionItem) {
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.trailing_text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.trailing_text)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backwards. Writing unknownFields first
        // and tags in the order 3, 2, 1 gives the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: InstructionItem) {
          writer.writeBytes(value.unknownFields)
          if (value.trailing_text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.trailing_text)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }

        // forEachTag calls the lambda once for each field it reads and returns the bytes collected
        // by readUnknownField. If a tag appears more than once, the last value wins. For example,
        // tag 2 holding "a" and then "b" decodes to title "b". Fields that never appear keep their
        // defaults.
        override fun decode(reader: ProtoReader): InstructionItem {
          var image_url: String = ""
          var title: String = ""
          var trailing_text: IDSText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_url = ProtoAdapter.STRING.decode(reader)
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> trailing_text = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return InstructionItem(
            image_url = image_url,
            title = title,
            trailing_text = trailing_text,
            unknownFields = unknownFields
          )
        }

        // Only the nested IDSText is passed to its adapter's redact, and unknownFields are
        // dropped. image_url and title are kept unchanged.
        override fun redact(value: InstructionItem): InstructionItem = value.copy(
          trailing_text = value.trailing_text?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // A fixed serialization version, so the Java-serialized form of this class does not depend
      // on a version computed from the class shape.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The outer adapter has the same encoding kind, syntax and proto file as the nested one. It
     * calls InstructionItem.ADAPTER and BypassPaymentDetails.ADAPTER for the list elements.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutTypeInstructionData> = object : ProtoAdapter<CheckoutTypeInstructionData>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutTypeInstructionData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // The two repeated fields are added without a check, because asRepeated gives 0 for an empty
      // list. Each element counts as its own tagged, length-prefixed entry, so the size grows with
      // the number of items.
      override fun encodedSize(value: CheckoutTypeInstructionData): Int {
        var size = value.unknownFields.size
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_title)
        if (value.switch_checkout_type_button_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.switch_checkout_type_button_title)
        if (value.instruction_dropdown_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.instruction_dropdown_title)
        size += InstructionItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.instructions)
        if (value.scan_code_instructions_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.scan_code_instructions_text)
        size += BypassPaymentDetails.ADAPTER.asRepeated().encodedSizeWithTag(8, value.bypass_payment_details)
        return size
      }

      // Writes in tag order 1, 4, 5, 6, 7, 8, skipping empty strings, and then appends
      // unknownFields. The list elements are written in list order.
      override fun encode(writer: ProtoWriter, value: CheckoutTypeInstructionData) {
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
        if (value.switch_checkout_type_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.switch_checkout_type_button_title)
        if (value.instruction_dropdown_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.instruction_dropdown_title)
        InstructionItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.instructions)
        if (value.scan_code_instructions_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.scan_code_instructions_text)
        BypassPaymentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.bypass_payment_details)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode from the back: unknownFields first, then tags in the order 8,
      // 7, 6, 5, 4, 1. The final bytes match the forward writer's output.
      override fun encode(writer: ReverseProtoWriter, value: CheckoutTypeInstructionData) {
        writer.writeBytes(value.unknownFields)
        BypassPaymentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.bypass_payment_details)
        if (value.scan_code_instructions_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.scan_code_instructions_text)
        InstructionItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.instructions)
        if (value.instruction_dropdown_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.instruction_dropdown_title)
        if (value.switch_checkout_type_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.switch_checkout_type_button_title)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
      }

      // Every tag 6 or tag 8 entry appends one element, so three tag 6 records give three
      // instructions in the order they arrived. A repeated string tag keeps only its last value.
      // Tags 2 and 3, and any other tag not listed, end up in unknownFields.
      override fun decode(reader: ProtoReader): CheckoutTypeInstructionData {
        var screen_title: String = ""
        var switch_checkout_type_button_title: String = ""
        var instruction_dropdown_title: String = ""
        val instructions = mutableListOf<InstructionItem>()
        var scan_code_instructions_text: String = ""
        val bypass_payment_details = mutableListOf<BypassPaymentDetails>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_title = ProtoAdapter.STRING.decode(reader)
            4 -> switch_checkout_type_button_title = ProtoAdapter.STRING.decode(reader)
            5 -> instruction_dropdown_title = ProtoAdapter.STRING.decode(reader)
            6 -> instructions.add(InstructionItem.ADAPTER.decode(reader))
            7 -> scan_code_instructions_text = ProtoAdapter.STRING.decode(reader)
            8 -> bypass_payment_details.add(BypassPaymentDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built during decoding go through the constructor, which stores them
        // via immutableCopyOf. Later changes to those lists cannot reach the message.
        return CheckoutTypeInstructionData(
          screen_title = screen_title,
          switch_checkout_type_button_title = switch_checkout_type_button_title,
          instruction_dropdown_title = instruction_dropdown_title,
          instructions = instructions,
          scan_code_instructions_text = scan_code_instructions_text,
          bypass_payment_details = bypass_payment_details,
          unknownFields = unknownFields
        )
      }

      // Each list element is replaced by its own adapter's redacted form, and unknownFields are
      // cleared. The four top-level strings are copied unchanged, because none of them is marked
      // for redaction.
      override fun redact(value: CheckoutTypeInstructionData): CheckoutTypeInstructionData = value.copy(
        instructions = value.instructions.redactElements(InstructionItem.ADAPTER),
        bypass_payment_details = value.bypass_payment_details.redactElements(BypassPaymentDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The same fixed serialization version as the nested InstructionItem class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
