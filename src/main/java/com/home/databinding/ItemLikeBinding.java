/*
 * Binds the item_like layout: three images, two LinearLayouts and five text views below a
 * ConstraintLayout root. Callers either inflate through one of the two inflate methods or pass an
 * existing view to bind. Both paths end in bind, which resolves all ten children before
 * constructing the object and throws on the first one that is absent. The fields are final and
 * public, so callers read the views directly without further lookups.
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

public final class ItemLikeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received as its
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBookCover;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  private ItemLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imBookCover,
      @NonNull ImageView imCollect, @NonNull ImageView imPlay, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout numLayout, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookType, @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imBookCover = imBookCover;
    this.imCollect = imCollect;
    this.imPlay = imPlay;
    this.nameLayout = nameLayout;
    this.numLayout = numLayout;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the new view detached; callers place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds a fresh tree on every call, so two calls give two independent bindings.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Each step records the ID before searching, so the code after the block can name it. Moving
    // an assignment below its lookup would report the wrong view.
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

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point. The cast requires the layout root to be a
      // ConstraintLayout, and any other root throws ClassCastException.
      return new ItemLikeBinding((ConstraintLayout) rootView, imBookCover, imCollect, imPlay,
          nameLayout, numLayout, tvAuthor, tvBookName, tvBookType, tvNum, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partial
    // binding. The message ends with the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
