/*
 * Holds one exposure record as an immutable proto3 message and turns it into protobuf bytes and
 * back through the companion ADAPTER. Six fields are optional wrapper values where null means
 * absent. reason is a plain enum whose default PROP_REASON_UNKNOWN is never written. Bytes for
 * tags the decoder doesn't know are kept in unknownFields and written back on encode, and they
 * take part in equals and hashCode. Changed versions are built with copy.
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
 * Every argument has a default, so PropCommonExposure() gives an empty message that encodes to
 * zero bytes. The tag numbers in these annotations must match the ones ADAPTER reads and writes.
 */
public class PropCommonExposure(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "featureName",
    schemaIndex = 0,
  )
  public val feature_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val variant: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 2,
  )
  public val version: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.events.emission.roulette.v1.PropReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val reason: PropReason = PropReason.PROP_REASON_UNKNOWN,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
  )
  public val ruleset: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "partitionKey",
    schemaIndex = 5,
  )
  public val partition_key: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "partitionValue",
    schemaIndex = 6,
  )
  public val partition_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropCommonExposure, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is offered here: newBuilder always throws AssertionError, so use copy to derive
   * changed messages.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares field by field and also compares unknownFields. Two messages with the same known
   * values but different retained unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropCommonExposure) return false
    if (unknownFields != other.unknownFields) return false
    if (feature_name != other.feature_name) return false
    if (variant != other.variant) return false
    if (version != other.version) return false
    if (reason != other.reason) return false
    if (ruleset != other.ruleset) return false
    if (partition_key != other.partition_key) return false
    if (partition_value != other.partition_value) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet
    var result = super.hashCode
    // Starts from the hash of unknownFields and folds in each field with multiplier 37, where a
    // null field adds 0. The result is stored in the base class, so a message whose hash comes out
    // as exactly 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feature_name?.hashCode() ?: 0)
      result = result * 37 + (variant?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + reason.hashCode()
      result = result * 37 + (ruleset?.hashCode() ?: 0)
      result = result * 37 + (partition_key?.hashCode() ?: 0)
      result = result * 37 + (partition_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, plus reason every time. For example, a message with only
   * variant "b" prints PropCommonExposure{variant=b, reason=PROP_REASON_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (feature_name != null) result += "feature_name=$feature_name"
    if (variant != null) result += "variant=$variant"
    if (version != null) result += "version=$version"
    result += "reason=$reason"
    if (ruleset != null) result += "ruleset=$ruleset"
    if (partition_key != null) result += "partition_key=$partition_key"
    if (partition_value != null) result += "partition_value=$partition_value"
    return result.joinToString(prefix = "PropCommonExposure{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with the named fields replaced. unknownFields carry over unless passed
   * explicitly.
   */
  public fun copy(
    feature_name: String? = this.feature_name,
    variant: String? = this.variant,
    version: Long? = this.version,
    reason: PropReason = this.reason,
    ruleset: String? = this.ruleset,
    partition_key: String? = this.partition_key,
    partition_value: String? = this.partition_value,
    unknownFields: ByteString = this.unknownFields,
  ): PropCommonExposure = PropCommonExposure(feature_name, variant, version, reason, ruleset,
      partition_key, partition_value, unknownFields)

  public companion object {
    // One shared codec for the type: length-delimited, proto3, and identified by its type URL and
    // proto file path.
    @JvmField
    public val ADAPTER: ProtoAdapter<PropCommonExposure> = object :
        ProtoAdapter<PropCommonExposure>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropCommonExposure::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.PropCommonExposure", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/prop_common_exposure.proto"
    ) {
      // Must agree byte for byte with both encode methods. A null wrapper adds nothing, and reason
      // counts only when it isn't the default, matching the skip in encode.
      override fun encodedSize(`value`: PropCommonExposure): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.feature_name)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.variant)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.version)
        if (value.reason != PropReason.PROP_REASON_UNKNOWN) size +=
            PropReason.ADAPTER.encodedSizeWithTag(4, value.reason)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.ruleset)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.partition_key)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.partition_value)
        return size
      }

      // Writes the known fields in tag order, then appends the retained unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: PropCommonExposure) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.feature_name)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.variant)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.version)
        if (value.reason != PropReason.PROP_REASON_UNKNOWN) PropReason.ADAPTER.encodeWithTag(writer,
            4, value.reason)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.ruleset)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.partition_key)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.partition_value)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order,
      // with unknown bytes first and tag 1 last. This gives the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PropCommonExposure) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.partition_value)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.partition_key)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.ruleset)
        if (value.reason != PropReason.PROP_REASON_UNKNOWN) PropReason.ADAPTER.encodeWithTag(writer,
            4, value.reason)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.version)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.variant)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.feature_name)
      }

      // Starts every field at its default, so tags missing from the input leave null or
      // PROP_REASON_UNKNOWN. If a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): PropCommonExposure {
        var feature_name: String? = null
        var variant: String? = null
        var version: Long? = null
        var reason: PropReason = PropReason.PROP_REASON_UNKNOWN
        var ruleset: String? = null
        var partition_key: String? = null
        var partition_value: String? = null
        // forEachTag runs the block once per field in the input and returns the bytes recorded by
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feature_name = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> variant = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> version = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number not listed in PropReason, say 9, leaves reason at PROP_REASON_UNKNOWN
            // and is saved as an unknown varint under tag 4, so re-encoding still emits it.
            4 -> try {
              reason = PropReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> ruleset = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> partition_key = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> partition_value = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropCommonExposure(
          feature_name = feature_name,
          variant = variant,
          version = version,
          reason = reason,
          ruleset = ruleset,
          partition_key = partition_key,
          partition_value = partition_value,
          unknownFields = unknownFields
        )
      }

      // Builds a copy where each non-null wrapper field passes through its adapter's redact and
      // nulls stay null. reason is left as is, and unknownFields are dropped.
      override fun redact(`value`: PropCommonExposure): PropCommonExposure = value.copy(
        feature_name = value.feature_name?.let(ProtoAdapter.STRING_VALUE::redact),
        variant = value.variant?.let(ProtoAdapter.STRING_VALUE::redact),
        version = value.version?.let(ProtoAdapter.INT64_VALUE::redact),
        ruleset = value.ruleset?.let(ProtoAdapter.STRING_VALUE::redact),
        partition_key = value.partition_key?.let(ProtoAdapter.STRING_VALUE::redact),
        partition_value = value.partition_value?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
