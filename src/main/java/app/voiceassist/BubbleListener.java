/*
 * Shows a loading view in the voice view's parent when a bubble is shown. onBubbleDismiss and
 * onBubbleShow remove that loading view. Each method ignores a null viewInfo.
 */
package app.voiceassist;

import loading.LoadingViewHelper;
import app.voiceview.BubbleCallbackHub;
import app.voiceview.VoiceViewInfo;

public class BubbleListener implements BubbleCallbackHub.BubbleCallback {
   @Override
   public void onBubbleShown(VoiceViewInfo viewInfo) {
      if(viewInfo != null) {
         LoadingViewHelper.addLoadingView(viewInfo.getVoiceViewParent());
      }

   }

   /**
    * Hiding leaves any loading view attached.
    */
   @Override
   public void onBubbleHide(VoiceViewInfo viewInfo) {
   }

   @Override
   public void onBubbleDismiss(VoiceViewInfo viewInfo) {
      if(viewInfo != null) {
         LoadingViewHelper.removeLoadingView(viewInfo.getVoiceViewParent());
      }

   }

   @Override
   public void onBubbleShow(VoiceViewInfo viewInfo, int code) {
      if(viewInfo != null) {
         LoadingViewHelper.removeLoadingView(viewInfo.getVoiceViewParent());
      }

   }
}
