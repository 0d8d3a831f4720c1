/*
 * Holds the views of the sliding button layout: a vertically scrolling fee text, a fee title and
 * the slider label. inflate inflates the layout without attaching it, attaches it by hand when
 * asked, and passes the inflated root to bind. bind finds the three children in that order and
 * requires a FrameLayout root. If a child is missing, bind throws an exception naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.business.view.tools.VerticalScrollingTextView;
import com.didi.sdk.tools.widgets.KfTextView;

public final class SlidingButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VerticalScrollingTextView feeTextView;

  @NonNull
  public final KfTextView ktvFeeTitle;

  @NonNull
  public final KfTextView sliderTextView;

  public SlidingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalScrollingTextView feeTextView, @NonNull KfTextView ktvFeeTitle,
      @NonNull KfTextView sliderTextView) {
    this.rootView = rootView;
    this.feeTextView = feeTextView;
    this.ktvFeeTitle = ktvFeeTitle;
    this.sliderTextView = sliderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate LayoutParams for the root
    // while the returned view stays the layout root that bind expects. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.sliding_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fee_text_view;
      VerticalScrollingTextView feeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.ktv_fee_title;
      KfTextView ktvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ktvFeeTitle == null) {
        break missingId;
      }

      id = R.id.slider_text_view;
      KfTextView sliderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextView == null) {
        break missingId;
      }

      // Construction happens only after all three lookups returned non-null, so every field of a
      // returned binding refers to a found view.
      return new SlidingButtonBinding((FrameLayout) rootView, feeTextView, ktvFeeTitle,
          sliderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
