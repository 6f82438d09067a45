/*
 * Defines an immutable proto3 message with an optional nested View, a 64-bit batch_rank, two
 * customer name strings and a repeated list of cart positions, together with a Wire ProtoAdapter
 * that turns it into wire bytes and back. Decoding walks tags through ProtoReader.forEachTag,
 * starting each field at its proto3 default and keeping unrecognised tags as unknownFields.
 * Encoding skips values equal to their default, so an unset field and a default one produce the
 * same bytes. The nested View wraps one ScanBinInstructions and has its own adapter, which
 * ScanBin's adapter calls for tag 1. Equality and hashing cover every field including
 * unknownFields, and copy is how a changed instance is derived.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The scalar fields use OMIT_IDENTITY, so a value equal to its default (null, 0L or an empty
 * string) is not encoded; the list field is REPEATED and may be empty or hold duplicates.
 */
class ScanBin(
    @WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBin${'$'}View#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val view: View? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "batchRank",
    )
    val batch_rank: kotlin.Long = 0L,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "customerFirstNameLastInitial",
    )
    val customer_first_name_last_initial: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        jsonName = "customerFirstName",
    )
    val customer_first_name: String = "",
    possible_cart_positions: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScanBin, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is declared in the body rather than as a constructor property so that the
     * constructor argument, together with the field name, goes through Wire's immutableCopyOf
     * before it is stored.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
        jsonName = "possibleCartPositions",
    )
    val possible_cart_positions: List<String> = immutableCopyOf("possible_cart_positions",
        possible_cart_positions)

    /**
     * unknownFields take part in the comparison, so two messages decoded from bytes that differ
     * only in unrecognised tags are not equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is ScanBin) return false
        if (unknownFields != other.unknownFields) return false
        if (view != other.view) return false
        if (batch_rank != other.batch_rank) return false
        if (customer_first_name_last_initial != other.customer_first_name_last_initial) return false
        if (customer_first_name != other.customer_first_name) return false
        if (possible_cart_positions != other.possible_cart_positions) return false
        return true
    }

    // Computed once and cached; 0 means not yet computed.
    override fun hashCode(): kotlin.Int {
        // super.hashCode is the cache slot held by Message. Each step multiplies by 37 before
        // adding the next field's hash. If the combined value happens to be 0, it is recomputed on
        // every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null view contributes 0.
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + batch_rank.hashCode()
            result = result * 37 + customer_first_name_last_initial.hashCode()
            result = result * 37 + customer_first_name.hashCode()
            result = result * 37 + possible_cart_positions.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * view and the list are printed only when set, while batch_rank and both names always appear,
     * even at their defaults; strings pass through sanitize before they are embedded.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (view != null) result += """view=$view"""
        result += """batch_rank=$batch_rank"""
        result += """customer_first_name_last_initial=${sanitize(customer_first_name_last_initial)}"""
        result += """customer_first_name=${sanitize(customer_first_name)}"""
        if (possible_cart_positions.isNotEmpty()) result += """possible_cart_positions=${sanitize(possible_cart_positions)}"""
        return result.joinToString(prefix = "ScanBin{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are left out keep the current values, and the list goes through the
     * constructor's immutableCopyOf again.
     */
    fun copy(
        view: View? = this.view,
        batch_rank: kotlin.Long = this.batch_rank,
        customer_first_name_last_initial: String = this.customer_first_name_last_initial,
        customer_first_name: String = this.customer_first_name,
        possible_cart_positions: List<String> = this.possible_cart_positions,
        unknownFields: ByteString = this.unknownFields,
    ): ScanBin = ScanBin(view, batch_rank, customer_first_name_last_initial, customer_first_name,
            possible_cart_positions, unknownFields)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    /**
     * Always throws AssertionError. The ERROR-level deprecation stops Kotlin callers from
     * compiling a call, so copy is the way to get a modified message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Holds at most one ScanBinInstructions under tag 1. A View with null instructions and no
     * unknown fields has an encoded size of 0, yet ScanBin still writes it as a tag 1 key plus a
     * zero length prefix: 2 bytes.
     */
    class View(
        @WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBinInstructions#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val instructions: ScanBinInstructions? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (instructions != other.instructions) return false
            return true
        }

        // Uses the same cached, multiply-by-37 scheme as ScanBin.hashCode.
        override fun hashCode(): kotlin.Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (instructions?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (instructions != null) result += """instructions=$instructions"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        fun copy(instructions: ScanBinInstructions? = this.instructions, unknownFields: ByteString =
                this.unknownFields): View = View(instructions, unknownFields)

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // LENGTH_DELIMITED makes a View nested in another message appear as a length-prefixed
            // field. The type URL string and the .proto path are metadata passed to ProtoAdapter.
            @JvmField
            public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
              FieldEncoding.LENGTH_DELIMITED, 
              View::class, 
              "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBin.View", 
              PROTO_3, 
              null, 
              "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
              // This must count exactly the bytes that encode writes, because it becomes the
              // length prefix when the View is nested.
              override fun encodedSize(`value`: View): kotlin.Int {
                var size = value.unknownFields.size
                if (value.instructions != null)
                    size += ScanBinInstructions.ADAPTER.encodedSizeWithTag(1, value.instructions)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: View) {
                if (value.instructions != null) ScanBinInstructions.ADAPTER.encodeWithTag(writer, 1,
                    value.instructions)
                writer.writeBytes(value.unknownFields)
              }

              // ReverseProtoWriter builds output from back to front, so the steps run in the
              // opposite order to the forward encode, and both writers emit identical bytes.
              override fun encode(writer: ReverseProtoWriter, `value`: View) {
                writer.writeBytes(value.unknownFields)
                if (value.instructions != null) ScanBinInstructions.ADAPTER.encodeWithTag(writer, 1,
                    value.instructions)
              }

              // If tag 1 occurs more than once, the last one wins, since each occurrence replaces
              // instructions instead of merging into it.
              override fun decode(reader: ProtoReader): View {
                var instructions: ScanBinInstructions? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> instructions = ScanBinInstructions.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return View(
                  instructions = instructions,
                  unknownFields = unknownFields
                )
              }

              // The nested instructions are redacted through their own adapter, and unknownFields
              // are dropped entirely.
              override fun redact(`value`: View): View = value.copy(
                instructions = value.instructions?.let(ScanBinInstructions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: kotlin.Long = 0L
        }
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ScanBin> = object : ProtoAdapter<ScanBin>(
          FieldEncoding.LENGTH_DELIMITED, 
          ScanBin::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBin", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
          // Uses the same conditions as encode so the size matches the bytes written. For example,
          // batch_rank = 1 adds 2 bytes (a one-byte key for tag 2 and a one-byte varint), a
          // negative batch_rank adds 11 (key plus ten varint bytes), and 0L adds nothing.
          override fun encodedSize(`value`: ScanBin): kotlin.Int {
            var size = value.unknownFields.size
            if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
            if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                value.batch_rank)
            // Empty strings are skipped, so after a round trip an empty name cannot be told apart
            // from one that was never set.
            if (value.customer_first_name_last_initial != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_first_name_last_initial)
            if (value.customer_first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.customer_first_name)
            // This is added without a check because an empty list contributes 0. Each element,
            // including duplicates, is counted as its own tag 5 entry.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5,
                value.possible_cart_positions)
            return size
          }

          // Fields are written in tag order, with the unknown bytes last.
          override fun encode(writer: ProtoWriter, `value`: ScanBin) {
            if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
            if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                value.batch_rank)
            if (value.customer_first_name_last_initial != "") ProtoAdapter.STRING.encodeWithTag(
                writer, 3, value.customer_first_name_last_initial)
            if (value.customer_first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.customer_first_name)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
                value.possible_cart_positions)
            writer.writeBytes(value.unknownFields)
          }

          // The step order is the exact reverse of the forward encode. Changing one method without
          // the other would make the output depend on which writer is used.
          override fun encode(writer: ReverseProtoWriter, `value`: ScanBin) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
                value.possible_cart_positions)
            if (value.customer_first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.customer_first_name)
            if (value.customer_first_name_last_initial != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.customer_first_name_last_initial)
            if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
            if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
          }

          // Locals start at the same defaults as the constructor, so absent tags decode to default
          // values. Scalars keep their last occurrence, while each tag 5 record appends, keeping
          // order and duplicates. For example, tag 5 "A", tag 2 7, tag 5 "B" decode to batch_rank
          // 7 and possible_cart_positions [A, B].
          override fun decode(reader: ProtoReader): ScanBin {
            var view: View? = null
            var batch_rank: kotlin.Long = 0L
            var customer_first_name_last_initial: String = ""
            var customer_first_name: String = ""
            val possible_cart_positions = mutableListOf<String>()
            // forEachTag returns the bytes read by readUnknownField, which become unknownFields,
            // so encoding the message again writes them back.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 replaces the earlier View instead of merging with it.
                1 -> view = View.ADAPTER.decode(reader)
                2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
                3 -> customer_first_name_last_initial = ProtoAdapter.STRING.decode(reader)
                4 -> customer_first_name = ProtoAdapter.STRING.decode(reader)
                5 -> possible_cart_positions.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return ScanBin(
              view = view,
              batch_rank = batch_rank,
              customer_first_name_last_initial = customer_first_name_last_initial,
              customer_first_name = customer_first_name,
              possible_cart_positions = possible_cart_positions,
              unknownFields = unknownFields
            )
          }

          // Only the nested View is redacted, and the unknown bytes are dropped. batch_rank, both
          // name strings and the cart positions stay as they are.
          override fun redact(`value`: ScanBin): ScanBin = value.copy(
            view = value.view?.let(View.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: kotlin.Long = 0L
    }
}
