/*
 * Forwards analytics events to the tracking SDK only when a remote feature toggle allows it,
 * reading the toggle on every call. Each sent event is then written to the debug log under the
 * "omega" tag.
 */
package app.speech.support;

import com.didi.speechsynthesizer.data.DownloadListener;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

public class OmegaTracker
{
  public static void trackDownloadEvent(DownloadListener omegaEvent)
  {
    // A null listener is dropped silently, the same as when the toggle is off.
    if ((isOmegaEnabled()) && (omegaEvent != null))
    {
      Event event = omegaEvent.toEvent();
      // Prefers the listener's prebuilt Event and falls back to its id, label and params when
      // toEvent() returns null.
      if (event != null) {
        Omega.trackEvent(event);
      } else {
        Omega.trackEvent(omegaEvent.getEventId(), omegaEvent.getLabel(), omegaEvent.getParams());
      }

      String message = "------ omegaEvent =  " + omegaEvent.toString();
      SpeechLogger.logD("omega",message);
    }
  }

  public static void trackEventId(String eventId)
  {
    if (isOmegaEnabled())
    {
      Omega.trackEvent(eventId);

      String message = "------ eventId =  " + eventId;
      SpeechLogger.logD("omega",message);
    }
  }

  public static boolean isOmegaEnabled()
  {
    return Apollo.getToggle("Android_tts_omega_share_toggle").allow();
  }
}
