/*
 * Binds the item_hot_com layout to its RelativeLayout root and three descendant views; bind does
 * all the lookups, and both inflate overloads delegate to it.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class ItemHotComBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hotChildRc;

  @NonNull
  public final ImageView imRealTimeBgCover;

  @NonNull
  public final TextView tvRealTimeHotTitle;

  /**
   * Private so that only bind, after confirming all three views exist, can create a binding.
   */
  private ItemHotComBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView hotChildRc,
      @NonNull ImageView imRealTimeBgCover, @NonNull TextView tvRealTimeHotTitle) {
    this.rootView = rootView;
    this.hotChildRc = hotChildRc;
    this.imRealTimeBgCover = imRealTimeBgCover;
    this.tvRealTimeHotTitle = tvRealTimeHotTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root even when a parent is given; the
    // manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_hot_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotComBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run hotChildRc, imRealTimeBgCover, then tvRealTimeHotTitle; the first one that
      // returns null ends the block with id still set to its id.
      id = R.id.hotChildRc;
      RecyclerView hotChildRc = ViewBindings.findChildViewById(rootView, id);
      if (hotChildRc == null) {
        break missingId;
      }

      id = R.id.imRealTimeBgCover;
      ImageView imRealTimeBgCover = ViewBindings.findChildViewById(rootView, id);
      if (imRealTimeBgCover == null) {
        break missingId;
      }

      id = R.id.tvRealTimeHotTitle;
      TextView tvRealTimeHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeHotTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHotComBinding((RelativeLayout) rootView, hotChildRc, imRealTimeBgCover,
          tvRealTimeHotTitle);
    }
    // A missing tvRealTimeHotTitle, for instance, produces a message ending in
    // :id/tvRealTimeHotTitle from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
