/*
 * Persists the recovery-report values in one prefs file under fixed keys; getters return 0 or an
 * empty string for a key never written.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.PrefsFactory

object RecoverReportStorage {

    private val prefs = PrefsFactory.getInstance().getPrefs("ServingRecoverStorage")

    fun getLastKillTimestamp(): Long {
        return prefs.getLong("lastkill_timestamp", 0)
    }

    fun setLastKillTimestamp(timestamp: Long) {
        prefs.putLong("lastkill_timestamp", timestamp)
    }

    fun getOids(): String {
        return prefs.getString("oids", "")
    }

    fun setOids(oid: String) {
        prefs.putString("oids", oid)
    }

    fun getTravelId(): String {
        return prefs.getString("travel_id", "")
    }

    /**
     * Takes null because the latest order may be absent.
     */
    fun setTravelId(travelId: String?) {
        prefs.putString("travel_id", travelId)
    }

}
