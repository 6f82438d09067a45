/*
 * Connects a scan view model to an activity's lifecycle. On each start it subscribes to the view
 * state, the view effects and the user events, and all three subscriptions go into a composite
 * that is cleared at stop. The view state shows or hides a loading dialog. The effects open a
 * confirmation sheet for scan errors, show a success message, show errors, close popups or start
 * another activity. Events accepted on the relay, including the sheet's close action, are
 * throttled and then passed to the view model.
 */
package com.instacart.shopper.automate.scan

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.loading.LoadingDialogFragment
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.success.showScanSuccess
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScanLifecycleObserverImpl(
    private val activity: ComponentActivity,
    private val scanProcessor: ScanProcessor,
    private val intentProvider: DefaultIntentProvider,
    factory: ScanViewModel.Factory,
) : ScanLifecycleObserver,
    ViewModelStoreOwner by activity,
    SavedStateRegistryOwner by activity
{
    // The view model is built through the factory and receives the scanProcessor given to this
    // observer. It is looked up through the store owner, which this class delegates to the
    // activity.
    private val viewModel: ScanViewModel by ViewModelDelegate(
        ScanViewModel::class.java,
        { ISViewModelFactory { factory.create(scanProcessor) } },
        false
    )

    // Cleared when this owner reaches ON_STOP
    private val disposables = CompositeDisposable().also {
        // This pairs with onStart, which adds new subscriptions at each start, so each start and
        // stop cycle ends its own subscriptions.
        LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it)
    }
    // A PublishRelay emits only to current subscribers, so events accepted while the screen is
    // stopped are dropped.
    internal val eventRelay = PublishRelay.create<ScanEvent>()
    // Both sheets are created once and reused for every effect.
    private val confirmationSheet = ConfirmationSheetView(context = activity)
    private val informationSheet = InformationSheetView(context = activity)

    init {
        // If the activity is already started when this runs, the lifecycle replays onStart to the
        // new observer right away.
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.isLoading) {
                        // Both branches use the same tag, so the hide branch finds the dialog that
                        // the show branch added.
                        val dialogTag = LoadingDialogFragment::class.simpleName
                        // If the activity is not a FragmentActivity, no loading dialog is shown.
                        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager

                        if (fragmentManager != null) {
                            // An existing tagged fragment is reused, so repeated loading states do
                            // not stack dialogs.
                            val loadingFragment = fragmentManager
                                .findFragmentByTag(dialogTag) as? LoadingDialogFragment
                                ?: LoadingDialogFragment()

                            if (!loadingFragment.isAdded) {
                                // showNow commits at once, so the next loading emission finds the
                                // fragment already added and skips showing it again.
                                loadingFragment.showNow(
                                    fragmentManager,
                                    dialogTag
                                )
                            }
                        }
                    } else {
                        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
                        (fragmentManager
                            ?.findFragmentByTag(LoadingDialogFragment::class.simpleName) as? LoadingDialogFragment)
                            ?.takeIf { it.isAdded }
                            ?.dismiss()
                    }
                },
                onError = { activity.showIDSError(it) }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        is ScanEffect.ScanError -> {
                            // An open sheet is closed first, so a new error replaces the previous
                            // one.
                            if (confirmationSheet.dialog.isShowing) {
                                confirmationSheet.dialog.dismiss()
                            }
                            val builder = ConfirmationSheetBuilder()
                            builder.description = Label(Text.fromResource(it.error.message))
                            builder.confirmLabel = Label(Text.fromResource(R.string.try_again))
                            builder.closeLabel = Label(Text.fromResource(it.error.fallbackAction))
                            // The close action goes through the relay, so it is throttled like any
                            // other event.
                            builder.closeAction = { _ ->
                                eventRelay.accept(ScanEvent.ManualBarcode())
                            }
                            builder.title = Label(Text.fromResource(it.error.title))
                            // The sheet cannot be closed by tapping outside it, so the user must
                            // choose one of its two actions.
                            builder.dismissOnOutsideTouch = false
                            builder.build().also {
                                confirmationSheet.setConfiguration(it)
                                confirmationSheet.show()
                            }
                        }
                        is ScanEffect.ScanSuccess -> {
                            // The Success input reaches the view model only after the success
                            // message is dismissed.
                            activity.showScanSuccess(
                                it.confirmation.asText(activity.resources),
                                onDismiss = { viewModel.processInput(ScanEvent.Success()) }
                            )
                        }
                        is ScanEffect.DismissPopups -> {
                            confirmationSheet.dialog.dismiss()
                            informationSheet.dialog.dismiss()
                        }
                        is ScanEffect.Error -> {
                            // Error effects that carry no error are ignored.
                            it.error?.let { activity.showIDSError(it) }
                        }
                        is ScanEffect.Navigate -> {
                            val intent = intentProvider.intentFor(it.route)
                            activity.startActivity(intent)
                        }
                    }
                },
                onError = {
                    activity.showIDSError(it)
                }
            )
            .addTo(disposables)

        // Only the first event in each 500 ms window passes. For example, events at 0, 200 and 600
        // ms forward only the ones at 0 and 600. The forwarded events reach processInput on an io
        // thread.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                { viewModel.processInput(it) },
                { activity.showIDSError(it) }
            ).addTo(disposables)
    }
}
