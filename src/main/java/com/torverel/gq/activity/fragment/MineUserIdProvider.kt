/*
 * Supplies the current session's user ID as a no-argument function.
 */
package com.torverel.gq.activity.fragment

import app.config.UserSession

object MineUserIdProvider : () -> String {
    override fun invoke(): String {
        return UserSession.getUserId()
    }
}
