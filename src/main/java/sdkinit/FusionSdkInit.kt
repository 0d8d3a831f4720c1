/*
 * Registers a payment configuration provider with the pay SDK when install runs. Channel, pay host
 * and token are read on each getter call, not captured at install.
 */
package sdkinit

import account.AccountInfo
import android.app.Application
import com.didi.sdk.business.api.AppInfoManager
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PaySdkManager

object FusionSdkInit {

	@JvmStatic
	fun install(app: Application) {
		PaySdkManager.getInstance().setConfigProvider(object : PayConfig.Provider {
			// The channel is wrapped in a fixed prefix and suffix, so channel abc gives
			// 101-abc-001.
			override fun getSourceId(): String = String.format(
				"101-%s-001",
				AppInfoManager.getInstance().getChannel()
			)

			override fun getPayHost(): String = HostConfig.getInstance().getPayHost()

			override fun getBusinessType(): Int = 2

			override fun getToken(): String = AccountInfo.getToken()

		})
	}

}
