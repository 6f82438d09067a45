/*
 * Holds a proto3 message with a text header, a list of CompositeText entries and a list of
 * OrderDetail entries, plus the bytes of any fields it does not recognize. The companion ADAPTER
 * converts between instances and wire bytes. encodedSize and the two encode methods write fields
 * 1, 2 and 3. decode rebuilds an instance from tags that may arrive in any order, and redact
 * returns a copy with nested messages redacted. Instances cannot be changed, so edits go through
 * copy, which calls the constructor again. equals, hashCode and toString all work from the same
 * four values.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class CallStoreInstructions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 0,
  )
  val header_: String = "",
  required_info_list: List<CompositeText> = emptyList(),
  orders_details: List<OrderDetail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) :
    Message<CallStoreInstructions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "requiredInfoList",
    schemaIndex = 1,
  )
  /**
   * The stored list is what immutableCopyOf returns for the constructor argument, not the argument
   * itself, and the field name is passed along with it.
   */
  val required_info_list: List<CompositeText> = immutableCopyOf("required_info_list",
      required_info_list)

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.OrderDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "ordersDetails",
    schemaIndex = 2,
  )
  val orders_details: List<OrderDetail> = immutableCopyOf("orders_details", orders_details)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      /**
       * Builders are not supported and this throws AssertionError on every call, so build changed
       * values with copy or the constructor.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    header_: String = this.header_,
    required_info_list: List<CompositeText> = this.required_info_list,
    orders_details: List<OrderDetail> = this.orders_details,
    unknownFields: ByteString = this.unknownFields,
  ): CallStoreInstructions = CallStoreInstructions(header_, required_info_list, orders_details,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStoreInstructions) return false
    // Two messages with equal fields but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (required_info_list != other.required_info_list) return false
    if (orders_details != other.orders_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means it has not been
    // computed yet. The first call folds the four values together with a multiplier of 37 and
    // stores the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + header_.hashCode()
      result = result * 37 + required_info_list.hashCode()
      result = result * 37 + orders_details.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // header_ is always listed, even when empty, and goes through sanitize. The lists appear only
    // when non-empty, so an instance with empty lists prints just the header entry.
    result += """header_=${sanitize(header_)}"""
    if (required_info_list.isNotEmpty()) result +=
        """required_info_list=$required_info_list"""
    if (orders_details.isNotEmpty()) result += """orders_details=$orders_details"""
    return result.joinToString(prefix = "CallStoreInstructions{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStoreInstructions> = object :
        ProtoAdapter<CallStoreInstructions>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStoreInstructions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreInstructions",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
    ) {
      override fun encodedSize(value: CallStoreInstructions): Int {
        var size = value.unknownFields.size
        // An empty header adds nothing. A four-character ASCII header such as "Call" adds 6 bytes:
        // one key byte for tag 1, one length byte and four content bytes.
        if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
        // Each element is written as its own tag 2 entry, so an empty list adds zero bytes.
        size += CompositeText.ADAPTER.asRepeated().encodedSizeWithTag(2, value.required_info_list)
        size += OrderDetail.ADAPTER.asRepeated().encodedSizeWithTag(3, value.orders_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CallStoreInstructions) {
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.required_info_list)
        OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.orders_details)
        // Unknown bytes kept from decoding go after the known fields, so they survive a
        // decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CallStoreInstructions) {
        // ReverseProtoWriter fills its output from the end. The steps therefore run opposite to
        // the forward encode, unknown bytes first and then tags 3, 2 and 1, which gives the same
        // byte layout.
        writer.writeBytes(value.unknownFields)
        OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.orders_details)
        CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.required_info_list)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
      }

      override fun decode(reader: ProtoReader): CallStoreInstructions {
        var header_: String = ""
        val required_info_list = mutableListOf<CompositeText>()
        val orders_details = mutableListOf<OrderDetail>()
        // forEachTag visits every field in the input and returns the bytes that readUnknownField
        // gathered for tags other than 1 to 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins, while tags 2 and 3 append in
            // the order they arrive.
            1 -> header_ = ProtoAdapter.STRING.decode(reader)
            2 -> required_info_list.add(CompositeText.ADAPTER.decode(reader))
            3 -> orders_details.add(OrderDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CallStoreInstructions(
          header_ = header_,
          required_info_list = required_info_list,
          orders_details = orders_details,
          unknownFields = unknownFields
        )
      }

      // header_ is kept as is, each nested element is redacted by its own adapter, and unknown
      // bytes are dropped.
      override fun redact(value: CallStoreInstructions): CallStoreInstructions = value.copy(
        required_info_list = value.required_info_list.redactElements(CompositeText.ADAPTER),
        orders_details = value.orders_details.redactElements(OrderDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
