/*
 * Binds an empty-state dialog layout: a LinearLayout root that holds one required text view.
 * inflate creates the view and delegates to bind. bind finds that text view by id, and if it is
 * absent, bind throws a NullPointerException that names the missing id.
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

public final class LibDialogDefaultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogEmptyTvId;

  private LibDialogDefaultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogEmptyTvId) {
    this.rootView = rootView;
    this.dialogEmptyTvId = dialogEmptyTvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but is not attached yet. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_dialog_default_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means dialog_empty_tv_id was not found.
    missingId: {
      id = R.id.dialog_empty_tv_id;
      TextView dialogEmptyTvId = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyTvId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after the
      // lookup has succeeded.
      return new LibDialogDefaultEmptyBinding((LinearLayout) rootView, dialogEmptyTvId);
    }
    // Resolving the id back to its name makes the exception name the exact missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
