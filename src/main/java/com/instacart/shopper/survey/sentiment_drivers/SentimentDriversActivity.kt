/*
 * Shows a survey screen where the user picks sentiment drivers or writes a comment, then submits
 * or dismisses it. inject runs first: it reads SentimentDriversData from the launching intent and
 * builds a per-survey component, the list controller and the view model factory. The lifecycle
 * observer's onCreate relies on those fields to inflate the screen, attach the controller and wire
 * the close icon and submit button. View states then refresh the button and list, and view effects
 * end the activity with RESULT_OK. Both subscriptions are added to one CompositeDisposable.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import com.instacart.shopper.log.Codeowner_sharedshopper_survey_sentimentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.survey.sentiment.impl.R
import com.instacart.shopper.survey.sentiment.impl.databinding.SentimentDriversScreenBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode

class SentimentDriversActivity : BaseActivity<SentimentDriversComponent.Parent>(), Trackable {

  lateinit var vmFactory: ISViewModelFactory<SentimentDriversViewModel>
  /**
   * vmFactory is passed as a lambda, so the lateinit field is not read when the delegate is built;
   * inject must set it before viewModel is first used.
   */
  val viewModel: SentimentDriversViewModel by ViewModelDelegate(SentimentDriversViewModel::class.java, { vmFactory }, false)

  lateinit var controller: SentimentDriversController

  /**
   * Inflates without a parent and checks the three required children in order. missingId always
   * holds the last id looked up, so the exception names the first one absent: a found list but
   * missing navigation layout reports survey_sentiment_drivers_navigationlayout.
   */
  val binding: SentimentDriversScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
    val view = layoutInflater.inflate(R.layout.sentiment_drivers_screen, null, false)
    var missingId = R.id.survey_sentiment_drivers_list
    val list = ViewBindings.findChildViewById<SingleContextPoolEpoxyRecyclerView>(view, missingId)
    if (list != null) {
      missingId = R.id.survey_sentiment_drivers_navigationlayout
      val navigationLayout = ViewBindings.findChildViewById<TopNavigationLayout>(view, missingId)
      if (navigationLayout != null) {
        missingId = R.id.survey_sentiment_drivers_submit
        val submit = ViewBindings.findChildViewById<FooterButton>(view, missingId)
        if (submit != null) {
          return@lazy SentimentDriversScreenBinding(view as ConstraintLayout, submit, navigationLayout, list)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun inject(savedInstanceState: Bundle?, injector: SentimentDriversComponent.Parent) {
    // Null when the extra is absent or holds another type, thanks to the safe cast.
    val data = intent.extras?.getParcelableCompat(SENTIMENT_DRIVERS_DATA_EXTRA, SentimentDriversData::class.java) as? SentimentDriversData
    if (data != null) {
      val factory = injector.sentimentDriversComponent()
      val appComponent = factory.iSAppComponentImpl
      // The component is built per activity with this survey's data, so the view model provider
      // below is tied to it.
      val component = DaggerISAppComponent.SentimentDriversComponentImpl(appComponent, data)
      controller = SentimentDriversController(appComponent.context())
      vmFactory = ISViewModelFactory(component.sentimentDriversViewModelProvider)
    } else {
      // On missing data the activity finishes and leaves controller and vmFactory unassigned; the
      // log goes to the code owner team's logger if one is set, else to TimberLogger.
      finish()
      val team: Team? = Codeowner_sharedshopper_survey_sentimentimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.a("Sentiment Drivers Survey data is missing")
    }
  }

  init {
    onBackPressedDispatcher.addCallback(this) {
      // Back presses are consumed; the survey is closed from the toolbar instead.
    }
  }

  val disposable = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      // Edge-to-edge is enabled before content is set, and the padding below keeps content clear
      // of system bars and the keyboard.
      enableEdgeToEdgeShopper()
      super.onCreate(owner)
      setContentView(binding.root)
      binding.root.systemBarsPaddingWithImePadding()

      // Needs controller from inject.
      binding.surveySentimentDriversList.setController(controller)
      binding.surveySentimentDriversNavigationlayout.apply {
        navigationIcon = Icons.Close
        isCollapsed = true
        isLiftOnScroll = true
        toolbar.setNavigationOnClickListener {
          viewModel.processInput(SentimentDriversEvent.DismissSurvey())
        }
      }

      disposable += viewModel.viewState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { state ->
            binding.surveySentimentDriversSubmit.button.apply {
              setButtonText(state.submitButtonText)
              setStyle(com.instacart.design.molecules.Button.Style.PRIMARY)
              isEnabled = state.userSelected.isNotEmpty() || state.commentBoxText.isNotEmpty()
              setOnClickListener {
                viewModel.processInput(SentimentDriversEvent.SubmitSurvey(state))
              }
            }
            // The button updates on every state, but the list is redrawn only when the state asks
            // for it.
            if (!state.redrawEpoxy) return@subscribe
            controller.setData(state, viewModel)
          },
          { error ->
            throw IllegalStateException("$error")
          }
        )

      disposable += viewModel.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { effect ->
            when (effect) {
              is SentimentDriversEffect.SubmitSurvey,
              is SentimentDriversEffect.DismissSurvey -> {
                // Submit and dismiss give the same result code, so the caller cannot tell them
                // apart by it.
                setResult(Activity.RESULT_OK)
                finish()
              }
            }.javaClass
            // Using the when as an expression makes it exhaustive
          },
          { error ->
            throw IllegalStateException("$error")
          }
        )
    }
  }

  override fun screenEvent(name: String): AnalyticsEvent {
    // Reads the extra again; the "id" property is null when the data is missing.
    val sentimentDriversData = intent.extras?.getParcelableCompat(SENTIMENT_DRIVERS_DATA_EXTRA, SentimentDriversData::class.java) as? SentimentDriversData
    return AnalyticsEvent("surveys.sentiment_survey.drivers", name, properties = mapOf("id" to sentimentDriversData?.surveyId))
  }

  companion object {
    /**
     * Callers must put SentimentDriversData under this key.
     */
    private const val SENTIMENT_DRIVERS_DATA_EXTRA = "SURVEY_TYPE_EXTRA"
  }
}
