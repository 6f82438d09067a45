/*
 * Maps the wire integers 0 to 2 onto topic kinds and back, so proto3 messages can carry the enum
 * as a plain number.
 */
package instacart.fulfillment.public_apis.shopper_chat_messages.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TopicType(
  override val value: Int
) : WireEnum {
  TOPIC_TYPE_UNKNOWN(0),

  TOPIC_TYPE_ORDER_DELIVERY(1),

  TOPIC_TYPE_REGION(2),
  ;

  companion object {
    /**
     * The adapter passes TOPIC_TYPE_UNKNOWN as the enum's identity value, and every lookup goes
     * through fromValue below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TopicType> = object : EnumAdapter<TopicType>(
      TopicType::class,
      Syntax.PROTO_3,
      TOPIC_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): TopicType? = TopicType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TopicType? = when (value) {
      0 -> TOPIC_TYPE_UNKNOWN
      1 -> TOPIC_TYPE_ORDER_DELIVERY
      2 -> TOPIC_TYPE_REGION
      else -> null
    }
  }
}
