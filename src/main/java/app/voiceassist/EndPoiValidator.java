/*
 * Contract registered through VoiceAssistManager.attachListener; while one is set, the navigation
 * guide bubble is not shown.
 */
package app.voiceassist;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;

public interface EndPoiValidator {
   boolean isWaypointValid(EndPoiData.BaseInfo info);

   boolean isDestinationValid(EndPoiData.BaseInfo info);

   boolean searchSugPage(String query, SugPageCallBack callback);

   int setTrafficEnabled(boolean enabled);
}
