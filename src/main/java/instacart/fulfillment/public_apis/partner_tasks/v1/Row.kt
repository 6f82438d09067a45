/*
 * Models one row of a partner task as an immutable Protocol Buffers message built on Wire. A row
 * holds an optional leading accessory, text, subtext and an action result, plus any unknown field
 * bytes kept from decoding. Each class's companion ADAPTER does the byte work: it sizes, encodes
 * (forward or reverse), decodes and redacts. Equality and hashing cover the unknown bytes as well
 * as the known fields. The nested LeadingAccessory class is a one-of that may hold an image or a
 * radio, but not both.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Every field is optional and defaults to null. A null field is left out of the encoding. text and
 * subtext use the STRING_VALUE wrapper adapter, so an absent value stays null after decoding.
 */
class Row(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Row${'$'}LeadingAccessory#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingAccessory",
    schemaIndex = 0,
  )
  val leading_accessory: LeadingAccessory? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val text: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  val subtext: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionResult",
    schemaIndex = 3,
  )
  val action_result: PartnerActionResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Row, Nothing>(ADAPTER, unknownFields) {
  /**
   * Because the level is ERROR, Kotlin code that calls this fails to compile. Use copy to derive
   * changed instances.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws, so a row can only be built through its constructor, copy or
   * ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality. Two rows with the same four fields but different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Row) return false
    if (unknownFields != other.unknownFields) return false
    if (leading_accessory != other.leading_accessory) return false
    if (text != other.text) return false
    if (subtext != other.subtext) return false
    if (action_result != other.action_result) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means "not yet computed". A row
   * whose hash really is 0 is recomputed on each call. Each null field adds 0, so the result for
   * four fields is ((((u*37+a)*37+b)*37+c)*37+d).
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_accessory?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (subtext?.hashCode() ?: 0)
      result = result * 37 + (action_result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and unknown fields are left out, so a row with all fields null prints "Row{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading_accessory != null) result += """leading_accessory=$leading_accessory"""
    if (text != null) result += """text=$text"""
    if (subtext != null) result += """subtext=$subtext"""
    if (action_result != null) result += """action_result=$action_result"""
    return result.joinToString(prefix = "Row{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(text = x) changes only text and keeps the
   * unknown bytes.
   */
  fun copy(
    leading_accessory: LeadingAccessory? = this.leading_accessory,
    text: String? = this.text,
    subtext: String? = this.subtext,
    action_result: PartnerActionResult? = this.action_result,
    unknownFields: ByteString = this.unknownFields,
  ): Row = Row(leading_accessory, text, subtext, action_result, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field to Java callers. The Message base constructor
    // and every nested field annotation refer to it.
    @JvmField
    val ADAPTER: ProtoAdapter<Row> = object : ProtoAdapter<Row>(
      FieldEncoding.LENGTH_DELIMITED, 
      Row::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.Row", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // This must agree byte for byte with both encode methods. Each present field adds its tag,
      // its length prefix and its payload, a null field adds nothing, and the unknown bytes are
      // counted at their raw size.
      override fun encodedSize(value: Row): Int {
        var size = value.unknownFields.size
        size += LeadingAccessory.ADAPTER.encodedSizeWithTag(1, value.leading_accessory)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.subtext)
        size += PartnerActionResult.ADAPTER.encodedSizeWithTag(4, value.action_result)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: Row) {
        LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.leading_accessory)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtext)
        PartnerActionResult.ADAPTER.encodeWithTag(writer, 4, value.action_result)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. The steps therefore run in the opposite
      // order (unknown bytes first, tag 1 last) so that the output matches the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Row) {
        writer.writeBytes(value.unknownFields)
        PartnerActionResult.ADAPTER.encodeWithTag(writer, 4, value.action_result)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtext)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.leading_accessory)
      }

      // Each field starts null and is set only when its tag appears. If a tag repeats, the later
      // value replaces the earlier one. Any other tag is read through readUnknownField, and
      // forEachTag collects those bytes so that a re-encode can keep them.
      override fun decode(reader: ProtoReader): Row {
        var leading_accessory: LeadingAccessory? = null
        var text: String? = null
        var subtext: String? = null
        var action_result: PartnerActionResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading_accessory = LeadingAccessory.ADAPTER.decode(reader)
            2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> subtext = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> action_result = PartnerActionResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Row(
          leading_accessory = leading_accessory,
          text = text,
          subtext = subtext,
          action_result = action_result,
          unknownFields = unknownFields
        )
      }

      // Each present field is passed to its own adapter's redact, and null fields stay null.
      // Unknown bytes are always dropped, because their contents cannot be inspected.
      override fun redact(value: Row): Row = value.copy(
        leading_accessory = value.leading_accessory?.let(LeadingAccessory.ADAPTER::redact),
        text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
        subtext = value.subtext?.let(ProtoAdapter.STRING_VALUE::redact),
        action_result = value.action_result?.let(PartnerActionResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed version id used when a Row goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Both fields belong to the one-of "type". An accessory is either an image, a radio or empty.
   */
  class LeadingAccessory(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Image#ADAPTER",
      oneofName = "type",
      schemaIndex = 0,
    )
    val image: Image? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Radio#ADAPTER",
      oneofName = "type",
      schemaIndex = 1,
    )
    val radio: Radio? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LeadingAccessory, Nothing>(ADAPTER, unknownFields) {
    /**
     * Having both fields set fails with IllegalArgumentException, while having neither is allowed.
     * Because decode passes its values through this constructor, input that carries both tag 1 and
     * tag 2 makes decode throw.
     */
    init {
      require(countNonNull(image, radio) <= 1) {
        "At most one of image, radio may be non-null"
      }
    }

    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see " +
          "https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * As in Row, the unknown bytes are compared first, then image and radio.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LeadingAccessory) return false
      if (unknownFields != other.unknownFields) return false
      if (image != other.image) return false
      if (radio != other.radio) return false
      return true
    }

    /**
     * The hash uses the same caching rule as Row's: a stored 0 means "compute and store".
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (image?.hashCode() ?: 0)
        result = result * 37 + (radio?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only the set one-of member is printed, and an empty accessory gives "LeadingAccessory{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (image != null) result += """image=$image"""
      if (radio != null) result += """radio=$radio"""
      return result.joinToString(prefix = "LeadingAccessory{", separator = ", ", postfix = "}")
    }

    /**
     * This re-runs the constructor, so copy(radio = r) on an accessory that holds an image throws.
     * Pass image = null as well to switch members.
     */
    fun copy(
      image: Image? = this.image,
      radio: Radio? = this.radio,
      unknownFields: ByteString = this.unknownFields,
    ): LeadingAccessory = LeadingAccessory(image, radio, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LeadingAccessory> = object : ProtoAdapter<LeadingAccessory>(
        FieldEncoding.LENGTH_DELIMITED, 
        LeadingAccessory::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.Row.LeadingAccessory", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
        // Only the set member contributes, so the size is the unknown bytes plus at most one
        // tagged, length-prefixed message.
        override fun encodedSize(value: LeadingAccessory): Int {
          var size = value.unknownFields.size
          size += Image.ADAPTER.encodedSizeWithTag(1, value.image)
          size += Radio.ADAPTER.encodedSizeWithTag(2, value.radio)
          return size
        }

        // The tag order and the trailing unknown bytes match Row's forward encoder.
        override fun encode(writer: ProtoWriter, value: LeadingAccessory) {
          Image.ADAPTER.encodeWithTag(writer, 1, value.image)
          Radio.ADAPTER.encodeWithTag(writer, 2, value.radio)
          writer.writeBytes(value.unknownFields)
        }

        // This is the mirror of the forward order, so the reverse writer produces the same bytes.
        override fun encode(writer: ReverseProtoWriter, value: LeadingAccessory) {
          writer.writeBytes(value.unknownFields)
          Radio.ADAPTER.encodeWithTag(writer, 2, value.radio)
          Image.ADAPTER.encodeWithTag(writer, 1, value.image)
        }

        // The last value seen for each tag wins. A message that carries both tags still reaches
        // the constructor check.
        override fun decode(reader: ProtoReader): LeadingAccessory {
          var image: Image? = null
          var radio: Radio? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image = Image.ADAPTER.decode(reader)
              2 -> radio = Radio.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LeadingAccessory(
            image = image,
            radio = radio,
            unknownFields = unknownFields
          )
        }

        // Redacting keeps the same member set, so the result passes the one-of check. Unknown
        // bytes are cleared.
        override fun redact(value: LeadingAccessory): LeadingAccessory = value.copy(
          image = value.image?.let(Image.ADAPTER::redact),
          radio = value.radio?.let(Radio.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // This is the Java serialization version id for this nested message.
      private const val serialVersionUID: Long = 0L
    }
  }
}
