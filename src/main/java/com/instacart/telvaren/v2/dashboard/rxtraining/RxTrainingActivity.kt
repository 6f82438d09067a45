/*
 * Runs a screen where the user finishes two steps, a HIPAA training and an agreement, and then
 * submits to complete the training. inject fills the base activity's dependencies and the view
 * model factory, and it must run before viewModel is first read. onCreate builds the layout and
 * subscribes to two view model streams. Each viewState emission redraws the rows, sets the submit
 * button and caches the URLs and article id. Row taps become RxTrainingEvent inputs, and the view
 * model answers with RxTrainingEffect values that open a URL, a help article or a completion
 * sheet.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityRxTrainingBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.coreui.design.LocalImage
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * The view model holds the training progress. The activity keeps only the last URLs and article id
 * it received, because effect handling reads them later.
 */
class RxTrainingActivity : ISBaseActivity() {

    /**
     * Created on first access with no synchronization (LazyThreadSafetyMode.NONE), so it must only
     * be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRxTrainingBinding.inflate(layoutInflater)
    }

    lateinit var vmFactory: ISViewModelFactory<RxTrainingVM>
    /**
     * The factory is passed as a lambda and read only when viewModel is first accessed, so
     * vmFactory must already be set by inject at that point.
     */
    private val viewModel: RxTrainingVM by ViewModelDelegate(RxTrainingVM::class.java, { vmFactory }, false)

    /**
     * These three fields are copied from every viewState emission and read only by the effect
     * handler, which therefore uses whatever the most recent state held.
     */
    private var rxTrainingVideoUrl: String? = null
    private var agreementUrl: String? = null
    private var helpArticleId: Long? = null

    /**
     * Pulls each base-activity dependency from the app component and builds the screen's own
     * subcomponent, whose rxTrainingVMProvider backs the view model factory.
     */
    override fun inject(bundle: Bundle?, appParent: ApplicationParent) {
        val subcomponentFactory = appParent.rxTrainingComponent()
        val appComponent = subcomponentFactory.iSAppComponentImpl
        val subcomponent = DaggerISAppComponent.RxTrainingComponentImpl(appComponent)
        // Members injection of the base activity's dependencies and the view model factory
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
        demoModeApi = appComponent.demoModeApiImplProvider.get()
        featureApi = appComponent.iSFeatureApiImpl()
        driverRepoApi = appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        communicationRepo = appComponent.communicationRepoImplProvider.get()
        // Wrapped in DoubleCheck.lazy so the cache and batch repo are resolved on first use and
        // the same instance is reused afterwards.
        mLazyColorFilterCache = DoubleCheck.lazy(dagger.internal.Provider { appComponent.iSColorFilterCacheImplProvider.get() })
        batchRepoLazy = DoubleCheck.lazy(dagger.internal.Provider { appComponent.iSBatchRepoApiImplProvider.get() })
        intentProvider = appComponent.intentProvider()
        chatController = appComponent.chatControllerImpl()
        vmFactory = ISViewModelFactory(subcomponent.rxTrainingVMProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so edge-to-edge is already set up when
        // the window content is attached.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        with(binding.rxTrainingTopbar) {
            setTitle(getString(R.string.is_rx_training_intro_title))
            setNavigationIcon(Icons.ArrowLeft)
            // The back arrow only finishes this activity and sends nothing to the view model.
            setNavigationOnClickListener { finish() }
        }

        // The subscription starts on the io scheduler and delivers on the main thread, because
        // every handler below touches views.
        viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->
                binding.rxTrainingProgress.setVisibility(if (viewState.isLoading) View.VISIBLE else View.GONE)
                // Enabled only when both flags are true. For example, HIPAA passed but agreement
                // unsigned leaves the button disabled, and the completion effect checks this same
                // state.
                binding.rxTrainingSubmitButton.isEnabled = viewState.isHIPAAPassed && viewState.isAgreementSigned
                rxTrainingVideoUrl = viewState.rxTrainingVideoUrl
                agreementUrl = viewState.agreementUrl
                // Null stays null here, and the learn-more effect then falls back to a fixed
                // article id.
                helpArticleId = viewState.helpArticleId?.toLong()

                // All four rows are rebuilt from scratch on every emission rather than updated in
                // place, so their icons always match the latest state.
                binding.rxTrainingIntroBody.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                    ).apply {
                        leading(getString(R.string.is_rx_training_intro_body))
                    }.build("")
                )
                // Tapping the link does not navigate directly. It sends LearnMoreClickEvent, and
                // navigation happens only if the view model emits NavigateToLearnMoreArticle.
                binding.rxTrainingLearnMore.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                    ).apply {
                        leading(
                            label = label(getString(R.string.is_learn_more), textColor = TextColor.ACTION),
                            option = Row.LeadingOption.Selectable {
                                viewModel.processInput(RxTrainingEvent.LearnMoreClickEvent)
                            }
                        )
                    }.build("")
                )
                binding.rxTrainingHipaa.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                        DesignR.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    ).apply {
                        // The confirm icon color is the only visual sign of progress: enabled when
                        // isHIPAAPassed is true, disabled otherwise.
                        leading(
                            label = label(getString(R.string.is_rx_training_hipaa_title), fontStyle = DesignR.attr.ds_font_semi_bold),
                            option = Row.LeadingOption.Icon(
                                icon = Icons.Confirm,
                                color = if(viewState.isHIPAAPassed) TextColor.ACTION.enabled
                                    else TextColor.ACTION.disabled
                            ) {
                                viewModel.processInput(RxTrainingEvent.HIPAAClickEvent)
                            }
                        )
                        // The trailing chevron sends the same HIPAAClickEvent as the leading icon,
                        // so both ends of the row behave the same.
                        trailing(
                            option = Row.TrailingOption.Icon(
                                icon = Icons.ChevronRight,
                                color = TextColor.DISABLED
                            ) {
                                viewModel.processInput(RxTrainingEvent.HIPAAClickEvent)
                            }
                        )
                    }.build("")
                )
                binding.rxTrainingAgreement.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                        DesignR.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    ).apply {
                        // Same pattern as the HIPAA row, driven by isAgreementSigned and
                        // AgreementClickEvent.
                        leading(
                            label = label(getString(R.string.is_rx_training_agreement_title), fontStyle = DesignR.attr.ds_font_semi_bold),
                            option = Row.LeadingOption.Icon(
                                icon = Icons.Confirm,
                                color = if(viewState.isAgreementSigned) TextColor.ACTION.enabled
                                    else TextColor.ACTION.disabled
                            ) {
                                viewModel.processInput(RxTrainingEvent.AgreementClickEvent)
                            }
                        )
                        trailing(
                            option = Row.TrailingOption.Icon(
                                icon = Icons.ChevronRight,
                                color = TextColor.DISABLED
                            ) {
                                viewModel.processInput(RxTrainingEvent.AgreementClickEvent)
                            }
                        )
                    }.build("")
                )

                // Registered inside the state subscriber, so it is set again on each emission. The
                // handler only sends an event, and the decision to show the sheet is made in the
                // effect handler.
                ViewUtils.setOnClick(binding.rxTrainingSubmitButton) {
                    viewModel.processInput(RxTrainingEvent.CompleteTrainingEvent)
                }
            },{
                // An error on the state stream is shown through showError using the throwable's
                // message, and after that no further state is received.
                showError(ISErrorContent(message = it.message))
            }).addTo(mDisposables)

        // These are one-off navigation effects. Each branch acts on the fields cached from
        // viewState rather than on data carried by the effect.
        viewModel.viewEffects
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when(it) {
                    // Opens the cached training video URL in whichever app handles ACTION_VIEW.
                    RxTrainingEffect.NavigateToHIPAATraining -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rxTrainingVideoUrl))
                        startActivity(intent)
                    }
                    RxTrainingEffect.NavigateToAgreementSigning -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(agreementUrl))
                        startActivity(intent)
                    }
                    RxTrainingEffect.NavigateToLearnMoreArticle -> {
                        // Uses the article id from the last state, or the hard-coded fallback when
                        // none was provided.
                        val route = Route.HelpCenter.Article(
                            screen = ISHelpCenterScreen.RxTraining,
                            articleId = helpArticleId ?: 131L
                        )

                        // Starts the help center route with a right-in, left-out transition.
                        ISActivityExt.startActivity(
                            this,
                            intentProvider.intentFor(route),
                            Direction.RIGHT_IN_LEFT_OUT
                        )
                    }

                    RxTrainingEffect.CompleteTrainingEffect -> {
                        // The sheet appears only if the submit button is currently enabled,
                        // meaning both steps were done according to the last state received.
                        if(binding.rxTrainingSubmitButton.isEnabled) {
                            val builder = InformationSheetBuilder()
                            builder.description = Label(Text.fromResource(R.string.is_rx_training_complete_sheet_body))
                            builder.closeAction(
                                Label(Text.fromResource(R.string.is_rx_training_complete_sheet_close))
                            ) {
                                finish()
                            }
                            builder.title = Label(Text.fromResource(R.string.is_rx_training_complete_sheet_title))
                            val sheetBuilder = builder.illustration(LocalImage(R.drawable.ic_rx_training_certificationcard))
                            // Touching outside does not dismiss the sheet. Its close action
                            // finishes the activity.
                            sheetBuilder.dismissOnOutsideTouch = false
                            sheetBuilder.build().show(this)
                        }
                    }
                }
            }, {
                // Logs the error as a warning, then hands it to ISErrorController only when this
                // activity implements ErrorView. Otherwise the error is only logged.
                val reference = WeakReference<Context>(this)
                TimberLogger.w(it)
                val context = reference.get()
                if(context is ErrorView)
                    ISErrorController.handleError(it, context)
            }).addTo(mDisposables)
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just the first, so the view model receives it again when the
        // user returns from an opened URL or article.
        viewModel.processInput(RxTrainingEvent.ScreenLoadEvent)
    }
}
