/*
 * Hosts a walkthrough that switches between a full-screen message layout, used for the initial and
 * final messages, and a step image with a floating, non-cancelable sheet dialog, used for each
 * step. inject reads WalkthroughData from the intent extras and builds the view model factory from
 * it. The lifecycle observer's onCreate sets the content view and subscribes to view state and
 * view effects on the main thread. WalkthroughStateConsumer then drives inflateMessage, binding,
 * sheetBinding and dialog, and WalkthroughOutputConsumer finishes the activity or shows errors.
 * Both CTAs send CtaClickEvent to the view model, which decides the next state.
 */
package com.instacart.shopper.onboarding.walkthrough

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.setOnClick
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_walkthroughimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.walkthrough.impl.databinding.WalkthroughActivityBinding
import com.instacart.shopper.onboarding.walkthrough.impl.databinding.WalkthroughSheetBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class WalkthroughActivity : BaseActivity<WalkthroughComponent.Parent>() {

  // Cleared when the activity is destroyed.
  private val disposable = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * The factory is passed as a lambda, so lateinit vmFactory is read only when the delegate calls
   * it; reading it before inject assigns it throws UninitializedPropertyAccessException.
   */
  private val viewModel: WalkthroughVM by ViewModelDelegate<WalkthroughActivity, WalkthroughVM>(WalkthroughVM::class.java, { vmFactory }, false)

  /**
   * LazyThreadSafetyMode.NONE skips locking, so this must be first touched on the main thread;
   * onCreate does that through setContentView.
   */
  val binding: WalkthroughActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
    WalkthroughActivityBinding.inflate(layoutInflater)
  }

  /**
   * Inflated apart from the activity layout because it becomes the dialog's content; the state
   * consumer writes each step's sheet text into it.
   */
  val sheetBinding by lazy(LazyThreadSafetyMode.NONE) {
    WalkthroughSheetBinding.inflate(layoutInflater)
  }

  /**
   * Built on first access, which happens on the first Step state. Because it is not cancelable,
   * back presses and outside taps leave it open; inflateMessage dismisses it.
   */
  val dialog: AlertDialog by lazy(LazyThreadSafetyMode.NONE) {
    AlertDialog.Builder(this, DesignR.style.ds_alert_dialog_theme)
      .setView(sheetBinding.rootView)
      .setCancelable(false)
      .create()
      .apply {
        setOnShowListener {
          // The listener removes itself, so the window flags, bar hiding, click handler and
          // outline are applied on the first show only, not again each time the dialog reappears
          // after a dismiss.
          setOnShowListener(null)

          // An AlertDialog has its window once created, and it is shown here, so the assertion
          // holds.
          val dialogWindow = window!!
          // Keep the screen behind the sheet undimmed.
          dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

          val controller = WindowInsetsControllerCompat(dialogWindow, sheetBinding.rootView)

          // Status and navigation bars stay hidden over the sheet and come back only briefly on a
          // swipe.
          controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE)
          controller.hide(WindowInsetsCompat.Type.systemBars())

          // Sends the same event as the message CTA, so the view model handles both screens with
          // one input.
          sheetBinding.cta.setOnClick() {
            viewModel.processInput(CtaClickEvent())
          }

          // Clips the sheet root to a rounded rectangle using the design system's alert corner
          // radius.
          RoundedRectOutlineProvider.setOutline(
            sheetBinding.rootView,
            resources.getDimension(DesignR.dimen.ds_radius_alert)
          )
        }
      }
  }

  /**
   * Assigned in inject.
   */
  lateinit var vmFactory: ISViewModelFactory<WalkthroughVM>

  override fun lifecycleObserver(): LifecycleObserver {
    return object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        // Applied before setContentView so the layout is laid out edge to edge from the first
        // frame.
        this@WalkthroughActivity.enableEdgeToEdgeShopper()

        setContentView(binding.rootView)

        val team = Codeowner_sharedshopper_onboarding_walkthroughimpl.CODEOWNER
        // Uses the team's logger from the map when CODEOWNER is non-null, otherwise the default
        // TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Both streams switch to the main thread because their consumers touch views. Adding them
        // to disposable ends them on destroy.
        disposable += viewModel.getViewState()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(WalkthroughStateConsumer(this@WalkthroughActivity), WalkthroughErrorConsumer(logger))

        disposable += viewModel.getViewEffects()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(WalkthroughOutputConsumer(this@WalkthroughActivity), WalkthroughErrorConsumer(logger))
      }
    }
  }

  override fun inject(bundle: Bundle?, parent: WalkthroughComponent.Parent) {
    val factory = parent.walkthroughComponent()
    // The launching intent must carry a parcelable WalkthroughData under WALKTHROUGH_DATA; without
    // it this throws NullPointerException.
    val data = intent.extras?.let {
      BundleExt.getParcelableCompat(it, WALKTHROUGH_DATA, WalkthroughData::class.java)
    }!!
    val providers = Providers()
    val appComponent = factory.iSAppComponentImpl
    // The view model comes from a component built with this launch's data, so each activity gets a
    // view model bound to its own walkthrough.
    vmFactory = ISViewModelFactory(
      DaggerISAppComponent.WalkthroughComponent_2fe3fc57Impl(appComponent, providers, data).walkthroughVMProvider
    )
    appComponent.intentProvider()
  }

  fun inflateMessage(message: WalkthroughMessage) {
    // Closing a leftover step sheet keeps it from covering the message.
    if (dialog.isShowing) {
      dialog.dismiss()
    }

    binding.walkthroughMessageLayout.rootView.visibility = View.VISIBLE
    binding.stepImage.visibility = View.GONE

    with(binding.walkthroughMessageLayout) {
      // Expanded without animation, so each message starts fully expanded.
      title.appBar.setExpanded(true, false)
      title.title = message.title

      description.configuration =
        RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
          .apply { leading(label(message.description, fontStyle = DesignR.attr.ds_font_regular)) }
          .build("")

      cta.apply {
        setButtonText(message.cta)
        this.setOnClick() {
          viewModel.processInput(CtaClickEvent())
        }
      }

      // Coil loads the image asynchronously into the view.
      image.load(message.image)
    }
  }

  private companion object {
    /**
     * Extras key that callers must use when putting WalkthroughData into the launching intent.
     */
    private const val WALKTHROUGH_DATA = "walkthrough_data"
  }
}
