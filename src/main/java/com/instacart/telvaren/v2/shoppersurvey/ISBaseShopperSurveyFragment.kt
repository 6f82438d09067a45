/*
 * Base for the shopper survey screens, which must be hosted by ISShopperSurveyActivity because
 * they cast their activity to it. Each screen shares the activity's view model and adds a skip
 * menu item while it is resumed. makeTransition either pushes the comment screen onto the back
 * stack or closes the activity. Subclasses define what skip means through onSkipPressed.
 */
package com.instacart.telvaren.v2.shoppersurvey

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.R
import com.instacart.shopper.core.utils.android.R as CoreUiUtilsR
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class ISBaseShopperSurveyFragment: Fragment, MenuProvider {

    /**
     * onDestroyView clears this rather than disposing it, so the same container can take new
     * subscriptions when the view is recreated.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The lazy delegate defers the cast until first use, then caches the activity's view model for
     * the life of this fragment. Using it while detached fails, because the activity is null then.
     */
    val viewModel: ISShopperSurveyVM by lazy {
        (activity as ISShopperSurveyActivity).viewModel
    }

    fun makeTransition(transition: ISShopperSurveyViewTransition) {
        val activity = activity as ISShopperSurveyActivity
        when (transition) {
            ISShopperSurveyViewTransition.GO_TO_COMMENTS -> {
                activity.supportFragmentManager.commit {
                    setCustomAnimations(CoreUiUtilsR.anim.slide_in_right, CoreUiUtilsR.anim.slide_out_left, CoreUiUtilsR.anim.slide_in_left, CoreUiUtilsR.anim.slide_out_right)
                    replace(R.id.is_shopperSurvey_container, ISShopperSurveyCommentFragment(), null)
                    // The back stack entry lets back return to the previous screen, and the
                    // activity switches its toolbar indicator from close to back.
                    addToBackStack("comment")
                }
            }
            ISShopperSurveyViewTransition.CLOSE_SCREEN -> {
                activity.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider is bound to the view lifecycle and the RESUMED state, so the skip item
        // is shown only while this screen is resumed and is removed when its view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.survey_menu_options, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_skip -> {
                onSkipPressed()
                return true
            }
        }
        // Returning false leaves any other menu item to other handlers.
        return false
    }

    abstract fun onSkipPressed()
}
