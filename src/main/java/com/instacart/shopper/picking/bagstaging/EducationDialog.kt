/*
 * Shows a full-screen education dialog whose content comes entirely from its fragment arguments: a
 * header, an image loaded through Coil, HTML notice and instruction texts and an optional
 * learn-more deep link. The view is inflated in onCreateView and filled in onViewCreated, and
 * onStart widens the window. When the dialog is dismissed, onDismiss reports the batch id and
 * education key from the same arguments to the batch repository as seen. The logged error is the
 * only result kept from that report.
 */
package com.instacart.shopper.picking.bagstaging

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import coil.Coil
import coil.request.ImageRequest

import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.bagstaging.impl.R

import io.reactivex.rxjava3.kotlin.subscribeBy

class EducationDialog(
    val batchRepo: ISBatchRepoApi,
    val intentProvider: DefaultIntentProvider
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_education, container)

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Missing arguments fall back to -1 and an empty key, and the seen call is still made with
        // them.
        val batchId = arguments?.getLong("key_batch") ?: -1L
        val educationKey = arguments?.getString("key_education_key") ?: ""
        val team = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
        // When a team is set it must have an entry in teamTimberLoggers, or the !! throws during
        // dismissal.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The subscription is not kept, so it can outlive the fragment, and a failure is only
        // logged as a warning without affecting the dismissal.
        batchRepo.setSeenEducation(batchId, educationKey).subscribeBy(onError = logger::w)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; this stretches the dialog to
        // the full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; a missing one fails like a view binding would.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val gotIt = ViewBindings.findChildViewById<Button>(view, R.id.btn_got_it)
            ?: missingView(R.id.btn_got_it)
        // These three views are only checked for presence and are not used afterwards.
        ViewBindings.findChildViewById<CardView>(view, R.id.card_info) ?: missingView(R.id.card_info)
        ViewBindings.findChildViewById<View>(view, R.id.div_bottom) ?: missingView(R.id.div_bottom)
        val educationImage = ViewBindings.findChildViewById<ImageView>(view, R.id.education_image)
            ?: missingView(R.id.education_image)
        ViewBindings.findChildViewById<ScrollView>(view, R.id.sv_instructions) ?: missingView(R.id.sv_instructions)
        val headerTitle = ViewBindings.findChildViewById<DesignTextView>(view, R.id.tv_header_title)
            ?: missingView(R.id.tv_header_title)
        val instructions = ViewBindings.findChildViewById<DesignTextView>(view, R.id.tv_instructions)
            ?: missingView(R.id.tv_instructions)
        val learnMore = ViewBindings.findChildViewById<DesignTextView>(view, R.id.tv_learn_more)
            ?: missingView(R.id.tv_learn_more)
        val notice = ViewBindings.findChildViewById<DesignTextView>(view, R.id.tv_notice_text)
            ?: missingView(R.id.tv_notice_text)
        // The layout root has to be a ConstraintLayout.
        view as ConstraintLayout

        // A missing header argument leaves the title blank.
        headerTitle.text = arguments?.getString("key_header").orEmpty()

        val imageLoader = Coil.imageLoader(educationImage.context)
        val imageRequest = ImageRequest.Builder(educationImage.context)
            .data(arguments?.getString("key_image_url").orEmpty())
            .target(educationImage)
            .build()
        // The image loads asynchronously into educationImage after the view is shown.
        imageLoader.enqueue(imageRequest)
        // With no image getter or tag handler, only the tags that Html supports by itself are
        // rendered.
        notice.text =
            Html.fromHtml(arguments?.getString("key_notice").orEmpty(), Html.FROM_HTML_MODE_LEGACY, null, null)
        instructions.text = Html.fromHtml(
            arguments?.getString("key_instruction").orEmpty(),
            Html.FROM_HTML_MODE_LEGACY,
            null,
            null
        )
        // Dismissing here leads to onDismiss, which records the education as seen.
        gotIt.setOnClickListener { dismiss() }

        val moreInfo = arguments?.getString("key_more_info").orEmpty()
        // With no more-info link, the learn-more text is hidden entirely instead of showing a dead
        // link.
        if (moreInfo.isNotEmpty()) {
            learnMore.setOnClickListener {
                val activity = activity
                // If the fragment is detached when the click arrives, activity is null and the
                // click does nothing.
                if (activity != null) {
                    // The link is read from the arguments again at click time rather than reusing
                    // moreInfo.
                    val route = Route.DeepLink(arguments?.getString("key_more_info") ?: "")
                    activity.startActivity(intentProvider.intentFor(route))
                }
            }
        } else {
            learnMore.visibility = View.GONE
        }
    }
}
