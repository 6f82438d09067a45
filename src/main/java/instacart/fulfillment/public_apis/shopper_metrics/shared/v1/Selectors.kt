/*
 * Holds an immutable protobuf message that groups a list of Selector messages with an optional
 * OrientationCoachmark, along with the Wire adapter that measures, writes, reads and redacts it.
 * The adapter hands each field to that type's own ADAPTER, so the list is processed element by
 * element through Selector.ADAPTER and the coachmark through OrientationCoachmark.ADAPTER. Tags
 * the decoder does not know are kept as raw unknownFields and written back after the known fields.
 * The same fields drive equals, hashCode, toString and copy.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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
import okio.ByteString

/**
 * Positional arguments follow tag order: selectors, then orientation_coachmark, then
 * unknownFields. The jsonName maps the snake_case property to orientationCoachmark in JSON.
 */
public class Selectors(
  selectors: List<Selector> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrientationCoachmark#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationCoachmark",
    schemaIndex = 1
  )
  public val orientation_coachmark: OrientationCoachmark? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Selectors, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Selector#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The passed list is stored as an immutable list, so callers keep no handle that can change the
   * message.
   */
  public val selectors: List<Selector> = immutableCopyOf("selectors", selectors)

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      /**
       * This always throws AssertionError, so values are made with the constructor or with copy.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Selectors) return false
    // Retained unknown bytes count toward equality, in addition to the two known fields.
    if (unknownFields != other.unknownFields) return false
    if (selectors != other.selectors) return false
    if (orientation_coachmark != other.orientation_coachmark) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is stored in the inherited cache on first use. Because the message is immutable,
    // the cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + selectors.hashCode()
      result = result * 37 + (orientation_coachmark?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-default fields appear, so an empty list with no coachmark prints as Selectors{}.
    if (selectors.isNotEmpty()) result += """selectors=$selectors"""
    if (orientation_coachmark != null) result += """orientation_coachmark=$orientation_coachmark"""
    return result.joinToString(prefix = "Selectors{", separator = ", ", postfix = "}")
  }

  /**
   * copy returns a new instance through the constructor, and any argument left out keeps the
   * current value.
   */
  public fun copy(
    selectors: List<Selector> = this.selectors,
    orientation_coachmark: OrientationCoachmark? = this.orientation_coachmark,
    unknownFields: ByteString = this.unknownFields,
  ): Selectors = Selectors(selectors, orientation_coachmark, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Selectors> = object : ProtoAdapter<Selectors>(
      FieldEncoding.LENGTH_DELIMITED, 
      Selectors::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Selectors", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      public override fun encodedSize(`value`: Selectors): Int {
        var size = value.unknownFields.size
        // Every Selector is sized with its own tag and length prefix and the results are summed
        // over the list. The coachmark counts only when it is present.
        size += Selector.ADAPTER.asRepeated().encodedSizeWithTag(1, value.selectors)
        if (value.orientation_coachmark != null) size +=
            OrientationCoachmark.ADAPTER.encodedSizeWithTag(2, value.orientation_coachmark)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Selectors): Unit {
        // The forward order is all selectors under tag 1, then the coachmark under tag 2, then the
        // unknown bytes.
        Selector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.selectors)
        if (value.orientation_coachmark != null) OrientationCoachmark.ADAPTER.encodeWithTag(writer,
            2, value.orientation_coachmark)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Selectors): Unit {
        // The reverse writer prepends, so these steps run backwards from the forward encode to
        // give the same byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.orientation_coachmark != null) OrientationCoachmark.ADAPTER.encodeWithTag(writer,
            2, value.orientation_coachmark)
        Selector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.selectors)
      }

      public override fun decode(reader: ProtoReader): Selectors {
        val selectors = mutableListOf<Selector>()
        var orientation_coachmark: OrientationCoachmark? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one Selector in input order, while a repeated tag 2
            // keeps only the last coachmark decoded.
            1 -> selectors.add(Selector.ADAPTER.decode(reader))
            2 -> orientation_coachmark = OrientationCoachmark.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Selectors(
          selectors = selectors,
          orientation_coachmark = orientation_coachmark,
          unknownFields = unknownFields
        )
      }

      // Each Selector and the coachmark are redacted by their own adapters, and unknownFields is
      // cleared.
      public override fun redact(`value`: Selectors): Selectors = value.copy(
        selectors = value.selectors.redactElements(Selector.ADAPTER),
        orientation_coachmark = value.orientation_coachmark?.let(OrientationCoachmark.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
