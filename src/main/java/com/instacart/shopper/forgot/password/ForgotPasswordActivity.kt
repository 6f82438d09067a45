/*
 * Hosts the forgot-password screen and tags it as the password login flow. inject builds the
 * view-model factory from the parent component, and onCreate renders the view model's state
 * through Compose and sends user events back to it.
 */
package com.instacart.shopper.forgot.password

import android.os.Bundle
import androidx.activity.compose.setContent
import com.instacart.telvaren.v2.DaggerISAppComponent.ForgotPasswordComponent_93d8ec70Impl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.LogIn
import com.instacart.shopper.app.quality.LoginType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.core.Observable

class ForgotPasswordActivity : BaseActivity<ForgotPasswordComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity,
    TaggableFlow {

    lateinit var vmFactory: ISViewModelFactory<ForgotPasswordVM>

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the delegate calls it;
     * inject must have set it by then, or the lateinit read throws.
     */
    val viewModel by ViewModelDelegate<ForgotPasswordActivity, ForgotPasswordVM>(ForgotPasswordVM::class.java, { vmFactory }, false)

    override fun appFlowStream(): Observable<AppFlowTag> {
        // Emits one tag and completes, so this screen reports only password login.
        return Observable.just(LogIn(type = LoginType.PASSWORD))
    }

    override fun contentAppFlows() = listOf(LogIn(type = LoginType.PASSWORD))

    override fun inject(savedInstanceState: Bundle?, parent: ForgotPasswordComponent.Parent) {
        val factory = parent.forgotPasswordComponent()
        // The SwitchingProvider over the component's iSAppComponentImpl is what lets the factory
        // supply ForgotPasswordVM instances.
        vmFactory = ISViewModelFactory(SwitchingProvider<ForgotPasswordVM>(factory.iSAppComponentImpl))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A default ForgotPasswordState is drawn until the view state emits, and stream errors
            // are shown through showIDSError.
            val state = viewModel.getViewState().subscribeAsState(
                initial = ForgotPasswordState(),
                onError = { showIDSError(it) }
            ).value

            ForgotPasswordScaffold(
                state = state,
                eventConsumer = viewModel::processInput,
            )
        }
    }
}
