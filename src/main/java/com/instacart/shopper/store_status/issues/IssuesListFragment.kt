/*
 * Shows the issues for one status as a scrollable list. The view model's view state becomes Epoxy
 * models: a design-system row per issue, a Compose divider, or a no-content placeholder. Its
 * effects open a route or show an error. When the view is created, the binding is made and both
 * streams are subscribed on the main thread. Then swipe-to-refresh is wired and the first
 * LoadEvent is sent. Action taps and pulls send events back through processInput, and the binding
 * is cleared when the view is destroyed.
 */
package com.instacart.shopper.store_status.issues

import android.os.Build
import android.os.Bundle
import androidx.compose.material.Divider
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.ext.asServerFormattedDate
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.localization.getTimeHoursMinutesFormat
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.FragmentIssuesListBinding
import com.instacart.shopper.store_status.IssueStatus
import com.instacart.shopper.store_status.epoxy.NoContentEpoxyModel
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class IssuesListFragment :
    BaseFragment<IssuesComponent.Parent>(R.layout.fragment_issues_list),
    Trackable
{
    // Read from the arguments under STATUS on each access. The cast throws when the helper returns
    // null, so the argument must be present and be an IssueStatus.
    val status: IssueStatus
        get() {
            return requireArguments().serializable(STATUS) as IssueStatus
        }

    // Every subscription made in onCreate is added here, and FragmentLifecycleDisposable receives
    // this container together with the fragment.
    private val disposables = CompositeDisposable().also { FragmentLifecycleDisposable(this, it) }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<IssuesListVM>
    // The factory is supplied through a lambda, so vmFactory has to be injected before viewModel
    // is first used.
    val viewModel by ViewModelDelegate(IssuesListVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    // Set only between the view observer's onCreate and onDestroy. The non-null binding getter
    // throws outside that span.
    private var _binding: FragmentIssuesListBinding? = null
    private val binding: FragmentIssuesListBinding
        get() = _binding!!

    override fun inject(includes: Bundle?, parent: IssuesComponent.Parent) {
        // The component is built with IssueStatus.ACTIVE in its module, whatever status the
        // arguments carry.
        parent.issuesComponentBuilder().module(IssuesComponent.Module(IssueStatus.ACTIVE)).build().inject(this)
    }

    override fun screenEvent(event: String): AnalyticsEvent {
        // The "tag" property is null when the arguments have no "tag" entry.
        return AnalyticsEvent(
            event = "issues_fragment",
            action = event,
            properties = mapOf("tag" to requireArguments().getString("tag"))
        )
    }

    @Suppress("DEPRECATION")
    private fun Bundle.serializable(key: String): IssueStatus? {
        // On API 33 and above the typed getSerializable is used. Below that, the untyped call is
        // used, and the safe cast turns a value of another type into null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, IssueStatus::class.java)
        } else {
            getSerializable(key) as? IssueStatus
        }
    }

    // Uses the logger of the owning team when one is registered, else the default one.
    private fun logger(): Logger {
        val team: Team? = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
        return if (team != null) {
            // The !! throws when the owning team has no entry in teamTimberLoggers.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }

    override fun viewLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // This calls requireView, so it relies on the view already existing when this
            // observer's onCreate runs.
            _binding = FragmentIssuesListBinding.bind(requireView())

            viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState ->
                    binding.loading.isVisible = viewState.isLoading
                    binding.swipeRefresh.isRefreshing = viewState.isRefreshing
                    // The whole model list is rebuilt from viewState.content on each new state, in
                    // content order.
                    binding.content.withModels {
                        viewState.content.forEachIndexed { index, content ->
                            when(content) {
                                is IssuesListContent.IssueContent -> {
                                    val issue = content.issue
                                    val builder = RowBuilder(
                                        DesignR.style.ds_body_medium_2,
                                        DesignR.style.ds_body_medium_1,
                                        DesignR.style.ds_body_small_2_secondary
                                    )
                                    // startedAt is parsed as a server date, and the !! throws if
                                    // parsing fails. It is then formatted with the device's
                                    // hours-minutes pattern, zone and locale and lowercased, so a
                                    // 12-hour device gives something like "3:05 pm".
                                    val caption = issue.startedAt.asServerFormattedDate()!!.toStringFormat(
                                        getTimeHoursMinutesFormat(requireContext(), null),
                                        TimeZone.getDefault(),
                                        Locale.getDefault()
                                    ).lowercase()
                                    builder.leading(
                                        issue.title,
                                        issue.message,
                                        caption,
                                        Icon.fromName(issue.icon)?.let {
                                            // An icon is shown only when Icon.fromName resolves
                                            // the issue's icon name; otherwise the leading icon is
                                            // null.
                                            Row.LeadingOption.Icon(IconResourceImpl(it.resId))
                                        }
                                    )
                                    val actionText = issue.action
                                    // The trailing action label is added only when both the action
                                    // text and the link are non-null. Tapping it sends a
                                    // LinkClickEvent with that link.
                                    if (actionText != null && issue.link != null) {
                                        val action = builder.label(
                                            actionText,
                                            TextColor.ACTION,
                                            DesignR.attr.ds_font_semi_bold
                                        )
                                        builder.trailing(
                                            action,
                                            Row.TrailingOption.Selectable {
                                                viewModel.processInput(
                                                    IssuesListEvent.LinkClickEvent(
                                                        issue.link
                                                    )
                                                )
                                            }
                                        )
                                    }
                                    // The Epoxy id comes from the issue's hashCode, so Epoxy
                                    // matches rows across rebuilds by issue equality.
                                    add(DsRowEpoxyModel(builder.build("")).id(issue.hashCode()))
                                }
                                is IssuesListContent.Divider -> {
                                    // Dividers have no identity of their own, so they are keyed by
                                    // position, e.g. "divider_3" for the fourth content item.
                                    add(ComposeEpoxyModel(Unit, false) {
                                        Divider()
                                    }.id("divider_$index"))
                                }
                                is IssuesListContent.NoContent -> {
                                    // There is a single placeholder, so it uses a fixed id.
                                    add(NoContentEpoxyModel(
                                        getString(R.string.no_alerts),
                                        getString(R.string.keep_up_the_great_work)
                                    ).id("no_content"))
                                }
                            }
                        }
                    }
                }, logger()::e)
                .addTo(disposables)

            viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A RouteEffect starts the activity from intentProvider's intent for that
                    // route. An ErrorEffect shows the throwable on the host activity.
                    when (it) {
                        is IssuesListEffect.RouteEffect -> startActivity(intentProvider.intentFor(it.route))
                        is IssuesListEffect.ErrorEffect -> requireActivity().showError(it.throwable)
                    }
                }, logger()::e)
                .addTo(disposables)

            // A pull sends LoadEvent with isRefreshing = true. The spinner follows
            // viewState.isRefreshing, so it stops only when the view model emits a state with that
            // flag false.
            binding.swipeRefresh.setOnRefreshListener {
                viewModel.processInput(
                    IssuesListEvent.LoadEvent(
                        isRefreshing = true,
                        status = status
                    )
                )
            }
            // initial load occurs after watchers are activated
            viewModel.processInput(
                IssuesListEvent.LoadEvent(
                    isRefreshing = false,
                    status = status
                )
            )
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The binding is dropped here, so the fragment does not hold on to views after its
            // view is gone.
            _binding = null
        }
    }

    companion object {
        /**
         * This is the argument key read by status.
         */
        private const val STATUS = "status"
    }
}
