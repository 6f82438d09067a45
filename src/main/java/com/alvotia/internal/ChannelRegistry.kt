package com.alvotia.internal

internal object ChannelRegistry : () -> List<Channel> {
    /**
     * Returns a new list of the three channels in fixed order.
     */
    override fun invoke(): List<Channel> {
        return listOf(
            FirstChannel,
            SecondChannel,
            ThirdChannel,
        )
    }
}
