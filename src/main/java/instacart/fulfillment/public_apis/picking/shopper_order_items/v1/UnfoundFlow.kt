/*
 * UnfoundFlow is an immutable protobuf message holding an UnfoundFlowVersion and an ordered list
 * of UnfoundFlowStep values, plus any unrecognized wire bytes. The version follows proto3 scalar
 * rules: UNFOUND_FLOW_VERSION_UNKNOWN is the default, encoding skips it, and decode restores it
 * when tag 1 is missing. Steps are written and read one tag 2 entry at a time. If decode meets an
 * enum number this build does not know, it keeps that number in unknownFields so that re-encoding
 * the message does not lose it.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
import okio.ByteString

/**
 * The version is non-nullable, so "not set" is represented by UNFOUND_FLOW_VERSION_UNKNOWN, not by
 * null.
 */
public class UnfoundFlow(
    unfound_flow_version: UnfoundFlowVersion =
        UnfoundFlowVersion.UNFOUND_FLOW_VERSION_UNKNOWN, 
    unfound_flow_steps: List<UnfoundFlowStep> = listOf(), 
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UnfoundFlow, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowVersion#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "unfoundFlowVersion",
      schemaIndex = 0
  )
  /**
   * A message with version UNKNOWN and no steps encodes only its unknownFields bytes.
   */
  public val unfound_flow_version: UnfoundFlowVersion = unfound_flow_version

  @WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowStep#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "unfoundFlowSteps",
      schemaIndex = 1
  )
  public val unfound_flow_steps: List<UnfoundFlowStep> =
      immutableCopyOf("unfound_flow_steps", unfound_flow_steps)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnfoundFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (unfound_flow_version != other.unfound_flow_version) return false
    if (unfound_flow_steps != other.unfound_flow_steps) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An enum constant's hashCode is identity-based on the JVM, so this cached value can differ
      // between processes and should not be stored.
      result = result * 37 + unfound_flow_version.hashCode()
      result = result * 37 + unfound_flow_steps.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the steps, the version is printed even when it is the default, so UnfoundFlow()
    // prints as UnfoundFlow{unfound_flow_version=UNFOUND_FLOW_VERSION_UNKNOWN}.
    result += """unfound_flow_version=$unfound_flow_version"""
    if (unfound_flow_steps.isNotEmpty()) result += """unfound_flow_steps=$unfound_flow_steps"""
    return result.joinToString(prefix = "UnfoundFlow{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unfound_flow_version: UnfoundFlowVersion = this.unfound_flow_version,
    unfound_flow_steps: List<UnfoundFlowStep> = this.unfound_flow_steps,
    unknownFields: ByteString = this.unknownFields
  ): UnfoundFlow = UnfoundFlow(unfound_flow_version, unfound_flow_steps, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnfoundFlow> = object : ProtoAdapter<UnfoundFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnfoundFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      public override fun encodedSize(`value`: UnfoundFlow): Int {
        var size = value.unknownFields.size
        // This check must match the one in both encode methods, or the size would count bytes that
        // are never written. With version UNKNOWN and two steps, only the two tag 2 entries and
        // the unknown bytes are counted.
        if (value.unfound_flow_version != UnfoundFlowVersion.UNFOUND_FLOW_VERSION_UNKNOWN) {
          size += UnfoundFlowVersion.ADAPTER.encodedSizeWithTag(1, value.unfound_flow_version)
        }
        size += UnfoundFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.unfound_flow_steps)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnfoundFlow) {
        if (value.unfound_flow_version != UnfoundFlowVersion.UNFOUND_FLOW_VERSION_UNKNOWN) {
          UnfoundFlowVersion.ADAPTER.encodeWithTag(writer, 1, value.unfound_flow_version)
        }
        UnfoundFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unfound_flow_steps)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse (unknownFields, then steps, then version) because
      // ReverseProtoWriter prepends its output.
      public override fun encode(writer: ReverseProtoWriter, `value`: UnfoundFlow) {
        writer.writeBytes(value.unknownFields)
        UnfoundFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unfound_flow_steps)
        if (value.unfound_flow_version != UnfoundFlowVersion.UNFOUND_FLOW_VERSION_UNKNOWN) {
          UnfoundFlowVersion.ADAPTER.encodeWithTag(writer, 1, value.unfound_flow_version)
        }
      }

      public override fun decode(reader: ProtoReader): UnfoundFlow {
        // This initial value is the result when tag 1 never appears, which mirrors the encoder
        // skipping the default.
        var unfound_flow_version: UnfoundFlowVersion = UnfoundFlowVersion.UNFOUND_FLOW_VERSION_UNKNOWN
        val unfound_flow_steps = mutableListOf<UnfoundFlowStep>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // When the number on the wire has no matching UnfoundFlowVersion constant, the raw
            // number is stored under tag 1 as a varint unknown field and the version keeps its
            // previous value. For example, an unrecognized 7 leaves the version at UNKNOWN and
            // puts tag 1 = 7 in unknownFields.
            1 -> try {
              unfound_flow_version =
                  UnfoundFlowVersion.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 2 entry appends one step, so steps keep their wire order.
            2 -> unfound_flow_steps.add(UnfoundFlowStep.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UnfoundFlow(
          unfound_flow_version = unfound_flow_version,
          unfound_flow_steps = unfound_flow_steps,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The version is kept as it is, and each step goes through its adapter's redact. Clearing
      // unknownFields also drops any unrecognized version number kept by decode.
      public override fun redact(`value`: UnfoundFlow): UnfoundFlow = value.copy(
        unfound_flow_steps =
            value.unfound_flow_steps.redactElements(UnfoundFlowStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialVersionUID keeps Java serialization of this message compatible across builds.
    private const val serialVersionUID: Long = 0L
  }
}
