package nl.lanbetec.toolbox.core

/**
 * A failed library or server call. The message is the code the view models test for (login_failed,
 * register_failed, email_unknown, gcm_fail, product_buy_failed); the cause is the underlying error.
 */
class SensingLibraryCallError(message: String, cause: Throwable? = null) : Exception(message, cause)
