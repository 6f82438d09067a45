/*
 * Screen that lists tasks and sends user actions to TaskVM as TaskEvent values through a
 * PublishRelay. onCreate connects the relay to the view model's input, sets up the top-bar
 * buttons, rebuilds the Epoxy list from each view state, and handles effects by starting an
 * activity for a route or finishing. Each subscription goes into one CompositeDisposable that is
 * tied to ON_DESTROY. vmFactory is read lazily by the view-model delegate, so inject must set it
 * before viewModel is first used.
 */
package com.instacart.telvaren.inbox.task

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.telvaren.inbox.InboxComponent
import com.instacart.telvaren.inbox.databinding.TasksActivityBinding
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.core.utils.android.R as LibR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

class TaskActivity : BaseActivity<InboxComponent.InboxParent>(), Trackable {
  lateinit var intentProvider: DefaultIntentProvider

  lateinit var vmFactory: ISViewModelFactory<TaskVM>

  private val binding by lazy(LazyThreadSafetyMode.NONE) { TasksActivityBinding.inflate(layoutInflater) }
  private val viewModel: TaskVM by ViewModelDelegate(TaskVM::class.java, { vmFactory }, false)
  /**
   * Every subscription added below lands here, and this container is handed to LifecycleDisposable
   * for ON_DESTROY.
   */
  private val disposable = CompositeDisposable()
    .also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

  /**
   * A PublishRelay drops values sent before anyone subscribes, so onCreate subscribes it to the
   * view model before any accept.
   */
  private val events = PublishRelay.create<TaskEvent>()

  override fun inject(savedInstanceState: Bundle?, component: InboxComponent.InboxParent) {
    val factory = component.inboxComponentBuilder()
    val appComponent = factory.iSAppComponentImpl
    // The inbox component is built straight from the app component to reach the TaskVM provider.
    val inboxComponent = DaggerISAppComponent.InboxComponentImpl(appComponent)
    vmFactory = ISViewModelFactory(inboxComponent.taskVMProvider)
    intentProvider = appComponent.intentProvider()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.rootView)
    events.subscribe(viewModel::processInput, { unhandleableError(it) }).addTo(disposable)

    binding.tasksTopbar.run {
      setNavigationIcon(Icons.Close)
      setNavigationOnClickListener { events.accept(CloseClickEvent) }
      addMenuItem(LibR.string.text_help)
        .setMenuItemIcon(Icons.Help)
        .setOnMenuItemClickListener {
          events.accept(HelpClickEvent)
          true
        }
    }

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { viewState ->
          binding.tasksList.withModels {
            // If tasks or its inner list is null, no task rows are added, but the bottom spacer
            // still is.
            viewState.tasks?.tasks?.forEachIndexed { i, task ->
              TaskEpoxyModel(task).run {
                // IDs come from list position: tasks [A, B] get "task_0" and "task_1", so an ID
                // follows the slot rather than the task.
                id("task_$i")
                clicks = { events.accept(TaskClickEvent(task)) }
                addTo(this@withModels)
              }
            }

            // The header is added after the tasks only when present; title and subtitle are string
            // resource ids resolved through getString.
            viewState.indicatorSection?.let { indicatorSection ->
              ComposeEpoxyModel(
                SectionTitleSpec.C(
                  "indicatorSection",
                  ValueText(getString(indicatorSection.title)),
                  ValueText(getString(indicatorSection.subtitle)),
                ),
                false,
              ) { SectionTitle(it) }
                .id("indicatorSection")
                .addTo(this)
            }
            // The trailing spacer takes the navigation-bar inset, which matters because
            // edge-to-edge is enabled at the start of onCreate.
            ComposeEpoxyModel(Unit, false) { Spacer(Modifier.navigationBarsPadding()) }
              .id("navigation_bars_padding")
              .addTo(this)
          }
        },
        { unhandleableError(it) }
      ).addTo(disposable)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // Any effect other than these two is ignored.
          when (it) {
            is RouteEffect -> startActivity(intentProvider.intentFor(it.route))
            CloseClickEffect -> finish()
          }
        },
        { unhandleableError(it) }
      ).addTo(disposable)

    // The first load request is sent only after the relay and both view-model streams are
    // subscribed.
    events.accept(LoadTaskEvent)
  }

  /**
   * Reports this screen as "task_list" together with the given uuid.
   */
  override fun screenEvent(uuid: String) =
    AnalyticsEvent(
      "task_list",
      uuid
    )
}
