/*
 * Moves the user to an outside link or to a MainActivity tab, nudging the tab's content through
 * EventBus messages.
 */
package app.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.core.event.MessageEvent
import com.torverel.gq.activity.main.MainActivity
import org.greenrobot.eventbus.EventBus

object JumpHelper {

    fun openUrl(activity: Activity, url: String) {
        // Throws ActivityNotFoundException when no installed app handles the address.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Selects MainActivity's tab ("0" home, "1" st, "2" me). With refresh, the home tab is asked to
     * show its article tab and the me tab to reload.
     */
    fun openTab(activity: Activity, index: String, refresh: Boolean) {
        (activity as? MainActivity)?.selectTab(index)
        // The messages go out even when the activity is not a MainActivity; tab "1" never gets
        // one.
        if (refresh) {
            when (index) {
                "0" -> EventBus.getDefault().post(MessageEvent("goArticle"))
                "2" -> EventBus.getDefault().post(MessageEvent("mine"))
            }
        }
    }
}
