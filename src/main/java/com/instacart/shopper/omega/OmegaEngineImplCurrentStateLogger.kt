/*
 * Writes a verbose log line after a snapshot has been fetched from the API; the snapshot itself is
 * ignored.
 */
package com.instacart.shopper.omega

import io.reactivex.rxjava3.functions.Consumer

object OmegaEngineImplCurrentStateLogger : Consumer<OmegaSnapshot> {

    override fun accept(t: OmegaSnapshot) {
        OmegaEngineImpl.logger.v("pulled omega current state from api (since current didn't exist)")
    }
}
