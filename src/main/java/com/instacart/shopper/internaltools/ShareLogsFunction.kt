/*
 * Ignores the event's contents and asks tools support to create a log file, emitting its Uri once.
 */
package com.instacart.shopper.internaltools

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ShareLogsFunction(
    private val vm: InternalToolsVM
) : Function<InternalToolsEvent.ShareLogsEvent, Single<Uri>> {

    override fun apply(t: InternalToolsEvent.ShareLogsEvent): Single<Uri> {
        return vm.toolsSupport.createLogFile()
    }
}
