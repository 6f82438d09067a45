/*
 * StoreMarker is a proto3 message holding one optional StorePoint, and its binary encoding lives
 * in the ADAPTER companion. ADAPTER's size, encode, decode and redact paths pass the nested point
 * to StorePoint.ADAPTER under tag 1. Tags it does not recognise are kept as raw unknownFields
 * bytes and written back out unchanged. Equality and hashing cover both the point and those bytes,
 * and the hash is cached after it is first computed.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint
import okio.ByteString

class StoreMarker(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storePoint",
    schemaIndex = 0,
  )
  val store_point: StorePoint? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreMarker, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so copy is the way to derive a changed instance.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreMarker) return false
    // Preserved unknown bytes count toward equality, so two markers with the same point but
    // different unknownFields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (store_point != other.store_point) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet, so
    // a hash that works out to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (store_point?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When store_point is null the result is just "StoreMarker{}".
    if (store_point != null) result += """store_point=$store_point"""
    return result.joinToString(prefix = "StoreMarker{", separator = ", ", postfix = "}")
  }

  fun copy(store_point: StorePoint? = this.store_point, unknownFields: ByteString =
      this.unknownFields): StoreMarker = StoreMarker(store_point, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StoreMarker> = object : ProtoAdapter<StoreMarker>(
      FieldEncoding.LENGTH_DELIMITED, 
      StoreMarker::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.StoreMarker", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      override fun encodedSize(value: StoreMarker): Int {
        // This total must match the bytes encode writes: the unknown bytes plus the tagged,
        // length-prefixed point, with nothing added when the point is null.
        var size = value.unknownFields.size
        if (value.store_point != null) size += StorePoint.ADAPTER.encodedSizeWithTag(1, value.store_point)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StoreMarker) {
        if (value.store_point != null) StorePoint.ADAPTER.encodeWithTag(writer, 1, value.store_point)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: StoreMarker) {
        // A reverse writer fills output from back to front, so unknownFields go in first here to
        // land after the point, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.store_point != null) StorePoint.ADAPTER.encodeWithTag(writer, 1, value.store_point)
      }

      override fun decode(reader: ProtoReader): StoreMarker {
        var store_point: StorePoint? = null
        // forEachTag reads until the message ends and returns the bytes of every tag routed to
        // readUnknownField; if tag 1 repeats, the last decoded point replaces earlier ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> store_point = StorePoint.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreMarker(
          store_point = store_point,
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown bytes and redacts the nested point, while a null point
      // stays null.
      override fun redact(value: StoreMarker): StoreMarker = value.copy(
        store_point = value.store_point?.let(StorePoint.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
