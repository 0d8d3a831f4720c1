/*
 * Contract for the navigation panel that VoiceAssistManager holds from attachPanel until
 * detachPanel or clearListeners. It covers availability and flag checks, icon and size lookups,
 * distance, ETA and traffic data, and navigation start and stop callbacks. It also classifies
 * action results.
 */
package app.voiceassist;

import android.content.Context;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface NavAssistPanel {
   boolean isAvailable(int type);

   boolean hasFlag(int flag);

   boolean isEnabled();

   void setProgress(int progress);

   int getIconRes(Context context, int type);

   int getHeight(Context context, boolean flag);

   int getWidth(Context context, boolean flag);

   int getRemainDistance();

   int getDuration();

   String getETAText();

   String getFormatETAText();

   String getEDAText();

   String getNaviTitle();

   int getText(Context context, String key);

   int getRouteText(Context context, String key);

   navigation.TrafficInfoHolder.TrafficInfo getTrafficInfo();

   void onNaviStart();

   void onNaviStop();

   void resetState();

   void onPause();

   boolean isReady(int state);

   int getGPSStatus();

   void clearCache();

   boolean isCompleted(ActionResult result);

   boolean isCancelled(ActionResult result);

   boolean isFailed(ActionResult result);

   /**
    * Takes an ActionExecResult, while the three checks above take an ActionResult.
    */
   boolean isExecuted(ActionExecResult result);

   void stopNavi();
}
