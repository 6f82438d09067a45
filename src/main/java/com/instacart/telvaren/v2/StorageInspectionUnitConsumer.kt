/*
 * Accepts the Unit result of a storage scan and discards it.
 */
package com.instacart.telvaren.v2

import io.reactivex.rxjava3.functions.Consumer

object StorageInspectionUnitConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
    }
}
