/*
 * Runs an Android screen for editing a shopper's availability in a one-way loop. An initial load
 * event and the click relays are merged into one stream and passed to the view model's
 * processInput. The view model's viewState stream redraws the progress indicator, the toolbar's
 * close behaviour, an Epoxy list of requirement, day and footer rows, and the save button. Its
 * viewEffects stream opens a day editor, shows a saved toast, or closes the screen. All three
 * subscriptions share one CompositeDisposable, which is disposed on ON_DESTROY.
 */
package com.instacart.shopper.schedule.availability.write

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.v2.schedule.availability.AvailabilityDayActivity
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEffect.SaveAvailabilityEffect
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEffect.SetAvailabilityDayEffect
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEvent.ClearAvailabilityEvent
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEvent.SaveAvailabilityEvent
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEvent.SetAvailabilityDayEvent
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEvent.WriteAvailabilityExitDiscardEvent
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityEvent.WriteAvailabilityLoadEvent
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.WriteAvailabilityBinding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class WriteAvailabilityActivity : BaseActivity<ScheduleComponent.Parent>() {

  @Inject lateinit var vmFactory: ISViewModelFactory<WriteAvailabilityVM>
  /**
   * The factory is passed as a lambda, so the lateinit vmFactory is read only when viewModel is
   * first used, not when the activity is constructed.
   */
  private val viewModel by ViewModelDelegate(WriteAvailabilityVM::class.java, { vmFactory }, false)
  @Inject lateinit var trueTime: TrueTimeIFace

  /**
   * Each relay turns a view callback into a stream item. PublishRelay keeps nothing for later
   * subscribers, so a click that arrives before onCreate subscribes is lost.
   */
  private val dayClickEvent = PublishRelay.create<AvailabilityDayRow>()
  private val clearClickEvent = PublishRelay.create<Unit>()
  private val saveClickEvent = PublishRelay.create<Unit>()
  private val exitDiscardClickEvent = PublishRelay.create<Unit>()
  /**
   * Binding the composite to ON_DESTROY disposes every subscription added in onCreate when the
   * activity is destroyed.
   */
  private val disposables = CompositeDisposable().also { disposables ->
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }
  /**
   * Inflation happens on first access, which is the setContentView call in onCreate.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { WriteAvailabilityBinding.inflate(layoutInflater) }

  override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
    // Builds a schedule component from the parent and uses it to fill the @Inject fields of this
    // activity.
    DaggerScheduleComponent.builder()
        .parent(parent)
        .build()
        .inject(this as WriteAvailabilityActivity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Edge-to-edge is turned on before super.onCreate, so the root view needs system bar padding
    // to keep content clear of the bars.
    binding.root.systemBarsPadding()

    // the code owner's team logger, or the default Timber logger when no team is set
    val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    // The !! throws if a code owner team is set but teamTimberLoggers has no entry for it.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    //events
    Observable.mergeArray(
      Observable.just(WriteAvailabilityLoadEvent),
      dayClickEvent.map { SetAvailabilityDayEvent(it) },
      clearClickEvent.map { ClearAvailabilityEvent },
      saveClickEvent.map { SaveAvailabilityEvent },
      exitDiscardClickEvent.map { WriteAvailabilityExitDiscardEvent }
    ).subscribe(viewModel::processInput, { logger.w(it) })
      .addTo(disposables)

    //view states
    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { state ->
          if (state.loading)
            binding.writeAvailabilityProgress.show()
          else
            binding.writeAvailabilityProgress.hide()

          // The listener is replaced on every state, so the close button always uses the latest
          // edited flag.
          binding.writeAvailabilityToolbar.setNavigationOnClickListener {
            if (state.edited) {
              ConfirmationSheetBuilder().apply {
                title = Label(Text.fromResource(R.string.confirm_disgard_changes_title))
                description = Label(Text.fromResource(R.string.confirm_disgard_changes_consequence))
                // Leave sends a discard event to the view model and does not finish here. Cancel
                // has an empty action.
                confirmAction(Label(Text.fromResource(R.string.leave))) { exitDiscardClickEvent.accept(Unit) }
                cancelAction(Label(Text.fromResource(R.string.cancel))) { }
              }.build().show(this@WriteAvailabilityActivity)
            } else {
              finish()
            }
          }

          // The list's models are rebuilt from each state, and Epoxy matches rows across rebuilds
          // by the ids set below.
          binding.writeAvailabilityList.withModels {
            // Until both requirement rows exist, the list stays empty. INVISIBLE hides the save
            // button but keeps its layout space.
            if (state.totalRequirementRow == null || state.priorityRequirementRow == null) {
              binding.writeAvailabilitySave.visibility = View.INVISIBLE
              return@withModels
            }

            add(
              WriteAvailabilityRequirementEpoxyModel(
                state.totalRequirementRow,
                state.priorityRequirementRow
              ).id("header")
            )

            state.availabilityDayRows.forEach { dayRow ->
              add(
                WriteAvailabilityDayEpoxyModel(dayRow).apply {
                  // The date's epoch milliseconds serve as the row id, so two rows with the same
                  // date would share one id.
                  id(dayRow.date.time)
                  clicks = { dayClickEvent.accept(it) }
                }
              )
            }

            // With no footer row, the day rows are still shown, but the save button keeps the
            // visibility and listener set by an earlier state.
            if (state.footerRow == null) {
              return@withModels
            }

            add(
              WriteAvailabilityFooterEpoxyModel(state.footerRow).apply {
                id("footer")
                clearClicks = { clearClickEvent.accept(Unit) }
              }
            )

            // Adds an empty trailing row after the footer, with the id "save button space".
            add(ComposeEpoxyModel(Unit, false) {

            }.id("save button space"))
            binding.writeAvailabilitySave.visibility = View.VISIBLE

            // If saveEnabled is false, the button is disabled, shows the requirements message and
            // loses its listener, so no save event can be emitted.
            if (!state.footerRow.saveEnabled) {
              binding.writeAvailabilitySave.isEnabled = false
              binding.writeAvailabilitySave.setButtonText(getString(R.string.requirements_not_met))
              binding.writeAvailabilitySave.setOnClickListener(null)
            } else {
              binding.writeAvailabilitySave.isEnabled = true
              binding.writeAvailabilitySave.setButtonText(getString(R.string.save))
              binding.writeAvailabilitySave.setOnClickListener { saveClickEvent.accept(Unit) }
            }
          }
        },
        { error ->
          logger.a(error, null)
          // An error ends the view state stream, so the screen logs it and closes instead of
          // showing a stale state.
          finish()
        }
      )
      .addTo(disposables)

    //view effects
    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          if (effect is SetAvailabilityDayEffect) {
            // The chosen day is passed to the day editor under the extra key "day_date".
            startActivity(
              Intent(this, AvailabilityDayActivity::class.java)
                .putExtra("day_date", effect.day)
            )
          } else if (effect == SaveAvailabilityEffect) {
            // A successful save shows a checkmark toast and then closes the screen.
            toast(R.string.availability_saved, R.drawable.checkmark_blue)
            finish()
          } else if (effect == WriteAvailabilityEffect.ExitEffect) {
            finish()
          }
        },
        { error ->
          logger.a(error, null)
          // An error on the effect stream is handled the same way as a view state error: it is
          // logged and the screen closes.
          finish()
        }
      )
      .addTo(disposables)

    // getDrawable can return null, and the !! then throws. Otherwise the close icon is tinted with
    // the brand colour and set as the toolbar's navigation icon.
    val iconCloseBlack = AppCompatResources.getDrawable(this, CoreUiR.drawable.is_close_black)
    iconCloseBlack!!.setTint(ContextCompat.getColor(this, DesignR.color.ds_brand_primary_regular))
    binding.writeAvailabilityToolbar.navigationIcon = iconCloseBlack
  }

}
