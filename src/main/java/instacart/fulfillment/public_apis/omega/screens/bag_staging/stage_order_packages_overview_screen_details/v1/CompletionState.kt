/*
 * Defines an immutable proto3 message that holds an optional icon and an optional navigation,
 * along with the adapter that converts it to and from protobuf bytes. The companion ADAPTER sizes
 * an instance, writes its fields in forward or reverse order, reads tags back into a new instance,
 * and redacts it. Any bytes the adapter does not recognise travel with the instance as
 * unknownFields. equals, hashCode and toString all use the same fields, and hashCode stores its
 * result in the inherited hashCode var.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * Null means absent for both fields, and OMIT_IDENTITY means a null field is never written.
 * unknownFields keeps the bytes of unrecognised tags, so they survive a decode followed by an
 * encode.
 */
public class CompletionState(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "completionIcon",
    schemaIndex = 0
  )
  public val completion_icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "completionNavigation",
    schemaIndex = 1
  )
  public val completion_navigation: Navigation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompletionState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, so copy is the way to build a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompletionState) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (completion_icon != other.completion_icon) return false
    if (completion_navigation != other.completion_navigation) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero stands for "not computed yet", so the result is only reused once it is non-zero.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, and a null field
      // adds 0.
      result = result * 37 + (completion_icon?.hashCode() ?: 0)
      result = result * 37 + (completion_navigation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an empty message prints as CompletionState{}.
    if (completion_icon != null) result += """completion_icon=$completion_icon"""
    if (completion_navigation != null) result += """completion_navigation=$completion_navigation"""
    return result.joinToString(prefix = "CompletionState{", separator = ", ", postfix = "}")
  }

  public fun copy(
    completion_icon: IDSIcon? = this.completion_icon,
    completion_navigation: Navigation? = this.completion_navigation,
    unknownFields: ByteString = this.unknownFields,
  ): CompletionState = CompletionState(completion_icon, completion_navigation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompletionState> = object :
        ProtoAdapter<CompletionState>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompletionState::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.CompletionState", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: CompletionState): Int {
        // The size starts from the unknown bytes, because both encoders copy them out unchanged.
        // Each present field then adds its tag, its length prefix and its payload.
        var size = value.unknownFields.size
        if (value.completion_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1,
            value.completion_icon)
        if (value.completion_navigation != null) size +=
            Navigation.ADAPTER.encodedSizeWithTag(2, value.completion_navigation)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CompletionState): Unit {
        if (value.completion_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1,
            value.completion_icon)
        if (value.completion_navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2,
            value.completion_navigation)
        // Unknown bytes are written after the known fields, so they end up at the end of the
        // output.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CompletionState): Unit {
        // ReverseProtoWriter fills from the end backwards. Writing unknown bytes first and tag 1
        // last therefore gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.completion_navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2,
            value.completion_navigation)
        if (value.completion_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1,
            value.completion_icon)
      }

      public override fun decode(reader: ProtoReader): CompletionState {
        var completion_icon: IDSIcon? = null
        var completion_navigation: Navigation? = null
        // forEachTag visits each tag until the message ends and returns the bytes that
        // readUnknownField gathered. If tag 1 or tag 2 appears twice, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> completion_icon = IDSIcon.ADAPTER.decode(reader)
            2 -> completion_navigation = Navigation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompletionState(
          completion_icon = completion_icon,
          completion_navigation = completion_navigation,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each nested message through its own adapter's redact and drops the
      // unknown bytes.
      public override fun redact(`value`: CompletionState): CompletionState =
          value.copy(
        completion_icon = value.completion_icon?.let(IDSIcon.ADAPTER::redact),
        completion_navigation =
            value.completion_navigation?.let(Navigation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
