/*
 * Binds a two-button confirmation dialog layout: an info text, a title, cancel and confirm texts,
 * and an inner LinearLayout on a RelativeLayout root. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves five children one after another and stops at the first one
 * that is absent, so any instance it returns has every field set.
 */
package com.common.databinding;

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

import com.common.R;

public final class OutLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * outLy is a child found by id, not the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout outLy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private OutLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout outLy, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.info = info;
    this.outLy = outLy;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent only influences layout params
    // at this point.
    View root = inflater.inflate(R.layout.out_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order info, outLy, title, tvCancel, tvConfirm. If both info and title
      // are missing, the exception names info, because the block breaks at the first failure.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // findChildViewById returns the found view typed to the variable, here a LinearLayout. A
      // view with this id that is not a LinearLayout would fail at that cast rather than at the
      // null check.
      id = R.id.outLy;
      LinearLayout outLy = ViewBindings.findChildViewById(rootView, id);
      if (outLy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a missing child is always reported
      // before a wrong root type.
      return new OutLoginDialogBinding((RelativeLayout) rootView, info, outLy, title, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name in the message comes from the last id assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
