/*
 * Decides whether sharing falls back to saving the picture, by asking the package manager for the
 * WeChat package.
 */
package app.app.common.util;

import android.content.pm.PackageManager;

import com.torverel.gq.base.MyApplication;

import app.config.AppConfig;

public final class ShareConfig {

    private ShareConfig() {
    }

    /**
     * Without WeChat to share to, the picture is saved to the gallery instead.
     */
    public static boolean shouldUseDirectSave() {
        try {
            // The returned info is unused; only whether the lookup throws matters.
            MyApplication.Companion.getMappContext().getPackageManager().getPackageInfo(AppConfig.COM_TENCENT_MM, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
