/*
 * Wraps the intercept layout, whose root is also the only bound view. inflate inflates the layout,
 * and bind casts the root to LinearLayout and stores it as both rootView and interceptLayout. No
 * child lookups happen, so bind cannot fail on a missing ID, only on a null or non-LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.view.R;

public final class InterceptViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout interceptLayout;

  public InterceptViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout interceptLayout) {
    this.rootView = rootView;
    this.interceptLayout = interceptLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterceptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterceptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_intercept_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterceptViewBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a null root would be stored in both non-null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout interceptLayout = (LinearLayout) rootView;

    return new InterceptViewBinding(interceptLayout, interceptLayout);
  }
}
