/*
 * Holds four optional string identifiers for a request and converts them to and from protobuf
 * bytes through the companion ADAPTER. Instances are immutable: copy builds a changed instance,
 * and decode rebuilds one field by field from a ProtoReader. Each field travels as a
 * StringValue-style wrapper under tags 1 to 4, so a null field is absent from the encoded bytes.
 * Tags the adapter does not recognise are kept in unknownFields and written back after the known
 * fields. equals and hashCode use the four ids plus unknownFields, while toString shows only the
 * non-null ids.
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
import okio.ByteString

/**
 * Constructor order matches tags 1 to 4, and every field defaults to null, so PropRequestContext()
 * is a valid empty message.
 */
class PropRequestContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "clientConfigurationId",
    schemaIndex = 0
  )
  val client_configuration_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName =
      "countryId", schemaIndex = 1)
  val country_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "oauthApplicationId",
    schemaIndex = 2
  )
  val oauth_application_id: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName =
      "storeConfigurationId", schemaIndex = 3)
  val store_configuration_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropRequestContext, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; change a value with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so copy(country_id = null) keeps the other
   * three ids and the unknown fields and drops only country_id.
   */
  fun copy(
    client_configuration_id: String? = this.client_configuration_id,
    country_id: String? = this.country_id,
    oauth_application_id: String? = this.oauth_application_id,
    store_configuration_id: String? = this.store_configuration_id,
    unknownFields: ByteString = this.unknownFields,
  ): PropRequestContext = PropRequestContext(client_configuration_id, country_id,
      oauth_application_id, store_configuration_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropRequestContext) return false
    // Unknown fields count toward equality, so two messages with the same four ids but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (client_configuration_id != other.client_configuration_id) return false
    if (country_id != other.country_id) return false
    if (oauth_application_id != other.oauth_application_id) return false
    if (store_configuration_id != other.store_configuration_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a
    // combination that really hashes to 0 is recomputed on every call. With an unknownFields hash
    // u and id hashes a, b, c, d, the result is (((u*37+a)*37+b)*37+c)*37+d, and a null id
    // contributes 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_configuration_id?.hashCode() ?: 0)
      result = result * 37 + (country_id?.hashCode() ?: 0)
      result = result * 37 + (oauth_application_id?.hashCode() ?: 0)
      result = result * 37 + (store_configuration_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only country_id = "US" prints
   * PropRequestContext{country_id=US}, and an all-null one prints PropRequestContext{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_configuration_id != null) result +=
        """client_configuration_id=$client_configuration_id"""
    if (country_id != null) result += """country_id=$country_id"""
    if (oauth_application_id != null) result += """oauth_application_id=$oauth_application_id"""
    if (store_configuration_id != null) result += """store_configuration_id=$store_configuration_id"""
    return result.joinToString(prefix = "PropRequestContext{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropRequestContext> = object : ProtoAdapter<PropRequestContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropRequestContext::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.PropRequestContext", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/prop_request_context.proto"
    ) {
      override fun encodedSize(`value`: PropRequestContext): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so absent ids add nothing; this total has
        // to match what encode writes.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.client_configuration_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.country_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.oauth_application_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.store_configuration_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PropRequestContext) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.client_configuration_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.country_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.oauth_application_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.store_configuration_id)
        // Unknown fields go after the known tags, the same order the reverse writer produces.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to give the
      // same bytes as the forward encode: tag 1 first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: PropRequestContext) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.store_configuration_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.oauth_application_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.country_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.client_configuration_id)
      }

      override fun decode(reader: ProtoReader): PropRequestContext {
        var client_configuration_id: String? = null
        var country_id: String? = null
        var oauth_application_id: String? = null
        var store_configuration_id: String? = null
        // forEachTag visits each tag in the input and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_configuration_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> country_id = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> oauth_application_id = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> store_configuration_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropRequestContext(
          client_configuration_id = client_configuration_id,
          country_id = country_id,
          oauth_application_id = oauth_application_id,
          store_configuration_id = store_configuration_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null id is replaced by STRING_VALUE's redacted form and nulls stay null. Unknown
      // fields are emptied, so no unrecognised bytes survive redaction.
      override fun redact(`value`: PropRequestContext): PropRequestContext = value.copy(
        client_configuration_id = value.client_configuration_id?.let(ProtoAdapter.STRING_VALUE::redact),
        country_id = value.country_id?.let(ProtoAdapter.STRING_VALUE::redact),
        oauth_application_id = value.oauth_application_id?.let(ProtoAdapter.STRING_VALUE::redact),
        store_configuration_id = value.store_configuration_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
