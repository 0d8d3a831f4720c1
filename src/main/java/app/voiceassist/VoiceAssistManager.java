/*
 * Lazily created singleton that holds the current NavAssistPanel and EndPoiValidator and forwards
 * page and panel changes to VoiceManager. It reports guide bubble clicks and shows for the
 * logged-in user. It also decides whether the navigation voice guide bubble may appear, using an
 * Apollo toggle and per-user data in VoiceGuideStore. attachPanel sets the "navi_page" page and
 * attachListener sets "main_page". onPause drops both references.
 */
package app.voiceassist;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import app.nav.utils.MapUtils;
import app.nav.utils.VoiceGuideStore;
import app.nav.utils.Logger2;

import app.user.UserInfoManager;

public class VoiceAssistManager {
   public static final String TAG = "voas_VAManager";
   public static final String TAG_PREFIX = "voas_";
   public NavAssistPanel panel;
   public EndPoiValidator listener;
   public static VoiceAssistManager instance;

   /**
    * The first call creates the instance under the class lock, and later calls return it without
    * locking.
    */
   public static VoiceAssistManager getInstance() {
      if(instance == null) {
         synchronized(VoiceAssistManager.class) {
            if(instance == null) {
               instance = new VoiceAssistManager();
            }
         }
      }

      return instance;
   }

   /**
    * The panel is assigned before onPanelAttached, so getPanel already returns it when
    * VoiceManager is notified.
    */
   public void attachPanel(NavAssistPanel navPanel) {
      VoiceManager.getInstance().setPage("navi_page");
      this.panel = navPanel;
      VoiceManager.getInstance().onPanelAttached();
   }

   public NavAssistPanel getPanel() {
      return this.panel;
   }

   /**
    * The panel is cleared before onPanelDetached, so getPanel returns null during that
    * notification.
    */
   public void detachPanel() {
      this.panel = null;
      VoiceManager.getInstance().onPanelDetached();
   }

   /**
    * An empty user id logs a warning and reports nothing. A null position is skipped with no log.
    */
   public void reportBubbleClick(LatLng position, String source) {
      String userId = UserInfoManager.getInstance().getUserId();
      if(TextUtils.isEmpty(userId)) {
         Logger2.warn("voas_VAManager", "VAGuideBubbleInNavClicked failed for mUserId is null");
      } else {
         if(position != null) {
            com.didi.map.sdk.assistant.business.VoiceAssistantEventReporter.reportGuideBubbleClicked(position.latitude, position.longitude, userId, source);
         }

      }
   }

   public void reportBubbleShow(LatLng position, String source) {
      String userId = UserInfoManager.getInstance().getUserId();
      if(TextUtils.isEmpty(userId)) {
         Logger2.warn("voas_VAManager", "VAGuideBubbleInNavShow failed for mUserId is null");
      } else {
         if(position != null) {
            com.didi.map.sdk.assistant.business.VoiceAssistantEventReporter.reportGuideBubbleShown(position.latitude, position.longitude, userId, source);
         }

      }
   }

   /**
    * Checks run in order, and the first failing one returns false: context, user id, Apollo
    * toggle, prior use of the assistant, a show earlier today, then a registered listener.
    * Example: the toggle allows, the user has not used the assistant, the last show time is 0 and
    * no listener is set, so the result is true. The same user with a last show time from earlier
    * today gets false.
    */
   public boolean shouldShowNavGuideBubble(Context context) {
      if(context == null) {
         Logger2.warn("voas_VAManager", "shouldShowNavGuideBubble return false for context is null");
         return false;
      } else {
         String userId = UserInfoManager.getInstance().getUserId();
         if(TextUtils.isEmpty(userId)) {
            Logger2.warn("voas_VAManager", "shouldShowNavGuideBubble return false for userId is null");
            return false;
         } else {
            IToggle toggle = Apollo.getToggle("map_hmi_didi_assistant_guide");
            if(toggle != null && toggle.allow()) {
               boolean usedVoiceAssist = VoiceGuideStore.getInstance(context).isUsedVoiceAssist(userId);
               if(usedVoiceAssist) {
                  Logger2.debug("voas_VAManager", "shouldShowNavGuideBubble return false for isUsedVoiceassist");
                  return false;
               } else {
                  long lastShowTime = VoiceGuideStore.getInstance(context).getLastShowTime(userId);
                  // A value of 0 or below means no show time was recorded, so the same-day check
                  // is skipped.
                  if(lastShowTime > 0L) {
                     boolean sameDay = MapUtils.isSameDay(lastShowTime);
                     if(sameDay) {
                        Logger2.debug("voas_VAManager", "shouldShowNavGuideBubble return false for today have show");
                        return false;
                     }
                  }

                  // Any registered EndPoiValidator blocks the bubble; the log calls this case self
                  // driving.
                  if(this.listener != null) {
                     Logger2.debug("voas_VAManager", "shouldShowNavGuideBubble return false for current is self driving ");
                     return false;
                  } else {
                     return true;
                  }
               }
            } else {
               Logger2.warn("voas_VAManager", "shouldShowNavGuideBubble return false for Apollo");
               return false;
            }
         }
      }
   }

   /**
    * Stores the time only when both the context and the user id are present, and the store keys it
    * by user id. shouldShowNavGuideBubble compares it against today.
    */
   public void setLastShowVoiceGuideTime(Context context, long time) {
      String userId = UserInfoManager.getInstance().getUserId();
      if(context == null) {
         Logger2.warn("voas_VAManager", "setSelfNavLastShowVoiceGuideTime failed for context is null");
      } else if(TextUtils.isEmpty(userId)) {
         Logger2.warn("voas_VAManager", "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
      } else {
         VoiceGuideStore.getInstance(context).setLastShowTime(userId, time);
      }
   }

   /**
    * Nothing is stored when the user id is empty.
    */
   public void saveVoiceGuideState(Context context, boolean state) {
      String userId = UserInfoManager.getInstance().getUserId();
      if(TextUtils.isEmpty(userId)) {
         Logger2.warn("voas_VAManager", "VAGuideBubbleInNavClicked failed for mUserId is null");
      } else {
         VoiceGuideStore.getInstance(context).saveState(userId, state);
      }
   }

   /**
    * After pausing VoiceManager, the panel and listener are both dropped, so they must be attached
    * again before use.
    */
   public void onPause() {
      VoiceManager.getInstance().onPause();
      this.clearListeners();
   }

   /**
    * Switches the VoiceManager page to "main_page"; whichever of this or attachPanel runs last
    * sets the page.
    */
   public void attachListener(EndPoiValidator validator) {
      this.listener = validator;
      VoiceManager.getInstance().setPage("main_page");
   }

   public EndPoiValidator getListener() {
      return this.listener;
   }

   /**
    * Clears both references without calling onPanelDetached, unlike detachPanel.
    */
   public void clearListeners() {
      if(this.listener != null) {
         this.listener = null;
      }

      if(this.panel != null) {
         this.panel = null;
      }

   }
}
