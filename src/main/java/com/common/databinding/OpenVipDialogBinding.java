/*
 * Binds a dialog layout with a title text and an open action text on a RelativeLayout root. The
 * inflate overloads create the view and delegate to bind, which finds both texts in order and
 * returns the binding, or throws a NullPointerException naming the first id it could not resolve.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class OpenVipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under R.id.title. The out-login dialog binding looks up the same id name
   * in its own layout.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOpen;

  private OpenVipDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.title = title;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for layout params; adding it to the parent
    // happens in the step that follows.
    View root = inflater.inflate(R.layout.open_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked before tvOpen. If title is missing, tvOpen is never looked up and the
      // error names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast then throws ClassCastException if the
      // root is not a RelativeLayout.
      return new OpenVipDialogBinding((RelativeLayout) rootView, title, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers must catch that type to handle a
    // layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
