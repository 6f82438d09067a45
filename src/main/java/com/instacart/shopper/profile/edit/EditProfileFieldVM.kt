/*
 * Drives a screen for editing one profile field as an MVI view model. Events become streams of
 * loading, content or error results; a reducer folds those results into the screen state, and some
 * results also become one-shot effects. Loading the screen first navigates to a verification
 * route, and a TokenReceived event then triggers a driver fetch that fills the entry state. Input
 * updates and saves read the latest view state, so they do nothing until that entry state exists,
 * and a save in flight blocks further input.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.profile.ProfileFieldStrategy
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlinx.io.editProfileEvent

/**
 * Starts in the Loading state; field supplies the verification medium and analytics key, while
 * strategy validates input and builds the patch map.
 */
class EditProfileFieldVM(
    val field: ProfileField,
    val strategy: ProfileFieldStrategy,
    val driverRepoApi: ISDriverRepoApi,
    val analyticsApi: AnalyticsApi
) : ISMviVM<EditProfileFieldEvent, EditProfileFieldResult, EditProfileFieldState, EditProfileFieldEffect>(EditProfileFieldState.Loading) {

  override fun updateStateWithResult(
      state: EditProfileFieldState,
      lce: ISLce<EditProfileFieldResult>
  ): EditProfileFieldState {
    // Results not matched below, and updates that arrive while the state is not FieldEntry, leave
    // the state unchanged.
    return when (lce) {
      is ISLce.Loading -> {
        when (lce.loadingPacket) {
          is EditProfileFieldResult.LoadingScreen -> EditProfileFieldState.Loading
          is EditProfileFieldResult.UpdatingField -> {
            if (state is EditProfileFieldState.FieldEntry) {
              // Marks the save as in flight, and FieldUpdate events are dropped while
              // isTransitioning is true.
              state.copy(buttonState = ButtonState(isTransitioning = true))
            } else {
              state
            }
          }
          else -> state
        }
      }

      is ISLce.Content -> {
        when (val result = lce.contentPacket) {
          is EditProfileFieldResult.DataLoaded -> {
            // A fresh load always resets input to empty with the button disabled, discarding any
            // earlier entry.
            EditProfileFieldState.FieldEntry(
                shopper = result.driver,
                accessToken = result.token,
                userInput = "",
                buttonState = ButtonState(isEnabled = false),
                errorMessage = null
            )
          }
          is EditProfileFieldResult.FieldUpdated -> {
            if (state is EditProfileFieldState.FieldEntry) {
              state.copy(
                  userInput = result.value,
                  buttonState = ButtonState(),
                  errorMessage = null
              )
            } else {
              state
            }
          }
          else -> state
        }
      }

      is ISLce.Error -> {
        when (val result = lce.errorPacket) {
          is EditProfileFieldResult.RenderError -> {
            if (state is EditProfileFieldState.FieldEntry) {
              // Save failures carry their message in both the result and the throwable, while
              // validation errors carry only a result message, so the throwable's message is just
              // a fallback.
              state.copy(
                  buttonState = ButtonState(isEnabled = false),
                  errorMessage = result.message ?: lce.throwable?.message
              )
            } else {
              state
            }
          }
          else -> state
        }
      }
    }
  }

  /**
   * Maps each event type to results; the branches using switchMap drop the pending work of an
   * earlier event of the same type when a new one arrives.
   */
  override fun eventToResults(o: Observable<EditProfileFieldEvent>): Observable<ISLce<EditProfileFieldResult>> {
    return Observable.mergeArray<ISLce<EditProfileFieldResult>>(
        o.ofType(EditProfileFieldEvent.ScreenLoad::class.java)
            .map {
              val verifyRoute = Route.Security.Verify(
                  defaultMedium = field.defaultMedium,
                  screen = ISHelpCenterScreen.ProfileSettings.EditProfile
              )

              // The number given with the route is passed through unchanged as part of the effect
              // by resultsToEffects.
              val triggerEffect =
                EditProfileFieldEffect.NavigateToRoute(verifyRoute, 49374) as EditProfileFieldEffect

              ISLce.Content(EditProfileFieldResult.TriggerEffect(triggerEffect))
            },
        o.ofType(EditProfileFieldEvent.TokenReceived::class.java)
            .switchMap { fieldEvent ->
              val accessToken =
                fieldEvent.token ?: return@switchMap Observable.just(
                    ISLce.Error(
                        EditProfileFieldResult.FatalError
                    )
                )

              // A fetch failure becomes FatalError, which closes the screen, just as a null token
              // does; a success keeps the token in the entry state for later saves.
              val result = driverRepoApi.singleDriver()
                  .toObservable()
                  .map {
                    EditProfileFieldResult.DataLoaded(it, accessToken)
                  }
                  .map<ISLce<EditProfileFieldResult>> { ISLce.Content(it) }
                  .onErrorReturn {
                    ISLce.Error(
                        EditProfileFieldResult.FatalError,
                        it
                    )
                  }

              // Loading is emitted first, so the reducer shows the loading state until the driver
              // arrives.
              Observable.concat(
                  Observable.just(ISLce.Loading(EditProfileFieldResult.LoadingScreen)),
                  result
              )
            },
        o.ofType(EditProfileFieldEvent.FieldUpdate::class.java)
            .withLatestFrom(viewState)
            .switchMap { (fieldEvent, state) ->

              val shopper =
                ((state as? EditProfileFieldState.FieldEntry)?.shopper) ?: return@switchMap Observable.empty<ISLce<EditProfileFieldResult>>()
              val updatedValue = fieldEvent.value.toString()

              // Skips when the button state is missing or its isTransitioning is true or null, and
              // when the text equals the current input, so repeated text produces no results.
              if (state.buttonState?.isTransitioning != false ||
                  updatedValue == (state as EditProfileFieldState.FieldEntry).userInput
              ) {
                return@switchMap Observable.empty<ISLce<EditProfileFieldResult>>()
              } else {
                val success = ISLce.Content(EditProfileFieldResult.FieldUpdated(updatedValue))

                val errorMessage = strategy.validateInput(shopper, fieldEvent.value)
                    ?.let(
                        EditProfileFieldResult::RenderError
                    )
                    ?.let { ISLce.Error(it) }

                // Order matters: FieldUpdated resets the button and clears the error, then any
                // RenderError disables the button again. For example, if validateInput returns
                // "Too short" for "12", the state ends with userInput "12", a disabled button and
                // that message; a null result emits FieldUpdated alone.
                Observable.fromIterable(
                    listOfNotNull(
                        success,
                        errorMessage
                    )
                )
              }
            },
        o.ofType(EditProfileFieldEvent.FieldSave::class.java)
            .withLatestFrom(viewState)
            .switchMap { (_, state) ->

              if (state is EditProfileFieldState.FieldEntry) {
                // The access token takes precedence over any same-named entry from the patch.
                val data = strategy.patchField(state.userInput) + mapOf("access_token" to state.accessToken)

                analyticsApi.track(editProfileEvent(field.key, "save_tapped"))

                // The merged map is copied into a LinkedHashMap in its existing key order;
                // completion maps to UpdateCompleted, which closes the screen.
                val result = driverRepoApi.patchDriverFromMap(LinkedHashMap<String, Any>(data))
                    .andThen(Observable.just(EditProfileFieldResult.UpdateCompleted))
                    .map<ISLce<EditProfileFieldResult>> {
                      ISLce.Content(it)
                    }
                    .onErrorReturn { error ->
                      ISLce.Error(
                          EditProfileFieldResult.RenderError(error.message),
                          error
                      )
                    }

                // UpdatingField goes first so input is locked before the request runs; a failure
                // becomes RenderError, showing the message with the button disabled.
                Observable.concat(
                    Observable.just(ISLce.Loading(EditProfileFieldResult.UpdatingField)),
                    result
                )
              } else {
                Observable.empty()
              }
            },
        o.ofType(EditProfileFieldEvent.BackClick::class.java)
            .map {
              ISLce.Content(EditProfileFieldResult.TriggerEffect(EditProfileFieldEffect.CloseScreen))
            },
        o.ofType(EditProfileFieldEvent.HelpClick::class.java)
            .map {
              // Tracks the tap before emitting navigation to the help center; this route carries
              // no number.
              analyticsApi.track(editProfileEvent(field.key, "help_tapped"))
              EditProfileFieldResult.TriggerEffect(
                  EditProfileFieldEffect.NavigateToRoute(
                      Route.HelpCenter.Screen(
                          screenName = "edit_profile",
                          grouping = "profile_and_settings"
                      ),
                      null
                  )
              )
            }
            .map { ISLce.Content(it) }
    )
  }

  override fun resultsToEffects(o: Observable<ISLce<EditProfileFieldResult>>): Observable<EditProfileFieldEffect> {
    // concatMap keeps effects in result order, and loading results and non-fatal errors yield
    // none.
    return o.concatMap<EditProfileFieldEffect> { lce ->
      when (lce) {
        is ISLce.Error -> {
          when (lce.errorPacket) {
            is EditProfileFieldResult.FatalError -> Observable.just(EditProfileFieldEffect.CloseScreen)
            else -> Observable.empty<EditProfileFieldEffect>()
          }
        }

        is ISLce.Content -> {
          when (val result = lce.contentPacket) {
            is EditProfileFieldResult.TriggerEffect -> Observable.just(result.effect)
            is EditProfileFieldResult.UpdateCompleted -> Observable.just(EditProfileFieldEffect.CloseScreen)
            else -> Observable.empty<EditProfileFieldEffect>()
          }
        }

        else -> Observable.empty()
      }
    }
  }
}
