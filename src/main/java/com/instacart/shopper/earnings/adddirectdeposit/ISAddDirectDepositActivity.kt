/*
 * Hosts the direct deposit fragment as a standalone screen, with its arguments marking it as not
 * part of onboarding, and drives it through a view model. An initial load, retry clicks and
 * results from an SMS verification screen are merged into one event stream and passed to the view
 * model's processInput. View state and view effects are observed only between onResume and
 * onPause. They toggle the loader, content and error views and start verification when asked. A
 * finished save arrives through onDirectDepositSaved, which returns RESULT_OK and closes the
 * screen.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.instacart.design.icon.R.drawable
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.earnings.add.direct.deposit.impl.R
import com.instacart.shopper.earnings.add.direct.deposit.impl.databinding.ActivityAddDirectDepositBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.coreui.extensions.applyFooterVisibilityHack
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Implementing DirectDepositSaver gives a save callback that ends this screen with RESULT_OK.
 */
class ISAddDirectDepositActivity : BaseActivity<DirectDepositComponent.Parent>(), DirectDepositSaver {

    @Inject
    lateinit var vmFactory: ISAddDirectDepositVmFactory

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddDirectDepositBinding.inflate(layoutInflater)
    }
    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the delegate
     * asks for it, after injection has run.
     */
    private val viewModel by ViewModelDelegate(ISAddDirectDepositVM::class.java, { vmFactory }, false)
    /**
     * Lets the activity-result callback push events into the stream that onCreate subscribes to
     * the view model.
     */
    private val asyncEvents: PublishRelay<ISAddDirectDepositEvent> = PublishRelay.create()
    /**
     * Holds the input subscription, which lives until onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the state and effect subscriptions, which are cleared on every onPause so each
     * onResume subscribes again without duplicates.
     */
    private val uiDisposables = CompositeDisposable()

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, parent: DirectDepositComponent.Parent) {
        parent.directDepositComponent().inject(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK the returned request id, if present, is sent as
     * SaveToken and the screen then reloads. Any other code, such as a cancel, closes the screen.
     */
    private val onVerifyAccountResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("key-id-verification-request-id")?.let { requestId ->
                asyncEvents.accept(ISAddDirectDepositEvent.SaveToken(requestId))
            }
            // A reload is requested even when the result carries no request id.
            asyncEvents.accept(ISAddDirectDepositEvent.ScreenLoad)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        binding.isDdContainerNavigationLayout.apply {
            setLiftOnScroll(true)
            setTitle(R.string.is_dd_title)
            setNavigationIcon(drawable.ds_arrow_left)
            addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
                .setIcon(drawable.ds_services_help)
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // The fragment is told it is not in onboarding through its is_onboarding argument.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.is_dd_frame_layout,
                DirectDepositFragment().apply {
                    arguments = bundleOf(
                        "is_onboarding" to false
                    )
                }
            )
        }

        binding.isDdContainerNavigationLayout.applyFooterVisibilityHack(
            binding.isDdFrameLayout,
        )

        binding.isDdContainerNavigationLayout.setOnMenuItemClickListener {
            intentProvider.intentFor(
                Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.DirectDepositEdit)
            ).also { intent ->
                startActivity(intent, Direction.RIGHT_IN_LEFT_OUT)
            }
            // Returning true marks the menu click as handled.
            true
        }

        // Observable.just emits ScreenLoad as soon as the merge is subscribed, so the first load
        // happens during onCreate. Retry clicks map to the same ScreenLoad event.
        Observable.mergeArray<ISAddDirectDepositEvent>(
            Observable.just(ISAddDirectDepositEvent.ScreenLoad),
            asyncEvents,
            binding.isAddDirectDepositRetry.clicks().map { ISAddDirectDepositEvent.ScreenLoad }
        )
            .subscribe(viewModel::processInput, logThrowableAction(this))
            .addTo(disposables)
    }

    private fun setContentView() {
        enableEdgeToEdgeShopper()
        setContentView(binding.root)
        // Insets padding is applied to the root after it is set as the content view.
        binding.root.systemBarsPaddingWithImePadding()
    }

    override fun onDirectDepositSaved() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Worked cases: isLoading true shows only the loader. isLoading false with a null error
        // shows only the content. A non-null error shows the error group. If isLoading is true and
        // error is also set, both the loader and the error group are visible.
        viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vs ->
                binding.isAddDirectDepositLoader.visibility =
                    if (vs.isLoading) View.VISIBLE else View.GONE
                binding.isDdContainerNavigationLayout.visibility =
                    if (!vs.isLoading && vs.error == null) View.VISIBLE else View.GONE
                binding.isAddDirectDepositErrorGroup.visibility =
                    if (vs.error != null) View.VISIBLE else View.GONE
                // The error text is updated only when an error is present, so it keeps its last
                // value otherwise.
                vs.error?.let { binding.isAddDirectDepositError.setText(it) }
            }, logThrowableAction(this))
            .addTo(uiDisposables)

        viewModel.viewEffects
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ve ->
                when (ve) {
                    is ISAddDirectDepositVE.LaunchAccountVerify -> {
                        // Verification is launched through onVerifyAccountResult so its outcome
                        // returns to that callback.
                        val requestIntent = intentProvider.intentFor(
                            Route.Security.Verify(
                                Route.Security.Verify.Medium.SMS,
                                ISHelpCenterScreen.Earnings.PaymentMethods
                            )
                        )
                        onVerifyAccountResult.launch(requestIntent)
                    }
                }
            }, logThrowableAction(this))
            .addTo(uiDisposables)
    }

    override fun onPause() {
        // clear() rather than dispose() keeps the composite usable for the next onResume.
        uiDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        // Disposing ends the input stream, including the relay and retry-click subscriptions.
        disposables.dispose()
        super.onDestroy()
    }

    // Logs the error and lets the context show it when it is an ErrorView.
    private fun logThrowableAction(context: Context): (Throwable) -> Unit = { e ->
        val reference = WeakReference(context)
        TimberLogger.w(e)
        val errorContext = reference.get()
        if (errorContext is ErrorView) {
            ISErrorController.handleError(e, errorContext)
        }
    }
}
