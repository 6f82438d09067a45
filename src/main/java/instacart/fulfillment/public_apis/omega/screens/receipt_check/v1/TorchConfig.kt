/*
 * Maps a protobuf torch setting to three constants, and ADAPTER reads and writes them as proto3
 * varints through fromValue.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TorchConfig(override val value: Int) : WireEnum {
    TORCH_CONFIG_UNKNOWN(0),
    TORCH_CONFIG_OFF(1),
    TORCH_CONFIG_ON(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TorchConfig> = object : EnumAdapter<TorchConfig>(
            TorchConfig::class,
            Syntax.PROTO_3,
            TORCH_CONFIG_UNKNOWN
        ) {
            override fun fromValue(value: Int): TorchConfig? = TorchConfig.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TorchConfig? = when (value) {
            0 -> TORCH_CONFIG_UNKNOWN
            1 -> TORCH_CONFIG_OFF
            2 -> TORCH_CONFIG_ON
            else -> null
        }
    }
}
