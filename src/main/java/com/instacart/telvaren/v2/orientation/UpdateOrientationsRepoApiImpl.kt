/*
 * Sends completed orientations to the server by one of two paths, picked on each call by a feature
 * toggle: a typed RPC client run as a coroutine on the IO dispatcher, or an endpoint that takes
 * nested maps with dates formatted as server strings. Both paths turn a finished request into
 * Success. Any error becomes a Failure value, and an HTTP 422 is rewrapped as
 * InvalidOrientationIdentifiers listing the submitted identifiers.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.OrientationRouletteImpl
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.orientations.v1.OrientationsServiceApi
import instacart.fulfillment.public_apis.orientations.v1.PostUpdatedOrientationsRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.HttpException

class UpdateOrientationsRepoApiImpl(
    @JvmField val rouletteApi: OrientationRouletteImpl,
    @JvmField val orientationEndpoint: ISOrientationEndpoint,
    @JvmField val orientationsApi: OrientationsServiceApi,
    @JvmField val ioDispatcher: CoroutineDispatcher,
) : UpdateOrientationsRepoApi {
    override fun updateOrientations(
        request: UpdateOrientationsRepoApi.UpdateOrientationsRequest,
    ): SingleResumeNext<UpdateOrientationsRepoApi.UpdateOrientationsResult> =
        (if (rouletteApi.client.evaluate(FeatureToggle("hydra_proto_orientations_update"))) {
            val orientations = request.orientations.map {
                // Each orientation becomes a proto message, and a null completedAt stays null
                // instead of getting a default.
                instacart.fulfillment.public_apis.orientations.v1.Orientation(
                    orientation_id = it.identifier,
                    completed_at = it.completedAt?.toInstant()
                )
            }
            // This local shadows the parameter, so only inside this branch does "request" mean the
            // proto request; the error handler below still reads the parameter.
            val request = PostUpdatedOrientationsRequest(
                orientations
            )
            // rxSingle runs the suspend call on ioDispatcher, and flatMap throws away the response
            // and emits Success.
            rxSingle(ioDispatcher) {
                orientationsApi.PostUpdatedOrientations(request)
            }.flatMap {
                Single.just(
                    UpdateOrientationsRepoApi.UpdateOrientationsResult.Success as UpdateOrientationsRepoApi.UpdateOrientationsResult
                )
            }
        } else {
            // The body has the shape {"orientations": [{"identifier", "completed_at"}]}, and
            // toSingleDefault emits Success once the completable finishes.
            orientationEndpoint.postDriverUpdateOrientations(
                mapOf(
                    "orientations" to request.orientations.map {
                        mapOf(
                            "identifier" to it.identifier,
                            "completed_at" to it.completedAt?.let(DateExt::toStringServerFormat)
                        )
                    }
                )
            ).toSingleDefault(
                UpdateOrientationsRepoApi.UpdateOrientationsResult.Success as UpdateOrientationsRepoApi.UpdateOrientationsResult
            )
        }).onErrorResumeNext { throwable ->
            val errorCode = when (throwable) {
                is RpcException -> throwable.httpCode
                is HttpException -> throwable.code()
                else -> null
            }
            // A 422 means the server rejected the submitted orientation identifiers
            val error = if (errorCode == 422) {
                // All submitted identifiers are listed: a request with ids a, b and c reports all
                // three.
                InvalidOrientationIdentifiers(
                    identifiers = request.orientations.map {
                        it.identifier
                    },
                    cause = throwable,
                )
            } else {
                // Other codes, and errors that are neither RpcException nor HttpException
                // (errorCode null), pass through unchanged.
                throwable
            }
            // Errors come out as a Failure value, so subscribers get no onError from either path.
            Single.just(
                UpdateOrientationsRepoApi.UpdateOrientationsResult.Failure(error)
            )
        } as SingleResumeNext<UpdateOrientationsRepoApi.UpdateOrientationsResult>
}
