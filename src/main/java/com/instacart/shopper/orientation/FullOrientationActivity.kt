/*
 * Shows a full-screen orientation: when the activity is created it takes the first
 * OrientationData.Full from the injected relay, turns it into an Orientations.RenderModel and
 * hands that to the orientations view on the main thread. inject must set the relay and analytics
 * before they are used, because onCreate and screenEvent read both. Header and page images come
 * from a resource, from a URI loaded by Coil, or, for pages only, from a dotLottie animation. The
 * navigation button and completion both run the data's own callback, finish the activity and set a
 * bottom-out transition. screenEvent builds the analytics event from the intent's orientation ID.
 */
package com.instacart.shopper.orientation

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.organisms.orientations.Orientations
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.design.view.provider.ViewProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_orientationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.orientation.OrientationData.Full.Alignment
import com.instacart.shopper.orientation.impl.databinding.ActivityOrientationBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.LocalImage
import com.jakewharton.rxrelay3.Relay
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.LazyThreadSafetyMode

class FullOrientationActivity : BaseActivity<FullOrientationComponent.Parent>(), Trackable {
    /**
     * Set only in inject and read in onCreate, so reading it before inject has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orientationRelay: Relay<OrientationData>
    lateinit var orientationAnalytics: OrientationAnalyticsImpl
    /**
     * NONE skips locking; the binding is only touched from onCreate and from the subscriber after
     * observeOn has moved to the main thread.
     */
    private val binding: ActivityOrientationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrientationBinding.inflate(layoutInflater)
    }

    // Disposed automatically when the activity is destroyed
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    override fun inject(savedInstanceState: Bundle?, parent: FullOrientationComponent.Parent) {
        // checkNotNullFromComponent throws a NullPointerException if the parent component returns
        // null, so a missing binding fails during injection and not later in onCreate.
        orientationRelay = Preconditions.checkNotNullFromComponent(parent.orientationsReplay())
        orientationAnalytics = parent.orientationAnalytics()
    }

    /**
     * The order matters: edge-to-edge and the content view come first, then system-bar padding on
     * the orientations view, and only then the data subscription that fills that view.
     */
    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.rootView)
            binding.orientations.systemBarsPadding()
            // ofType drops non-Full emissions, and firstOrError makes a Single of the first Full
            // item. The disposable joins disposables, so a subscription that is still waiting ends
            // with the activity. Any exception thrown while building the model, such as a ratio
            // name that does not match, reaches onError and is logged rather than crashing the
            // activity.
            disposables += orientationRelay.ofType<OrientationData.Full>()
                .firstOrError()
                .map { data ->
                    Orientations.RenderModel(
                        title = data.title,
                        navigationIcon = data.navigationIcon?.let { IconResourceImpl(resourceId = it.toInt()) },
                        navigationClickListener = {
                            data.navigationClickListener.onClick(it)
                            finish()
                            ISActivityExt.setTransition(this@FullOrientationActivity, Direction.BOTTOM_OUT)
                        },
                        centerImage = object : Image {
                            // Fills the header view according to the kind of centerImage; a null
                            // image leaves the view untouched.
                            override fun apply(imageView: ImageView) {
                                when (val centerImage = data.centerImage) {
                                    is OrientationData.Image.Resource -> {
                                        imageView.setImageResource(centerImage.resId)
                                    }
                                    is OrientationData.Image.URI -> {
                                        // Coil.imageLoader returns the shared app-wide loader, so
                                        // header and page requests use the same cache.
                                        val imageLoader = Coil.imageLoader(imageView.context)
                                        val request = ImageRequest.Builder(imageView.context)
                                            .data(centerImage.uri)
                                            .target(imageView)
                                            .build()
                                        // enqueue returns at once; Coil loads the URI in the
                                        // background and sets the result on the target view when
                                        // it arrives.
                                        imageLoader.enqueue(request)
                                    }
                                    is OrientationData.Image.Animation -> {
                                        // Use the code owner's logger when one is registered
                                        val team: Team? = Codeowner_sharedshopper_orientationimpl.CODEOWNER
                                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                        // The header does not render animations, so the view keeps
                                        // whatever it showed before.
                                        logger.w("Animations not supported for header images")
                                    }
                                    null -> {}
                                }
                            }
                        },
                        menuItemText = data.menuItemText,
                        menuItemIcon = data.menuItemIcon,
                        menuItemClickListener = data.menuItemClickListener,
                        orientations = ArrayList(data.orientations.map { orientation ->
                            Orientations.Orientation(
                                illustration = when (val illustration = orientation.illustration) {
                                    is OrientationData.Image.Resource -> {
                                        // The ratio is mapped by enum constant name. valueOf
                                        // throws if Orientations.IllustrationRatio has no constant
                                        // with the same name as the OrientationData ratio.
                                        Orientations.Orientation.Illustration(
                                            IllustrationViewProvider(
                                                image = LocalImage(illustration.resId)
                                            ),
                                            ratio = Orientations.IllustrationRatio.valueOf(orientation.illustrationRatio.name)
                                        )
                                    }
                                    is OrientationData.Image.URI -> {
                                        Orientations.Orientation.Illustration(
                                            IllustrationViewProvider(
                                                image = object : Image {
                                                    // Each apply builds a new request aimed at the
                                                    // ImageView it is given, so a reused view reloads
                                                    // the same URI.
                                                    override fun apply(imageView: ImageView) {
                                                        val imageLoader = Coil.imageLoader(imageView.context)
                                                        val request =
                                                            ImageRequest.Builder(imageView.context)
                                                                .data(illustration.uri)
                                                                .target(imageView)
                                                                .build()
                                                        imageLoader.enqueue(request)
                                                    }
                                                }
                                            ),
                                            ratio = Orientations.IllustrationRatio.valueOf(orientation.illustrationRatio.name)
                                        )
                                    }
                                    is OrientationData.Image.Animation -> {
                                        Orientations.Orientation.Illustration(
                                            object : ViewProvider<CoachMarkIllustrationDotLottieView> {
                                                // Each getView call creates a new animation view,
                                                // and applyData then starts playback on it.
                                                override fun getView(context: Context) = CoachMarkIllustrationDotLottieView(context)

                                                override fun applyData(view: CoachMarkIllustrationDotLottieView) {
                                                    // If animationPath is null, the view is still
                                                    // created but nothing is played.
                                                    illustration.animationPath?.let { view.play(it) }
                                                }
                                            },
                                            ratio = Orientations.IllustrationRatio.valueOf(
                                                orientation.illustrationRatio.name
                                            )
                                        )
                                    }
                                },
                                button = Orientations.Label(orientation.acceptActionText),
                                title = orientation.title,
                                titleAlignment = when (orientation.titleAlignment) {
                                    // The when is exhaustive, so adding a constant to Alignment
                                    // stops compilation until it is mapped both here and in
                                    // descriptionAlignment.
                                    Alignment.START -> Orientations.Orientation.TextAlignment.START
                                    Alignment.CENTER -> Orientations.Orientation.TextAlignment.CENTER
                                    Alignment.END -> Orientations.Orientation.TextAlignment.END
                                },
                                description = orientation.description,
                                descriptionAlignment = when (orientation.descriptionAlignment) {
                                    Alignment.START -> Orientations.Orientation.TextAlignment.START
                                    Alignment.CENTER -> Orientations.Orientation.TextAlignment.CENTER
                                    Alignment.END -> Orientations.Orientation.TextAlignment.END
                                }
                            )
                        }),
                        onComplete = {
                            data.acceptAction.invoke()
                            finish()
                            ISActivityExt.setTransition(this@FullOrientationActivity, Direction.BOTTOM_OUT)
                        }
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        val team: Team? = Codeowner_sharedshopper_orientationimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(it, "Orientation load failed")
                    }, onSuccess = {
                        binding.orientations.setConfiguration(it)
                    }
                )
        }
    }

    /**
     * Reads the orientation_id extra for the analytics event; if it is absent, a warning is logged
     * under TAG and an empty string is passed on.
     */
    override fun screenEvent(previousScreen: String): AnalyticsEvent {
        val orientationID = intent.getStringExtra("orientation_id") ?: run {
            val team: Team? = Codeowner_sharedshopper_orientationimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag(TAG).w("Orientation ID is null")
            ""
        }
        return orientationAnalytics.getAnalyticsEvent(previousScreen, orientationID)
    }

    companion object {
        /**
         * The log tag; only screenEvent uses it.
         */
        private const val TAG = "FullOrientationActivity"
    }
}
