/*
 * Declares the contract for posting a list of orientations, answered by a single that emits a
 * sealed result: a shared Success object or a Failure that wraps the error.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.shopper.data.orientation.Orientation
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

interface UpdateOrientationsRepoApi {
    sealed class UpdateOrientationsResult {
        data class Failure(val throwable: Throwable) : UpdateOrientationsResult()
        object Success : UpdateOrientationsResult()
    }

    data class UpdateOrientationsRequest(val orientations: List<Orientation>)

    fun updateOrientations(
        request: UpdateOrientationsRequest,
    ): SingleResumeNext<UpdateOrientationsResult>
}
