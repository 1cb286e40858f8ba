/*
 * Gives typed access to the browse page's list and its refresh wrapper under a FrameLayout root.
 * inflate loads the layout and hands the root to bind, which finds both views by id and throws a
 * NullPointerException naming the first id it cannot find. Instances exist only through bind, so
 * every built binding holds both views.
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
 * Binds browse_fragment, the browse history page.
 */
public final class BrowseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView browseHistoryRy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, because bind is its only caller and passes only views it has already checked for
   * null.
   */
  private BrowseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView browseHistoryRy, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.browseHistoryRy = browseHistoryRy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; addView attaches it afterwards, and only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.browse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      id = R.id.browseHistoryRy;
      RecyclerView browseHistoryRy = ViewBindings.findChildViewById(rootView, id);
      if (browseHistoryRy == null) {
        break missingId;
      }

      // Other layouts use the same refreshLayout id too; they don't clash, because the search
      // stays inside this rootView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BrowseFragmentBinding((FrameLayout) rootView, browseHistoryRy, refreshLayout);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id holds the last id tried, which is the one that had no view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
