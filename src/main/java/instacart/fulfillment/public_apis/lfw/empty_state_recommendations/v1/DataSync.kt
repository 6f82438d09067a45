/*
 * Wraps a repeated list of StorePoint values under tag 1 in an immutable proto3 message. Its
 * ADAPTER encodes each element as its own tag-1 record and decodes by appending records in the
 * order they arrive. An empty list writes nothing, so an empty DataSync encodes to just its
 * unknown-field bytes. Unrecognized tags are kept as unknownFields and written back after the
 * stores, so they survive a round trip.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint
import okio.ByteString

/**
 * Holds list of stores
 */
class DataSync(
  stores: List<StorePoint> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataSync, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is stored through immutableCopyOf, so the property holds an
   * unmodifiable list rather than the argument itself.
   */
  val stores: List<StorePoint> = immutableCopyOf("stores", stores)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(stores: List<StorePoint> = this.stores, unknownFields: ByteString =
      this.unknownFields): DataSync = DataSync(stores, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataSync) return false
    if (unknownFields != other.unknownFields) return false
    if (stores != other.stores) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List equality and hashing are element-wise, so two messages with the same stores in the
      // same order compare and hash equal. The same stores in a different order do not.
      result = result * 37 + stores.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (stores.isNotEmpty()) result += """stores=$stores"""
    return result.joinToString(prefix = "DataSync{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataSync> = object : ProtoAdapter<DataSync>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataSync::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.DataSync", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      override fun encodedSize(`value`: DataSync): Int {
        var size = value.unknownFields.size
        // asRepeated sums one tagged, length-prefixed record per element, so an empty list adds 0.
        size += StorePoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stores)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DataSync) {
        StorePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stores)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go into the reverse buffer first so that they end up after the stores,
      // matching the layout of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DataSync) {
        writer.writeBytes(value.unknownFields)
        StorePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stores)
      }

      override fun decode(reader: ProtoReader): DataSync {
        val stores = mutableListOf<StorePoint>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, so wire order becomes list order and duplicate
            // stores are all kept.
            1 -> stores.add(StorePoint.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DataSync(
          stores = stores,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted with StorePoint's adapter, and unknownFields are dropped.
      override fun redact(`value`: DataSync): DataSync = value.copy(
        stores = value.stores.redactElements(StorePoint.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
