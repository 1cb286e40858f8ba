/*
 * Binds the play history page's list and refresh wrapper, both held under a FrameLayout root. The
 * inflate overloads load the layout and delegate to bind, which checks the two ids in order and
 * throws a NullPointerException naming the first one it cannot find. Because the constructor is
 * private, any binding that exists has both views set.
 */
package com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.user.R;

/**
 * Binds playhistory_fragment, the play history page.
 */
public final class PlayhistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView playHistoryRy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private PlayhistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView playHistoryRy, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.playHistoryRy = playHistoryRy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and addView attaches it only when asked; parent must
   * then be non-null, or addView throws.
   */
  @NonNull
  public static PlayhistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.playhistory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayhistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      // Checked first, so when both views are missing, the error names playHistoryRy.
      id = R.id.playHistoryRy;
      RecyclerView playHistoryRy = ViewBindings.findChildViewById(rootView, id);
      if (playHistoryRy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a FrameLayout; any other root class throws
      // ClassCastException here.
      return new PlayhistoryFragmentBinding((FrameLayout) rootView, playHistoryRy, refreshLayout);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing lookup, so the message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
