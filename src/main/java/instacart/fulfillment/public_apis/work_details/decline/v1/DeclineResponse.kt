/*
 * Models a proto3 message that carries a batch id and a force-offline flag, with value equality, a
 * cached hash, a readable string form and a copy helper. The companion ADAPTER does all wire
 * conversion. encodedSize and both encode methods skip any field that holds its default value.
 * decode walks the tags and keeps any field bytes it does not recognise in unknownFields, and
 * redact drops those bytes. All properties are read-only, so changes go through copy.
 */
package instacart.fulfillment.public_apis.work_details.decline.v1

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
 * The decline response.
 */
class DeclineResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forceOffline",
    schemaIndex = 1,
  )
  val force_offline: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeclineResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not available here: calling newBuilder always throws AssertionError, so use copy
   * to derive changed instances.
   */
  @Deprecated("Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeclineResponse) return false
    // unknownFields count toward equality, so two messages with the same known fields but
    // different preserved unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return force_offline == other.force_offline
  }

  // Computed once and cached in the inherited hashCode field.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means "not yet computed", so a combined hash that is itself 0 is recomputed on every
    // call, giving the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + force_offline.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the string form.
    result += """batch_id=$batch_id"""
    result += """force_offline=$force_offline"""
    return result.joinToString(prefix = "DeclineResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    force_offline: Boolean = this.force_offline,
    unknownFields: ByteString = this.unknownFields,
  ): DeclineResponse = DeclineResponse(batch_id, force_offline, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclineResponse> = object : ProtoAdapter<DeclineResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      DeclineResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.decline.v1.DeclineResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/decline/v1/decline.proto"
    ) {
      override fun encodedSize(value: DeclineResponse): Int {
        var size = value.unknownFields.size
        // Proto3 omits default values, so batch_id 0 and force_offline false add nothing beyond
        // unknownFields.size; a default message with no unknown fields encodes to 0 bytes.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.force_offline != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.force_offline)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeclineResponse) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.force_offline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.force_offline)
        // Unknown fields are written after the known ones, so bytes that were read but not
        // understood survive a decode–encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so this method emits in reverse order
      // (unknown bytes, then tag 2, then tag 1) to get the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: DeclineResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.force_offline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.force_offline)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): DeclineResponse = `run` {
        // These defaults stand when a tag is absent; if a tag appears more than once, the last
        // value read wins.
        var batch_id: Long = 0L
        var force_offline: Boolean = false
        // forEachTag returns the bytes of every tag passed to readUnknownField, and those bytes
        // become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> force_offline = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        DeclineResponse(
          batch_id = batch_id,
          force_offline = force_offline,
          unknownFields = unknownFields
        )
      }

      // Both known fields are kept, and only the unknown bytes are discarded.
      override fun redact(value: DeclineResponse): DeclineResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
