/*
 * Shows the signed-in shopper's profile: name, phone, email, address, preferred name, avatar with
 * its review status, and an optional delete-account link. The lifecycle observer builds the
 * toolbar and click handlers once in onCreate. It then renders the driver fetched through
 * withDriver on create and again on every resume, so edits made in child screens appear when the
 * user returns. Each fetch is an Rx Single observed on the main thread and added to one
 * CompositeDisposable tied to ON_DESTROY. inject must fill the four lateinit dependencies before
 * the observer's callbacks run.
 */
package com.instacart.shopper.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.telvaren.v2.model.ProfilePhotoState
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.R as coreR
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_profileimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.profile.address.ISEditAddressActivity
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.IsActivityProfileBinding
import com.instacart.shopper.profile.photo.ISChangeProfilePhotoActivity
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Screen for viewing the profile and jumping to its edit screens; as a Trackable, its analytics
 * events are tagged with the Profile screen.
 */
class ISProfileActivity : BaseActivity<ProfileComponent.Parent>(), Trackable {

    /**
     * These four fields are assigned only in inject; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: ProfileAnalyticsImpl

    lateinit var intentProvider: DefaultIntentProvider

    lateinit var driverProvider: DriverProvider

    lateinit var roulette: ProfileRouletteImpl

    // region Lifecycle
    private val binding: IsActivityProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access. Unsynchronized lazy is enough because the binding is only read
        // from main-thread callbacks: lifecycle events, click listeners and main-thread driver
        // results.
        IsActivityProfileBinding.inflate(layoutInflater)
    }

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        // The composite is linked to this activity's lifecycle while the field initializes, before
        // onCreate, so every later withDriver subscription falls under that link.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override val analyticsScreen = AnalyticsScreen.Shopper.Profile

    /**
     * onCreate runs once to wire views; onResume re-renders. On first launch both fire, so the
     * driver is fetched and rendered twice.
     */
    override fun lifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Edge-to-edge is enabled before setContentView so the window is configured before the
            // content is attached.
            enableEdgeToEdgeShopper()
            super.onCreate(owner)
            setContentView(binding.root)

            binding.rootLayout.apply {
                setTitle(R.string.title_profile)
                setNavigationIcon(Icons.ArrowLeft)
                setNavigationOnClickListener { finish() }
                // The help item opens the help-center route; the listener returns true to report
                // the click as handled.
                addMenuItem(coreR.string.text_help).apply {
                    setMenuItemIcon(Icons.Help)
                    setOnMenuItemClickListener {
                        startActivity(
                            intentProvider.intentFor(Route.HelpCenter.Screen("edit_profile", "profile_and_settings")),
                            Direction.RIGHT_IN_LEFT_OUT,
                        )
                        true
                    }
                }
            }
            // The driver is fetched fresh on each tap rather than reused from the last render, so
            // the pending check sees the latest photo state.
            binding.changePhotoButton.setOnClickListener {
                (analytics.analytics as AnalyticsApi).track(screenEvent("change_picture_click"))
                withDriver { driver ->
                    val status = driver.latestProfilePhoto?.state
                    // While a photo awaits review, an information sheet explains this instead of
                    // opening the photo editor. Any other state, including no photo at all, opens
                    // the editor.
                    if (status == ProfilePhotoState.PENDING) {
                        InformationSheetBuilder().apply {
                            description = Label(Text.fromResource(R.string.is_profile_photoPendingMessage))
                            title = Label(Text.fromResource(R.string.is_profile_photoPendingTitle))
                            illustration(object : Image {
                                override fun apply(view: ImageView) {
                                    view.setImageResource(R.drawable.ic_shopper_pending)
                                }
                            })
                            primaryOptions {
                                confirmButton(R.string.is_text_gotIt)
                            }
                        }.build().show(this@ISProfileActivity)
                    } else {
                        startActivity(
                            Intent(this@ISProfileActivity, ISChangeProfilePhotoActivity::class.java)
                        )
                    }
                }
            }
            withDriver { driver -> renderDriver(driver) }

            binding.finalItem.windowInsetsPadding(type = 2)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            withDriver { driver -> renderDriver(driver) }
        }
    }
    // endregion

    // region Data
    override fun inject(savedInstanceState: Bundle?, parent: ProfileComponent.Parent) {
        // Pulls all four dependencies from the profile component; the observer's callbacks and
        // renderDriver rely on every one being set here.
        parent.profileComponent().also {
            intentProvider = it.intentProvider()
            driverProvider = it.driverProvider()
            analytics = it.analytics()
            roulette = it.roulette()
        }
    }

    /**
     * Prefixes every event with the screen name, e.g. screenEvent("change_email_click") gives
     * AnalyticsEvent("profile", "change_email_click").
     */
    override fun screenEvent(event: String) = AnalyticsEvent("profile", event)

    private fun withDriver(fn: (ISDriver) -> Unit) {
        // Errors go to the profile team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER
        // The non-null assertion requires teamTimberLoggers to hold an entry for the profile team
        // whenever the code owner is non-null.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Results move to the main thread because fn touches views. On error, fn is not called and
        // the view keeps whatever it last showed.
        driverProvider.singleDriver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = logger::e,
                onSuccess = { fn(it) },
            ).addTo(disposables)
    }
    // endregion

    private fun editProfile(field: ProfileRoute.Edit.Field) {
        // Only EMAIL and PHONE send a click event; any other field opens its editor with no
        // tracking.
        when (field) {
            ProfileRoute.Edit.Field.EMAIL -> {
                (analytics.analytics as AnalyticsApi).track(screenEvent("change_email_click"))
            }
            ProfileRoute.Edit.Field.PHONE -> {
                (analytics.analytics as AnalyticsApi).track(screenEvent("change_phone_click"))
            }
            else -> Unit
        }
        startActivity(intentProvider.intentFor(ProfileRoute.Edit(field)))
    }

    /**
     * Rebuilds every row's configuration from scratch on each call, so calling it repeatedly with
     * a newer driver replaces the earlier content.
     */
    private fun renderDriver(driver: ISDriver) {
        binding.fullName.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY,
            ).apply {
                leading(driver.fullName, resources.getString(R.string.is_full_name))
            }.build("")
        )

        binding.editPhone.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY,
            ).apply {
                // A null phone shows as an empty value instead of failing.
                leading(driver.phone.orEmpty(), resources.getString(R.string.is_phone_num))
                trailing(option = Row.TrailingOption.Icon(Icons.ChevronRight) {
                    editProfile(ProfileRoute.Edit.Field.PHONE)
                })
            }.build("")
        )

        binding.editEmail.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY,
            ).apply {
                leading(driver.email, resources.getString(R.string.is_email))
                trailing(option = Row.TrailingOption.Icon(Icons.ChevronRight) {
                    editProfile(ProfileRoute.Edit.Field.EMAIL)
                })
            }.build("")
        )

        binding.editAddress.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY,
            ).apply {
                // A null address and one whose isValid is false are treated the same and both give
                // empty text.
                val address = driver.address.takeIf {
                    it?.isValid == true
                }
                // trimMargin strips each leading "|" and the blank first and last lines. Example:
                // street "1 Main St", no apartment, city "Springfield", state "IL", zip "62701"
                // gives "1 Main St " (trailing space from the empty apartment), a line break, then
                // "Springfield IL 62701".
                val text = address?.let { ad ->
                    """
                    |${ad.streetAddress} ${ad.apartmentNumber.orEmpty()}
                    |${ad.city} ${ad.state} ${ad.zipCode}
                    """.trimMargin()
                }.orEmpty()
                leading(label(text), resources.getString(R.string.is_address))
                trailing(option = Row.TrailingOption.Icon(Icons.ChevronRight) {
                    (analytics.analytics as AnalyticsApi).track(screenEvent("change_address_click"))
                    startActivity(Intent(this@ISProfileActivity, ISEditAddressActivity::class.java))
                })
            }.build("")
        )

        val preferredName = driver.preferredName
        // Only a non-blank preferred name makes this row visible and fills it; when the name is
        // blank, this method leaves the row as it is.
        if (!preferredName.isNullOrBlank()) {
            binding.preferredName.visibility = View.VISIBLE
            binding.preferredName.setConfiguration(
                RowBuilder(
                    DesignR.style.ds_body_large_1,
                    DesignR.style.ds_body_large_2,
                    DesignR.style.ds_body_medium_2,
                    TextColor.PRIMARY,
                ).apply {
                    leading(driver.preferredName.orEmpty(), resources.getString(R.string.is_profile_preferredName))
                }.build("")
            )
        }

        // A pending photo shows the uploaded image; otherwise the avatar, or a stock one when it is empty
        val (message, color, photo) = when (driver.latestProfilePhoto?.state) {
            // For PENDING, the photo comes only from the latest photo's imageUrl, with no
            // fallback, so a null or blank URL hides the edit control and loads nothing.
            ProfilePhotoState.PENDING -> Triple<Int?, Int?, String?>(
                R.string.is_profile_pendingAvatarApproval,
                DesignR.color.ds_brand_secondary_dark,
                driver.latestProfilePhoto?.imageUrl,
            )
            // For REJECTED, the current avatar is shown, since the rejected upload is not used. A
            // null or empty avatarUrl falls back to DEFAULT_AVATAR_URL.
            ProfilePhotoState.REJECTED -> Triple<Int?, Int?, String?>(
                R.string.is_profile_rejectedAvatarApproval,
                DesignR.color.ds_system_detrimental_regular,
                driver.avatarUrl?.takeIf { it.isNotEmpty() } ?: DEFAULT_AVATAR_URL,
            )
            else -> Triple<Int?, Int?, String?>(
                null,
                null,
                driver.avatarUrl?.takeIf { it.isNotEmpty() } ?: DEFAULT_AVATAR_URL,
            )
        }

        // Both values are set only for PENDING and REJECTED, so every other state hides the
        // banner.
        if (message != null && color != null) {
            binding.avatarStatusBanner.let { banner ->
                banner.visibility = View.VISIBLE
                banner.setText(message)
                banner.setTextColor(ContextCompat.getColor(banner.context, color))
            }
        } else {
            binding.avatarStatusBanner.visibility = View.GONE
        }
        // Only the PENDING branch can yield a blank photo, because the other branches fall back to
        // the default URL.
        if (!photo.isNullOrBlank()) {
            binding.edit.visibility = View.VISIBLE

            // Coil loads the image asynchronously into the view, showing the placeholder avatar
            // during the load and on failure, and crops the result to a circle.
            binding.avatar.let { imageView ->
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).apply {
                        data(photo)
                        target(imageView)
                        error(DesignR.drawable.ds_placeholder_avatar)
                        placeholder(DesignR.drawable.ds_placeholder_avatar)
                        transformations(CircleCropTransformation())
                    }.build())
            }
        } else {
            binding.edit.visibility = View.GONE
        }

        // Shown only when the feature toggle is on and the driver has a usable link
        val deleteAccountUrl = driver.deleteAccountUrl.takeIf {
            roulette.client.evaluate(FeatureToggle("activation_display_delete_account_link")) &&
                it.isNotBlankNorNull()
        }
        if (deleteAccountUrl == null) {
            binding.deleteAccount.visibility = View.GONE
        } else {
            binding.deleteAccount.visibility = View.VISIBLE
            binding.deleteAccount.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                    leading(
                        label(resources.getString(R.string.text_delete_account), TextColor.DETRIMENTAL),
                        Row.LeadingOption.Selectable {
                            // The click lambda captures the non-null URL checked above, not the
                            // driver's field.
                            startActivity(intentProvider.intentFor(Route.WebViewRoute(deleteAccountUrl)))
                        },
                    )
                }.build("")
            )
        }
    }

    /**
     * DEFAULT_AVATAR_URL is used whenever the driver has no avatar URL or an empty one, outside
     * the PENDING state.
     */
    companion object {
        private const val DEFAULT_AVATAR_URL =
            "https://pixabay.com/static/uploads/photo/2013/07/13/12/07/avatar-159236_960_720.png"
    }
}
