/*
 * Records in the driver status service whether the driver is registered; any regStatus other than
 * 1, or missing data, sets false.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ServiceCenter
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

class HandleHomeDataAction(
    private val data: HomeDIndexResponse.IndexData?
): () -> Unit {
    override fun invoke() {
        ServiceCenter.getInstance()
            .getDriverStatusService()
            .setRegistered(data?.driverInfo?.regStatus == 1)
    }

}
