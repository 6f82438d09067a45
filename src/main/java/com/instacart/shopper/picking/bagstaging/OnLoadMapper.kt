/*
 * On a screen-load event, fetches the batch and any stage-groceries metadata together, zips them
 * into one value and hands it to LoadScreenMapper to produce the screen's observable results. The
 * batch fetch is required, so its failure fails the load. Only the first metadata emission is
 * used, and a metadata error or an empty metadata stream becomes an empty optional instead of
 * failing the load.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.omega.state.OmegaStateStageGroceries
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

internal class OnLoadMapper(private val vm: BagStagingVM) :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as Event.ScreenLoad).let {
        // Get the batch
        val fetchBatch = vm.batchRepo
            .batchOnce(vm.batchId, true)
            .map(LoadBatchMapper)

        // Get any stage groceries metadata
        val fetchMeta = vm.omega._helper.meta(OmegaStateStageGroceries.MetaStageGroceries::class)

        // Combine them into information we need to move forward
        val fetchInfo = Single.zip(
            fetchBatch,
            fetchMeta.firstElement().onErrorResumeWith(Maybe.empty()).toOptionalSingle(),
            LoadBatchOptionalZip
        )

        fetchInfo.flatMapObservable(LoadScreenMapper(vm))
    }
}
