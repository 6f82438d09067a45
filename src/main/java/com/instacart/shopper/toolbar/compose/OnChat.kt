/*
 * Builds the icons for a batch in progress by combining a chat stream and an overflow stream into
 * one NavResult. The overflow spec is built once. When an orientation id is given, the spec is
 * passed through OverFlowIconMapper together with that step's completion result.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The icons of a batch in progress: the chat icon first (when chat is on), then the overflow menu,
 * which carries a coach mark until the event's orientation step is completed.
 */
internal class OnChat(
    private val viewModel: TopNavComposeVMImpl,
) : Function<TopNavEvent.BindActiveBatch, ObservableSource<out TopNavResult>> {

    override fun apply(t: TopNavEvent.BindActiveBatch): ObservableSource<out TopNavResult> {
        val overFlowIconSpec = overFlowIcon(
            viewModel = viewModel,
            batchId = t.batchId,
            batchSupportType = t.batchSupportType,
            withSafetyToolkit = true,
            withChat = false,
            withBatchDetails = true,
            withSupportOption = true,
            menuLaunchSource = MenuLaunchSource.OTHER,
            onClickCallBack = null,
        )
        // A failed completion lookup yields true. Without an orientation id, the plain spec is
        // emitted once.
        val overFlow: Observable<out Any> = t.orientationId?.let { orientationId ->
            viewModel.orientationApi.getCompletedOrientation(orientationId)
                .onErrorReturnItem(true)
                .toObservable()
                .flatMap(OverFlowIconMapper(overFlowIconSpec, viewModel, orientationId))
        } ?: Observable.just(overFlowIconSpec)
        val chat: Observable<ISOptional<ClickableIconSpec>> = if (t.isChatEnabled) {
            viewModel.startChat(t.batchId, false)
        } else {
            Observable.just(ISOptional(null))
        }
        // The result waits for both streams. The overflow value is cast to ClickableIconSpec, so
        // the mapper must emit one or the cast throws. A null chat icon is dropped, leaving only
        // the overflow icon.
        return Observable.combineLatest(chat, overFlow) { chatIcon, overFlowIcon ->
            TopNavResult.NavResult(
                clickableIconSpec = listOfNotNull(chatIcon.value, overFlowIcon as ClickableIconSpec),
                isChatMenuEnabled = t.isChatEnabled,
            )
        }
    }
}
