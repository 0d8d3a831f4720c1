/*
 * Binds the slider bottom view layout to typed fields for its sliding button and tips image; the
 * layout's FrameLayout root also serves as the slider container. inflate inflates the layout and
 * passes its root to bind. bind looks up the two children in order and throws, naming the missing
 * resource, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.business.view.siderbutton.SlidingButton;

public final class SlideButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlidingButton slidingButton;

  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final AppCompatImageView tipsImage;

  public SlideButtonBinding(@NonNull FrameLayout rootView, @NonNull SlidingButton slidingButton,
      @NonNull FrameLayout sliderContainer, @NonNull AppCompatImageView tipsImage) {
    this.rootView = rootView;
    this.slidingButton = slidingButton;
    this.sliderContainer = sliderContainer;
    this.tipsImage = tipsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sl_button;
      SlidingButton slidingButton = ViewBindings.findChildViewById(rootView, id);
      if (slidingButton == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so rootView and
      // sliderContainer are the same object. This cast fails with a ClassCastException when the
      // root is not a FrameLayout, even after the button lookup succeeded.
      FrameLayout sliderContainer = (FrameLayout) rootView;

      id = R.id.tips_imge;
      AppCompatImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      return new SlideButtonBinding(sliderContainer, slidingButton, sliderContainer, tipsImage);
    }
    // id still holds the failed lookup, so the message names sl_button or tips_imge depending on
    // which one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
