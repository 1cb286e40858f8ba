/*
 * Binds a layout row made of an icon and a title inside a LinearLayout, and exposes them together
 * with a background layout as typed fields. Inflation passes through bind, which takes the
 * background layout from the root itself and then looks up the icon and the title. If either
 * lookup fails, no binding is returned and a NullPointerException names the first missing id.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class MyTabletextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgLayout refers to the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView tvTitle;

  private MyTabletextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView leftIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.leftIcon = leftIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTabletextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTabletextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tabletextview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTabletextviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout bgLayout = (LinearLayout) rootView;

      // Checks run in the order leftIcon, then tvTitle. If both are missing, the error names
      // leftIcon.
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bgLayout, so the two fields always
      // match.
      return new MyTabletextviewLayoutBinding((LinearLayout) rootView, bgLayout, leftIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text is built with concat on the name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
