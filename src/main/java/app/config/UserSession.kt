/*
 * Reads the signed-in user's values from the "app_config" preferences, and each getter falls back
 * to an empty string when its key is absent.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.torverel.gq.base.MyApplication

/**
 * The signed-in user, as stored in the app's preferences under AppConfig's keys.
 */
object UserSession {

    /**
     * Needs MyApplication's context to be set already.
     */
    val prefs: SharedPreferences
        get() = MyApplication.mappContext.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getUserId(): String = prefs.getString(AppConfig.SP_USERCODE_KEY, "") ?: ""

    fun getAppsign(): String = prefs.getString(AppConfig.APPSIGN, "") ?: ""

    fun getZxZfbAppkey(): String = prefs.getString(AppConfig.ZX_ZFB_APPKEY, "") ?: ""
}
