/*
 * Drives the educational carousel screen. On create it lays the activity out edge to edge,
 * subscribes to the view model's state and effects, and pipes local events into the view model.
 * Each state becomes orientation pages and a top bar title, and effects go to ViewEffectConsumer.
 * A ScreenLoad event starts the flow. All subscriptions share one composite, and every stream
 * error goes to the team logger.
 */
package com.instacart.shopper.educational.carousel

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import coil.load
import com.instacart.design.atoms.Image
import com.instacart.design.icon.Icon
import com.instacart.design.icon.R as IconR
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.orientations.Orientations
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.educational.carousel.impl.databinding.ActivityEducationalCarouselBinding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.log.Codeowner_sharedshopper_educational_carouselimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Both owner interfaces are delegated to the activity, so this observer can be passed wherever an
 * owner is needed, as with the disposable binding and the view model delegate below.
 */
class EducationalCarouselLifecycleObserver(
  internal val activity: EducationalCarouselActivity,
  internal val intentProvider: DefaultIntentProvider,
  private val binding: ActivityEducationalCarouselBinding,
  factory: ISViewModelFactory<EducationalCarouselVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

  /**
   * The composite is registered with LifecycleDisposable for ON_DESTROY, so the subscriptions
   * added in onCreate are tied to that event.
   */
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
  /**
   * PublishRelay keeps no history, so an event accepted before events is subscribed would be lost.
   */
  private val events = PublishRelay.create<EducationalCarouselEvent>()
  private val vm: EducationalCarouselVM by ViewModelDelegate(EducationalCarouselVM::class.java, { factory }, false)

  override fun onCreate(owner: LifecycleOwner) {
    with(activity) {
      enableEdgeToEdgeShopper()
      setContentView(binding.root)
      binding.root.systemBarsPadding()

      // The handler touches views, so states are moved to the main thread first.
      disposables += vm.viewState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ state ->
          with(binding) {
            loader.isVisible = state.loading
            carouselItems.isVisible = !state.loading
            // With no carousel in the state, only the loader and the top bar are updated.
            state.carousel?.let { educationalCarouselItems ->

              val helpText: String = getString(R.string.text_help)
              val helpIcon: Int = Icon.HELP.resId

              val contentList = educationalCarouselItems.mapTo(ArrayList()) { educationalCarouselItem ->
                val image = if (educationalCarouselItem.image_url != null) {
                  Orientations.Orientation.Illustration(
                    IllustrationViewProvider(object : Image {
                      override fun apply(view: ImageView) {
                        view.load(educationalCarouselItem.image_url)
                      }
                    }),
                    ratio = Orientations.IllustrationRatio.RATIO_16_9,
                  )
                } else if (educationalCarouselItem.lottie_url != null) {
                  Orientations.Orientation.Illustration(
                    LottieImage(educationalCarouselItem),
                    ratio = Orientations.IllustrationRatio.RATIO_16_9,
                  )
                } else {
                  teamLogger().e(IllegalArgumentException("No asset for Educational Carousel found"))
                  // Leaving the subscribe lambda drops the whole state. If one item has no asset,
                  // the carousel configuration and the top bar update are both skipped, although
                  // loader visibility is already set.
                  return@subscribe
                }

                Orientations.Orientation(
                  illustration = image,
                  title = educationalCarouselItem.title,
                  description = educationalCarouselItem.text,
                  button = Orientations.Label(state.pageFooter?.bottom_button?.text ?: getString(R.string.next))
                )
              }

              carouselItems.setConfiguration(
                Orientations.RenderModel(
                  menuItemText = helpText,
                  menuItemIcon = helpIcon,
                  menuItemClickListener = {
                    vm.processInput(OpenHelpCenter())
                    true
                  },
                  orientations = contentList,
                  onComplete = {
                    vm.processInput(CompleteStep(eduCarouselType))
                  }
                )
              )
            }
            findViewById<TopNavigationLayout>(IconR.id.top_nav_bar).run {
              val title = state.pageTitle
              // A null or blank title hides the bar, but the title is still set either way.
              isVisible = StringExt.isNotBlankNorNull(title)
              setLiftOnScroll(false)
              setCollapsed(false)
              setTitle(title)
            }
          }
        }, errorConsumer())

      // ViewEffectConsumer receives this observer, which gives it the activity and the intent
      // provider.
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ViewEffectConsumer(this@EducationalCarouselLifecycleObserver), errorConsumer())

      disposables += events.subscribe(EventInputConsumer(vm), errorConsumer())

      // This is sent only after events is subscribed, so the relay delivers it to the view model.
      events.accept(ScreenLoad(eduCarouselType))
    }
  }

  // Logger of the owning team, falling back to the default Timber logger.
  internal fun teamLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_educational_carouselimpl.CODEOWNER
    // The !! assumes teamTimberLoggers has an entry for the code owner team; a missing entry
    // throws here.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }

  private fun errorConsumer(): Consumer<Throwable> {
    val logger = teamLogger()
    // The logger is looked up once, when the consumer is built, and reused for every error.
    return Consumer { throwable -> logger.e(throwable) }
  }

}
