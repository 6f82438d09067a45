/*
 * Holds a push endpoint and a trueTime clock, visible across the module, and defines no behavior.
 */
package com.instacart.shopper.notification

import com.instacart.telvaren.v2.util.ISTrueTimeImpl

class PushNotificationRepoImpl(
    internal val pushNotificationEndpoint: PushNotificationEndpoint,
    internal val trueTime: ISTrueTimeImpl,
)
