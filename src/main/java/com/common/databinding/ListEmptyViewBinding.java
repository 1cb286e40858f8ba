/*
 * Binds a list empty-state layout: a RelativeLayout root that holds one required image view.
 * inflate creates the view and calls bind, which looks up the image by id and returns a binding
 * holding both views, or throws a NullPointerException naming the missing id.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class ListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imEmptyView;

  private ListEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imEmptyView) {
    this.rootView = rootView;
    this.imEmptyView = imEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent relies on a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id resource here is written in camel case, unlike the snake-case ids in several
      // sibling layouts; bind uses it exactly as written.
      id = R.id.imEmptyView;
      ImageView imEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imEmptyView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ListEmptyViewBinding((RelativeLayout) rootView, imEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a missing child view, so callers
    // cannot tell the two apart by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
