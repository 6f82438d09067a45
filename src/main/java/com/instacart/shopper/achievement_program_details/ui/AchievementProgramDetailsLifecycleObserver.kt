/*
 * Drives the achievement program details screen from one view model. onCreate wires the back
 * arrow, subscribes to view states and view effects on the main thread, and only then sends
 * LoadData. Each state goes through render, which shows shimmer placeholders while loading and an
 * empty list for any other state without content. For content, it sizes the grid from the widest
 * table row and rebuilds the instruction and table sections. The helpItemAdded flag persists
 * across renders so the help menu item is added only once.
 */
package com.instacart.shopper.achievement_program_details.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse
import com.instacart.shopper.achievement.program.details.impl.R
import com.instacart.shopper.achievement.program.details.impl.databinding.ActivityAchievementProgramDetailsBinding
import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsActivity
import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsEffect
import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsEvent
import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsVM
import com.instacart.shopper.achievement_program_details.ScreenState
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ShapeableImageEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ShimmerLoadingTextEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_program_detailsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Sets up the program details screen for the activity: the top bar, the list of the program's
 * instructions, rewards and requirements, and the view model's effects. It delegates
 * ViewModelStoreOwner and LifecycleOwner to the activity, so the view model and subscriptions
 * follow the activity's lifecycle.
 */
internal class AchievementProgramDetailsLifecycleObserver(
    private val activity: AchievementProgramDetailsActivity,
    private val binding: ActivityAchievementProgramDetailsBinding,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<AchievementProgramDetailsVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    /**
     * Holds both subscriptions made in onCreate, and is handed to LifecycleDisposable for
     * ON_DESTROY in init.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set on the first content with a non-blank help screen name, and never cleared.
     */
    private var helpItemAdded = false

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    val vm: AchievementProgramDetailsVM by ViewModelDelegate(AchievementProgramDetailsVM::class.java, { factory }, false)

    override fun onCreate(owner: LifecycleOwner) {
        binding.achievementProgramDetailsNav.setNavigationIcon(Icons.ArrowLeft)
        binding.achievementProgramDetailsNav.setNavigationOnClickListener { vm.accept(AchievementProgramDetailsEvent.Back) }

        val team = Codeowner_sharedshopper_achievement_program_detailsimpl.CODEOWNER
        // Uses the team's logger when a code owner is set, otherwise the shared TimberLogger; both
        // subscriptions log their stream errors with it.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Views are touched in render, so states are moved to the main thread first. An error is
        // logged and ends the stream, so later states are not rendered.
        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> render(state.screenState) }, { logger.e(it) })

        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is AchievementProgramDetailsEffect.ShowError -> {
                        // The alert cannot be dismissed by tapping outside it. Its one action
                        // sends Back to the view model instead of finishing here, so leaving the
                        // screen still goes through the Back effect.
                        Alert(
                            Alert.Label(Text.fromResource(ErrorsR.string.error_something_wrong)),
                            Alert.Label(Text.fromResource(ErrorsR.string.error_check_connection)),
                            Alert.PrimaryAction(
                                label = Alert.Label(Text.fromResource(CoreR.string.back)),
                                onSelected = { vm.accept(AchievementProgramDetailsEvent.Back) }
                            ),
                            null,
                            cancelable = false
                        ).show(activity)
                    }
                    is AchievementProgramDetailsEffect.Back -> activity.finish()
                    is AchievementProgramDetailsEffect.HelpClicked -> activity.startActivity(
                        intentProvider.intentFor(Route.HelpCenter.Screen(effect.helpScreenName, "shopper_perks"))
                    )
                }
            }, { logger.e(it) })

        // Sent after both streams are subscribed, so the load's states and effects reach them.
        vm.accept(AchievementProgramDetailsEvent.LoadData)
    }

    /**
     * Any state that is neither Content nor Loading builds an empty model list, which clears what
     * was shown before.
     */
    private fun render(screenState: ScreenState) {
        val list = binding.achievementProgramDetailsList
        val data = (screenState as? ScreenState.Content)?.data
        if (data == null) {
            list.withModels { if (screenState is ScreenState.Loading) loading() }
            return
        }
        // The title follows each new content, unlike the help item below.
        binding.achievementProgramDetailsNav.setTitle(data.title)
        // The help item is added once, for the first content with a help screen.
        if (data.helpScreenName.isNotBlank() && !helpItemAdded) {
            // The click listener captures this first content's help screen name. Later contents
            // with a different name still send the first one.
            helpItemAdded = true
            binding.achievementProgramDetailsNav.addMenuItem(CoreR.string.text_help).setOnMenuItemClickListener {
                vm.accept(AchievementProgramDetailsEvent.HelpClicked(data.helpScreenName))
                true
            }
        }
        // A table row is its label over three spans, then one span per column.
        val columns = listOfNotNull(data.rewards?.table, data.requirements?.table)
            .flatMap { it.rows }
            .maxOfOrNull { it.columns.size } ?: 0
        // Example: reward rows with 2 and 4 columns and no requirements table give columns 4 and
        // spanCount 7. With no tables at all, columns is 0 and spanCount is 3.
        val spanCount = LABEL_SPANS + columns
        // A new layout manager is set on every content render, so the span count follows the
        // current data.
        list.layoutManager = GridLayoutManager(activity, spanCount)
        // withModels rebuilds the whole list, and the model ids keep items stable between renders.
        // appendTableSection gets the same spanCount that the layout manager was built with.
        list.withModels {
            // A missing instruction section adds nothing, and the table sections still follow.
            data.instruction?.let { appendInstructionSection(it) }
            appendTableSection("rewards", data.rewards, spanCount)
            appendTableSection("requirements", data.requirements, spanCount)
        }
    }

    /**
     * Shows three placeholder lines in the order long, short, long. Their ids loading_0 to
     * loading_2 come from the position in the list.
     */
    private fun EpoxyController.loading() {
        listOf(
            R.dimen.shopper_achievement_program_detail_screen_loading_long_width,
            R.dimen.shopper_achievement_program_detail_screen_loading_short_width,
            R.dimen.shopper_achievement_program_detail_screen_loading_long_width,
        ).forEachIndexed { index, width ->
            add(
                ShimmerLoadingTextEpoxyModel(
                    loadingTextWidth = width,
                    loadingTextPaddingLeft = DesignR.dimen.ds_space_16pt,
                    loadingTextPaddingBottom = DesignR.dimen.ds_space_24pt
                ).id("loading_$index")
            )
        }
    }

    /**
     * Every model here returns totalSpanCount as its span size, so the title, image and each item
     * fill a whole grid row whatever the column count.
     */
    private fun EpoxyController.appendInstructionSection(
        section: AchievementProgramDetailsScreenResponse.InstructionSection
    ) {
        ComposeEpoxyModel(SectionTitleSpec(key = "instruction_title", TextStyleSpec.Title, ValueText(section.title)), false) {
            SectionTitle(spec = it)
        }.id("instruction_title")
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .also { add(it) }

        // A blank URL skips the image entirely instead of leaving an empty gap. The height comes
        // from a dimension resource ID, and the same grayscale colour is passed for both colour
        // arguments.
        if (section.imageUrl.isNotBlank()) {
            ShapeableImageEpoxyModel(
                section.imageUrl,
                DesignR.color.ds_system_grayscale_00,
                DesignR.color.ds_system_grayscale_00,
                R.dimen.shopper_achievement_program_detail_screen_image_height,
                null
            ).id("instruction_image")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .also { add(it) }
        }

        // Items keep their order from the response. The row key and the model id both use the
        // index, so they stay in step.
        section.items.forEachIndexed { index, item ->
            val row = RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2, DesignR.style.ds_body_medium_2).apply {
                leading(item.title, item.content, Row.LeadingOption.Image(InstructionImage(item)))
            }.build("instruction_$index")
            DsRowEpoxyModel(row).id("instruction_$index")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .also { add(it) }
        }
    }

    private companion object {
        /**
         * The number of grid spans a table row's label takes; the column spans are added on top of
         * it.
         */
        const val LABEL_SPANS = 3
    }
}
