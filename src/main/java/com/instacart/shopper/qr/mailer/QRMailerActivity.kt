/*
 * Handles the QR mailer deep link by reading version and slot from the launch intent, sending them
 * to the view model as a ScreenLoad event, and turning the view model's effects into navigation.
 * inject takes the intent provider and view model factory from the parent component. The lifecycle
 * observer's onCreate sets the content view and subscribes to the effects and the events relay,
 * and both subscriptions go into disposables. A LoadURL effect starts Home and then the given URL,
 * while FallbackHome starts Home alone.
 */
package com.instacart.shopper.qr.mailer

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_qr_mailerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.qr.mailer.impl.databinding.ActivityQrMailerBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode

class QRMailerActivity : BaseActivity<QrmailerComponent.Parent>() {
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var vmFactory: ISViewModelFactory<QrmailerVM>
    /**
     * The factory is reached through a lambda rather than read at construction, which lets the
     * property be declared before inject assigns vmFactory.
     */
    val vm: QrmailerVM by ViewModelDelegate(QrmailerVM::class.java, { vmFactory }, false)
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityQrMailerBinding.inflate(layoutInflater) }

    override fun inject(savedInstanceState: Bundle?, parent: QrmailerComponent.Parent) {
        val factory = parent.qrmailerComponent()
        val appComponent = factory.iSAppComponentImpl
        val provider = DaggerISAppComponent.QrmailerComponentImpl.SwitchingProvider<QrmailerVM>(appComponent)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(provider)
    }
    internal val disposables = CompositeDisposable()
    init {
        // Built during construction so the composite is tied to ON_DESTROY before onCreate adds
        // any subscription to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    internal val events = PublishRelay.create<QrmailerEvent>()
    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.root)
            binding.root.systemBarsPadding()

            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is QrmailerEffect.LoadURL -> {
                                startActivity(intentProvider.intentFor(Route.Home()))
                                // Home is started before the deep-link route, so the URL's screen
                                // is launched after it.
                                startActivity(intentProvider.intentFor(Route.DeepLink(it.url)))
                            }
                            QrmailerEffect.FallbackHome -> startActivity(intentProvider.intentFor(Route.Home()))
                        }
                    }, errorLogger()
                )

            // Every event pushed into the relay goes straight to the view model, and a stream
            // error is passed to errorLogger.
            disposables += events.subscribe(vm::processInput, errorLogger())
        }
    }

    /**
     * For the QRMailer deeplink, we assume that the input params `version` and `slot`
     * are present somewhere, we parse them appropriately to match the type, and supply
     * them with default values (1 for version, and 0 for slot) incase we're not able to parse it.
     */
    override fun onStart() {
        super.onStart()
        var version = 1
        // If neither extra is present, the result is version 1 and slot 0. With version "3" and
        // slot "x", the result is 3 and 0, because version is assigned before the slot parse
        // throws. With version "x", the throw comes first, leaving 1 and 0.
        val slot = try {
            version = (intent.getStringExtra("version") ?: "1").toInt()
            (intent.getStringExtra("slot") ?: "0").toInt()
        } catch (ex: Exception) {
            codeownerLogger().e(ex, "Failed to parse route extras. falling to defaults")
            0
        }
        // This runs on every onStart, so the view model receives a ScreenLoad each time the
        // activity is started again.
        vm.processInput(QrmailerEvent.ScreenLoad(version, slot))
    }

    // Logger of the owning team, or the default Timber logger when no team is set
    private fun codeownerLogger(): Logger {
        val team = Codeowner_sharedshopper_qr_mailerimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * Wraps the team logger as an Rx error consumer so failed subscriptions are logged.
     */
    private fun errorLogger(): Consumer<Throwable> {
        val logger = codeownerLogger()
        return Consumer { logger.e(it) }
    }
}
