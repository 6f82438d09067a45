/*
 * NPS options visual component: a shared table of eleven score drawables and a slot for the
 * smileys TextView.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import android.widget.TextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.shoppersurvey.ISSurveyStrategy
import kotlin.properties.Delegates

class NpsOptionsVisualComponent : ISSurveyStrategy.OptionsVisualComponent {

    companion object {
        /**
         * Index 0 and index 1 both hold nps_score_1; after that, index n holds nps_score_n.
         */
        @JvmField
        val SMILEYS = intArrayOf(
                R.drawable.nps_score_1,
                R.drawable.nps_score_1,
                R.drawable.nps_score_2,
                R.drawable.nps_score_3,
                R.drawable.nps_score_4,
                R.drawable.nps_score_5,
                R.drawable.nps_score_6,
                R.drawable.nps_score_7,
                R.drawable.nps_score_8,
                R.drawable.nps_score_9,
                R.drawable.nps_score_10
        )
    }
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var smileys: TextView by Delegates.notNull()

}
