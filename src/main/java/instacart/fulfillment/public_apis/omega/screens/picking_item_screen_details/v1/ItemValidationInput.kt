/*
 * Models three yes/no flags about an item as an immutable proto3 message and converts it to and
 * from the protobuf binary format. All encoding goes through the companion ADAPTER. encodedSize
 * and the two encoders write only the flags that are true, followed by any unknown bytes kept from
 * an earlier decode. decode rebuilds the message from tags 4 to 6 and keeps every other tag as
 * unknownFields. equals, hashCode and copy all include unknownFields, so a decode and re-encode
 * keeps fields this class does not declare.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * All three flags default to false, so a message decoded from empty input has every flag false.
 */
public class ItemValidationInput(
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isReplacement",
    schemaIndex = 0,
  )
  public val is_replacement: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSnapEligible",
    schemaIndex = 1,
  )
  public val is_snap_eligible: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEbtFunded",
    schemaIndex = 2,
  )
  public val is_ebt_funded: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemValidationInput, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws AssertionError, and the error-level deprecation makes any call fail to
   * compile, so use copy to derive changed instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemValidationInput) return false
    // Two messages with equal flags but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (is_replacement != other.is_replacement) return false
    if (is_snap_eligible != other.is_snap_eligible) return false
    if (is_ebt_funded != other.is_ebt_funded) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, which starts at 0. A hash that happens to
    // compute to 0 is recomputed on each call, which is slower but still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_replacement.hashCode()
      result = result * 37 + is_snap_eligible.hashCode()
      result = result * 37 + is_ebt_funded.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every flag is printed even when false, and unknownFields is left out of the text.
    result += """is_replacement=$is_replacement"""
    result += """is_snap_eligible=$is_snap_eligible"""
    result += """is_ebt_funded=$is_ebt_funded"""
    return result.joinToString(prefix = "ItemValidationInput{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes carry over by default, so a copied message re-encodes with them unless a new
   * value is passed.
   */
  public fun copy(
    is_replacement: Boolean = this.is_replacement,
    is_snap_eligible: Boolean = this.is_snap_eligible,
    is_ebt_funded: Boolean = this.is_ebt_funded,
    unknownFields: ByteString = this.unknownFields,
  ): ItemValidationInput = ItemValidationInput(is_replacement, is_snap_eligible, is_ebt_funded,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is the encoding this message uses when it is nested in another message,
    // where it is written as a length-prefixed block.
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemValidationInput> = object :
        ProtoAdapter<ItemValidationInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemValidationInput::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ItemValidationInput", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: ItemValidationInput): Int {
        // The size starts from the retained unknown bytes, and each true flag adds one key byte
        // plus one value byte, since tags 4 to 6 fit in a one-byte key. With all three flags true
        // and no unknown bytes, the result is 6.
        var size = value.unknownFields.size
        // False is the proto3 default and is not written, and decode restores missing flags as
        // false, so a round trip still matches. encodedSize must skip exactly the fields that
        // encode skips.
        if (value.is_replacement != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_replacement)
        if (value.is_snap_eligible != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_snap_eligible)
        if (value.is_ebt_funded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_ebt_funded)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ItemValidationInput): Unit {
        if (value.is_replacement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_replacement)
        if (value.is_snap_eligible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_snap_eligible)
        if (value.is_ebt_funded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_ebt_funded)
        // Unknown bytes go last, after the declared fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ItemValidationInput): Unit {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // to the forward encoder. The finished bytes are the same: tags 4, 5, 6, then the unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.is_ebt_funded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_ebt_funded)
        if (value.is_snap_eligible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_snap_eligible)
        if (value.is_replacement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_replacement)
      }

      public override fun decode(reader: ProtoReader): ItemValidationInput {
        // These defaults stand for any tag that is absent from the input.
        var is_replacement: Boolean = false
        var is_snap_eligible: Boolean = false
        var is_ebt_funded: Boolean = false
        // forEachTag reads fields until the message ends and returns the bytes of every field
        // handed to readUnknownField. A repeated tag overwrites the earlier value, so the last one
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> is_replacement = ProtoAdapter.BOOL.decode(reader)
            5 -> is_snap_eligible = ProtoAdapter.BOOL.decode(reader)
            6 -> is_ebt_funded = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemValidationInput(
          is_replacement = is_replacement,
          is_snap_eligible = is_snap_eligible,
          is_ebt_funded = is_ebt_funded,
          unknownFields = unknownFields
        )
      }

      // No field is marked as sensitive, so redaction keeps all flags and only drops the unknown
      // bytes.
      public override fun redact(`value`: ItemValidationInput): ItemValidationInput = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
