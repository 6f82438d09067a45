/*
 * Maps every channel message to Unit, keeping only the fact that a message arrived.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.cable_car.PrivateChannel
import io.reactivex.rxjava3.functions.Function

internal object ChannelMessageToUnit : Function<PrivateChannel.Message, Unit> {

    override fun apply(message: PrivateChannel.Message): Unit = Unit
}
