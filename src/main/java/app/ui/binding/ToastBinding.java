/*
 * Binds the default toast layout: a RelativeLayout root that also serves as the content layout,
 * with a network image icon inside an icon row and a message text. inflate creates the layout and
 * passes its root to bind. bind looks up the icon, the icon row and the message by ID, and fails
 * with the missing resource's name if any lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.R;
import com.didi.sdk.tools.widgets.NetImageView;

public final class ToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NetImageView ivIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout llIconRoot;

  @NonNull
  public final TextView tvMsg;

  public ToastBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivIcon,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout llIconRoot,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.contentLayout = contentLayout;
    this.llIconRoot = llIconRoot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_layout_toast_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      NetImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself, so the constructor receives the same object for rootView
      // and contentLayout. The cast runs after the icon lookup, so a wrong root type only shows up
      // when the icon exists.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ll_icon_root;
      LinearLayout llIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (llIconRoot == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ToastBinding(contentLayout, ivIcon, contentLayout, llIconRoot, tvMsg);
    }
    // Resolving the name uses the root's Resources, so the message shows a resource name, such as
    // the tv_msg entry, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
