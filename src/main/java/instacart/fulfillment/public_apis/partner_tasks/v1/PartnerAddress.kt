/*
 * Holds a partner location's state, city and street address as an immutable protobuf message and
 * converts it to and from the wire format through ADAPTER. Each string defaults to empty, and an
 * empty string is left off the wire, so an unset field and an empty one read back the same. Tags
 * that decode does not recognise are kept in unknownFields, which equals, hashCode, copy and both
 * encoders carry along; redact is the only path that drops them. Instances change only through
 * copy, since newBuilder always throws.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Address of a partner location.
 *
 * @param state State.
 * @param city City.
 * @param address Address.
 */
public class PartnerAddress(
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val state: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val city: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val address: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerAddress, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must build changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    state: String = this.state,
    city: String = this.city,
    address: String = this.address,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerAddress = PartnerAddress(state, city, address, unknownFields)

  /**
   * Two addresses are equal only when their unknown bytes and all three strings match, so messages
   * that differ only in unread fields are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerAddress) return false
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (city != other.city) return false
    if (address != other.address) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the base class's hashCode slot, with 0 meaning not yet computed, so
    // a hash that happens to be 0 is recomputed on every call. The value is ((unknown*37 +
    // state)*37 + city)*37 + address, in Int arithmetic that wraps on overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + state.hashCode()
      result = result * 37 + city.hashCode()
      result = result * 37 + address.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """state=${sanitize(state)}"""
    result += """city=${sanitize(city)}"""
    result += """address=${sanitize(address)}"""
    // All three fields appear even when empty, unlike the wire form, e.g. PartnerAddress{state=NY,
    // city=, address=}.
    return result.joinToString(prefix = "PartnerAddress{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerAddress> = object :
        ProtoAdapter<PartnerAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerAddress::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerAddress", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Sums the unknown bytes and each non-empty field's tagged size; for example, state "NY"
      // adds 4 bytes: one key byte for tag 4, one length byte and two UTF-8 bytes.
      public override fun encodedSize(`value`: PartnerAddress): Int {
        var size = value.unknownFields.size
        if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.state)
        if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.city)
        if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.address)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerAddress) {
        if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.state)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.city)
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.address)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with the unknown bytes first, leaving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerAddress) {
        writer.writeBytes(value.unknownFields)
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.address)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.city)
        if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.state)
      }

      public override fun decode(reader: ProtoReader): PartnerAddress {
        var state: String = ""
        var city: String = ""
        var address: String = ""
        // forEachTag reads every tag and returns the bytes of those passed to readUnknownField; if
        // a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> state = ProtoAdapter.STRING.decode(reader)
            5 -> city = ProtoAdapter.STRING.decode(reader)
            6 -> address = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerAddress(
          state = state,
          city = city,
          address = address,
          unknownFields = unknownFields
        )
      }

      // Keeps all three strings, since none is marked redacted, and discards only the unknown
      // fields.
      public override fun redact(`value`: PartnerAddress): PartnerAddress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
