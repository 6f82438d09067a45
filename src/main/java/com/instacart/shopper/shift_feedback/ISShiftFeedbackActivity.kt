/*
 * Runs a multi-step rating flow for a finished shift. It fetches the feedback categories and shows
 * a buttons screen. Fragments then send events through postEvent into clickSubject, and onResume
 * pairs each event with the driver. Each rating, category pick or submit event moves to the next
 * fragment, storing what was chosen in mShiftRating and mRatingCategories. The submit step sends
 * those values with the comment. Every screen change goes through putOrPushFragment, which also
 * decides whether the action bar shows a back arrow.
 */
package com.instacart.shopper.shift_feedback

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.instabug.library.Instabug
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.view.ISDialogManagerImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISShiftMetrics
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.fragments.ClassFragmentBuilder
import com.instacart.shopper.fragments.ISFragmentBuilder
import com.instacart.shopper.localization.getLongDateString
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shift.feedback.impl.R
import com.telvaren.coreui.extensions.ISActionBarExt
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.TimeZone
import retrofit2.Retrofit

open class ISShiftFeedbackActivity : BaseActivity<ShiftFeedbackComponent.Parent>(), ISEventReceiver<Any> {

    companion object {
        /**
         * Intent extra key for the ISShiftMetrics parcelable. onCreate reads it with !!, so
         * starting the activity without this extra throws.
         */
        const val INTENT_EXTRAS_DATA = "shift_metrics"
        /**
         * Intent extra key for a boolean that defaults to false. When it is true, finish slides
         * the screen out to the bottom instead of to the left.
         */
        const val INTENT_EXTRAS_FILTER_TYPE = "feedback_only"
    }

    /**
     * PublishRelay keeps no events. Events posted while paused have no subscriber, because onPause
     * clears it, so they are lost.
     */
    val clickSubject = PublishRelay.create<ISShiftFeedbackBaseEvent>()
    /**
     * Holds the category fetch and the submit request, which stay alive across pause and resume
     * until ON_DESTROY.
     */
    val disposables = CompositeDisposable()
    /**
     * Holds only the event subscription made in onResume.
     */
    private val resumeDisposables = CompositeDisposable()

    /**
     * Set by the rating event. It is later passed to the form fragment, sent in the submit body
     * and checked against GREAT.
     */
    var mShiftRating: ISShiftRating? = null
    /**
     * Stays null until the category fetch succeeds; then it is passed to the checkbox fragment.
     */
    var mFeedbackCategories: ISShiftFeedbackCategoriesWrapper? = null
    /**
     * Picked on the checkbox screen and sent as "rating_category" on submit.
     */
    var mRatingCategories: Array<String?>? = null
    var mFeedbackOnly: Boolean = false
    /**
     * Created in onCreate on the main thread. It delays finish after a submit that does not show
     * the rating prompt.
     */
    lateinit var mHandler: Handler

    lateinit var driverRepoApi: ISDriverRepoApi
    lateinit var feedbackRepoApi: FeedbackRepoApiImpl
    lateinit var roulette: ShiftFeedbackRouletteImpl
    lateinit var appRatingPromptFactory: ISAppRatingPrompt.Factory
    lateinit var dialogManagerLifecycle: ISDialogManagerLifecycleIFace
    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    lateinit var mShiftMetrics: ISShiftMetrics

    init {
        // Registered in init so every subscription added to disposables is disposed only at
        // ON_DESTROY, not on pause. The onResume subscription is kept separately and cleared on pause.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The transition is set after super.finish so that it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        ISActivityExt.setTransition(
            this, if (mFeedbackOnly) Direction.BOTTOM_OUT else Direction.LEFT_OUT
        )
    }

    /**
     * Builds dependencies by hand from the parent's app component. dialogManagerLifecycle is not
     * set here; onCreate assigns it.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ShiftFeedbackComponent.Parent) {
        val appComponent = parent.shiftFeedbackComponent().analyticsApi as ISAppComponentImpl
        val endpoint = (appComponent.provideRetrofitProvider.get() as Retrofit)
            .create(ShiftFeedbackEndpoint::class.java)
        feedbackRepoApi = FeedbackRepoApiImpl(endpoint)
        appRatingPromptFactory = appComponent.appRatingPromptFactory()
        roulette = ShiftFeedbackRouletteImpl(appComponent.rouletteClientImplProvider.get() as RouletteClient)
        driverRepoApi = appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
    }

    /**
     * Does not call super, so back never closes the activity on its own. With an empty back stack
     * it does nothing. With one entry, the pop returns to the root buttons screen, so the arrow is
     * hidden first. With two entries, the pop leaves one and the arrow stays.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount == 1) supportActionBar!!.setHomeAsUpIndicator(
            ColorDrawable())
        if (backStackCount >= 1) supportFragmentManager.popBackStackImmediate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shift_feedback)
        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread here.
        mHandler = Handler()
        mFeedbackOnly = intent.getBooleanExtra(INTENT_EXTRAS_FILTER_TYPE, false)
        // Throws if the extra is missing.
        mShiftMetrics = intent.getParcelableExtra(INTENT_EXTRAS_DATA)!!
        ISActionBarExt.setIndicator(supportActionBar!!, com.telvaren.coreui.R.drawable.is_back_black)
        if (supportActionBar != null) {
            // Replaces the indicator just set with an empty drawable, so the root screen shows no
            // visible back arrow. putOrPushFragment brings the arrow back for the checkbox and
            // form screens.
            supportActionBar!!.setHomeAsUpIndicator(ColorDrawable())
        }
        // A null start time gives an empty date, so the title shows the format with no date.
        val shiftDate = if (mShiftMetrics.shiftStartsAt == null) "" else getLongDateString(
            mShiftMetrics.shiftStartsAt!!, TimeZone.getDefault())
        // Uppercased using the device's default locale.
        title = getString(R.string.format_shift, shiftDate).uppercase(Locale.getDefault())
        // Categories load on io and are handled on the main thread. The buttons fragment is the
        // root and is not on the back stack. A non-successful result closes the activity, while an
        // error logs and closes it.
        disposables.add(
            (feedbackRepoApi.endpoint as ShiftFeedbackEndpoint).fetchShiftFeedbackCategories(mShiftMetrics.shiftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isSuccessful) {
                        // Stored before the buttons fragment is created, so later rating events
                        // can hand the categories to the checkbox screen.
                        mFeedbackCategories = result.data as ISShiftFeedbackCategoriesWrapper?
                        putOrPushFragment(object : ISFragmentBuilder() {
                            override fun newFragment(): Fragment {
                                return ISShiftFeedbackButtonsFragment()
                            }
                        }, false /* addToBackStack */)
                    } else {
                        finish()
                    }
                }, {
                    Timber.TREE_OF_SOULS.w(it, "Shift feedback response failed")
                    finish()
                })
        )
        // Created after the fetch is subscribed. The submit path reads its dialogManager to show
        // and hide progress.
        dialogManagerLifecycle = ISDialogManagerLifecycle(this)
    }

    /**
     * Mirrors onBackPressed for the up button. It returns true for every item, so no menu item
     * reaches other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val backStackCount = supportFragmentManager.backStackEntryCount
            if (backStackCount == 1) supportActionBar!!.setHomeAsUpIndicator(
                ColorDrawable())
            if (backStackCount >= 1) supportFragmentManager.popBackStackImmediate()
        }
        return true
    }

    /**
     * combineLatest emits only after both sources have emitted. If two clicks arrive before the
     * driver loads, only the second is handled. The driver is fetched again on every resume, and
     * later events reuse that one driver.
     */
    override fun onResume() {
        super.onResume()
        resumeDisposables.add(
            Observable.combineLatest(
                clickSubject,
                driverRepoApi.singleDriver().toObservable(),
                BiFunction { event: ISShiftFeedbackBaseEvent, driver: ISDriver -> Pair(event, driver) }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    when (val event = it.first) {
                        is ISShiftFeedbackBaseEvent.ISShiftRatingEvent -> {
                            // Kept so the form step and the submit step can reuse the rating
                            // without reading fragment arguments.
                            mShiftRating = event.shiftRating
                            val args = Bundle()
                            args.putSerializable("shift_rating", event.shiftRating)
                            args.putSerializable("shift_type", mShiftMetrics.shiftType)
                            args.putSerializable("shift_feedback_categories", mFeedbackCategories)
                            // Tells the checkbox screen whether the driver has the delivering
                            // role.
                            args.putSerializable("full_service", it.second.isRoleDelivering())
                            putOrPushFragment(
                                ClassFragmentBuilder(ISShiftFeedbackCheckboxFragment::class.java).apply { mBundle.putAll(args) },
                                true /* addToBackStack */)
                        }
                        is ISShiftFeedbackBaseEvent.ISShiftFeedbackRatingCategoryEvent -> {
                            // Stored as an array so it can go straight into the submit body map.
                            mRatingCategories = event.ratingCategories.toTypedArray()
                            val args = Bundle()
                            args.putSerializable("shift_rating", mShiftRating)
                            putOrPushFragment(
                                ClassFragmentBuilder(ISShiftFeedbackFormFragment::class.java).apply { mBundle.putAll(args) },
                                true /* addToBackStack */)
                        }
                        is ISShiftFeedbackBaseEvent.ISShiftFeedbackSubmitEvent -> {
                            val comment = event.comment
                            // The progress dialog is shown only when a dialog manager exists.
                            if (dialogManagerLifecycle.dialogManager != null) {
                                (dialogManagerLifecycle.dialogManager as ISDialogManagerImpl).showProgressDialog()
                            }
                            // Added to disposables rather than resumeDisposables, so pausing does
                            // not cancel a submission already in flight.
                            disposables.add((feedbackRepoApi.endpoint as ShiftFeedbackEndpoint)
                                .sendShiftFeedback(
                                    mShiftMetrics.shiftId, hashMapOf<String?, Any?>(
                                        "rating" to mShiftRating,
                                        "comment" to comment,
                                        "rating_category" to mRatingCategories
                                    ))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally {
                                    (dialogManagerLifecycle.dialogManager as ISDialogManagerImpl).hideProgressDialog()
                                }
                                .subscribe({
                                    // Pushed on the back stack, so the arrow rule in
                                    // putOrPushFragment hides the indicator for this screen.
                                    putOrPushFragment(object : ISFragmentBuilder() {
                                        override fun newFragment(): Fragment {
                                            return ISShiftFeedbackCompleteFragment()
                                        }
                                    }, true /* addToBackStack */)
                                    // The app rating prompt appears only when the toggle is on and
                                    // the rating is GREAT. Its callback finishes the activity.
                                    if (roulette.client.evaluate(FeatureToggle("review_prompt_afterpositiveshiftfeedback")) &&
                                        mShiftRating === ISShiftRating.GREAT
                                    ) {
                                        ISAppRatingPrompt(
                                            this,
                                            "shift_feedback",
                                            appRatingPromptFactory.driverProvider,
                                            appRatingPromptFactory.appRatingEndpoint,
                                            appRatingPromptFactory.analyticsApi,
                                            appRatingPromptFactory.appStoreProvider.getCurrentAppStore()
                                        ) { finish() }
                                            .show()
                                    } else {
                                        // Keeps the completion screen visible for 1000 ms before
                                        // closing.
                                        mHandler.postDelayed({ finish() }, 1000)
                                    }
                                }, ISLogThrowableAction(this))
                        )
                        }
                    }
                }, ISLogThrowableAction(this))
        )
    }

    override fun onPause() {
        // Clears the subscription before super, so no events are handled while paused. The next
        // onResume subscribes again.
        resumeDisposables.clear()
        super.onPause()
    }

    override fun postEvent(o: Any) {
        // Any object that is not an ISShiftFeedbackBaseEvent throws ClassCastException here.
        clickSubject.accept(o as ISShiftFeedbackBaseEvent)
    }

    /**
     * Replaces whatever is in the content container. The tag, and the back stack entry name when
     * one is added, is the fragment's simple class name.
     */
    fun putOrPushFragment(builder: ISFragmentBuilder, addToBackStack: Boolean) {
        val fragment: Fragment = builder.newFragment()
        // The builder's bundle becomes the fragment's arguments, which is how the event branches
        // pass rating and categories.
        fragment.setArguments(builder.mBundle)
        val targetFragment: Fragment? = builder.mTargetFragment
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, builder.mRequestCode)
        }
        val tag: String = fragment.javaClass.getSimpleName()
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.shift_feedback_content, fragment, tag)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // Allows the commit after state is saved, for example when the async fetch or submit
        // returns late, without throwing. A change made that way can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
        // Only the checkbox and form screens show a back arrow. The buttons and completion screens
        // get an empty drawable.
        if (fragment is ISShiftFeedbackFormFragment || fragment is ISShiftFeedbackCheckboxFragment) {
            ISActionBarExt.setIndicator(supportActionBar!!, com.telvaren.coreui.R.drawable.is_back_black)
        } else {
            supportActionBar!!.setHomeAsUpIndicator(ColorDrawable())
        }
        Timber.d("putOrPushFragment " + fragment + ", tag " + fragment.javaClass.getSimpleName())
    }
}
