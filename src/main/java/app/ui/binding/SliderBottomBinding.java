/*
 * Binds a SliderBottom child that the bottom bar layout places under a parent supplied by the
 * caller. Unlike the other bindings here, inflate always attaches the layout to that parent and
 * binds the parent itself. The binding's root is therefore the caller's ViewGroup, not a view
 * created by the inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.business.view.siderbutton.SliderBottom;

public final class SliderBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SliderBottom sliderBottom;

  public SliderBottomBinding(@NonNull View rootView, @NonNull SliderBottom sliderBottom) {
    this.rootView = rootView;
    this.sliderBottom = sliderBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slide_btn;
      SliderBottom sliderBottom = ViewBindings.findChildViewById(rootView, id);
      if (sliderBottom == null) {
        break missingId;
      }

      return new SliderBottomBinding(rootView, sliderBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SliderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookup in bind
    // searches parent for slide_btn.
    inflater.inflate(R.layout.gopick_bottombar_layout, parent);
    return bind(parent);
  }
}
