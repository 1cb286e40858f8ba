/*
 * Binds the fold-up item layout view_item_fold_up, whose FrameLayout root is exposed both through
 * getRoot and through the flLayout field. Inflation never attaches through the inflater, adds to
 * the parent only when asked, then passes the root to bind, which checks for null and casts
 * without any child lookup.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.R;

public final class ViewItemFoldUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  private ViewItemFoldUpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_fold_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFoldUpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flLayout is the root itself, not a child, so flLayout and getRoot() return the same object
    // and changes to one show on the other.
    FrameLayout flLayout = (FrameLayout) rootView;

    return new ViewItemFoldUpBinding((FrameLayout) rootView, flLayout);
  }
}
