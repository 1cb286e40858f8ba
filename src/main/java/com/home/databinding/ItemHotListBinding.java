/*
 * Gives typed access to thirteen views of the item_hot_list layout: five images, one LinearLayout
 * and seven text views, all beneath a ConstraintLayout root returned by getRoot. The inflate
 * overloads build the tree and pass its root to bind. bind checks each ID in a fixed order and
 * only then calls the private constructor, so every public field of an instance is non-null.
 * Instances never change after construction, since all fields are final.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class ItemHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBookCover;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imPosition;

  @NonNull
  public final ImageView imTime;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookNameAndAuthor;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvMaxNumAndUpdatedTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to obtain an instance. It stores each argument as given and
   * does no checks of its own, relying on bind having rejected nulls.
   */
  private ItemHotListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imBookCover,
      @NonNull ImageView imCollect, @NonNull ImageView imPlay, @NonNull ImageView imPosition,
      @NonNull ImageView imTime, @NonNull LinearLayout numLayout, @NonNull TextView tvBookIntro,
      @NonNull TextView tvBookNameAndAuthor, @NonNull TextView tvBookType,
      @NonNull TextView tvMaxNumAndUpdatedTime, @NonNull TextView tvNum,
      @NonNull TextView tvPosition, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imBookCover = imBookCover;
    this.imCollect = imCollect;
    this.imPlay = imPlay;
    this.imPosition = imPosition;
    this.imTime = imTime;
    this.numLayout = numLayout;
    this.tvBookIntro = tvBookIntro;
    this.tvBookNameAndAuthor = tvBookNameAndAuthor;
    this.tvBookType = tvBookType;
    this.tvMaxNumAndUpdatedTime = tvMaxNumAndUpdatedTime;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied; the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so addView below is the only attach and
    // happens at most once.
    View root = inflater.inflate(R.layout.item_hot_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the
    // earliest one. For example, a layout lacking both imPlay and tvNum reports imPlay.
    missingId: {
      id = R.id.imBookCover;
      ImageView imBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imBookCover == null) {
        break missingId;
      }

      id = R.id.imCollect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.imPosition;
      ImageView imPosition = ViewBindings.findChildViewById(rootView, id);
      if (imPosition == null) {
        break missingId;
      }

      id = R.id.imTime;
      ImageView imTime = ViewBindings.findChildViewById(rootView, id);
      if (imTime == null) {
        break missingId;
      }

      id = R.id.numLayout;
      // findChildViewById is generic, so the assigned type fixes the expected class. A view with
      // this ID that is not a LinearLayout fails with ClassCastException rather than the
      // missing-view error.
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tvBookIntro;
      TextView tvBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tvBookNameAndAuthor;
      TextView tvBookNameAndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameAndAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvMaxNumAndUpdatedTime;
      TextView tvMaxNumAndUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumAndUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemHotListBinding((ConstraintLayout) rootView, imBookCover, imCollect, imPlay,
          imPosition, imTime, numLayout, tvBookIntro, tvBookNameAndAuthor, tvBookType,
          tvMaxNumAndUpdatedTime, tvNum, tvPosition, tvType);
    }
    // Reached only after a break, so id still holds the last ID tried, which is the one that was
    // not found. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
