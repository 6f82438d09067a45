/*
 * Represents a protobuf message with a 64-bit id, an active flag and a repeated list of token
 * reference id strings. Any wire bytes it does not recognize are kept in unknownFields. Instances
 * are immutable values: equality, hashing and toString cover the three fields and unknownFields,
 * and copy builds changed variants. The companion ADAPTER converts instances to and from proto3
 * bytes. Its encodedSize must agree byte for byte with both encode overloads, and decode rebuilds
 * through the constructor, so the constructor defaults define what an absent field means.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The id and active parameters carry OMIT_IDENTITY, so 0 and false are never written and an absent
 * field decodes to those same defaults. A message therefore cannot tell an unset value from 0 or
 * false.
 */
class VirtualCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val active: Boolean = false,
  token_reference_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VirtualCard, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "tokenReferenceIds",
    schemaIndex = 2,
  )
  /**
   * Tag 3 is annotated on this body property rather than on the constructor parameter because the
   * argument first goes through immutableCopyOf, which also receives the field name.
   */
  val token_reference_ids: List<String> = immutableCopyOf("token_reference_ids", token_reference_ids)

  /**
   * Always throws, because there is no Builder type here; new instances come from the constructor
   * or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VirtualCard) return false
    // unknownFields are compared first, so two messages with equal fields but different preserved
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (active != other.active) return false
    if (token_reference_ids != other.token_reference_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    // combined value of exactly 0 is recomputed on every call. Example with id=1 and active=false:
    // ((u*37 + 1)*37 + 1237)*37 + listHash, where u is the unknownFields hash and 1237 is the hash
    // of false.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + token_reference_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """active=$active"""
    // An empty token list is left out of the text, while id and active are always shown.
    if (token_reference_ids.isNotEmpty()) result += """token_reference_ids=${sanitize(token_reference_ids)}"""
    return result.joinToString(prefix = "VirtualCard{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(active = true) keeps id, tokens and
   * unknownFields unchanged.
   */
  fun copy(
    id: Long = this.id,
    active: Boolean = this.active,
    token_reference_ids: List<String> = this.token_reference_ids,
    unknownFields: ByteString = this.unknownFields,
  ): VirtualCard = VirtualCard(id, active, token_reference_ids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VirtualCard> = object : ProtoAdapter<VirtualCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      VirtualCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.VirtualCard", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // Must match encode exactly. For example, id=5 costs a 1-byte tag plus a 1-byte varint,
      // active=true costs 2 bytes, and tokens ["ab"] cost 1 tag + 1 length + 2 = 4 bytes, giving 8
      // plus unknownFields.size. A negative id such as -1 takes a 10-byte varint, so 11 bytes for
      // that field.
      override fun encodedSize(value: VirtualCard): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.active)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.token_reference_ids)
        return size
      }

      // Writes fields in tag order 1, 2, 3, with one tag-3 record per list entry, and appends the
      // preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: VirtualCard) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.token_reference_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // of the forward encode to yield the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: VirtualCard) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.token_reference_ids)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): VirtualCard {
        var id: Long = 0L
        var active: Boolean = false
        val token_reference_ids = mutableListOf<String>()
        // forEachTag reads fields until the message ends and returns the bytes of any field passed
        // to readUnknownField. A repeated scalar tag keeps its last value, while each tag-3 record
        // adds one list entry.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> active = ProtoAdapter.BOOL.decode(reader)
            3 -> token_reference_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return VirtualCard(
          id = id,
          active = active,
          token_reference_ids = token_reference_ids,
          unknownFields = unknownFields
        )
      }

      // Only drops unknownFields; id, active and the token list are returned unchanged.
      override fun redact(`value`: VirtualCard): VirtualCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
