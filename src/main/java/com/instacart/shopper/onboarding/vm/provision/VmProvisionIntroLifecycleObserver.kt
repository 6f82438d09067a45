/*
 * Binds the VM provisioning intro screen to its view model for as long as the activity lives. View
 * state is drawn into the binding, and view effects are passed to the action handlers. The object
 * acts as its own ViewModelStoreOwner and LifecycleOwner by forwarding to the activity, so the
 * view model sits in the activity's store and the subscriptions follow the activity lifecycle. On
 * create it subscribes to state and effects on the main thread and only then sends a Load event.
 * An OK activity result becomes a ProvisionComplete event.
 */
package com.instacart.shopper.onboarding.vm.provision

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.R
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.ext.orEmptyPadded
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_vm_provisionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.setRender
import com.instacart.shopper.onboarding.utils.renderers.setRenderOrHide
import com.instacart.shopper.onboarding.vm.provision.impl.databinding.ActivityVmProvisionIntroBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class VmProvisionIntroLifecycleObserver(
    private val activity: VmProvisionIntroActivity,
    private val binding: ActivityVmProvisionIntroBinding,
    private val actionHandlers : RenderActionHandlers,
    factory: ISViewModelFactory<VmProvisionIntroVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner, ActivityResultCallback<Any> {

    /**
     * Holds the state and effect subscriptions made in onCreate, and is disposed as a whole on
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable()

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    /**
     * Registered in init, before any lifecycle callback runs, so the destroy hook is in place
     * before onCreate adds subscriptions.
     */
    init {
        // Disposes the subscriptions when this owner is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Created lazily by the delegate with this object as owner, so the view model is kept in the
     * activity's viewModelStore.
     */
    val vm: VmProvisionIntroVM by ViewModelDelegate<VmProvisionIntroLifecycleObserver, VmProvisionIntroVM>(VmProvisionIntroVM::class.java, { factory }, false)

    override fun onCreate(owner: LifecycleOwner) {
        // Use the code owner team's logger when one is set, otherwise the default logger
        val team: Team? = Codeowner_sharedshopper_onboarding_vm_provisionimpl.CODEOWNER
        // The non-null assertion throws if teamTimberLoggers has no entry for the code owner team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                val screen = state.screen
                // Content shows the content group and hides the spinner, and Loading does the
                // reverse. Error logs and finishes the activity instead of drawing anything. Any
                // other ISLce case changes nothing.
                when {
                    screen is ISLce.Content -> {
                        binding.contentGroup.visibility = View.VISIBLE
                        binding.loading.visibility = View.GONE
                        val content = screen.contentPacket
                        // Without a content render only the body is hidden; the top bar and footer
                        // are still drawn below.
                        if (content.contentRender != null) {
                            val image = binding.contentBody.image
                            val loader = Coil.imageLoader(image.context)
                            val request = ImageRequest.Builder(image.context)
                                .data(content.contentRender.imageUrl)
                                .target(image)
                                .build()
                            // The image loads asynchronously into the view, so the description and
                            // the rest of the screen are set without waiting for it.
                            loader.enqueue(request)
                            val description = content.contentRender.description
                            val row = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
                            // A null description or text falls back to orEmptyPadded, and a null
                            // description also passes a null font style.
                            row.leading(
                                row.label(
                                    description?.text.orEmptyPadded(),
                                    fontStyle = description?.fontStyle
                                )
                            )
                            binding.contentBody.description.setConfiguration(row.build(""))
                            binding.contentBody.visibility = View.VISIBLE
                        } else {
                            binding.contentBody.visibility = View.GONE
                        }
                        if (content.topBarRender != null) {
                            binding.topNavBar.setRender(content.topBarRender)
                        } else {
                            // With no top bar render, the bar is collapsed and set to lift on
                            // scroll rather than left in its previous state.
                            binding.topNavBar.setCollapsed(true)
                            binding.topNavBar.setLiftOnScroll(true)
                        }
                        // The footer render may be null and is handed to setRenderOrHide either
                        // way.
                        binding.footerButtons.setRenderOrHide(content.footerRender)
                    }

                    screen is ISLce.Loading -> {
                        binding.loading.visibility = View.VISIBLE
                        binding.contentGroup.visibility = View.GONE
                    }

                    screen is ISLce.Error -> {
                        logger.e(screen.throwable, "Failed to show VM provision intro")
                        activity.finish()
                    }
                }
            }, {
                // An error ends this Rx subscription, so after it is logged no later states are
                // rendered.
                logger.e(it)
            })

        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only ActionEffect is handled; any other effect type is ignored.
                when (it) {
                    is ActionEffect -> actionHandlers.handleAction(it.action)
                }
            }, {
                logger.e(it)
            })

        // Sent after both subscriptions are added in this method.
        vm.processInput(VmProvisionIntroEvent.Load())
    }

    override fun onActivityResult(result: Any) {
        // Throws ClassCastException if the result is not an ActivityResult. Any other result code,
        // including cancel, leaves the view model untouched.
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            vm.processInput(VmProvisionIntroEvent.ProvisionComplete())
        }
    }

}
