/*
 * Drives the virtual-provisioning intro screen through an event, result, state and effect
 * pipeline. A Load event fetches the provisioning response from the repo and emits Loading, then
 * Content or Error. updateStateWithResult turns that response into header, content and footer
 * renders. Action and ProvisionComplete events never change state: resultsToEffects turns them
 * into ActionEffects, and ProvisionComplete always maps to a NEXT transition. Callbacks in the
 * footer and in rendered actions pass taps back to processInput as Action events, so they re-enter
 * eventToResults.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.onboarding.utils.renderers.toRender
import com.instacart.shopper.onboarding.utils.renderers.toRenderLabel
import com.instacart.shopper.onboarding.utils.renderers.action.toRender
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingRenderAction
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingTransitionType
import com.instacart.shopper.onboarding.vm.provision.renders.VmProvisionIntroContentRender
import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Starts from the default state, whose screen stays Loading until the first Load result arrives.
 */
class VmProvisionIntroVM(
    private val repo: VmProvisionIntroRepoImpl,
    private val actionTransformers: ProtoActionTransformers
) : MviVM<VmProvisionIntroEvent, VmProvisionIntroResult, VmProvisionIntroState, VmProvisionIntroEffect>(VmProvisionIntroState()) {

    override fun eventToResults(events: Observable<VmProvisionIntroEvent>): Observable<VmProvisionIntroResult> {
        return Observable.mergeArray(
            events.ofType(VmProvisionIntroEvent.Load::class.java).switchMap {
                // rxSingle runs the suspend call only when subscribed, so each Load starts its own
                // fetch, and switchMap disposes of a fetch still running when a newer Load
                // arrives.
                val request = rxSingle { repo.getVirtualProvisioningResponse() }
                    .map<ISLce<GetVirtualProvisioningResponse>> { contentPackage -> ISLce.Content(contentPackage) }

                // Loading is emitted before the request so the screen shows progress first.
                // onErrorReturn sits on this inner stream, so a failed fetch becomes an Error
                // result instead of ending the merged event stream.
                return@switchMap Observable.concat(
                    Observable.just<ISLce<GetVirtualProvisioningResponse>>(ISLce.Loading()),
                    request.toObservable()
                )
                    .onErrorReturn { e -> ISLce.Error(throwable = e) }
                    .map { individual -> VmProvisionIntroResult.Load(individual) }
            },
            events.ofType(VmProvisionIntroEvent.Action::class.java)
                .map { event -> VmProvisionIntroResult.Action(event.action) },
            events.ofType(VmProvisionIntroEvent.ProvisionComplete::class.java)
                .map {
                    // ProvisionComplete skips the proto action transformers and goes straight to a
                    // NEXT transition effect.
                    VmProvisionIntroResult.RenderActionResult(
                        action = OnboardingRenderAction(OnboardingTransitionType.NEXT, null),
                    )
                }
        )
    }

    override fun resultsToEffects(shared: Observable<VmProvisionIntroResult>): Observable<VmProvisionIntroEffect> {
        return Observable.mergeArray(
            shared.ofType(VmProvisionIntroResult.Action::class.java)
                .switchMap { result ->
                    val actionRender = result.action.toRender(actionTransformers, null) {
                        // The callback lets the rendered action send a follow-up action back
                        // through processInput.
                        processInput(VmProvisionIntroEvent.Action(it))
                    }

                    // When toRender returns null, this result produces no effect.
                    if (actionRender != null) {
                        return@switchMap Observable.just(ActionEffect(actionRender))
                    } else {
                        return@switchMap Observable.empty()
                    }
                },
            shared.ofType(VmProvisionIntroResult.RenderActionResult::class.java)
                .map { result -> ActionEffect(result.action) },
        )
    }

    override fun updateStateWithResult(
        previousState: VmProvisionIntroState,
        result: VmProvisionIntroResult
    ): VmProvisionIntroState {
        return when (result) {
            is VmProvisionIntroResult.Load -> {
                when (result.response) {
                    is ISLce.Loading -> VmProvisionIntroState(ISLce.Loading())
                    is ISLce.Content -> {
                        val contentPackage = result.response.contentPacket as GetVirtualProvisioningResponse
                        // Header, content and footer are each optional; a missing section leaves
                        // its render null instead of failing the whole screen.
                        VmProvisionIntroState(
                            ISLce.Content(
                                VmProvisionIntroRenderScreen(
                                    topBarRender = contentPackage.header_?.toRender(),
                                    contentRender = contentPackage.content?.run {
                                        VmProvisionIntroContentRender(
                                            this.image_link,
                                            this.description?.toRenderLabel()
                                        )
                                    },
                                    footerRender = contentPackage.footer?.toRender {
                                        // Footer taps re-enter the pipeline as Action events,
                                        // which become effects, not state changes.
                                        processInput(VmProvisionIntroEvent.Action(it))
                                    }
                                )
                            )
                        )
                    }

                    is ISLce.Error -> {
                        // Only the throwable is kept; any content from an earlier load is
                        // replaced.
                        VmProvisionIntroState(
                            ISLce.Error(
                                throwable = result.response.throwable
                            )
                        )
                    }
                }
            }

            is VmProvisionIntroResult.Action -> {
                // Action results only drive effects, so state is returned unchanged.
                previousState
            }

            is VmProvisionIntroResult.RenderActionResult -> {
                // The same holds for RenderActionResult: its NEXT transition is delivered only as
                // an effect.
                previousState
            }
        }
    }
}
