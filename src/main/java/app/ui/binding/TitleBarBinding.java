/*
 * Exposes the driver title bar layout as a RelativeLayout root with three LinearLayout slots, for
 * back, middle and right content, plus a debug text view. The inflate overloads create the layout
 * and delegate to bind. bind resolves each child by ID in that order and returns an immutable
 * holder, or throws naming the first ID it could not find. Callers can also call bind on a view
 * they inflated themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final LinearLayout layoutTopMiddle;

  @NonNull
  public final LinearLayout layoutTopRight;

  @NonNull
  public final KfTextView txtDebug;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutTopBack,
      @NonNull LinearLayout layoutTopMiddle, @NonNull LinearLayout layoutTopRight,
      @NonNull KfTextView txtDebug) {
    this.rootView = rootView;
    this.layoutTopBack = layoutTopBack;
    this.layoutTopMiddle = layoutTopMiddle;
    this.layoutTopRight = layoutTopRight;
    this.txtDebug = txtDebug;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied, so whoever adds
    // this root to a container must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_driver_sdk_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives the break and can be reported;
    // each lookup overwrites it before searching.
    int id;
    missingId: {
      id = R.id.layout_top_back;
      LinearLayout layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.layout_top_middle;
      LinearLayout layoutTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top_right;
      LinearLayout layoutTopRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRight == null) {
        break missingId;
      }

      id = R.id.txt_debug;
      KfTextView txtDebug = ViewBindings.findChildViewById(rootView, id);
      if (txtDebug == null) {
        break missingId;
      }

      // The cast turns a root of any other layout type into a ClassCastException here rather than
      // a missing-ID error.
      return new TitleBarBinding((RelativeLayout) rootView, layoutTopBack, layoutTopMiddle,
          layoutTopRight, txtDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
