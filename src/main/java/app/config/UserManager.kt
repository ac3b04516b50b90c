/*
 * Reports sign-in from UserSession alone; an empty stored id means signed out.
 */
package app.config

object UserManager {

    /** Signed in when the session holds a user id. */
    fun isLogin(): Boolean = UserSession.getUserId().isNotEmpty()
}
