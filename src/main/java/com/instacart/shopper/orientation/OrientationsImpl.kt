/*
 * Decides whether an orientation should be shown and then displays it. Each show entry point
 * checks stored completion through orientationCompletedApi, resolves the data from an override or
 * the injected orientationData map, and hands the result to handleOrientation on the main thread.
 * handleOrientation shows Sheet data as an information sheet, and shows Full data by starting
 * FullOrientationActivity and pushing the data onto orientationRelay; in both cases the user's
 * action marks the orientation completed. Every subscription is held in a CompositeDisposable that
 * LifecycleDisposable ties to the activity's ON_DESTROY, and errors or unsupported data are only
 * logged through TimberLog.
 */
package com.instacart.shopper.orientation

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.common.collect.ImmutableMap
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.design.view.provider.ViewProvider
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_orientationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.CoilImage
import com.telvaren.coreui.design.LocalImage
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

class OrientationsImpl(
    val orientationData: ImmutableMap<String, OrientationData>,
    val orientationCompletedApi: ISOrientationCompletedRepoApi,
    val orientationRelay: Relay<OrientationData>,
    val trueTime: ISTrueTimeImpl,
    val analytics: OrientationAnalyticsImpl,
) : Orientations {

    override fun show(
        activity: ComponentActivity,
        orientationId: String,
        orientationDataOverride: OrientationData?,
        skipCompletedCheck: Boolean
    ) {
        val disposables = CompositeDisposable()
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)

        // Emits nothing when the orientation is already completed and skipCompletedCheck is false,
        // so no UI appears. The override wins over the map entry; if both are absent, null data
        // reaches handleOrientation, which logs it as unhandled.
        disposables += orientationCompletedApi.getCompletedOrientation(orientationId)
            .filter { completed -> !completed || skipCompletedCheck }
            .map { orientationId }
            .map { id -> Pair(id, orientationDataOverride ?: orientationData[id]) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    TimberLog.e(throwable, "Orientation load failed: $orientationId")
                },
                onSuccess = { (id, orientationData) ->
                    handleOrientation(activity, id, orientationData, skipCompletedCheck)
                }
            )

    }

    /**
     * concatMapMaybe queries ids one at a time in list order, and firstElement stops at the first
     * uncompleted one. For example, with prerequisites [a, b] and additional key c, where a is
     * completed and b is not, b is shown and c is never queried. If every id is completed, nothing
     * is shown. An additionalOrientations entry takes precedence over orientationData for the same
     * id, and completion is never skipped on this path.
     */
    override fun show(
        activity: ComponentActivity,
        prerequisites: List<String>,
        additionalOrientations: Map<String, OrientationData>
    ) {
        val disposables = CompositeDisposable()
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)

        // Shows the first orientation, in order, that has not been completed yet
        disposables += Observable.fromIterable(prerequisites + additionalOrientations.keys)
            .concatMapMaybe { orientationId ->
                orientationCompletedApi.getCompletedOrientation(orientationId)
                    .filter { completed -> !completed }
                    .map { orientationId }
            }.firstElement()
            .map { orientationId ->
                Pair(orientationId, additionalOrientations[orientationId] ?: orientationData[orientationId])
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    TimberLog.e(throwable, "Orientation load failed")
                },
                onSuccess = { (id, orientationData) ->
                    handleOrientation(activity, id, orientationData, false)
                }
            )
    }

    /**
     * Each call owns a fresh CompositeDisposable bound to the activity's destruction, which also
     * holds the completion writes fired later from sheet or accept callbacks. With
     * skipCompletedCheck true, the orientation is still shown but no completion is recorded.
     */
    fun handleOrientation(activity: ComponentActivity, orientationId: String, data: OrientationData?, skipCompletedCheck: Boolean) {
        val disposables = CompositeDisposable()
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)
        when (data) {
            is OrientationData.Sheet -> {
                fun markOrientationCompleted() {
                    if (skipCompletedCheck) return
                    disposables += orientationCompletedApi.markOrientationCompleted(orientationId, trueTime.safeNow())
                        .subscribeBy(onError = { throwable -> TimberLog.w(throwable) })
                }

                val builder = InformationSheetBuilder().apply {
                    description = Label(Text.value(data.description))
                    // Close and primary actions run the same three steps in order: record
                    // completion, run the data's own callback, then track disappearance.
                    closeAction(Label(Text.value(data.closeText)), {
                        markOrientationCompleted()
                        data.closeAction()
                        analytics.trackOrientationDisappear(orientationId)
                    })
                    title = Label(Text.value(data.title))

                    // The link row is added only when link text exists.
                    data.link?.let { link ->
                        link(Label(Text.value(link)), data.linkAction)
                    }

                    when (val illustration = data.illustration) {
                        is OrientationData.Image.Resource -> {
                            illustration(LocalImage(illustration.resId), illustration.scaleType)
                        }
                        is OrientationData.Image.URI -> {
                            illustration(CoilImage(illustration.uri), illustration.scaleType)
                        }
                        is OrientationData.Image.Animation -> {
                            illustrationViewProvider = object : ViewProvider<CoachMarkIllustrationDotLottieView> {
                                override fun getView(context: Context) = CoachMarkIllustrationDotLottieView(context)

                                override fun applyData(view: CoachMarkIllustrationDotLottieView) {
                                    // When animationPath is null the view is still created but
                                    // nothing plays.
                                    illustration.animationPath?.let { view.play(it) }
                                }
                            }
                        }
                        null -> {}
                    }

                    data.primaryAction?.let { primaryAction ->
                        primaryLabel = Label(Text.value(primaryAction))
                        this.primaryAction = {
                            markOrientationCompleted()
                            data.primaryActionClick()
                            analytics.trackOrientationDisappear(orientationId)
                        }
                    }

                    // Taps outside the sheet don't dismiss it, so a stray touch can't close it
                    // without going through an action's completion step.
                    dismissOnOutsideTouch = false
                }

                builder.build().show(activity)
                // Appearance is tracked only after the sheet has been shown.
                analytics.trackOrientationAppear(orientationId)
            }
            is OrientationData.Full -> {
                fun markOrientationCompleted() {
                    if (skipCompletedCheck) return
                    disposables += orientationCompletedApi.markOrientationCompleted(orientationId, trueTime.safeNow())
                        .subscribeBy(onError = { throwable -> TimberLog.w(throwable) })
                }

                // Copies every field unchanged except acceptAction, which is wrapped so completion
                // is recorded before the data's own accept callback runs.
                val fullOrientationData = OrientationData.Full(
                    data.title,
                    data.navigationIcon,
                    data.navigationClickListener,
                    data.centerImage,
                    data.menuItemText,
                    data.menuItemIcon,
                    data.menuItemClickListener,
                    data.orientations,
                    acceptAction = {
                        markOrientationCompleted()
                        data.acceptAction()
                    }
                )
                // The intent carries only the id; the data itself is published to orientationRelay
                // right after the start call.
                activity.startActivity(
                    Intent(activity, FullOrientationActivity::class.java).putExtra("orientation_id", orientationId),
                    Direction.BOTTOM_IN
                )
                orientationRelay.accept(fullOrientationData)
            }
            else -> TimberLog.a("Cannot handle orientation: $orientationId")
        }
    }
}

// Logger of the team owning this module, or the default logger when no owner is set
internal val TimberLog: Logger
    get() {
        val team = Codeowner_sharedshopper_orientationimpl.CODEOWNER
        // When an owner is set, the !! throws if teamTimberLoggers has no logger for that team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
