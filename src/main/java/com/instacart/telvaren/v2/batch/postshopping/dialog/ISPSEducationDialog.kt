/*
 * Full-screen dialog that builds all of its content from fragment arguments: a header, an image
 * loaded by Coil from a URL, HTML notice and instruction text, and an optional learn-more deep
 * link. inject() fills the three injected fields. They are read later in the lifecycle: analytics
 * when the activity is created, the intent provider when the link is tapped, and the batch
 * repository on dismissal. Every dismissal, by the button or any other way, records the education
 * as seen for the batch named in the arguments.
 */
package com.instacart.telvaren.v2.batch.postshopping.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.dagger.DaggerFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class ISPSEducationDialog : DialogFragment(), DaggerFragment<ApplicationParent> {
    @Inject lateinit var intentProvider: DefaultIntentProvider

    @Inject lateinit var analyticsApi: ISAnalyticsApi

    @Inject lateinit var batchRepo: ISBatchRepoApi

    override fun inject(savedInstanceState: Bundle?, singleton: ApplicationParent) {
        singleton.inject(this)
    }

    /**
     * analyticsApi is lateinit, so it must be assigned before the track call runs; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        create(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
        analyticsApi.track("batch.picking.education.view_appear")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_education, container)
    }

    /**
     * Marks the education as seen for the batch. This is **not** only done when the user taps
     * the button to close the dialog, but in every case where the dialog gets dismissed.
     */
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Missing arguments fall back to batch id -1 and an empty key instead of failing, and the
        // write is still made with those values.
        val batchId = arguments?.getLong("key_batch") ?: -1L
        val educationKey = arguments?.getString("key_education_key") ?: ""

        // Errors from the write are only logged as a warning, and the dismissal does not wait for
        // the write to finish.
        batchRepo.setSeenEducation(batchId, educationKey).subscribeBy(onError = TimberLogger.Companion::w)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window over the whole screen; the safe calls skip this when no
        // dialog or window exists yet.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; the first missing one is reported by its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val gotItBtn = requireChild<Button>(R.id.btn_got_it)
        requireChild<CardView>(R.id.card_info)
        requireChild<View>(R.id.div_bottom)
        val educationImage = requireChild<ImageView>(R.id.education_image)
        requireChild<ScrollView>(R.id.sv_instructions)
        val headerTitle = requireChild<DesignTextView>(R.id.tv_header_title)
        val instructions = requireChild<DesignTextView>(R.id.tv_instructions)
        val learnMore = requireChild<DesignTextView>(R.id.tv_learn_more)
        val noticeText = requireChild<DesignTextView>(R.id.tv_notice_text)

        headerTitle.text = arguments?.getString("key_header") ?: ""
        val imageUrl = arguments?.getString("key_image_url") ?: ""
        // Loading is asynchronous: the request is enqueued, and Coil sets the drawable on
        // educationImage when the request completes.
        val imageLoader = Coil.imageLoader(educationImage.context)
        val imageRequest = ImageRequest.Builder(educationImage.context)
            .data(imageUrl)
            .target(educationImage)
            .build()
        imageLoader.enqueue(imageRequest)

        // Both texts are parsed as HTML, so tags in the argument strings render as formatting
        // instead of showing literally.
        noticeText.text = Html.fromHtml(arguments?.getString("key_notice") ?: "")
        instructions.text =
            Html.fromHtml(arguments?.getString("key_instruction") ?: "")

        // dismiss() leads to onDismiss, so tapping the button also marks the education as seen.
        gotItBtn.setOnClickListener {
            dismiss()
        }

        val moreInfo = arguments?.getString("key_more_info") ?: ""
        // The link is offered only when a deep-link target was supplied; otherwise the text view
        // is removed from the layout with GONE.
        if (moreInfo.isNotEmpty()) {
            learnMore
                .setOnClickListener {
                    // The argument is read again at tap time, and nothing starts if the fragment
                    // is no longer attached to an activity.
                    activity?.startActivity(
                        intentProvider.intentFor(Route.DeepLink(arguments?.getString("key_more_info") ?: ""))
                    )
                }
        } else {
            learnMore.visibility = View.GONE
        }
    }
}
