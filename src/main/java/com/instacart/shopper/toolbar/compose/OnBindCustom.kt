/*
 * Builds the top bar's icons for a BindCustom event. Each requested icon becomes a stream of an
 * optional spec, and the streams are combined so that the specs present form one NavResult. A new
 * result is emitted whenever any icon stream emits a new value.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.toolbar.compose.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Shows the icons the screen asked for, in order. A chat icon follows the batch's chat state and
 * unread count; a safety tools icon is left out when the toolkit cannot be shown.
 */
internal class OnBindCustom(
    private val viewModel: TopNavComposeVMImpl,
) : Function<TopNavEvent.BindCustom, ObservableSource<out TopNavResult>> {

    override fun apply(t: TopNavEvent.BindCustom): ObservableSource<out TopNavResult> {
        // start comes before end and a null icon is dropped, so there are zero, one or two
        // streams.
        val icons = listOfNotNull(t.start, t.end).map { icon(it) }
        // combineLatest emits only after every stream has emitted once. With no icons it completes
        // without emitting, and defaultIfEmpty then supplies an empty NavResult. The chat menu is
        // reported enabled when either icon is a Chat icon, even one whose isChatEnabled is false.
        return Observable.combineLatest(icons) { specs ->
            TopNavResult.NavResult(
                clickableIconSpec = specs.mapNotNull { (it as ISOptional<*>).value as ClickableIconSpec? },
                isChatMenuEnabled = listOfNotNull(t.start, t.end).any { it is MenuIcon.Chat },
            )
        }.defaultIfEmpty(TopNavResult.NavResult())
    }

    /**
     * Each icon is an ISOptional stream, so an icon that is left out still emits a value for
     * combineLatest to wait on.
     */
    private fun icon(menuIcon: MenuIcon): Observable<ISOptional<ClickableIconSpec>> {
        return when (menuIcon) {
            is MenuIcon.Chat -> if (menuIcon.isChatEnabled) {
                viewModel.startChat(menuIcon.batchId, false)
            } else {
                // Disabled chat emits an empty optional, which the combiner drops.
                Observable.just(ISOptional(null))
            }
            is MenuIcon.Call -> Observable.just(
                ISOptional(
                    ClickableIconSpec.Clickable(
                        Icons.Support,
                        ContactDispatchIconClick(viewModel),
                        ResourceText(R.string.text_contact_dispatch)
                    )
                )
            )
            is MenuIcon.Help -> Observable.just(ISOptional(viewModel.helpCenterIcon(menuIcon.helpCenterScreen)))
            is MenuIcon.SafetyTools -> Observable.just(ISOptional(viewModel.safetyToolsIcon(menuIcon.batchSupportType)))
            is MenuIcon.Overflow -> Observable.just(
                ISOptional(
                    overFlowIcon(
                        viewModel = viewModel,
                        batchId = menuIcon.batchId,
                        batchSupportType = menuIcon.batchSupportType,
                        withSafetyToolkit = menuIcon.withSafetyTools,
                        withChat = menuIcon.withChat,
                        withBatchDetails = menuIcon.withBatchDetails,
                        withSupportOption = true,
                        menuLaunchSource = MenuLaunchSource.OTHER,
                        onClickCallBack = menuIcon.onClickCallBack,
                    )
                )
            )
        }
    }
}
