/*
 * For each ScreenLoad, subscribes to the device status stream and switch-maps every status
 * emission through StatusLoadFunction with the VM and full ScreenLoad stream; the load event's own
 * fields are ignored.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.ScreenLoad

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class LoadFunction(
    private val vm: DiagnosticToolVM,
    private val events: Observable<ScreenLoad>
) : Function<ScreenLoad, Observable<DiagnosticToolResult>> {

    override fun apply(load: ScreenLoad): Observable<DiagnosticToolResult> {
        return vm.deviceStatusManager.provideCurrentStatusAsync()
            .switchMap(StatusLoadFunction(vm, events))
    }
}
