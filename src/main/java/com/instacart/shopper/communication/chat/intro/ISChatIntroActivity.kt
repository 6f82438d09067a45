/*
 * Lets the user pick or type a chat intro message and hands it back to the calling screen, with an
 * optional locale. onCreate sets up the layout and a horizontal template carousel, and resolves
 * DEFAULT_LOCALE. It then subscribes to the view model's state and effect streams before merging
 * UI events into processInput, so the screen is listening before the load request goes out. All
 * three subscriptions go into mDisposables, which is tied to ON_DESTROY. A SaveIntroEffect ends
 * the flow by setting RESULT_OK with the message and finishing.
 */
package com.instacart.shopper.communication.chat.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.communication.CommunicationComponent
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.communication.impl.databinding.IsActivityChatIntroBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.locale.getLocale
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import javax.inject.Inject

class ISChatIntroActivity : BaseActivity<CommunicationComponent.Parent>() {

  @Inject
  lateinit var vmFactory: ISViewModelFactory<ISChatIntroVM>

  @Inject
  lateinit var inStoreRoulette: InStoreRouletteImpl

  /**
   * The set is registered with LifecycleDisposable for ON_DESTROY, so each subscription added in
   * onCreate is scoped to this activity's lifetime.
   */
  private val mDisposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * NONE skips locking, which assumes the binding is only touched on the main thread;
   * setContentView in onCreate is its first use.
   */
  val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityChatIntroBinding.inflate(layoutInflater) }

  val viewModel: ISChatIntroVM by ViewModelDelegate(ISChatIntroVM::class.java, { vmFactory }, false)

  private val adapter = ISChatIntroAdapter()

  /**
   * Assigned once in onCreate before any subscription reads it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var DEFAULT_LOCALE: Locale

  override fun inject(savedInstanceState: Bundle?, parent: CommunicationComponent.Parent) {
    parent.communicationComponent().inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()

    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.root.systemBarsPaddingWithImePadding()

    supportActionBar?.apply {
      setTitle(R.string.is_chatIntro_title)
      setIndicator(CoreUiR.drawable.is_back_black)
    }

    binding.isChatIntroRecycler.apply {
      adapter = this@ISChatIntroActivity.adapter

      layoutManager = LinearLayoutManager(this@ISChatIntroActivity, RecyclerView.HORIZONTAL, false)
      addItemDecoration(ChatIntroDecoration())
    }

    // A missing or blank "locale" extra falls back to the first configured locale. For example, an
    // extra of "" fails takeIf, gives null, and the device locale is used.
    DEFAULT_LOCALE = intent.getStringExtra("locale")?.takeIf {
      it.isNotBlank()
    }?.let { getLocale(it) } ?: resources.configuration.locales[0]

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ state ->
        with(adapter.introTemplates) {
          // The whole template list is replaced on each state, which is why the adapter is
          // refreshed with notifyDataSetChanged rather than per-item notifications.
          clear()
          addAll(state.intros)
        }
        adapter.notifyDataSetChanged()

        // Setting text here also fires textChanges below, so each state emission feeds an
        // EditIntroEvent back to the view model.
        binding.isChatIntroEdit.setText(state.customGreeting)
        binding.isChatIntroButton.isEnabled = !state.isLoading
        binding.isChatIntroProgressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // When the Quebec flag is off, the pills container is left at its layout visibility and
        // never bound.
        if (inStoreRoulette.hasQuebecEnabled()) {
          with(binding.chatIntroPills) {

            isVisible = true
            bind(
              PillsContainer.RenderModel(
                pills = state.locales.map {
                  val title = it.displayLanguage
                  // Elvis binds tighter than ==, so this compares against selectedLocale, or
                  // DEFAULT_LOCALE when nothing is selected yet. With no selection, the pill for
                  // the starting locale is highlighted.
                  val isSelected = it == state.selectedLocale ?: DEFAULT_LOCALE
                  Pill.RenderModel(
                    isSelected = isSelected,
                    name = title,
                    onPillSelected = { viewModel.processInput(ISChatIntroEvent.LocaleClickEvent(it)) }
                  )
                }, selectedPillLabel = resources.getString(R.string.chatIntro_selected_pill),
                title = resources.getString(R.string.chatIntro_pill_title),
                onOpenSheetTap = {

                }
              )
            )
          }
        }

      }, { error ->
        val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
        // Uses the team's logger when a codeowner is set, otherwise TimberLogger. The !! throws if
        // the map has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(error, "Unexpected VM error")
      })
      .addTo(mDisposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is ISChatIntroEffect.IntroTemplateEffect -> {
            binding.isChatIntroEdit.setText(effect.message)
          }
          is ISChatIntroEffect.SaveIntroEffect -> {
            // The caller reads "message" and, only when the view model chose one, "locale".
            val intent = Intent().putExtra("message", effect.intro)
            effect.selectedLocale?.let { intent.putExtra("locale", it) }
            setResult(Activity.RESULT_OK, intent)
            finish()
          }
          is ISChatIntroEffect.EditIntroEffect -> {
            binding.isChatIntroRecycler.isVisible = effect.showCarousel
            binding.isChatIntroButton.isVisible = effect.showButton
            // Both this effect and the state renderer write isChatIntroButton.isEnabled, so
            // whichever stream emits last decides the button's state.
            binding.isChatIntroButton.isEnabled = !effect.showLengthWarning
            binding.isChatIntroWarning.isVisible = effect.showLengthWarning
          }
        }
      }, { error ->
        val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(error, "Unexpected VM error")
      })
      .addTo(mDisposables)

    // LoadScreenEvent is emitted first and carries the resolved DEFAULT_LOCALE. Adapter taps, save
    // clicks and text edits follow as they happen.
    Observable.mergeArray(
      Observable.just(ISChatIntroEvent.LoadScreenEvent(DEFAULT_LOCALE)),
      adapter.eventEmitter,
      binding.isChatIntroButton.clicks().map {
        // The text is read at click time, so the saved intro is whatever the field shows at that
        // moment.
        ISChatIntroEvent.SaveIntroClick(binding.isChatIntroEdit.text.toString())
      },
      binding.isChatIntroEdit.textChanges().map { ISChatIntroEvent.EditIntroEvent(it.toString()) }
    ).subscribe({ viewModel.processInput(it) }, { error ->
      val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(error, "Unexpected VM error")
    }).addTo(mDisposables)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Finishing from the up arrow sets no result, so the caller receives RESULT_CANCELED.
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
