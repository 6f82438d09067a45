/*
 * Carries out the side effects emitted for the home screen, one HomeEffect per call, by acting on
 * the ISHomeActivity it was built with. Depending on the effect, it routes to batches or other
 * screens, shows bottom sheets, toasts, rating prompts and surveys, or forwards batch pushes.
 * Several branches feed results back through activity.events.accept, so handling an effect can
 * produce new events. Work that outlives the call is added to the activity's disposables or
 * uiDisposables, so it is disposed together with them.
 */
package com.instacart.telvaren.v2.dashboard

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.shoppersurvey.ISShopperSurveyActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch.evaluation.common.HomeLfwInteractionSupport
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.survey.sentiment.ShopperSurveySentimentPrompt
import com.instacart.shopper.survey.sentiment.VerySadEmojiClickListener
import com.instacart.shopper.survey.sentiment.SadEmojiClickListener
import com.instacart.shopper.survey.sentiment.NeutralEmojiClickListener
import com.instacart.shopper.survey.sentiment.HappyEmojiClickListener
import com.instacart.shopper.survey.sentiment.VeryHappyEmojiClickListener
import com.instacart.shopper.survey.sentiment.DismissedSurveyListener
import com.instacart.shopper.survey.view.databinding.SentimentEmojisBinding
import com.instacart.shopper.toast.ToastUtil

import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class HomeEffectConsumer(
    private val activity: ISHomeActivity
) : Consumer<Any> {
    override fun accept(o: Any) {
        // The input is cast without a check, so anything that is not a HomeEffect throws
        // ClassCastException before any branch runs.
        when (val effect = o as HomeEffect) {
            is RouteBatchEffect -> {
                // The returned Disposable is added to activity.disposables, so the routing work is
                // disposed whenever that container is.
                activity.batchRouter.routeBatch(
                    activity,
                    activity.dialogManagerLifecycle.dialogManager,
                    effect.batchId,
                    null
                ).addTo(activity.disposables)
            }

            is RouteEffect -> {
                activity.startActivity(activity.intentProvider.intentFor(effect.route))
            }

            is ShowBottomSheetMessageEffect -> {
                val message = effect.message
                val dialog = BottomSheetDialog(activity, R.style.DashboardMessageBottomSheetStyle)
                val content =
                    (LayoutInflater.from(activity)
                        .inflate(R.layout.dashboard_message, null) as ViewGroup)

                // The dialog is stored on the activity before it is shown; a later message
                // replaces this reference with its own dialog.
                activity.bottomSheetMessageDialog = dialog

                content.findViewById<TextView>(R.id.message_tv).text = message

                // This auto-dismisses the sheet after 5000 ms on the main thread. The task is also
                // added to uiDisposables, so it is cancelled if that container is disposed first.
                val timeout = AndroidSchedulers.mainThread()
                    .scheduleDirect({ dialog.dismiss() }, 5000, TimeUnit.MILLISECONDS)
                timeout.addTo(activity.uiDisposables)

                // If the sheet is dismissed first, the pending timeout is disposed so the
                // scheduled task does not run later.
                dialog.setOnDismissListener { timeout.dispose() }
                dialog.setContentView(content)
                dialog.show()
            }

            is MaybeShowAppRatingPromptEffect ->
                activity.appRatingPromptFactory.create(
                    activity,
                    "default_tab_displayed"
                ).show()

            is ShowSurveyEffect -> {
                // Nps opens the survey activity and None does nothing. Sentiment shows a bottom
                // sheet only for the v2 survey type; any other sentiment type builds the prompt
                // but shows nothing.
                when (val surveyType = effect.type) {
                    is ISSurveyChecker.SurveyType.Nps -> {
                        val intent = Intent(activity, ISShopperSurveyActivity::class.java)
                        intent.putExtra(
                            "survey_key_strategy",
                            "NPS Survey"
                        )
                        // SINGLE_TOP reuses the survey activity when it is already on top, instead
                        // of stacking a second copy.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        TimberLogger.d("Starting NPS Survey from ISHomeActivity")
                        activity.startActivity(intent)
                    }

                    is ISSurveyChecker.SurveyType.Sentiment -> {
                        val promptFactory = activity.shopperSurveyPromptFactory
                        val data = surveyType.data
                        // The trailing lambda forwards the sentiment drivers data, together with
                        // the thank-you string id, to activity.events as a
                        // SentimentSurveyCompletionEvent.
                        val prompt = ShopperSurveySentimentPrompt(
                            activity,
                            promptFactory.shopperSurveysServiceApi,
                            promptFactory.ioCoroutineDispatcher,
                            promptFactory.analyticsApi
                        ) { sentimentDriversData ->
                            activity.events.accept(
                                SentimentSurveyCompletionEvent(
                                    sentimentDriversData,
                                    com.instacart.shopper.survey.sentiment.R.string.survey_submit_thanks_sentiment
                                )
                            )
                        }

                        // only the v2 sentiment survey is shown as a bottom sheet
                        if (data.type == SurveyType.SURVEY_TYPE_SENTIMENT_SURVEY_V2) {
                            // The seen event is tracked before the views are looked up, so it is
                            // sent even if the lookup below throws.
                            promptFactory.analyticsApi.track(
                                AnalyticsEvent(
                                    "surveys.sentiment_survey_seen",
                                    null,
                                    mapOf("id" to data.id, "version" to "v2")
                                )
                            )
                            val dialog = BottomSheetDialog(
                                activity,
                                com.telvaren.coreui.R.style.ISTransparentBottomSheet
                            )
                            val content =
                                (LayoutInflater.from(activity)
                                    .inflate(
                                        com.instacart.shopper.survey.sentiment.impl.R.layout.shopper_survey_sentiment,
                                        null
                                    ) as ViewGroup)

                            // missingId always holds the id currently being looked up. For
                            // example, when only the title is absent, the exception names the
                            // title id.
                            var missingId =
                                com.instacart.shopper.survey.sentiment.impl.R.id.shopper_survey_sentiment_included_layout
                            val includedLayout = ViewBindings.findChildViewById<View>(content, missingId)
                            if (includedLayout != null) {
                                val includedBinding = SentimentEmojisBinding.bind(includedLayout)
                                missingId =
                                    com.instacart.shopper.survey.sentiment.impl.R.id.shopper_survey_sentiment_title
                                val title = ViewBindings.findChildViewById<DesignTextView>(content, missingId)
                                if (title != null) {
                                    title.text = data.title
                                    val emojis = SentimentEmojisBinding.bind(includedBinding.root)
                                    // The five emoji views send very sad to very happy, in order.
                                    emojis.shopperSurveySentimentEmojiView1.setOnClickListener(VerySadEmojiClickListener(prompt, dialog, data))
                                    emojis.shopperSurveySentimentEmojiView2.setOnClickListener(SadEmojiClickListener(prompt, dialog, data))
                                    emojis.shopperSurveySentimentEmojiView3.setOnClickListener(NeutralEmojiClickListener(prompt, dialog, data))
                                    emojis.shopperSurveySentimentEmojiView4.setOnClickListener(HappyEmojiClickListener(prompt, dialog, data))
                                    emojis.shopperSurveySentimentEmojiView5.setOnClickListener(VeryHappyEmojiClickListener(prompt, dialog, data))
                                    // Cancelling the sheet, for example by back press or by
                                    // touching outside it, goes to DismissedSurveyListener rather
                                    // than to any emoji listener.
                                    dialog.setOnCancelListener(DismissedSurveyListener(prompt, data))
                                    dialog.setContentView(content)
                                    dialog.show()
                                    // Returning here skips the throw, so the throw is reached only
                                    // when one of the two views is missing.
                                    return
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    content.resources.getResourceName(missingId)
                            )
                        }
                    }

                    is ISSurveyChecker.SurveyType.None -> {}
                }
            }

            is PushBatchIntentEffect -> {
                // If the fragment in the main container is a HomeLfwInteractionSupport, it handles
                // the push directly. Otherwise, including when no fragment is there, the batch
                // uuid goes back to the event stream as an OnBatchPushEvent.
                val fragment =
                    activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                if (fragment is HomeLfwInteractionSupport) {
                    fragment.onBatchPush(effect.batchUuid)
                } else {
                    activity.events.accept(OnBatchPushEvent(effect.batchUuid))
                }
            }

            is ToastEffect -> {
                val container = activity.binding.toastContainer
                // A string resource id takes precedence over plain text: when textId is set its
                // string is shown even if text is also set, and only a null textId falls back to
                // effect.text.
                val text = effect.textId?.let { activity.getString(it) } ?: effect.text
                ToastUtil.show(
                    activity,
                    container,
                    text,
                    com.instacart.design.icon.R.drawable.ds_actions_confirm,
                    activity.colorFilterCache.greenColorFilter
                )
            }

            is SentimentSurveyCompletionEffect -> {
                // The callback passed to the launcher sends a ToastEvent carrying the thank-you
                // string back into the event stream.
                activity.sentimentDriversLauncher.launch(effect.sentimentDriversData) {
                    activity.events.accept(
                        ToastEvent(
                            activity.getString(com.instacart.shopper.survey.sentiment.R.string.survey_submit_thanks_sentiment)
                        )
                    )
                }
            }
        }
    }
}
