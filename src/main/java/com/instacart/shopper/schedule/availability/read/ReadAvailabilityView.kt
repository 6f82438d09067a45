/*
 * A custom ConstraintLayout that shows a weekly availability list through a view model fed with
 * events and observed for states and effects. On attach it merges a one-off load event, header
 * clicks and empty-state button clicks into the view model's input. It renders each state as a
 * progress indicator plus one of three containers: content, error or empty. Effects open an
 * activity built by the injected intent provider. All subscriptions share one composite that is
 * cleared on detach, and the layout must be inflated in onFinishInflate before attach, because the
 * attach code reads both bindings.
 */
package com.instacart.shopper.schedule.availability.read

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.instacart.design.R as DesignR
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ReadAvailabilityContainerBinding
import com.instacart.shopper.schedule.impl.databinding.ReadAvailabilityEmptyBinding
import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.ids.epoxy.models.TMRowEpoxyModel
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.extensions.getString
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

public class ReadAvailabilityView constructor(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), ISInjectable<ScheduleComponent.Parent>, ViewModelStoreOwner {
  /**
   * The cast throws ClassCastException unless the hosting context is a ViewModelStoreOwner; the
   * view model then lives in the host's store rather than with this view.
   */
  private val viewModelStoreOwner: ViewModelStoreOwner = context as ViewModelStoreOwner
  override val viewModelStore: ViewModelStore
    get() = viewModelStoreOwner.viewModelStore

  /**
   * Runs during construction, before onFinishInflate, so the lateinit bindings are not set yet at
   * this point.
   */
  init {
    create(null)
  }

  private lateinit var binding: ReadAvailabilityContainerBinding
  private lateinit var emptyLayoutBinding: ReadAvailabilityEmptyBinding

  @Inject
  lateinit var vmFactory: ISViewModelFactory<ReadAvailabilityVM>

  @Inject
  lateinit var intentProvider: IntentProvider

  // Scoped to the hosting store owner under a key derived from the view model's class name
  val viewModel: ReadAvailabilityVM by lazy {
    val factory = vmFactory
    // Any caller that uses the same prefix and class in the same host store gets this same
    // instance back.
    val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ReadAvailabilityVM::class.java.canonicalName
    val owner: ViewModelStoreOwner = this
    val store = owner.viewModelStore
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
    ViewModelProvider(store, factory, extras).get(key, ReadAvailabilityVM::class.java)
  }

  private val disposables = CompositeDisposable()

  private val setAvailabilitySubject: PublishRelay<ReadAvailabilityEvent.SetAvailabilityEvent> = PublishRelay.create()

  // Team logger for this module's code owner, falling back to the default logger
  private val logger: Logger
    get() {
      val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
      // The !! throws if the map holds no logger for the code-owner team.
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

  /**
   * The component is built against the application context, not the hosting activity context.
   */
  override fun componentContext(): Context = context.applicationContext

  override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
    DaggerScheduleComponent.factory().create(parent).inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Just emits once per subscription, so every re-attach sends a fresh load request; an error in
    // this merged stream is logged as a warning and ends the input subscription.
    Observable.merge<ReadAvailabilityEvent>(
      Observable.just(ReadAvailabilityEvent.ReadAvailabilityLoadEvent),
      setAvailabilitySubject,
      emptyLayoutBinding.setAvailabilityButton.clicks().map { ReadAvailabilityEvent.SetAvailabilityEvent }
    ).subscribe(viewModel::processInput, logger::w).addTo(disposables)

    // States are moved to the main thread because every branch below touches views.
    viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe({ state ->
      if (state.contentState == ContentState.Loading) {
        binding.readAvailabilityProgress.show()
      } else {
        binding.readAvailabilityProgress.hide()
      }

      // The Loading branch leaves the container visibilities as they were, so whatever container
      // was showing stays visible under the progress indicator.
      when (val contentState = state.contentState) {
        ContentState.Loading -> Unit
        ContentState.Empty -> {
          setContainerVisibilities(emptyVisible = true)
        }
        ContentState.Error -> {
          setContainerVisibilities(error = true)
        }
        is ContentState.Content -> {
          setContainerVisibilities(content = true)
          // The header uses the fixed id "header", and each day row is keyed by its date's epoch
          // millis, which lets Epoxy diff rows between states.
          binding.readAvailabilityContent.withModels {
            val readAvailabilityHeader = contentState.readAvailabilityHeader
            add(ReadAvailabilityHeaderEpoxyModel(readAvailabilityHeader).apply {
              id("header")
              updateClicks = { setAvailabilitySubject.accept(ReadAvailabilityEvent.SetAvailabilityEvent) }
            })
            contentState.availabilityDayRows.forEach { readAvailabilityDay ->
              val dayText = getString(DateExt.getDayOfWeekStringRes(readAvailabilityDay.date), this@ReadAvailabilityView)
              // The count selects the plural form and is also passed as the format argument, so a
              // totalHours of 8 fills the quantity string's placeholder with 8.
              val hoursText = resources.getQuantityString(
                R.plurals.hours,
                readAvailabilityDay.totalHours,
                readAvailabilityDay.totalHours
              )
              val model = TMRowEpoxyModel(
                dayText,
                readAvailabilityDay.availabilityBlocks,
                startLabel2 = hoursText,
                startLabel1TextAppearance = DesignR.style.ds_body_large_2,
                startLabel2TextAppearance = DesignR.style.ds_body_large_2,
                dividerType = TMRow.RowDividerType.CENTER,
                dividerPlacement = TMRow.RowDividerPlacement.BOTTOM,
              )
              model.id(readAvailabilityDay.date.time)
              add(model)
            }
          }
        }
      }
    }, { error(it) }).addTo(disposables)
    viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({
      when (it) {
        is ReadAvailabilityEffect.SetAvailabilityEffect -> {
          // The effect's route is resolved to an Intent and started from this view's context.
          context.startActivity(intentProvider.intentFor(it.route))
        }
      }
    }, { error(it) }).addTo(disposables)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // clear, unlike dispose, leaves the composite usable, so the next onAttachedToWindow can add
    // new subscriptions.
    disposables.clear()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Both bindings bind to this view as root, so the empty-state views must be part of the
    // inflated container layout.
    LayoutInflater.from(context).inflate(R.layout.read_availability_container, this)
    binding = ReadAvailabilityContainerBinding.bind(this)
    emptyLayoutBinding = ReadAvailabilityEmptyBinding.bind(this)
  }

  /**
   * Failures in the state or effect streams are logged here and end that subscription.
   */
  private fun error(e: Throwable) {
    logger.a(e, null)
  }

  /**
   * All flags default to false, so each call shows only the containers passed as true and hides
   * the others; for example, setContainerVisibilities(error = true) hides both content and empty.
   */
  private fun setContainerVisibilities(content: Boolean = false, error: Boolean = false, emptyVisible: Boolean = false) {
    binding.readAvailabilityContent.isVisible = content
    binding.readAvailabilityError.isVisible = error
    emptyLayoutBinding.readAvailabilityEmpty.isVisible = emptyVisible
  }
}
