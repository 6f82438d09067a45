/*
 * Clicks become AddToGooglePayEvent inputs to the view model. It answers with states, which
 * GooglePayStateObserver renders, and with one-off effects, which the activity turns into intents
 * to the Play Store, the NFC settings or the virtual card screen. That screen's result comes back
 * through onActivityResult and is fed in as another event. Both subscriptions share one
 * CompositeDisposable, which is tied to ON_DESTROY.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.DaggerISAppComponent.AddToGooglePayComponent_f1815c5dImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.communication.chat.GooglePayStateObserver
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.ActivityMarqetaAddToGooglePayBinding
import com.instacart.shopper.marqeta.virtualMarqeta.AddVirtualMarqetaActivity
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Provider

/**
 * Walks the shopper through the Google Pay setup steps (download, NFC on, Google Pay as default),
 * then provisions the virtual card. The state is reloaded on every resume, so coming back from
 * the store or the settings screens updates the rows.
 */
class AddToGooglePayActivity : BaseActivity<AddToGooglePayComponent.Parent>() {

    /**
     * This is assigned in inject; reading it before then throws, because it is lateinit.
     */
    lateinit var vmFactory: ISViewModelFactory<AddToGooglePayVM>

    /**
     * LazyThreadSafetyMode.NONE relies on the binding being read only on the main thread; the
     * first read, in onCreate, inflates it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMarqetaAddToGooglePayBinding.inflate(layoutInflater)
    }

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * requested, after inject.
     */
    private val viewModel by ViewModelDelegate(AddToGooglePayVM::class.java, { vmFactory }, false)

    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: AddToGooglePayComponent.Parent) {
        // The view model factory gets each instance through this provider's get(), cast to
        // AddToGooglePayVM.
        val provider = SwitchingProvider(parent.addToGooglePayComponent().iSAppComponentImpl, 0)
        vmFactory = ISViewModelFactory(Provider { provider.get() as AddToGooglePayVM })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        with(binding.addToGpayToolbar) {
            setCollapsed(true)
            setTitle(R.string.setup_gpay)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        binding.title.startLabel1.text = getString(R.string.marqeta_add_to_gpay_title)
        binding.subtitle.startLabel1.text = getString(R.string.add_to_gpay_subtitle)
        binding.downloadGpayRow.startLabel1.text = getString(R.string.is_download_google_play_title)
        binding.downloadGpayRow.startLabel2.text = getString(R.string.is_download_google_play_body)
        binding.turnNfcRow.startLabel1.text = getString(R.string.is_turn_on_nfc)
        binding.defaultGpayRow.startLabel1.text = getString(R.string.is_google_play_default)
        binding.addToGpayBtn.root.contentDescription = getString(R.string.add_to_googlepay_button_content_description)
        // A missing extra counts as true, so the Not now button is hidden only when the caller
        // passes false.
        binding.notNowBtn.isVisible = intent.getBooleanExtra(EXTRA_SHOW_NOT_NOW, true)

        binding.downloadGpayRow.setOnClickListener { viewModel.processInput(AddToGooglePayEvent.DownloadGooglePayEvent) }
        binding.turnNfcRow.setOnClickListener { viewModel.processInput(AddToGooglePayEvent.TurnTNCOnEvent) }
        binding.defaultGpayRow.setOnClickListener { viewModel.processInput(AddToGooglePayEvent.MakeGooglePayDefaultEvent) }
        binding.addToGpayBtn.root.setOnClickListener {
            viewModel.processInput(AddToGooglePayEvent.NavigateToVirtualMarqetaActivityEvent)
        }
        binding.notNowBtn.setOnClickListener { finish() }

        // Both streams are observed on the main thread because they touch views and start
        // activities. An error is only logged, and it ends that subscription.
        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GooglePayStateObserver(this)) { TimberLogger.w(it) }

        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    AddToGooglePayViewEffect.NavigateToVirtualMarqetaActivityEffect ->
                        startActivityForResult(Intent(this, AddVirtualMarqetaActivity::class.java), REQUEST_CODE_PROVISION)

                    // This opens the Play Store details page for the package name that
                    // getGooglePayUri returns.
                    AddToGooglePayViewEffect.DownloadGooglePayEffect ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getGooglePayUri(packageManager))))

                    AddToGooglePayViewEffect.TurnTNCOnEffect -> startActivity(Intent(Settings.ACTION_NFC_SETTINGS))

                    AddToGooglePayViewEffect.MakeGooglePayDefaultEffect -> startActivity(Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS))

                    // The result is set before finish, so the caller that used
                    // REQUEST_CODE_PROVISION receives RESULT_OK.
                    AddToGooglePayViewEffect.AddedVirtualMarqetaEffect -> {
                        ToastUtil.show(this, getString(R.string.marqeta_you_can_now_use_gpay))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    // The shopper stays on this screen and may try again.
                    AddToGooglePayViewEffect.CanceledProvisionMarqetaEffect -> Unit
                }
            }) { TimberLogger.w(it) }
    }

    override fun onResume() {
        super.onResume()
        // This also runs straight after the first onCreate and onStart, so the first state comes
        // from this call too.
        viewModel.processInput(AddToGooglePayEvent.ScreenLoadEvent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK, including RESULT_CANCELED when the card screen is
        // closed, is sent as a cancelled provision.
        if (requestCode == REQUEST_CODE_PROVISION) {
            viewModel.processInput(
                if (resultCode == Activity.RESULT_OK) {
                    AddToGooglePayEvent.AddedVirtualMarqetaEvent
                } else {
                    AddToGooglePayEvent.CanceledProvisionMarqetaEvent
                }
            )
        }
    }

    companion object {
        /**
         * The caller gets this screen's result under this code (RESULT_OK once the card is added).
         */
        const val REQUEST_CODE_PROVISION = 456
        private const val EXTRA_SHOW_NOT_NOW = "show_not_now"

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, showNotNow: Boolean = true) {
            // The same request code is used for the virtual card screen, but that result arrives
            // in this activity, while this one arrives in the caller's onActivityResult.
            activity.startActivityForResult(
                Intent(activity, AddToGooglePayActivity::class.java).putExtra(EXTRA_SHOW_NOT_NOW, showNotNow),
                REQUEST_CODE_PROVISION,
            )
        }
    }
}
