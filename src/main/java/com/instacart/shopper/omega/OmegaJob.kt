/*
 * Holds one state-machine move from fromStateId to toStateId and, when run as a job, posts it to
 * the server for machineId. The Moshi-mapped fields are the persisted move, while the transient
 * collaborators are filled by inject(), which must run before executeWork(). In demo mode the move
 * never leaves the device, and the callback gets a success with no machine.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable

@JsonClass(generateAdapter = true)
data class OmegaJob(
    @Json(name = "job_id")
    val jobId: String,
    @Json(name = "machine_id")
    val machineId: String,
    @Json(name = "from_state_id")
    val fromStateId: String,
    @Json(name = "to_state_id")
    val toStateId: String,
    @Json(name = "transitioned_at")
    val transitionedAt: String,
    @Json(name = "move_type")
    val moveType: OmegaState.MoveType,
    @Json(name = "requires_server_flush")
    val requiresServerFlush: Boolean,
    @Json(name = "move_arguments")
    val moveArgs: OmegaConditionChecker.MoveArguments?
) : BaseJob {

    /**
     * These fields are transient and lateinit, so they are left out of serialization, and reading
     * any of them before inject() throws.
     */
    @Transient
    lateinit var api: OmegaEndpoint

    @Transient
    lateinit var omegaJobCallback: OmegaJobCallback

    @Transient
    lateinit var rouletteApi: RouletteApi

    @Transient
    lateinit var demoModeApi: DemoModeApi

    /**
     * Equal jobId strings always map to the same id.
     */
    override fun getId(): Long = jobId.hashCode().toLong()

    override fun inject() {
        val appComponent = ComponentHolder.requireComponent(OmegaJobComponent.Parent::class.java)
            .omegaJobComponent().iSAppComponentImpl
        // A new endpoint is created from the shared Retrofit instance on each inject().
        api = appComponent.provideRetrofitProvider.get().create(OmegaEndpoint::class.java)
        omegaJobCallback = appComponent.omegaEngineImplProvider.get()
        rouletteApi = appComponent.rouletteApiImplProvider.get()
        demoModeApi = appComponent.demoModeApiImplProvider.get()
    }

    override fun executeWork(): Completable {
        val moveRequest = OmegaUpdateMachineRequest(
            fromStateId,
            toStateId,
            transitionedAt,
            moveType.name,
            requiresServerFlush,
            moveArgs
        )
        // fromSupplier delays the callback until the Completable is subscribed.
        return if (demoModeApi.isDemoMode) {
            Completable.fromSupplier {
                omegaJobCallback.jobResult(OmegaJobCallback.OmegaJobResult.Success(
                    jobId = jobId,
                    updatedMachine = null
                ))
            }
        } else {
            api.updateMachine(machineId, moveRequest)
                .doOnSuccess {
                    // Without a flush, ignoreElement() drops the server reply and the callback is
                    // never called; with one, a null data field fails on the !! assertion.
                    if (requiresServerFlush) {
                        omegaJobCallback.jobResult(OmegaJobCallback.OmegaJobResult.Success(
                            jobId = jobId,
                            updatedMachine = it.data!!
                        ))
                    }
                }.ignoreElement()
        }
    }
}
