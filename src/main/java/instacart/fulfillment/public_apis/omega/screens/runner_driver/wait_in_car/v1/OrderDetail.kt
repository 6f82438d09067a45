/*
 * Holds an immutable proto3 message with an optional rich-text title and a plain string subtitle,
 * plus any bytes that decoding did not recognise. All wire work goes through the companion
 * ADAPTER. encodedSize predicts the byte count, and one of the two encode overloads writes the
 * fields. decode rebuilds an instance, and redact strips data. A field that equals its proto3
 * default (null title, empty subtitle) is never written, and decode starts from those same
 * defaults, so an absent field reads back unchanged.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

public class OrderDetail(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: CompositeText? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new variants must be made with copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes take part in equality, so two messages with the same title and subtitle
   * but different unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    return true
  }

  /**
   * The result is cached in the inherited mutable hashCode field, with 0 meaning not yet computed.
   * A message whose hash really is 0 is therefore recomputed on every call. The value folds as
   * ((unknown*37)+title)*37+subtitle, with a null title counting as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + subtitle.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null title is left out of the text, while subtitle is always shown after passing through
    // sanitize.
    if (title != null) result += """title=""" + "$title"
    result += """subtitle=${sanitize(subtitle)}"""
    return result.joinToString(prefix = "OrderDetail{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless overridden, so a copied message re-encodes the same
   * unrecognised bytes.
   */
  public fun copy(
    title: CompositeText? = this.title,
    subtitle: String = this.subtitle,
    unknownFields: ByteString = this.unknownFields,
  ): OrderDetail = OrderDetail(title, subtitle, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderDetail> = object : ProtoAdapter<OrderDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderDetail::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.OrderDetail", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
    ) {
      // Applies exactly the same skip conditions as both encode overloads, so the predicted size
      // matches the bytes written: the unknown byte count plus each non-default field with its
      // tag.
      public override fun encodedSize(`value`: OrderDetail): Int {
        var size = value.unknownFields.size
        if (value.title != null)
            size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        return size
      }

      // Writes in ascending tag order, then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: OrderDetail): Unit {
        if (value.title != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run in the
      // opposite order to the forward encode. The result is the same layout: title, subtitle, then
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: OrderDetail): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.subtitle != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      // Both locals start at proto3 defaults. If a tag repeats, the later value overwrites the
      // earlier one. Unrecognised tags are buffered by readUnknownField and returned by forEachTag
      // as the unknownFields bytes.
      public override fun decode(reader: ProtoReader): OrderDetail {
        var title: CompositeText? = null
        var subtitle: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = CompositeText.ADAPTER.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderDetail(
          title = title,
          subtitle = subtitle,
          unknownFields = unknownFields
        )
      }

      // The title is replaced by its own redacted form, the subtitle is kept as is, and all
      // unknown bytes are dropped.
      public override fun redact(`value`: OrderDetail): OrderDetail = value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
