/*
 * Holds one protobuf message with an endpoint URL, a queue name and a batch-size limit in bytes,
 * and converts it to and from proto3 bytes through the Wire ProtoAdapter kept in ADAPTER.
 * Instances are immutable. The copy method builds a changed instance, and equals, hashCode and
 * toString cover the three fields plus the unknownFields bytes. Writing goes through encodedSize
 * and either encode method, which both skip any field left at its default. The decode method reads
 * tags in any order and keeps unrecognised ones as unknownFields, so they survive a round trip.
 */
package instacart.rise.config.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each field is optional in proto3, where an empty string or zero means unset and is never
 * written, so a decoded message cannot tell an explicit empty value from a missing one.
 */
class EventDestination(
  /**
   * HTTP endpoint of the API to invoke.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "endpointUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val endpoint_url: String = "",

  /**
   * Name of the queue to push events into
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val queue: String = "",

  /**
   * Maximum Batch size to send to the destination, in bytes.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "maxBatchSizeBytes",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val max_batch_size_bytes: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventDestination, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, so copy(queue = "q") changes only the queue
   * and carries unknownFields over unchanged.
   */
  fun copy(
    endpoint_url: String = this.endpoint_url,
    queue: String = this.queue,
    max_batch_size_bytes: Long = this.max_batch_size_bytes,
    unknownFields: ByteString = this.unknownFields
  ): EventDestination = EventDestination(endpoint_url, queue, max_batch_size_bytes, unknownFields)

  /**
   * Because unknownFields take part in the comparison, two messages with equal fields but
   * different unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDestination) return false
    if (unknownFields != other.unknownFields) return false
    if (endpoint_url != other.endpoint_url) return false
    if (queue != other.queue) return false
    if (max_batch_size_bytes != other.max_batch_size_bytes) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field is the cached value inherited from Message, where 0 means not yet
    // computed, so a hash that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + endpoint_url.hashCode()
      result = result * 37 + queue.hashCode()
      result = result * 37 + max_batch_size_bytes.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize before printing, while the number prints as is. All
    // three appear even when empty or 0.
    result += """endpoint_url=${sanitize(endpoint_url)}"""
    result += """queue=${sanitize(queue)}"""
    result += """max_batch_size_bytes=$max_batch_size_bytes"""
    return result.joinToString(
        prefix = "EventDestination{",
        separator = ", ",
        postfix = "}"
    )
  }

  public companion object {
    /**
     * Exposed as a static Java field and handed to the Message superclass constructor, so each
     * instance can encode itself.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDestination> = object :
        ProtoAdapter<EventDestination>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDestination::class, 
      "type.googleapis.com/instacart.rise.config.v1.EventDestination", 
      Syntax.PROTO_3, 
      null, 
      "config.proto"
    ) {
      // Example: endpoint_url "ab", an empty queue and max 300 give 1 key + 1 length + 2 bytes = 4
      // for tag 1, plus 1 key + 2 varint bytes = 3 for tag 3, so 7 bytes plus the size of
      // unknownFields.
      public override fun encodedSize(`value`: EventDestination): Int {
        var size = value.unknownFields.size
        if (value.endpoint_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.endpoint_url)
        if (value.queue != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.queue)
        if (value.max_batch_size_bytes != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(3, value.max_batch_size_bytes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventDestination) {
        // Fields go out in tag order with unknownFields appended last, and the defaults skipped
        // here must match those skipped by encodedSize.
        if (value.endpoint_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.endpoint_url)
        if (value.queue != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.queue)
        if (value.max_batch_size_bytes != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.max_batch_size_bytes)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EventDestination) {
        // The reverse writer fills its buffer from the end, so these steps run in the opposite
        // order to produce the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.max_batch_size_bytes != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.max_batch_size_bytes)
        if (value.queue != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.queue)
        if (value.endpoint_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.endpoint_url)
      }

      public override fun decode(reader: ProtoReader): EventDestination {
        var endpoint_url: String = ""
        var queue: String = ""
        var max_batch_size_bytes: Long = 0
        // forEachTag loops over every tag until the message ends and returns the bytes of tags
        // sent to readUnknownField. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { _tag ->
          when (_tag) {
            1 -> endpoint_url = ProtoAdapter.STRING.decode(reader)
            2 -> queue = ProtoAdapter.STRING.decode(reader)
            // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come back
            // negative.
            3 -> max_batch_size_bytes = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(_tag)
          }
        }
        return EventDestination(
          endpoint_url = endpoint_url,
          queue = queue,
          max_batch_size_bytes = max_batch_size_bytes,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only unknownFields are dropped.
      public override fun redact(`value`: EventDestination): EventDestination = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
