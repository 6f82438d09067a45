/*
 * Holds one optional ListSection as field 1 of the `type` oneof and converts it to and from
 * protobuf bytes through the ADAPTER in the companion. On decode, bytes for field numbers this
 * class does not handle are kept in unknownFields. On encode, they are written back after field 1,
 * so a decode followed by an encode keeps them. Instances are immutable, and copy builds a changed
 * instance.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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
 * item_list is the only member of the `type` oneof here, so a null item_list leaves the message
 * with nothing but its unknown bytes.
 */
class OutroSection(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ListSection#ADAPTER",
        oneofName = "type",
        jsonName = "itemList",
        schemaIndex = 0,
    )
    val item_list: ListSection? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OutroSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
     * message.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(item_list: ListSection? = this.item_list, unknownFields: ByteString = this.unknownFields):
        OutroSection = OutroSection(item_list, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OutroSection) return false
      // Unknown bytes take part in equality, so a decoded message that carried extra fields is not
      // equal to one built in code with the same item_list.
      if (unknownFields != other.unknownFields) return false
      if (item_list != other.item_list) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class field, where 0 means not yet computed, so a result
      // that happens to be 0 is recomputed on each call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (item_list?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (item_list != null) result += """item_list=$item_list"""
      return result.joinToString(prefix = "OutroSection{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OutroSection> = object : ProtoAdapter<OutroSection>(
          FieldEncoding.LENGTH_DELIMITED, 
          OutroSection::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.OutroSection", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
        ) {
          override fun encodedSize(value: OutroSection): Int {
            var size = value.unknownFields.size
            // The adapter counts 0 for a null item_list, which keeps this size equal to what
            // encode writes.
            size += ListSection.ADAPTER.encodedSizeWithTag(1, value.item_list)
            return size
          }

          override fun encode(writer: ProtoWriter, value: OutroSection) {
            ListSection.ADAPTER.encodeWithTag(writer, 1, value.item_list)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: OutroSection) {
            // The reverse writer fills its buffer from the end, so unknown bytes go first here to
            // land after field 1, matching the forward encode.
            writer.writeBytes(value.unknownFields)
            ListSection.ADAPTER.encodeWithTag(writer, 1, value.item_list)
          }

          override fun decode(reader: ProtoReader): OutroSection {
            var item_list: ListSection? = null
            // forEachTag reads to the end of the message and returns the unhandled bytes; if tag 1
            // repeats, the last ListSection replaces earlier ones.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> item_list = ListSection.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OutroSection(
              item_list = item_list,
              unknownFields = unknownFields
            )
          }

          // Recurses into item_list with ListSection's own redactor and drops all unknown bytes.
          override fun redact(value: OutroSection): OutroSection = value.copy(
            item_list = value.item_list?.let(ListSection.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
    }
}
