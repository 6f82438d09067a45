/*
 * Pairs a list of common identity user ids with one optional user id and converts them to and from
 * protobuf bytes through the companion ADAPTER. The list is repeated tag 1 of plain strings, with
 * one record per element. user_id is tag 2 and is carried as a StringValue-style wrapper, so null
 * means absent. decode gathers the list into a mutable list, which the constructor passes through
 * immutableCopyOf, and unrecognised tags are kept in unknownFields and written again after the
 * known ones.
 */
package instacart.events.emission.roulette.v1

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

class PropUserIdentity(
  common_identity_user_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "userId",
    schemaIndex = 1
  )
  val user_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropUserIdentity, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "commonIdentityUserIds",
    schemaIndex = 0
  )
  /**
   * The constructor parameter is not stored directly; this property keeps the result of
   * immutableCopyOf, which also receives the field name.
   */
  val common_identity_user_ids: List<String> = immutableCopyOf("common_identity_user_ids",
      common_identity_user_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The list passed in, even the current one, goes through immutableCopyOf again in the
   * constructor.
   */
  fun copy(
    common_identity_user_ids: List<String> = this.common_identity_user_ids,
    user_id: String? = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): PropUserIdentity = PropUserIdentity(common_identity_user_ids, user_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropUserIdentity) return false
    if (unknownFields != other.unknownFields) return false
    // Lists are compared element by element in order, so ["a","b"] and ["b","a"] make the messages
    // unequal.
    if (common_identity_user_ids != other.common_identity_user_ids) return false
    if (user_id != other.user_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty list still adds its own list hash, while a null user_id adds 0; as in the other
      // fields, 0 in the cached slot means the hash is recomputed.
      result = result * 37 + common_identity_user_ids.hashCode()
      result = result * 37 + (user_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so PropUserIdentity(user_id = "u1") prints
    // PropUserIdentity{user_id=u1}; a non-empty list is formatted through sanitize.
    if (common_identity_user_ids.isNotEmpty())
        result += """common_identity_user_ids=${sanitize(common_identity_user_ids)}"""
    if (user_id != null) result += """user_id=$user_id"""
    return result.joinToString(prefix = "PropUserIdentity{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropUserIdentity> = object : ProtoAdapter<PropUserIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropUserIdentity::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.PropUserIdentity", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/prop_user_identity.proto"
    ) {
      override fun encodedSize(`value`: PropUserIdentity): Int {
        var size = value.unknownFields.size
        // Each list element is written as its own tag-1 record, so two ids give two
        // length-delimited entries, and an empty list adds 0 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.common_identity_user_ids)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PropUserIdentity) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.common_identity_user_ids)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reversed steps suit the back-to-front writer: the bytes come out as the tag-1 records,
      // then tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PropUserIdentity) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.user_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.common_identity_user_ids)
      }

      override fun decode(reader: ProtoReader): PropUserIdentity {
        val common_identity_user_ids = mutableListOf<String>()
        var user_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so the list keeps the order of the records in
            // the input.
            1 -> common_identity_user_ids.add(ProtoAdapter.STRING.decode(reader))
            // A repeated tag 2 keeps only the last value read.
            2 -> user_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropUserIdentity(
          common_identity_user_ids = common_identity_user_ids,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // Only user_id is redacted, and unknown fields are cleared; copy carries
      // common_identity_user_ids over as it is.
      override fun redact(`value`: PropUserIdentity): PropUserIdentity = value.copy(
        user_id = value.user_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
