/*
 * Hands article addresses to JumpHelper for viewing, or to other apps as plain text through
 * ACTION_SEND intents.
 */
package app.core.common.util

import android.app.Activity
import android.content.Intent
import app.config.AppConfig
import app.config.JumpHelper

/**
 * Opens and shares the articles of the lists.
 */
object ShareHelper {

    fun openUrl(activity: Activity, url: String) {
        JumpHelper.openUrl(activity, url)
    }

    fun openLink(activity: Activity, url: String) {
        openUrl(activity, url)
    }

    fun openArticle(activity: Activity, url: String, id: String, classify: String) {
        openUrl(activity, url)
    }

    /** Sends the address to WeChat. */
    fun shareToWeixinTimeline(activity: Activity, url: String) {
        // Limiting the intent to the WeChat package makes startActivity throw
        // ActivityNotFoundException when WeChat is not installed.
        activity.startActivity(textIntent(url).setPackage(AppConfig.COM_TENCENT_MM))
    }

    /** Shares the address through the system chooser. */
    fun shareToBaidu(activity: Activity, url: String, id: String, classify: String) {
        // The chooser lets the user pick any app that accepts text.
        activity.startActivity(Intent.createChooser(textIntent(url), "分享"))
    }

    /**
     * EXTRA_TEXT carries the bare address, with no subject or title.
     */
    private fun textIntent(url: String): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
}
