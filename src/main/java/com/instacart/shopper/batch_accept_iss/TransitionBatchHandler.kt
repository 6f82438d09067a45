package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.state.ISWorkflowStateMachine
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransitionBatchHandler<T : BatchAcceptISSState>(private val event: BatchAcceptISSEvent.TransitionBatch,
                                   private val vm: BatchAcceptISSVM<T>)
  : Function<Pair<BatchAcceptISSState, ISBatch?>, ObservableSource<BatchAcceptISSResult>> {

  override fun apply(stateAndBatch: Pair<BatchAcceptISSState, ISBatch?>): ObservableSource<BatchAcceptISSResult> {
    val state = stateAndBatch.first
    val batch = stateAndBatch.second
    val acceptConfirmationStatus = state.acceptConfirmationState

    // This is the case when the batch must be confirmed before the request to transition the batch is issued.
    // The event was not confirmed yet, so this will show the confirmation dialog.
    if (acceptConfirmationStatus != null && !event.withoutConfirmation) {
      return Observable.just(BatchAcceptISSResult.Effects(
          listOf(BatchAcceptISSEffect.ConfirmAcceptBatch(acceptConfirmationStatus))))
    }

    // Actually request to transition the batch
    val workflowStateActivityController = vm.workflowStateActivityControllerFactory.create(vm.currentRouteClass(),
        vm.batchId)
    // Building this Completable alone does nothing; it runs only when the chain below is
    // subscribed.
    val start = workflowStateActivityController.updateBatchState(ISWorkflowStateMachine.TargetStep.TARGET_STEP_NEXT)
    // Steps run in order: update the state, reread the batch, run the post-transition work, then
    // wait for jobs.
    return BatchAcceptISSVM.withLce(
        start.andThen(vm.batchRepo.batchOnce(vm.batchId, true)
            .flatMapCompletable(TransitionToPickingOrDeferForPartnerPickFunction(vm, workflowStateActivityController)))
            .andThen(Completable.defer(BatchAcceptISSVMAcceptButtonTappedMetricSupplier(vm, batch)))
            .doOnComplete(StopPlayingOnComplete(vm))
            .andThen(vm.jobQueue.pendingJobCount())
            // Once the batch has transitioned, and the transition job wrapped up, we can fetch the latest batch.
            .filter(NoPendingJobsPredicate)
            .take(1)
            .flatMapSingle(PostShoppingBatchLoader(vm))
            .compose(OnTransitionResultMapper(vm)::invoke) // Bootstrap the batch and route to picking or partner pick sign-in.
    )
  }
}
