/*
 * Defines an immutable protobuf message carrying two ordered lists of string ids: token reference
 * ids on tag 1 and pan reference ids on tag 2. It also defines the Wire ProtoAdapter, which
 * CardInfo's adapter calls for its field 4. The constructor takes plain lists and stores them
 * through immutableCopyOf before exposing them as properties. Tags not known here survive a decode
 * and encode round trip in unknownFields and count in equals and hashCode.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class DigitalCardIds(
  token_reference_ids: List<String> = emptyList(),
  pan_reference_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DigitalCardIds, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "tokenReferenceIds",
    schemaIndex = 0,
  )
  /**
   * Keeps the order of the given ids; the default empty list encodes to no bytes at all.
   */
  public val token_reference_ids: List<String> = immutableCopyOf("token_reference_ids", token_reference_ids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "panReferenceIds",
    schemaIndex = 1,
  )
  public val pan_reference_ids: List<String> = immutableCopyOf("pan_reference_ids", pan_reference_ids)

  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    token_reference_ids: List<String> = this.token_reference_ids,
    pan_reference_ids: List<String> = this.pan_reference_ids,
    unknownFields: ByteString = this.unknownFields,
  ): DigitalCardIds = DigitalCardIds(token_reference_ids, pan_reference_ids, unknownFields)

  /**
   * List equality is ordered element by element, so the same ids in a different order make the
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DigitalCardIds) return false
    if (unknownFields != other.unknownFields) return false
    if (token_reference_ids != other.token_reference_ids) return false
    if (pan_reference_ids != other.pan_reference_ids) return false
    return true
  }

  /**
   * Same caching as CardInfo: the inherited hashCode field holds the result, and a real hash of 0
   * is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token_reference_ids.hashCode()
      result = result * 37 + pan_reference_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so an instance with both lists empty prints as DigitalCardIds{}.
    if (token_reference_ids.isNotEmpty()) result += """token_reference_ids=${sanitize(token_reference_ids)}"""
    if (pan_reference_ids.isNotEmpty()) result += """pan_reference_ids=${sanitize(pan_reference_ids)}"""
    return result.joinToString(prefix = "DigitalCardIds{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DigitalCardIds> = object : ProtoAdapter<DigitalCardIds>(
      FieldEncoding.LENGTH_DELIMITED, 
      DigitalCardIds::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.DigitalCardIds", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // asRepeated sizes each string as its own tagged record; for token ids ["ab", "c"] that is
      // (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes, and an empty list adds 0.
      override fun encodedSize(value: DigitalCardIds): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.token_reference_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.pan_reference_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DigitalCardIds) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.token_reference_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pan_reference_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Written last to first because the reverse writer fills from the end, so the output matches
      // the forward encode: tag 1 records, tag 2 records, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: DigitalCardIds) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pan_reference_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.token_reference_ids)
      }

      // Each occurrence of tag 1 or 2 appends one string in wire order, so records of the two tags
      // may interleave and each list still keeps its own order.
      override fun decode(reader: ProtoReader): DigitalCardIds {
        val token_reference_ids = mutableListOf<String>()
        val pan_reference_ids = mutableListOf<String>()
        val _unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token_reference_ids.add(ProtoAdapter.STRING.decode(reader))
            2 -> pan_reference_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DigitalCardIds(
          token_reference_ids = token_reference_ids,
          pan_reference_ids = pan_reference_ids,
          unknownFields = _unknownFields
        )
      }

      // No field is marked for redaction here, so both id lists are kept and only unknown bytes
      // are cleared.
      override fun redact(value: DigitalCardIds): DigitalCardIds = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
