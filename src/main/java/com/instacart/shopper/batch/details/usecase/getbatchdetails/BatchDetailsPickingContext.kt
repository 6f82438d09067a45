/*
 * Two picking contexts for batch details: StandardPicking and RxPicking.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

enum class BatchDetailsPickingContext {
    StandardPicking,
    RxPicking
}
