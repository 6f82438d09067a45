/*
 * Holds one input box as an immutable proto3 message read and written by Wire. A value is built
 * through the constructor or copy, turned into bytes by the ADAPTER encode methods, and rebuilt by
 * decode. Tags that decode does not know, and enum numbers it cannot map, are kept in
 * unknownFields and written back after the known fields, so a decode and encode round-trip keeps
 * them. redact returns a copy where each field goes through its own adapter's redact and
 * unknownFields is cleared. hashCode stores its result in the inherited hashCode field, which
 * works because every field is a read-only val.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * The validation_rules constructor parameter is not a property, so callers' lists never become the
 * message's own state; the body property below takes a copy of it.
 */
class InputBox(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.InputBox${'$'}DataType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dataType",
    schemaIndex = 0,
  )
  val data_type: DataType = DataType.DATA_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val placeholder: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "trailingText",
    schemaIndex = 2,
  )
  val trailing_text: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val result: PartnerActionResult? = null,
  validation_rules: List<ValidationRule> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "taskActionId",
    schemaIndex = 5,
  )
  val task_action_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.InputBox${'$'}LeadingAccessory#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingAccessory",
    schemaIndex = 6,
  )
  val leading_accessory: LeadingAccessory? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InputBox, Nothing>(ADAPTER, unknownFields) {
  // This annotation sits on the body property, not the constructor parameter, because the stored
  // list is built from the parameter rather than taken as is.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidationRule#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "validationRules",
    schemaIndex = 4,
  )
  // Stores a separate list, so later changes to the caller's list (such as the mutable list decode
  // fills) do not alter this message; the name string is only used to label errors.
  val validation_rules: List<ValidationRule> = immutableCopyOf("validation_rules", validation_rules)

  // newBuilder always throws AssertionError; use copy to derive changed values.
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each constant's value is its number on the wire; ADAPTER and fromValue translate between the
  // two.
  enum class DataType(
    override val value: Int,
  ) : WireEnum {
    // This is the identity value: encode writes nothing for it, and decode and the constructor
    // start from it.
    DATA_TYPE_UNKNOWN(0),
    DATA_TYPE_STRING(1),
    DATA_TYPE_INT(2),
    DATA_TYPE_DATE(3),
    ;

    companion object {
      /**
       * Built with DATA_TYPE_UNKNOWN as the identity, so this adapter treats 0 as the proto3
       * default.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DataType> = object : EnumAdapter<DataType>(
          DataType::class,
          Syntax.PROTO_3,
          DATA_TYPE_UNKNOWN
      ) {
        // When fromValue returns null, EnumAdapter reports the number through
        // EnumConstantNotFoundException, which InputBox's decode catches.
        override fun fromValue(value: Int) = DataType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DataType? = when (value) {
          0 -> DATA_TYPE_UNKNOWN
          1 -> DATA_TYPE_STRING
          2 -> DATA_TYPE_INT
          3 -> DATA_TYPE_DATE
          else -> null
        }
    }
  }

  // Wraps a single optional icon that belongs to the oneof named type; a null icon means no member
  // of the oneof is set.
  class LeadingAccessory(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      oneofName = "type",
      schemaIndex = 0,
    )
    val icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LeadingAccessory, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance and leaves this one unchanged, keeping the current unknown fields
     * unless new ones are passed.
     */
    fun copy(icon: IDSIcon? = this.icon, unknownFields: ByteString = this.unknownFields) =
        LeadingAccessory(icon, unknownFields)

    /**
     * unknownFields count toward equality, so two accessories with the same icon but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LeadingAccessory) return false
      if (unknownFields != other.unknownFields) return false
      if (icon != other.icon) return false
      return true
    }

    override fun hashCode(): Int {
      // Zero means the hash has not been computed yet, so a hash that really comes out as 0 is
      // worked out again on every call.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null icon adds 0, so with no icon and empty unknown fields the result is
        // unknownFields.hashCode() * 37.
        result = result * 37 + icon.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // A null icon is left out, so an empty accessory prints as LeadingAccessory{}.
      if (icon != null) result += """icon=$icon"""
      return result.joinToString(prefix = "LeadingAccessory{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LeadingAccessory> = object : ProtoAdapter<LeadingAccessory>(
          FieldEncoding.LENGTH_DELIMITED, 
          LeadingAccessory::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.InputBox.LeadingAccessory", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
        // Unlike OMIT_IDENTITY fields, the oneof member has no default check; it counts whenever
        // it is non-null, because here presence itself carries meaning.
        override fun encodedSize(value: LeadingAccessory): Int {
          var size = value.unknownFields.size
          size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
          return size
        }

        override fun encode(writer: ProtoWriter, value: LeadingAccessory) {
          IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          // Unknown fields go after the known field, matching the order in which they are emitted.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so steps run in the reverse of the
        // forward encode and the bytes come out the same.
        override fun encode(writer: ReverseProtoWriter, value: LeadingAccessory) {
          writer.writeBytes(value.unknownFields)
          IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }

        override fun decode(reader: ProtoReader): LeadingAccessory {
          var icon: IDSIcon? = null
          // forEachTag calls the block once per tag and returns the bytes that readUnknownField
          // collected.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // When tag 1 appears more than once, each read replaces the previous value, so the
              // last one wins.
              1 -> icon = IDSIcon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LeadingAccessory(
            icon = icon,
            unknownFields = unknownFields
          )
        }

        // Passes the icon through IDSIcon's redact and drops unknownFields, because their contents
        // cannot be inspected.
        override fun redact(value: LeadingAccessory): LeadingAccessory = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A list passed here goes through the constructor, so the new instance stores its own copy of
  // it.
  fun copy(
    data_type: DataType = this.data_type,
    placeholder: String? = this.placeholder,
    trailing_text: String? = this.trailing_text,
    result: PartnerActionResult? = this.result,
    validation_rules: List<ValidationRule> = this.validation_rules,
    task_action_id: Long? = this.task_action_id,
    leading_accessory: LeadingAccessory? = this.leading_accessory,
    unknownFields: ByteString = this.unknownFields,
  ) = InputBox(data_type, placeholder, trailing_text, result, validation_rules, task_action_id,
      leading_accessory, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InputBox) return false
    // unknownFields are compared first, so messages with equal known fields but different unknown
    // bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (data_type != other.data_type) return false
    if (placeholder != other.placeholder) return false
    if (trailing_text != other.trailing_text) return false
    if (result != other.result) return false
    if (validation_rules != other.validation_rules) return false
    if (task_action_id != other.task_action_id) return false
    if (leading_accessory != other.leading_accessory) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_type.hashCode()
      result = result * 37 + placeholder.hashCode()
      result = result * 37 + trailing_text.hashCode()
      // this.result is needed because the local variable named result hides the property here.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + validation_rules.hashCode()
      result = result * 37 + task_action_id.hashCode()
      result = result * 37 + leading_accessory.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // data_type is always printed, even at DATA_TYPE_UNKNOWN; the other fields appear only when
    // present.
    result += """data_type=$data_type"""
    if (placeholder != null) result += """placeholder=$placeholder"""
    if (trailing_text != null) result += """trailing_text=$trailing_text"""
    if (this.result != null) result += """result=${this.result}"""
    if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
    if (task_action_id != null) result += """task_action_id=$task_action_id"""
    if (leading_accessory != null) result += """leading_accessory=$leading_accessory"""
    return result.joinToString(prefix = "InputBox{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InputBox> = object : ProtoAdapter<InputBox>(
        FieldEncoding.LENGTH_DELIMITED, 
        InputBox::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.InputBox", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
      override fun encodedSize(value: InputBox): Int {
        var size = value.unknownFields.size
        // DATA_TYPE_UNKNOWN is skipped, so a default data_type costs no bytes and decode restores
        // it from its own default.
        if (value.data_type != DataType.DATA_TYPE_UNKNOWN) size += DataType.ADAPTER.encodedSizeWithTag(1, value.data_type)
        // For the wrapper fields, null means absent; any non-null value is written, even one equal
        // to the wrapped type's default.
        if (value.placeholder != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.placeholder)
        if (value.trailing_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.trailing_text)
        if (value.result != null) size += PartnerActionResult.ADAPTER.encodedSizeWithTag(4, value.result)
        // An empty list adds nothing; otherwise each rule is sized as its own tag-5 record.
        size += ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(5, value.validation_rules)
        if (value.task_action_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.task_action_id)
        if (value.leading_accessory != null) size += LeadingAccessory.ADAPTER.encodedSizeWithTag(7, value.leading_accessory)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InputBox) {
        if (value.data_type != DataType.DATA_TYPE_UNKNOWN) DataType.ADAPTER.encodeWithTag(writer, 1, value.data_type)
        if (value.placeholder != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.placeholder)
        if (value.trailing_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.trailing_text)
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 4, value.result)
        ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
        if (value.task_action_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.task_action_id)
        if (value.leading_accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 7, value.leading_accessory)
        // Unknown fields are appended after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      // Steps run from tag 7 down to tag 1 after the unknown fields, the exact mirror of the
      // forward encode, because this writer builds the output back to front.
      override fun encode(writer: ReverseProtoWriter, value: InputBox) {
        writer.writeBytes(value.unknownFields)
        if (value.leading_accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 7, value.leading_accessory)
        if (value.task_action_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.task_action_id)
        ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 4, value.result)
        if (value.trailing_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.trailing_text)
        if (value.placeholder != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.placeholder)
        if (value.data_type != DataType.DATA_TYPE_UNKNOWN) DataType.ADAPTER.encodeWithTag(writer, 1, value.data_type)
      }

      override fun decode(reader: ProtoReader): InputBox {
        // These starting values match the constructor defaults, so a tag missing from the input
        // decodes to the same value as an unset field.
        var data_type: DataType = DataType.DATA_TYPE_UNKNOWN
        var placeholder: String? = null
        var trailing_text: String? = null
        var result: PartnerActionResult? = null
        val validation_rules = mutableListOf<ValidationRule>()
        var task_action_id: Long? = null
        var leading_accessory: LeadingAccessory? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown number, for example 9, leaves data_type unchanged and is stored as a
            // tag-1 varint in unknownFields, so encode writes it back.
            1 -> try {
              data_type = DataType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> placeholder = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> trailing_text = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> result = PartnerActionResult.ADAPTER.decode(reader)
            // Each tag-5 record adds one rule in arrival order; records may be spread across the
            // input.
            5 -> validation_rules.add(ValidationRule.ADAPTER.decode(reader))
            6 -> task_action_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // A repeated tag 7 replaces the earlier accessory instead of merging with it.
            7 -> leading_accessory = LeadingAccessory.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InputBox(
          data_type = data_type,
          placeholder = placeholder,
          trailing_text = trailing_text,
          result = result,
          validation_rules = validation_rules,
          task_action_id = task_action_id,
          leading_accessory = leading_accessory,
          unknownFields = unknownFields
        )
      }

      // data_type is kept as is; every other non-null field goes through its adapter's redact, the
      // list element by element, and unknownFields is cleared.
      override fun redact(value: InputBox): InputBox = value.copy(
        placeholder = value.placeholder?.let(ProtoAdapter.STRING_VALUE::redact),
        trailing_text = value.trailing_text?.let(ProtoAdapter.STRING_VALUE::redact),
        result = value.result?.let(PartnerActionResult.ADAPTER::redact),
        validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
        task_action_id = value.task_action_id?.let(ProtoAdapter.INT64_VALUE::redact),
        leading_accessory = value.leading_accessory?.let(LeadingAccessory.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
