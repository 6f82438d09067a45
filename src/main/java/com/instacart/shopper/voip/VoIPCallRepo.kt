/*
 * Declares the call repository contract: starting a call for a delivery and target, registering,
 * unregistering, and handling push message maps with a Boolean result.
 */
package com.instacart.shopper.voip

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

interface VoIPCallRepo {

    fun startCall(deliveryId: Long, callTarget: VoiceCallTarget): Completable

    fun registerAsync()

    fun unregister(): Completable

    fun handleMessage(message: Map<String, String>): Boolean
}
