/*
 * Models the rows of the training screen as either a Header or a numbered Step. A Step turns a tap
 * into one TrainingEvent, picked by which of its optional data it carries. When none applies, a
 * warning is logged and no event is returned.
 */
package com.instacart.shopper.training

import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.log.Codeowner_sharedshopper_trainingimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

sealed class TrainingSection {
    /**
     * @property step - id
     */
    data class Step(
        val step: Int,
        val title: String,
        val subtitle: String,
        val isCompleted: Boolean,
        val isDisabled: Boolean,
        val link: String?,
        val contentData: ContentData?,
        val toggleData: ToggleData?,
    ) : TrainingSection() {
        /**
         * Toggle data wins over link, and link wins over content. For example, a step with
         * toggleData.selected = true and a link yields ToggleClickedEvent(false, step), and the
         * link is ignored.
         */
        fun getEvent(): TrainingEvent? {
            return when {
                toggleData != null -> {
                    // Passes the negated selection, which is the state the toggle moves to.
                    TrainingEvent.ToggleClickedEvent(!toggleData.selected, step)
                }
                StringExt.isNotEmptyNorNull(link) -> {
                    // The !! relies on the emptiness check in the branch condition above.
                    TrainingEvent.ClickLinkEvent(step, link!!)
                }
                contentData != null -> {
                    TrainingEvent.OpenContentEvent(step, contentData)
                }
                else -> {
                    // Use the team's logger when a code owner is set
                    val team: Team? = Codeowner_sharedshopper_trainingimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        // Throws if a code owner is set but teamTimberLoggers has no logger for
                        // that team.
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger.Companion
                    }
                    logger.w("Training step: No event is available", LogValue("step_id", step), LogValue("title", title))
                    null
                }
            }
        }
    }

    data class Header(val title: String, val description: String) : TrainingSection()
}
