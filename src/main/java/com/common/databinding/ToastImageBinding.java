/*
 * Binds a toast layout that shows an image next to a message text inside a LinearLayout root.
 * inflate creates the view and passes it to bind, which looks up the image first and then the
 * text. bind returns a binding only when both are found; otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ToastImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix, this field holds an ImageView, matching the type that bind looks up.
   */
  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvMsg;

  private ToastImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvImage,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvImage = tvImage;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params only. A true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.toast_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so a layout missing both views reports tvImage.
      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new ToastImageBinding((LinearLayout) rootView, tvImage, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the resource name, so a missing view can be identified from the
    // message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
