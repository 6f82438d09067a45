package com.instacart.shopper.cable_car

/**
 * Channels are typed as CableCarApiImpl's nested classes, so any implementation must supply those
 * exact types.
 */
interface CableCarApi {
  fun initialize()
  val privateChannel: CableCarApiImpl.PrivateChannelImpl
  val broadcastChannel: CableCarApiImpl.BroadcastChannelImpl
}
