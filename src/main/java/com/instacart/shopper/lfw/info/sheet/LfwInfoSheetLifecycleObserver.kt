/*
 * Hosts the Lfw info sheet screen inside its activity. On create it parses the "type" extra, sets
 * Compose content driven by the view model's state, subscribes to view effects to show error
 * dialogs, and then sends the first load event. The effect subscription is held in a composite
 * that is disposed on ON_DESTROY.
 */
package com.instacart.shopper.lfw.info.sheet

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.lfw.info.sheet.ui.LfwInfoSheetScaffold
import com.instacart.shopper.log.Codeowner_sharedshopper_lfw_info_sheetimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * ViewModelStoreOwner and LifecycleOwner are delegated to the activity, so passing this to
 * LifecycleDisposable and the view model delegate gives them the activity's lifecycle and view
 * model store.
 */
class LfwInfoSheetLifecycleObserver(
    private val activity: LfwInfoSheetActivity,
    private val intent: Intent,
    factory: ISViewModelFactory<LfwInfoSheetVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    private val disposables = CompositeDisposable()

    init {
        // Disposes the subscriptions when the activity is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    val vm: LfwInfoSheetVM by ViewModelDelegate(LfwInfoSheetVM::class.java, { factory }, false)

    override fun onCreate(owner: LifecycleOwner) {
        // A missing extra, or a name that is not an InfoSheetType constant (valueOf throws,
        // runCatching turns it into null), logs a warning and returns early, so no content is set
        // and no load is sent.
        val type = intent.getStringExtra("type")?.let {
            runCatching { InfoSheetType.valueOf(it) }.getOrNull()
        } ?: run {
            val team: Team? = Codeowner_sharedshopper_lfw_info_sheetimpl.CODEOWNER
            // Uses the team's logger when a codeowner team is set, otherwise the default
            // TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("LfwInfoSheet started without a valid type")
            return
        }

        // Shows the Loading content until viewState emits; errors on that stream open an IDS error
        // on the activity.
        activity.setContent {
            LfwInfoSheetScaffold(
                vm.viewState.subscribeAsState(LfwInfoSheetState()) { activity.showIDSError(it) }.value.content
            )
        }

        val team: Team? = Codeowner_sharedshopper_lfw_info_sheetimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because handling them opens dialogs; stream
        // errors are only logged.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is LfwInfoSheetEffect.ErrorEffect -> {
                        val errorTitle = activity.getString(effect.error.titleRes)
                        val errorMessage = activity.getString(effect.error.messageRes)
                        // The primary action stays a resource id, while the title and message are
                        // resolved to strings first.
                        val errorPrimaryAction = effect.error.primaryActionRes
                        activity.showIDSError(
                            title = errorTitle,
                            message = errorMessage,
                            buttonRes = errorPrimaryAction,
                            onDismiss = {
                                intent.getStringExtra("type")?.let {
                                    // Re-reads the extra; onCreate has already checked it, so
                                    // retry sends LoadScreenEvent with refresh = true.
                                    runCatching { InfoSheetType.valueOf(it) }.getOrNull()
                                }?.let { type ->
                                    vm.processInput(
                                        LfwInfoSheetEvent.LoadScreenEvent(
                                            type, refresh = true
                                        )
                                    )
                                }
                            },
                        )
                    }
                }
            }, { logger.e(it) })

        // The first load uses refresh = false; only the error dialog's dismiss retries with
        // refresh = true.
        vm.processInput(LfwInfoSheetEvent.LoadScreenEvent(type, refresh = false))
    }
}
