/*
 * Answers a BindHelpCenter event with a one-value stream whose result holds just the view model's
 * help center icon for the requested screen.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Shows only the help icon for the requested screen.
 */
internal class OnBindHelp(
    private val viewModel: TopNavComposeVMImpl,
) : Function<TopNavEvent.BindHelpCenter, ObservableSource<out TopNavResult>> {
    override fun apply(t: TopNavEvent.BindHelpCenter): ObservableSource<out TopNavResult> {
        return Observable.just(TopNavResult.NavResult(listOf(viewModel.helpCenterIcon(t.helpCenterScreen))))
    }
}
