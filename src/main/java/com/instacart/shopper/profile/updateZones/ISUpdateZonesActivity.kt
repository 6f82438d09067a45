/*
 * Runs a zone-selection screen whose RecyclerView adapter and save button are driven by
 * ISUpdateZonesVM. vmFactory and intentProvider are lateinit, so inject must set them before
 * onCreate reads them. Each view state updates the rows, the unselect flag and whether the save
 * button shows, and each view effect shows one toast. Input reaches the view model through one
 * merged stream: a single screen-load event, save clicks and anything pushed into asyncEvents.
 * Every subscription goes into one composite that is handed to LifecycleDisposable with
 * ON_DESTROY.
 */
package com.instacart.shopper.profile.updateZones

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.organisms.Toast
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.DaggerISAppComponent.ISUpdateZonesComponent_8ef0bfa7Impl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.ActivityUpdateZonesBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class ISUpdateZonesActivity : BaseActivity<ISUpdateZonesComponent.Parent>() {

  lateinit var intentProvider: DefaultIntentProvider

  lateinit var vmFactory: ISViewModelFactory<ISUpdateZonesVM>

  /**
   * The lazy is not synchronized. Its first read in onCreate inflates the layout, and later reads
   * reuse that same binding.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityUpdateZonesBinding.inflate(layoutInflater)
  }

  /**
   * A BehaviorRelay replays its latest value to a new subscriber. If several events are pushed
   * before onCreate merges it, only the last one reaches the view model.
   */
  val asyncEvents = BehaviorRelay.create<ISUpdateZonesEvent>()

  private val rvAdapter = ISUpdateZonesRvAdapter(this)

  /**
   * This holds the last rendered content so that a save sends exactly the rows on screen. It stays
   * empty until the first view state arrives, so a click before then sends an empty list.
   */
  private var adapterList: List<ISUpdateZonesRow> = emptyList()

  /**
   * A new ViewModelProvider is built on every read. The store keeps one instance per key, so each
   * read returns the same view model.
   */
  private val viewModel: ISUpdateZonesVM
    get() {
      val factory = vmFactory
      // The key is this fixed prefix followed by the class's canonical name. Any other lookup must
      // build the identical string to get the same instance.
      val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ISUpdateZonesVM::class.java.canonicalName
      return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[key, ISUpdateZonesVM::class.java]
    }

  private val disposables = CompositeDisposable().apply {
    LifecycleDisposable(this@ISUpdateZonesActivity, Lifecycle.Event.ON_DESTROY, this)
  }

  override fun inject(savedInstanceState: Bundle?, parentComponent: ISUpdateZonesComponent.Parent) {
    // This throws ClassCastException unless the holder's batch is the generated app component.
    val appComponent = parentComponent.updateZonesComponent().batch
      as DaggerISAppComponent.ISAppComponentImpl
    // The factory builds the view model through SwitchingProvider, which is backed by the cast app
    // component.
    vmFactory = ISViewModelFactory(SwitchingProvider<ISUpdateZonesVM>(appComponent))
    intentProvider = appComponent.intentProvider()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is turned on before super.onCreate. systemBarsPadding below then keeps the
    // content clear of the system bars.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.rootView)
    binding.rootView.systemBarsPadding()

    with(binding.topNavLayout) {
      setTitle(getString(R.string.is_update_zones_title))
      setNavigationIcon(com.telvaren.coreui.R.drawable.is_back_black)
      setNavigationOnClickListener { finish() }

      addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
        .setMenuItemIcon(Icons.Help)
        .setOnMenuItemClickListener {
          (this@ISUpdateZonesActivity).startActivity(Route.HelpCenter.Screen("update_zones", "profile_and_settings")
              .let { intentProvider.intentFor(it) },
            Direction.RIGHT_IN_LEFT_OUT
          )
          // Returning true marks the menu click as consumed.
          true
        }
    }

    binding.rvZones.adapter = rvAdapter
    // Rendering is moved to the main thread, whichever thread the state arrives on.
    viewModel.viewState
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        adapterList = it.content
        // The flag is set before submitList, so rows that rebind see the new value.
        rvAdapter.canUnselect = it.canUnselect
        rvAdapter.submitList(adapterList)
        binding.isSaveBtn.visibility = if (it.showSaveBtn) View.VISIBLE else View.GONE
      }, { e ->
        val reference = WeakReference<Context>(this)
        // The error is logged first. It goes to ISErrorController only if the activity implements
        // ErrorView. In Rx, an error also ends this subscription.
        TimberLogger.w(e)
        (reference.get() as? ErrorView)?.let { ISErrorController.handleError(e, it) }
      })
      .addTo(disposables)

    viewModel.viewEffects
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
         // when is used as an expression here, so each branch yields a Toast that is then shown on
         // rootView. Only the cannot-deselect toast takes its text from the effect.
         when (it) {
           is ISUpdateZonesVE.ShowCannotDeselectToast -> {
             Toast(
               icon = IconResourceImpl(R.drawable.ic_error_red),
               text = it.text
             )
           }
           is ISUpdateZonesVE.ShowMustHaveOneZoneToast -> {
             Toast(
               icon = IconResourceImpl(R.drawable.ic_error_red),
               text = getString(R.string.is_update_zones_cannot_be_empty)
             )
           }
           is ISUpdateZonesVE.ShowZonesUpdatedToast -> {
             Toast(
               icon = IconResourceImpl(com.telvaren.coreui.R.drawable.ic_check_green_24dp),
               text = getString(R.string.is_update_zones_saved)
             )
           }
         }.show(binding.rootView)

      }, { e ->
        val reference = WeakReference<Context>(this)
        TimberLogger.w(e)
        (reference.get() as? ErrorView)?.let { ISErrorController.handleError(e, it) }
      })
      .addTo(disposables)

    // mergeArray subscribes to its sources in order, and just emits at once, so ScreenLoad is the
    // first input, ahead of any replayed asyncEvents value.
    Observable.mergeArray<ISUpdateZonesEvent>(
      Observable.just(ISUpdateZonesEvent.ScreenLoad),
      binding.isSaveBtn.clicks().map {
        // adapterList is read at click time, not when the subscription is made.
        ISUpdateZonesEvent.SaveClicked(adapterList)
      },
      asyncEvents
    )
      .subscribe(viewModel::processInput, { e ->
        val reference = WeakReference<Context>(this)
        // An error ends the merged stream, so later clicks and async events no longer reach
        // processInput.
        TimberLogger.w(e)
        (reference.get() as? ErrorView)?.let { ISErrorController.handleError(e, it) }
      })
      .addTo(disposables)
  }
}
