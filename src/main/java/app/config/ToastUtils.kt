/*
 * Shows short toasts with the application context, so callers need no Activity.
 */
package app.config

import android.widget.Toast
import com.torverel.gq.base.MyApplication

object ToastUtils {

    /**
     * Lets Java call ToastUtils.show directly.
     */
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(MyApplication.mappContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String) {
        show(msg)
    }

    fun showLoginTip() {
        show("请先登录")
    }
}
