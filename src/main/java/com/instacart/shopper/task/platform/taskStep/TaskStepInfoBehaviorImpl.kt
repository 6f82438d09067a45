/*
 * Turns the task step info held in Omega meta state into a screen state, and turns button taps
 * into action results. getTaskStepState reads the MetaTaskStepInfo meta once and converts each raw
 * element by its type through the transformer's helpers. It then wraps the title, the kept
 * elements and the built buttons in one TaskStepState. processAction only reports what the caller
 * should do next (show a sheet, run an Omega transition, or nothing); the one exception is an
 * input result, which is saved through the actions repo first.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.core.utils.android.ext.mapToObservable
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.task.platform.TaskActionResult
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class TaskStepInfoBehaviorImpl(
  val omega: OmegaStateTransitioner,
  val transformer: TaskStepDataTransformerImpl,
  val actionsRepo: TaskActionsRepoImpl,
) : TaskStepBehavior {

  override fun getTaskStepState(): Observable<TaskStepState> {
    // firstOrError takes only the current meta value, so each subscription emits one TaskStepState
    // and then completes. An empty meta stream ends in a NoSuchElementException error instead.
    return omega._helper.meta(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo::class).firstOrError().flatMapObservable { metaState ->
      val taskStepInfo = metaState.taskStep
      // Unknown types map to null, and failed parses are caught and turned into null, so
      // mapNotNull drops both while keeping the rest in their original order.
      taskStepInfo.elements.mapNotNull { element ->
        try {
          when (Element.Type.find(element.type)) {
            Element.Type.Description -> Element.DescriptionData(element, transformer.idsTransformer)
            Element.Type.Divider -> Element.Divider
            Element.Type.Row -> Element.RowData(element.value, transformer.idsTransformer)
            Element.Type.Image -> Element.ImageData(element)
            Element.Type.Link -> Element.LinkData(element)
            Element.Type.RowList -> Element.RowListData(element, transformer.idsTransformer)
            Element.Type.ImageCarousel -> Element.ImageCarouselData(element)
            Element.Type.ListItem -> TaskStepDataTransformerImpl.legacyRowData(element)
            Element.Type.Tip -> Element.TipData(element)
            Element.Type.Date -> Element.DateData(element)
            else -> null
          }
        } catch (e: TaskStepParseException) {
          // A bad element is logged as a warning and skipped, so the rest of the step still
          // renders.
          transformer.logger.w(e)
          null
        }
      }.let { elementList ->
        Observable.just(
          TaskStepState(
            title = taskStepInfo.title,
            elements = elementList,
            buttons = TaskStepDataTransformerImpl.buttons(taskStepInfo, null, false)
          )
        )
      }
    }
  }

  /**
   * Updates are ignored; the state comes only from the meta read in getTaskStepState.
   */
  override fun refreshStoredDataMaybe(update: DataUpdate) = Unit

  override fun processAction(info: ButtonInfo): Observable<out TaskStepBehaviorData.ActionResult> {
    // Aux actions take priority over everything else
    info.auxiliaryAction?.let { action ->
      return Observable.just(TaskStepBehaviorData.ActionResult.PresentSheet(action))
    }

    // Only the first event is handled and any later ones are ignored; a button with no events
    // yields None(null).
    return info.events.firstOrNull()?.let { event ->
      return when (event) {
        is TaskStepButtonEvent.Support -> {
          Observable.just(
            TaskStepBehaviorData.ActionResult.PresentSheet(
              transformer.getSupportSheetData(null, null, null)
            )
          )
        }
        is TaskStepButtonEvent.OmegaTransition -> {
          Observable.just(
            TaskStepBehaviorData.ActionResult.ExecuteOmegaTransition(event.data)
          )
        }
        is TaskStepButtonEvent.SaveActionResult -> {
          // The save's own result is discarded. Success emits None(null) and a failure emits None
          // carrying the throwable, so errors never reach onError.
          actionsRepo.saveActionResults(
            listOf(
              TaskActionResult(
                taskActionId = event.data.taskActionId,
                data = TaskActionResult.TaskActionResultData.Input(
                  actionResultId = event.data.actionResultId,
                  input = event.data.value
                )
              )
            )
          )
            .flatMapCompletable { Completable.complete() }
            .mapToObservable { TaskStepBehaviorData.ActionResult.None(null) }
            .onErrorReturn { throwable -> TaskStepBehaviorData.ActionResult.None(throwable) }
        }
      }
    } ?: Observable.just(TaskStepBehaviorData.ActionResult.None(null))
  }
}
