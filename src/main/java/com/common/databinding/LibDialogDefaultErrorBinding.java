/*
 * Binds an error dialog layout: a LinearLayout root with one required text view, which is exposed
 * as a final field. Inflation goes through bind, which looks up that single child and either
 * builds the binding or throws a NullPointerException naming the id it could not find.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class LibDialogDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogErrorTvId;

  private LibDialogDefaultErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogErrorTvId) {
    this.rootView = rootView;
    this.dialogErrorTvId = dialogErrorTvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, after inflation, so the view can be measured with the parent's
    // params without being added twice.
    View root = inflater.inflate(R.layout.lib_dialog_default_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogDefaultErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this is the only lookup, a break from the block always reports dialog_error_tv_id.
      id = R.id.dialog_error_tv_id;
      TextView dialogErrorTvId = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorTvId == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only on success; any other root type throws
      // ClassCastException here.
      return new LibDialogDefaultErrorBinding((LinearLayout) rootView, dialogErrorTvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
