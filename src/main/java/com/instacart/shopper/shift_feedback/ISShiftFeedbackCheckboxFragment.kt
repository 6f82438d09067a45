/*
 * Shows one checkbox for each category that matches the given rating and shift type. On submit, it
 * posts the identifiers of the checked categories to the hosting activity. The rating, the shift
 * type and the category wrapper come from the fragment arguments. The companion list holds
 * identifiers in the same order the checkboxes are inserted, so the submit handler can map a
 * checked box's child index back to an identifier. That list is shared by all instances and is
 * rebuilt each time the view is created.
 */
package com.instacart.shopper.shift_feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.instacart.design.R.dimen
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.shift.feedback.impl.R
import java.util.Locale

open class ISShiftFeedbackCheckboxFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_shift_feedback_checkboxes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        view.findViewById<View>(R.id.is_shiftFeedback_checkBoxes_submit)
            .setOnClickListener {
                val checkedBox: ArrayList<String?> = ArrayList()
                val curView = this@ISShiftFeedbackCheckboxFragment.view
                if (curView != null) {

                    // check the children in the shiftFeedback linearLayout
                    val linearLayout = curView
                        .findViewById<View>(R.id.is_shiftFeedback_layout) as LinearLayout
                    val childCount = linearLayout.childCount

                    for (i in 0..<childCount) {
                        val child = linearLayout.getChildAt(i)
                        if (child is CheckBox) {
                            if (child.isChecked) {
                                // Checkboxes are inserted from child index 1, so the child at
                                // index i pairs with list entry i - 1; for example, the second box
                                // added sits at index 2 and reads entry 1.
                                checkedBox.add(sRatingCategoriesList!![i - 1])
                            }
                        }
                    }
                }
                // With nothing checked, an error dialog asks for a selection and no event is
                // posted.
                if (checkedBox.isEmpty()) {
                    val message = getString(R.string.is_shiftFeedback_pickOne) as String
                    activity?.showIDSError("", message)
                } else {
                    // The event is delivered only when the activity is an ISEventReceiver;
                    // otherwise the click does nothing.
                    if (activity is ISEventReceiver<*>) {
                        (activity as ISEventReceiver<Any>).postEvent(
                            ISShiftFeedbackBaseEvent.ISShiftFeedbackRatingCategoryEvent(
                                checkedBox
                            )
                        )
                    }
                }
            }

        sRatingCategoriesList = java.util.ArrayList()
        val `is`: Int = 1

        val shiftFeedbackCategoriesWrapper =
            arguments!!.get("shift_feedback_categories") as ISShiftFeedbackCategoriesWrapper?
        val shiftRating = arguments!!.get("shift_rating") as ISShiftRating?
        val shiftType = arguments!!.getString("shift_type")
        if ((shiftFeedbackCategoriesWrapper != null && shiftRating != null)) {
            val linearLayout = view.findViewById<LinearLayout>(R.id.is_shiftFeedback_layout)
            var length = `is`
            for (shiftFeedbackResponse in shiftFeedbackCategoriesWrapper.categories.orEmpty()) {
                // The rating's enum name is lowercased, so GREAT must appear as "great" in
                // rating_types, and the shift_type argument must appear in shift_types.
                if ((shiftFeedbackResponse.ratingTypesAllowed.contains(shiftRating.toString()
                        .lowercase(Locale.US)) && shiftFeedbackResponse.shiftTypes.contains(
                        shiftType
                    ))
                ) {
                    val checkBox = CheckBox(view.context)
                    checkBox.setText(shiftFeedbackResponse.detailsDescription)
                    sRatingCategoriesList!!.add(shiftFeedbackResponse.identifier)
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size read from
                    // the dimension.
                    checkBox.setTextSize(
                        0,
                        resources.getDimensionPixelSize(dimen.ds_text_18).toFloat()
                    )
                    // Adding at length, which starts at 1, places each box right after the
                    // previous one and keeps it in step with the identifier list.
                    linearLayout.addView(checkBox, length)
                    length++
                }
            }
        }

        // A null rating, as when the argument is missing, selects the default title.
        val stringId = when (shiftRating) {
            ISShiftRating.GREAT -> R.string.is_shiftFeedback_checkBoxes_titlePositive
            ISShiftRating.OK, ISShiftRating.BAD -> R.string.is_shiftFeedback_checkBoxes_titleNegative
            else -> R.string.is_shiftFeedback_checkBoxes_titleDefault
        }
        view.findViewById<TextView?>(R.id.is_shiftFeedback_checkBoxes_title)
            .setText(stringId)
    }

    companion object {
        @JvmField
        var sRatingCategoriesList: kotlin.collections.ArrayList<String?>? = null
    }
}
