/*
 * Represents one instruction entry: an optional IDSRow title and an optional image URL, held as a
 * nullable StringValue wrapper so an absent URL stays distinct from an empty one.
 * GetScreenDetailsResponse decodes and encodes its repeated tag 2 through this ADAPTER, which
 * reads tags into locals and then builds the object. equals, hashCode, copy and the adapter
 * methods each cover the same three values, unknownFields included.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import okio.ByteString

public class Instruction(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: IDSRow? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  public val image_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Instruction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Instruction) return false
    // Unknown bytes take part in equality, the same as the known fields.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (image_url != other.image_url) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 before the next multiply by 37, so a null title and a null image_url
      // still hash in their own positions.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an Instruction with nothing set prints as "Instruction{}".
    if (title != null) result += """title=$title"""
    if (image_url != null) result += """image_url=$image_url"""
    return result.joinToString(prefix = "Instruction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: IDSRow? = this.title,
    image_url: String? = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): Instruction = Instruction(title, image_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Instruction> = object : ProtoAdapter<Instruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      Instruction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.Instruction",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_audit_instructions/v1/checkout_audit_instructions.proto"
    ) {
      public override fun encodedSize(`value`: Instruction): Int {
        var size = value.unknownFields.size
        // Message-typed fields have no identity check; a null title contributes no bytes.
        size += IDSRow.ADAPTER.encodedSizeWithTag(1, value.title)
        // The wrapper only drops null, so an empty but non-null URL is still counted and written
        // under tag 2.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.image_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Instruction): Unit {
        IDSRow.ADAPTER.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Instruction): Unit {
        writer.writeBytes(value.unknownFields)
        // Reverse order of the forward encoder, so the output reads title, image_url, unknown
        // bytes.
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_url)
        IDSRow.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): Instruction {
        var title: IDSRow? = null
        var image_url: String? = null
        // A field seen twice keeps its last value; unrecognised tags go into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSRow.ADAPTER.decode(reader)
            2 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Instruction(
          title = title,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Each present field is passed through its adapter's redact, and unknown bytes are dropped.
      public override fun redact(`value`: Instruction): Instruction = value.copy(
        title = value.title?.let(IDSRow.ADAPTER::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
