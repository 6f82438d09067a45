/*
 * Holds a choice of at most one replacement prompt, either a recently-found prompt or a
 * balance-on-hand prompt, as an immutable Wire protobuf message. The constructor rejects a message
 * with both prompts set. Every way of building one (copy, decode and redact) goes through that
 * check. The companion ADAPTER sizes, writes, reads and redacts the message. Tag 1 and tag 2 carry
 * the two prompts, and bytes for any other tag are kept in unknownFields and written back after
 * the known fields. equals and hashCode use the same three values, and hashCode caches its result.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class UnfoundPrompt(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RecentlyFoundPrompt#ADAPTER",
    jsonName = "recentlyFoundPrompt",
    oneofName = "replacement_prompt",
    schemaIndex = 0,
  )
  val recently_found_prompt: RecentlyFoundPrompt? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt#ADAPTER",
    jsonName = "balanceOnHandPrompt",
    oneofName = "replacement_prompt",
    schemaIndex = 1,
  )
  val balance_on_hand_prompt: BalanceOnHandPrompt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnfoundPrompt, Nothing>(ADAPTER, unknownFields) {
  init {
    // Both fields belong to the replacement_prompt oneof, so two non-null prompts fail here with
    // IllegalArgumentException; having neither set is allowed.
    require(countNonNull(recently_found_prompt, balance_on_hand_prompt) <= 1) {
      "At most one of recently_found_prompt, balance_on_hand_prompt may be non-null"
    }
  }

  /**
   * Calling this always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(balance_on_hand_prompt = p) keeps the
   * other prompt, which must then be null or the init check throws.
   */
  fun copy(
    recently_found_prompt: RecentlyFoundPrompt? = this.recently_found_prompt,
    balance_on_hand_prompt: BalanceOnHandPrompt? = this.balance_on_hand_prompt,
    unknownFields: ByteString = this.unknownFields,
  ): UnfoundPrompt = UnfoundPrompt(recently_found_prompt, balance_on_hand_prompt, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnfoundPrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (recently_found_prompt != other.recently_found_prompt) return false
    if (balance_on_hand_prompt != other.balance_on_hand_prompt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A stored 0 means not yet computed, so a message whose hash works out to 0 is recomputed on
    // every call. Null prompts add 0, so with both null the result is the unknown bytes' hash
    // times 1369 (37 times 37).
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + recently_found_prompt.hashCode()
      result = result * 37 + balance_on_hand_prompt.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null prompts are listed; with neither set the output is UnfoundPrompt{}.
    if (recently_found_prompt != null) result += """recently_found_prompt=$recently_found_prompt"""
    if (balance_on_hand_prompt != null) result += """balance_on_hand_prompt=$balance_on_hand_prompt"""
    return result.joinToString(prefix = "UnfoundPrompt{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnfoundPrompt> = object : ProtoAdapter<UnfoundPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnfoundPrompt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundPrompt", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: UnfoundPrompt): Int {
        var size = value.unknownFields.size
        // A null prompt adds 0 bytes, so the total is the unknown bytes plus the one tagged prompt
        // that is set, if any.
        size += RecentlyFoundPrompt.ADAPTER.encodedSizeWithTag(1, value.recently_found_prompt)
        size += BalanceOnHandPrompt.ADAPTER.encodedSizeWithTag(2, value.balance_on_hand_prompt)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnfoundPrompt) {
        RecentlyFoundPrompt.ADAPTER.encodeWithTag(writer, 1, value.recently_found_prompt)
        BalanceOnHandPrompt.ADAPTER.encodeWithTag(writer, 2, value.balance_on_hand_prompt)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnfoundPrompt) {
        // The reverse writer fills from the end, so writing unknown bytes, then tag 2, then tag 1
        // yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        BalanceOnHandPrompt.ADAPTER.encodeWithTag(writer, 2, value.balance_on_hand_prompt)
        RecentlyFoundPrompt.ADAPTER.encodeWithTag(writer, 1, value.recently_found_prompt)
      }

      override fun decode(reader: ProtoReader): UnfoundPrompt {
        var recently_found_prompt: RecentlyFoundPrompt? = null
        var balance_on_hand_prompt: BalanceOnHandPrompt? = null
        // If a stream carries both tag 1 and tag 2, both variables get set and the constructor
        // below throws; a repeated tag keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> recently_found_prompt = RecentlyFoundPrompt.ADAPTER.decode(reader)
            2 -> balance_on_hand_prompt = BalanceOnHandPrompt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnfoundPrompt(
          recently_found_prompt = recently_found_prompt,
          balance_on_hand_prompt = balance_on_hand_prompt,
          unknownFields = unknownFields
        )
      }

      // The set prompt is redacted through its own adapter, and all unknown bytes are dropped.
      override fun redact(value: UnfoundPrompt): UnfoundPrompt = value.copy(
        recently_found_prompt = value.recently_found_prompt?.let(RecentlyFoundPrompt.ADAPTER::redact),
        balance_on_hand_prompt = value.balance_on_hand_prompt?.let(BalanceOnHandPrompt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
