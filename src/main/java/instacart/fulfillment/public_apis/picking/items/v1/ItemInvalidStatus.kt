/*
 * Defines an immutable protobuf message that pairs an item id with an InvalidStatus, a text
 * message and an InvalidReplacementFlow, and also keeps any bytes it did not recognise. ADAPTER is
 * its codec. encodedSize, both encoders and decode all treat a field equal to its proto3 default
 * (0L, the UNKNOWN constant or an empty string) as absent, so a default value and a missing tag
 * read back the same way. equals, hashCode and copy cover the same four fields plus unknownFields.
 * Because decode keeps unrecognised tags and enum numbers, re-encoding a decoded message passes
 * them on.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Every field defaults to the proto3 zero value that the adapter skips when writing.
 */
class ItemInvalidStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "itemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val item_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.items.v1.InvalidStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  val status: InvalidStatus = InvalidStatus.INVALID_STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.items.v1.InvalidReplacementFlow#ADAPTER",
    jsonName = "replacementFlow",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  val replacement_flow: InvalidReplacementFlow =
      InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemInvalidStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Compares unknownFields first, so two messages with the same four fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemInvalidStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (item_id != other.item_id) return false
    if (status != other.status) return false
    if (message != other.message) return false
    if (replacement_flow != other.replacement_flow) return false
    return true
  }

  /**
   * Caches the result in the inherited super.hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is therefore recomputed on every call. The hash starts from the
   * hash of unknownFields and folds in each field with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + replacement_flow.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Runs message through sanitize before printing it, and leaves unknownFields out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """item_id=$item_id"""
    result += """status=$status"""
    result += """message=${sanitize(message)}"""
    result += """replacement_flow=$replacement_flow"""
    return result.joinToString(prefix = "ItemInvalidStatus{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is not passed keeps this instance's value, unknownFields included.
   */
  fun copy(
    item_id: Long = this.item_id,
    status: InvalidStatus = this.status,
    message: String = this.message,
    replacement_flow: InvalidReplacementFlow = this.replacement_flow,
    unknownFields: ByteString = this.unknownFields
  ): ItemInvalidStatus = ItemInvalidStatus(item_id, status, message, replacement_flow, unknownFields)

  /**
   * Always throws AssertionError, and the HIDDEN deprecation level keeps Kotlin callers from
   * seeing it.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Length-delimited codec registered under the type URL and proto path given here. The null
    // argument means the message type has no identity value.
    @JvmField
    val ADAPTER: ProtoAdapter<ItemInvalidStatus> = object : ProtoAdapter<ItemInvalidStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemInvalidStatus::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.items.v1.ItemInvalidStatus",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/items/v1/items.proto"
    ) {
      // Starts from the size of the retained unknown bytes and adds the tag-plus-value size only
      // for fields the encoders will write. It must use the same skip conditions as encode, or
      // length prefixes will not match the bytes. Example: item_id 5 with every other field at its
      // default gives unknownFields.size + 2 (one tag byte and one varint byte).
      override fun encodedSize(value: ItemInvalidStatus): Int {
        var size = value.unknownFields.size
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
        if (value.status != InvalidStatus.INVALID_STATUS_UNKNOWN) size +=
            InvalidStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.replacement_flow != InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN) size +=
            InvalidReplacementFlow.ADAPTER.encodedSizeWithTag(4, value.replacement_flow)
        return size
      }

      // Writes tags in ascending order from 1 to 4, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: ItemInvalidStatus) {
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
        if (value.status != InvalidStatus.INVALID_STATUS_UNKNOWN)
            InvalidStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.replacement_flow != InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN)
            InvalidReplacementFlow.ADAPTER.encodeWithTag(writer, 4, value.replacement_flow)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first and then
      // tags 4 down to 1 therefore yields the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ItemInvalidStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.replacement_flow != InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN)
            InvalidReplacementFlow.ADAPTER.encodeWithTag(writer, 4, value.replacement_flow)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.status != InvalidStatus.INVALID_STATUS_UNKNOWN)
            InvalidStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
      }

      // Each local starts at its default, so a missing tag keeps the default and a repeated tag is
      // overwritten, with the last occurrence winning.
      override fun decode(reader: ProtoReader): ItemInvalidStatus {
        var item_id: Long = 0L
        var status: InvalidStatus = InvalidStatus.INVALID_STATUS_UNKNOWN
        var message: String = ""
        var replacement_flow: InvalidReplacementFlow =
            InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN
        // Enum values this build doesn't know are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_id = ProtoAdapter.INT64.decode(reader)
            // Example: a status number of 9 is recorded as an unknown varint under tag 2 while
            // status stays INVALID_STATUS_UNKNOWN. Re-encoding then writes the 9 back out from
            // unknownFields rather than from status.
            2 -> try {
              status = InvalidStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> message = ProtoAdapter.STRING.decode(reader)
            // Handles unrecognised numbers the same way as tag 2, recording them under tag 4.
            4 -> try {
              replacement_flow = InvalidReplacementFlow.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds what forEachTag gathered from the readUnknownField and
        // addUnknownField calls above.
        return ItemInvalidStatus(
          item_id = item_id,
          status = status,
          message = message,
          replacement_flow = replacement_flow,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields, because none of the four declared fields is marked for
      // redaction, so they come back unchanged.
      override fun redact(value: ItemInvalidStatus): ItemInvalidStatus =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
