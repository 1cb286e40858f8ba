/*
 * Wraps the fragment_home layout so callers get its ViewPager2 and RecyclerView as typed fields;
 * both inflate overloads end in bind, which either finds every required view or throws.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 homeVp;

  @NonNull
  public final RecyclerView tabTitleRe;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 homeVp,
      @NonNull RecyclerView tabTitleRe) {
    this.rootView = rootView;
    this.homeVp = homeVp;
    this.tabTitleRe = tabTitleRe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found: with homeVp
    // present and tabTitleRe absent, the message ends in :id/tabTitleRe.
    missingId: {
      id = R.id.homeVp;
      ViewPager2 homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      id = R.id.tabTitleRe;
      RecyclerView tabTitleRe = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleRe == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, homeVp, tabTitleRe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
