/*
 * Shows a notice sheet when the shopper's batch has customers whose communication locale differs,
 * driven by a CommunicationLocaleViewModel fetched from the activity's ViewModelStore. On create,
 * the observer subscribes once to the view model's effects on the main thread and keeps the
 * subscription in a CompositeDisposable tied to the activity's ON_DESTROY event. On every resume,
 * it reads the batch id from the launching intent and sends a check event to the view model.
 * Presenting effects build localized title and description text and show the sheet. Error effects
 * go to showIDSError.
 */
package com.instacart.shopper.shopping.list.communicationlocale

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopping.list.impl.R
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Must be added as an observer of the activity's lifecycle, since both the subscription and the
 * check run only from lifecycle callbacks.
 */
class CommunicationLocaleLifecycleObserver(
    private val activity: ComponentActivity,
    viewModelFactory: ISViewModelFactory<CommunicationLocaleViewModel>
) : DefaultLifecycleObserver {

    /**
     * The explicit key means any lookup in this activity's store with the same key and class
     * returns the same instance, so this view model outlives configuration changes with the
     * activity's store.
     */
    private val viewModel: CommunicationLocaleViewModel = ViewModelProvider(
        activity.viewModelStore,
        viewModelFactory,
        activity.defaultViewModelCreationExtras
    )[
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + CommunicationLocaleViewModel::class.java.canonicalName,
        CommunicationLocaleViewModel::class.java
    ]

    /**
     * One sheet view is reused for every effect; its dialog state is checked before each show.
     */
    private val informationSheet = InformationSheetView(activity)
    private val resources: Resources = activity.resources

    override fun onCreate(owner: LifecycleOwner) {
        val disposable = CompositeDisposable()
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposable)
        // Observed on the main thread because the handlers read resources and show a dialog.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        // Uses the team's logger when a code owner is set, otherwise the shared
                        // companion logger.
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger.Companion
                    }
                    logger.e(it, "Communication locale sheet error. Notify In-Store")
                },
                onNext = { effect ->
                    when (effect) {
                        is CommunicationLocaleEffect.PresentCommunicationLocaleSheet -> {
                            // The sheet is shown only when this list passes isNotEmptyNorNull;
                            // otherwise the effect is dropped silently.
                            val customerNamesWithDiffLocale = effect.customerNamesWithDiffLocale
                            if (customerNamesWithDiffLocale.isNotEmptyNorNull()) {
                                val communicationLocale = effect.communicationLocale
                                // With one name, e.g. ["A"], the single-batch string gets "A" and
                                // the locale; with ["A","B"], the multi-batch string gets "A, B",
                                // then "B", then the locale.
                                val title = if (customerNamesWithDiffLocale.size == 1) {
                                    resources.getString(
                                        R.string.communication_locale_sheet_single_batch_title,
                                        customerNamesWithDiffLocale[0],
                                        communicationLocale
                                    )
                                } else {
                                    resources.getString(
                                        R.string.communication_locale_sheet_multi_batch_title,
                                        customerNamesWithDiffLocale.joinToString(),
                                        customerNamesWithDiffLocale.last(),
                                        communicationLocale
                                    )
                                }
                                val description = resources.getString(
                                    R.string.communication_locale_sheet_description,
                                    communicationLocale
                                )

                                // onResume can trigger the check again while the sheet is open, so
                                // a showing dialog is left as is rather than reconfigured.
                                if (!informationSheet.dialog.isShowing) {
                                    // Both callbacks passed here are no-ops, and the button reads
                                    // the shared "got it" string.
                                    informationSheet.setConfiguration(
                                        InformationSheet(
                                            null,
                                            Label(Text.value(title)),
                                            Label(Text.value(description)),
                                            null,
                                            { },
                                            Label(Text.fromResource(com.telvaren.fulfillment_utils.R.string.is_got_it)),
                                            { },
                                            null,
                                            null,
                                            true,
                                            null,
                                            null
                                        )
                                    )
                                    informationSheet.show()
                                }
                            }
                        }

                        is CommunicationLocaleEffect.Error -> {
                            // Errors from the view model are shown in the activity rather than
                            // logged like stream errors.
                            activity.showIDSError(effect.error)
                        }
                    }
                }
            )
            .addTo(disposable)
    }

    /**
     * Runs on every resume, so the locale check repeats each time the activity returns to the
     * foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        // The batch id extra may arrive either as a Long or as a numeric String.
        val batchId = (activity.intent.extras?.get("batch_id") as? Long)
            ?: (activity.intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing or unparsable id becomes -1L, e.g. "abc" gives -1L and "42" gives 42L; the
        // view model receives it either way.
        viewModel.processInput(CommunicationLocaleEvent.CheckCommunicationLocale(batchId))
    }
}
