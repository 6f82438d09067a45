/*
 * Holds one analytics event for the start of a return orientation: an optional batch id and two
 * enum values. It converts the event to and from protobuf bytes through the Wire runtime. The
 * companion ADAPTER does all the wire work: encodedSize and both encode overloads skip fields
 * still at their default, and decode rebuilds an instance. Decode also keeps tags it does not know
 * in unknownFields, which redact later empties. equals and hashCode cover those kept bytes, but
 * toString shows only the three fields.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * A null batch_id means no id was sent. Each enum uses its UNKNOWN constant as the unset value,
 * and OMIT_IDENTITY keeps that constant off the wire, so after a round trip an explicit UNKNOWN
 * looks the same as an unset field.
 */
public class EventReturnOrientationStartedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "batchId",
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropReturnOrientationName#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "returnOrientationName",
  )
  public val return_orientation_name: PropReturnOrientationName =
      PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropReturnAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "returnAction",
  )
  public val return_action: PropReturnAction =
      PropReturnAction.PROP_RETURN_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnOrientationStartedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so a changed message is made with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal fields are not enough: differing preserved unknown bytes also make two messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnOrientationStartedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (return_orientation_name != other.return_orientation_name) return false
    if (return_action != other.return_action) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * combined value of exactly 0 is therefore recomputed on each call, giving the same number
   * because every field is a val.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + return_orientation_name.hashCode()
      result = result * 37 + return_action.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The enums are always printed, but batch_id only when non-null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    result +=
        """return_orientation_name=$return_orientation_name"""
    result += """return_action=$return_action"""
    return result.joinToString(prefix = "EventReturnOrientationStartedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep the current values, including unknownFields, so copy(batch_id = null)
   * clears only the id.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    return_orientation_name: PropReturnOrientationName = this.return_orientation_name,
    return_action: PropReturnAction = this.return_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventReturnOrientationStartedV1 = EventReturnOrientationStartedV1(batch_id,
      return_orientation_name, return_action, unknownFields)

  public companion object {
    @JvmField
    public
    val ADAPTER: ProtoAdapter<EventReturnOrientationStartedV1> =
        object : ProtoAdapter<EventReturnOrientationStartedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnOrientationStartedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnOrientationStartedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_return_orientation_dot_started_v1.proto"
    ) {
      // This must use the same skip rules as encode. For batch_id = 5, both enums UNKNOWN and no
      // unknown bytes, the wrapper costs one key byte, one length byte and the two inner bytes 08
      // 05, for a total of 4.
      public override fun encodedSize(value: EventReturnOrientationStartedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.return_orientation_name != PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN)
            size += PropReturnOrientationName.ADAPTER.encodedSizeWithTag(2,
            value.return_orientation_name)
        if (value.return_action != PropReturnAction.PROP_RETURN_ACTION_UNKNOWN)
            size += PropReturnAction.ADAPTER.encodedSizeWithTag(3, value.return_action)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventReturnOrientationStartedV1):
          Unit {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.return_orientation_name != PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN)
            PropReturnOrientationName.ADAPTER.encodeWithTag(writer, 2,
            value.return_orientation_name)
        if (value.return_action != PropReturnAction.PROP_RETURN_ACTION_UNKNOWN)
            PropReturnAction.ADAPTER.encodeWithTag(writer, 3, value.return_action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so it writes unknown bytes first and then the tags
      // in descending order, giving the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventReturnOrientationStartedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.return_action != PropReturnAction.PROP_RETURN_ACTION_UNKNOWN)
            PropReturnAction.ADAPTER.encodeWithTag(writer, 3, value.return_action)
        if (value.return_orientation_name != PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN)
            PropReturnOrientationName.ADAPTER.encodeWithTag(writer, 2,
            value.return_orientation_name)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventReturnOrientationStartedV1 {
        var batch_id: Long? = null
        var return_orientation_name: PropReturnOrientationName =
            PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN
        var return_action: PropReturnAction = PropReturnAction.PROP_RETURN_ACTION_UNKNOWN
        // forEachTag hands over each tag in turn and returns the bytes gathered by
        // readUnknownField and addUnknownField. A repeated tag overwrites the earlier value, and a
        // tag that never appears leaves the default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number with no matching constant does not fail the decode. It is stored as a
            // varint unknown field, so re-encoding writes it back, while the property keeps its
            // prior value.
            2 -> try {
              return_orientation_name = PropReturnOrientationName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              return_action = PropReturnAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnOrientationStartedV1(
          batch_id = batch_id,
          return_orientation_name = return_orientation_name,
          return_action = return_action,
          unknownFields = unknownFields
        )
      }

      // Both enums stay as they are, a present batch_id goes through the wrapper adapter's redact,
      // and all kept unknown bytes are dropped.
      public override fun redact(value: EventReturnOrientationStartedV1):
          EventReturnOrientationStartedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
