/*
 * Shows a bottom-sheet dialog where the user writes a message about one order item, either by
 * typing or by picking a template from a horizontal carousel. onViewCreated reads the arguments
 * and merges a load event, text changes, send clicks, template clicks and a recycler-ready signal
 * into one stream passed to the view model's processInput. The view model replies through
 * viewState, which drives the template list, the replacement compliance label and an optional
 * banner, and through viewEffects, which fill the text field, scroll the carousel or close the
 * dialog. Every subscription goes into one CompositeDisposable that is cleared in onDestroyView,
 * where the binding is also set to null.
 */
package com.instacart.shopper.communication.contextual

import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.R as DesignIconR
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.communication.R as CommunicationR
import com.instacart.shopper.communication.chat.ISChatCarouselItemDecoration
import com.instacart.shopper.communication.contextual.impl.R
import com.instacart.shopper.communication.contextual.impl.databinding.ContextualCommsDialogBinding
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_featurescommunication_contextual
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ContextualCommsFragment : BottomSheetDialogFragment(), ISInjectable<ContextualCommunicationComponent.Parent> {
    private lateinit var factory: ISViewModelFactory<ContextualCommsVM>
    /**
     * The lambda reads factory only when viewModel is first accessed, so inject must assign
     * factory before then; otherwise the lateinit read throws.
     */
    private val viewModel: ContextualCommsVM by ViewModelDelegate(ContextualCommsVM::class.java, { factory }, false)
    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks reach views through this
     * nullable field.
     */
    private var binding: ContextualCommsDialogBinding? = null
    private lateinit var inStoreRoulette: InStoreRouletteImpl
    /**
     * Runs when the user cancels the sheet and also on FinishEffect just before dismiss; the
     * default does nothing.
     */
    var cancelCallback: () -> Unit = {} //invoked when dialog is canceled

    private val disposables = CompositeDisposable()
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; its clicks
     * stream becomes SelectTemplateEvent.
     */
    private val adapter = ContextualCommsTemplateAdapter()
    /**
     * Assigned in onViewCreated and used by SmoothScrollToFirstEffect to start the animated
     * scroll.
     */
    private lateinit var carouselLayoutManager: LinearLayoutManager

    /**
     * Carries events that come from layout rather than from widgets (RecyclerViewReadyEvent) into
     * the merged input stream.
     */
    private val recyclerRelay: PublishRelay<Event> = PublishRelay.create()

    /**
     * Overwritten from the arguments in onViewCreated; when false, the compliance label stays
     * hidden whatever the view state says.
     */
    private var replacementsFlowEnabled = true

    override fun componentContext(): Context = requireActivity().applicationContext

    /**
     * The cast throws ClassCastException if parent is any other implementation; the factory wraps
     * the component's view-model provider.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ContextualCommunicationComponent.Parent) {
        // the parent is the app component (its analytics api is not)
        val appComponent = parent as ISAppComponentImpl
        factory = ISViewModelFactory(appComponent.contextualCommsVMProvider)
        appComponent.intentProvider()
        inStoreRoulette = appComponent.inStoreRouletteImpl()
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        cancelCallback.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet to
        // use it.
        setStyle(STYLE_NORMAL, R.style.CommunicationBottomSheet)
        create(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Inflated with attachToParent false, because the dialog attaches the root view itself; the
       // binding is kept for later callbacks.
       return ContextualCommsDialogBinding.inflate(inflater, container, false).apply {
           binding = this
       }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        // clear rather than dispose, so the same CompositeDisposable still accepts new
        // subscriptions when the view is created again.
        disposables.clear()
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        // Lets the window resize when the keyboard opens, so the text field and send button can
        // stay above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // This local non-null copy is used only for synchronous setup; the subscription lambdas
        // re-read the field with ?. because they may run after the view is gone.
        val binding = binding ?: error("Required value was null.")

        val changeTransition = LayoutTransition()
        // Limits the layout-change animations (such as the label or recycler appearing) to this
        // view and not its ancestors.
        changeTransition.setAnimateParentHierarchy(false)
        (contentView as ViewGroup).layoutTransition = changeTransition

        // Defaults to true when the argument is missing.
        replacementsFlowEnabled = requireArguments().getBooleanValue("enable_replacements_flow", true)

        carouselLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val layoutManager = carouselLayoutManager
        binding.contextualCommsRecycler.apply {
            this.layoutManager = layoutManager
            adapter = this@ContextualCommsFragment.adapter
            addItemDecoration(ISChatCarouselItemDecoration())
        }
        binding.contextualCommsButton.background = AppCompatResources.getDrawable(
            binding.contextualCommsButton.context, R.drawable.arrow_round_up)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    adapter.submitList(viewState.templates)
                    this@ContextualCommsFragment.binding?.let {
                        // The carousel is removed from layout entirely whenever the state says
                        // templates should not be shown.
                        it.contextualCommsRecycler.isGone = !viewState.showTemplates
                    }

                    viewState.orderItem?.let { order ->
                        this@ContextualCommsFragment.binding?.let { binding ->
                            val compliance = binding.contextualCommsReplacement
                            // The label is hidden while templates are shown, because the two take
                            // turns in this area.
                            val hideCompliance = viewState.showTemplates || !replacementsFlowEnabled
                            // Checks run in priority order: customer-selected replacements win,
                            // then items that cannot be replaced give REFUND, then high-confidence
                            // replacements. For example, canReplace false with high-confidence
                            // replacements present still yields REFUND.
                            val complianceType = if (order.replacements.customerSelectedReplacements.isNotEmptyNorNull()) {
                                ComplianceType.CUSTOMER_CHOICE
                            } else if (!order.orderItem.canReplace) {
                                ComplianceType.REFUND
                            } else if (order.replacements.highConfidenceReplacements.isNotEmptyNorNull()) {
                                ComplianceType.RECOMMENDED_REPLACEMENT
                            } else {
                                ComplianceType.NONE
                            }

                            if (complianceType == ComplianceType.NONE || hideCompliance) {
                                compliance.visibility = View.GONE
                            } else {
                                compliance.visibility = View.VISIBLE
                                compliance.setText(complianceType.textResId)
                                // Throws if the icon resource cannot be loaded; the tint is
                                // applied to this drawable before it is set as the left compound
                                // drawable.
                                val d = AppCompatResources.getDrawable(compliance.context, complianceType.iconResId)!!
                                d.setTint(ContextCompat.getColor(compliance.context, CommunicationR.color.carousel_selector))
                                compliance.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                            }
                        }
                    }

                    // The banner row is shown only when this flag is on and the banner text is not
                    // blank or null; once shown, this code never hides it again.
                    if (inStoreRoulette.hasQuebecEnabled()) {
                        viewState.localeBanner
                            .takeIf { it.isNotBlankNorNull() }
                            ?.let { banner ->
                                this@ContextualCommsFragment.binding?.contextualCommsBannerRow?.apply {
                                    val builder = RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2)
                                    builder.leading(banner, Row.LeadingOption.Icon(IconResourceImpl(DesignIconR.drawable.ds_services_information)))
                                    val row = builder.build("")
                                    visibility = View.VISIBLE
                                    configuration = row
                                }
                            }
                    }
                },
                { e ->
                    val team = Codeowner_featurescommunication_contextual.CODEOWNER
                    // The team lookup throws if teamTimberLoggers has no entry for a non-null
                    // team.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e, "Unexpected VM error")
                }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    if (effect is Effect.DefaultMessageEffect) {
                        val defaultMessage = effect.defaultMessage
                        this@ContextualCommsFragment.binding?.contextualCommsEdit?.apply {
                            setText(defaultMessage, TextView.BufferType.EDITABLE)
                            // Puts the cursor after the inserted text so the user can keep typing.
                            setSelection(defaultMessage.length)
                        }

                        this@ContextualCommsFragment.binding?.contextualCommsEdit?.apply {
                            requestFocus()
                            // Requests focus first so that showSoftInput has a focused target;
                            // SHOW_IMPLICIT asks for the keyboard without forcing it.
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            (imm as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                        }
                    } else if (effect is Effect.SelectTemplateEffect) {
                        val message = effect.message
                        this@ContextualCommsFragment.binding?.contextualCommsEdit?.apply {
                            setText(message, TextView.BufferType.EDITABLE)
                            setSelection(message.length)
                        }
                    } else if (effect is Effect.FinishEffect) {
                        // dismiss does not call onCancel, so running the callback here means it
                        // fires once on this path as well.
                        cancelCallback.invoke()
                        dismiss()
                    } else if (effect is Effect.SmoothScrollToFirstEffect) {
                        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(this@ContextualCommsFragment.binding?.contextualCommsRecycler?.context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // Returns milliseconds per pixel. At 480 dpi this is 160/480 ≈
                                // 0.33 ms, so a 1000-pixel scroll takes about 333 ms.
                                return 160f / displayMetrics.densityDpi
                            }
                        }
                        smoothScroller.targetPosition = 0
                        carouselLayoutManager.startSmoothScroll(smoothScroller)
                    } else if (effect is Effect.ScrollToLastEffect) {
                        // Jumps to the last item without animation.
                        this@ContextualCommsFragment.binding?.contextualCommsRecycler?.scrollToPosition(adapter.itemCount - 1)
                    }
                },
                { e ->
                    val team = Codeowner_featurescommunication_contextual.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e, "Unexpected VM error")
                }
            )
            .addTo(disposables)

        // getLong returns 0 when the key is absent.
        val batchId = requireArguments().getLong("batch_id")
        val orderDeliveryId = requireArguments().getLong("order_delivery_id")
        // The cast throws if the order_item argument is missing.
        val orderItem = requireArguments().getParcelableCompat("order_item", ISOrderItem::class.java) as ISOrderItem

        // just is the first source, so LoadScreenEvent reaches processInput before any widget
        // event. There is no observeOn here, so processInput runs on the thread of each source,
        // which is the main thread for the widget events.
        Observable.mergeArray(
            Observable.just(Event.LoadScreenEvent(batchId, orderDeliveryId, orderItem)),
            binding.contextualCommsEdit
                .textChanges()
                .map { text ->
                    Event.TextChangeEvent(text.toString())
                },
            binding.contextualCommsButton
                .clicks()
                .map {
                    // Reads the field's text at the moment of the click, not the last
                    // TextChangeEvent value.
                    Event.SendMessageClickEvent(binding.contextualCommsEdit.text.toString())
                },
            adapter.clicks.map { template -> Event.SelectTemplateEvent(template) },
            recyclerRelay
        ).subscribe(
            viewModel::processInput,
            { e ->
                val team = Codeowner_featurescommunication_contextual.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(e, "Unexpected VM error")
            }
        ).addTo(disposables)

        binding.contextualCommsRecycler.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layouts that happen before any templates arrive are ignored. The ready event
                    // fires once, after the first layout with items, and the listener then removes
                    // itself so the event is not sent again.
                    if (this@ContextualCommsFragment.adapter.itemCount > 0) {
                        recyclerRelay.accept(Event.RecyclerViewReadyEvent)
                        val observer = viewTreeObserver
                        observer?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    companion object
}
