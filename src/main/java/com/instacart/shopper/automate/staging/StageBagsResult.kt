/*
 * Lists every result the staging code can report as an MviResult; because the class is sealed, a
 * when over it can cover each case, and only some results carry bag lists or modal details.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.mvi.MviResult

sealed class StageBagsResult : MviResult() {

    /**
     * These four payload-free results are plain classes, not objects, so no two instances are ever
     * equal.
     */
    class Loading : StageBagsResult()
    class CompletingBatch : StageBagsResult()
    class BatchCompleted : StageBagsResult()
    class HideModalSheet : StageBagsResult()

    /**
     * Unlike ScanError, the error here must be the bag-scanning kind and may be null.
     */
    data class MetaFetched(val yourBagLocations: List<BagLocation>,
                           val otherBagLocations: List<BagLocation>,
                           val modalErrorDetails: ModalErrorDetails.BagScanningError?): StageBagsResult()

    data class ScanError(val modalErrorDetails: ModalErrorDetails): StageBagsResult()

    data class RemovedStagedBag(val yourBagLocations: List<BagLocation>): StageBagsResult()

    data class RemovedStagedBagConfirmation(val modalErrorDetails: ModalErrorDetails.RemoveStagedBagConfirmation): StageBagsResult()

    data class ScanSuccess(val bagLocations: List<BagLocation>,
                           val stringResourceParams: StringResourceParams): StageBagsResult()
}
