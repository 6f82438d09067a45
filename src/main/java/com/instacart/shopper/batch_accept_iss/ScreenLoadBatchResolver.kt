package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ScreenLoadBatchResolver<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>)
  : Function<ISOptional<ISBatch>, ObservableSource<BatchAcceptISSResult>> {

  override fun apply(
      optionalBatch: ISOptional<ISBatch>
  ): ObservableSource<BatchAcceptISSResult> {
    // Absent, thin and complete batches each take a different path below.
    val batch = optionalBatch.value
    return when {
      // The batch is not available yet, so fetch it together with its order items.
      batch == null -> {
        vm.batchRepo.sendFetchBatchAndOrderItemsRequest(vm.batchId)
            .retryExponential()
            .map(BatchAcceptISSVMOnScreenLoad111)
            .flatMapObservable(ScreenLoadBatchFunction(vm))
      }

      // The batch is available but thin: emit results for it right away,
      // then fetch the complete batch and emit results for that too.
      batch.isThin -> {
        val onFetchResults = vm.screenLoadResults(batch)
        val afterFetchResults = vm.batchRepo.sendFetchBatchAndOrderItemsRequest(vm.batchId)
            .retryExponential()
            .map(BatchAcceptISSVMOnScreenLoad113)
            .flatMapObservable(ScreenLoadBatchFunction(vm))
        // mergeArray subscribes to both at once, so results for the thin batch and for the fetched
        // batch can interleave.
        Observable.mergeArray(onFetchResults, afterFetchResults)
      }

      // The batch is available and complete.
      else -> vm.screenLoadResults(batch)
    }
  }
}
