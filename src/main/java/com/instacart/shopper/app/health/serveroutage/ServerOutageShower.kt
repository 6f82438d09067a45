/*
 * Shows one stored outage on an activity and wires up its dismissal. The status picks an icon and
 * text colour, and the presenter is called on the main thread. The dismiss callback marks the
 * outage dismissed in the DAO on the IO scheduler and logs failures instead of passing them on.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.activity.ComponentActivity
import com.instacart.design.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ServerOutageShower(
    private val activity: ComponentActivity,
    private val repository: ServerOutageRepositoryImpl
): (ServerOutageEntity) -> Unit {
    override fun invoke(entity: ServerOutageEntity) {
        val onDismiss: (ServerOutageEntity) -> Unit = {
            repository.run {
                // Log through the owning team's logger when one is registered
                val team: Team? = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
                // The map lookup asserts that a registered team has a logger, so a missing entry
                // throws.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Errors from dismiss are logged and replaced with Unit, so the subscriber's
                // onError handler acts only as a fallback.
                Single.fromSupplier { soDao.dismiss(entity.id) }
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { logger.w(it); Unit }
                    .subscribeBy(onError = logger::w)
            }
        }
        // For example, status "Warning" gives the issue icon with carrot colours, while an empty
        // or unknown status falls back to the information icon.
        val (icon, textColor) = when (entity.status) {
            "Severe" -> Pair(Icons.Issue, TextColor.DETRIMENTAL)
            "Warning" -> Pair(Icons.Issue, TextColor(ResourceColor(R.color.ds_carrot_40), ResourceColor(R.color.ds_carrot_10)))
            else -> Pair(Icons.Information, TextColor.PRIMARY)
        }
        AndroidSchedulers.mainThread().scheduleDirect {
            OutageCommunicationPresenter.present(entity, activity, icon, textColor, repository.intentProvider, onDismiss)
        }
    }
}
