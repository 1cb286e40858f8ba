/*
 * Binds the home_common_book_fragment layout, whose RecyclerView and SmartRefreshLayout are looked
 * up by bind, while the inflate overloads only create the tree and delegate to bind.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeCommonBookFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HomeCommonBookFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bookRecyclerView = bookRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommonBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the new view itself, so the returned view is always the root
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.home_common_book_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommonBookFragmentBinding bind(@NonNull View rootView) {
    int id;
    // bookRecyclerView is checked before refreshLayout, so if both are missing the exception names
    // bookRecyclerView.
    missingId: {
      id = R.id.bookRecyclerView;
      RecyclerView bookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HomeCommonBookFragmentBinding((ConstraintLayout) rootView, bookRecyclerView,
          refreshLayout);
    }
    // Only a failed lookup reaches this line; the message carries the full resource name, such as
    // the package followed by :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
