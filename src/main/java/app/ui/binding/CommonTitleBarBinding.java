/*
 * Holds typed references to the views of the common title bar layout so callers avoid repeated ID
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called directly on a view that was already inflated. bind looks up five required children by
 * ID and builds the immutable holder. The root must be a RelativeLayout, and a missing child ends
 * in an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.business.view.titlebar.DefaultTitleLeftView;
import com.didi.sdk.tools.widgets.KfTextView;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DefaultTitleLeftView titleLeftView;

  @NonNull
  public final KfTextView tvTitlebarRight;

  @NonNull
  public final KfTextView tvTitlebarTitle;

  @NonNull
  public final KfTextView txtDebug;

  @NonNull
  public final View titlebarPlaceholder;

  public CommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull DefaultTitleLeftView titleLeftView, @NonNull KfTextView tvTitlebarRight,
      @NonNull KfTextView tvTitlebarTitle, @NonNull KfTextView txtDebug,
      @NonNull View titlebarPlaceholder) {
    this.rootView = rootView;
    this.titleLeftView = titleLeftView;
    this.tvTitlebarRight = tvTitlebarRight;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.txtDebug = txtDebug;
    this.titlebarPlaceholder = titlebarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while the returned view stays the layout's own root, which bind needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.hh_layout_common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it searches, so when a break leaves the block, id names exactly
    // the child that was not found.
    int id;
    missingId: {
      id = R.id.iv_titlebar_back;
      DefaultTitleLeftView titleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftView == null) {
        // Lookups run in field order and the first absent view stops the search, so later missing
        // views go unreported until the first one is present.
        break missingId;
      }

      id = R.id.tv_titlebar_right;
      KfTextView tvTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarRight == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title;
      KfTextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.txt_debug;
      KfTextView txtDebug = ViewBindings.findChildViewById(rootView, id);
      if (txtDebug == null) {
        break missingId;
      }

      id = R.id.v_titlebar_placeholder;
      View titlebarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlebarPlaceholder == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type fails here with a
      // ClassCastException, after all five children were found.
      return new CommonTitleBarBinding((RelativeLayout) rootView, titleLeftView, tvTitlebarRight,
          tvTitlebarTitle, txtDebug, titlebarPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
