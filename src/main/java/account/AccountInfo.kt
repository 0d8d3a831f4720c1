package account

import com.didi.sdk.business.api.AccountService

/**
 * The signed-in driver's account as the SDKs see it.
 */
object AccountInfo {
    /** The login ticket, "" when signed out. */
    @JvmStatic
    fun getToken(): String = AccountService.getInstance().getTicket() ?: ""
}
