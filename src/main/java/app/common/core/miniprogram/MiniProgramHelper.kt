/*
 * Launches a released WeChat mini program page by building a WXLaunchMiniProgram request and
 * sending it through a WeChat API object registered under an id the app saved in its preferences.
 */
package app.common.core.miniprogram

import app.config.AppConfig
import app.config.UserSession
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torverel.gq.base.MyApplication

object MiniProgramHelper {

    /**
     * Opens the page [path] of the WeChat mini program [appId] through the app's own WeChat id.
     * Without WeChat the SDK refuses the request and nothing opens.
     */
    fun openMiniProgram(path: String, appId: String) {
        // The id defaults to an empty string when nothing was saved.
        val wxId = UserSession.prefs.getString(AppConfig.SP_SHARE_PKG_WXID_KEY, "")
        val api = WXAPIFactory.createWXAPI(MyApplication.mappContext, wxId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
