/*
 * Binds the item_home_common_book layout, giving typed access to ten views under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which checks each id in
 * turn and either builds the binding or throws, naming the first view it could not find. The
 * binding only keeps references and does no other work on the views.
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

public final class ItemHomeCommonBookBinding implements ViewBinding {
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

  /**
   * Only bind constructs this, after every lookup has passed, so all ten fields and the root are
   * non-null for the binding's whole life.
   */
  private ItemHomeCommonBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBookCover, @NonNull ImageView imCollect, @NonNull ImageView imPlay,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout numLayout,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookType,
      @NonNull TextView tvNum, @NonNull TextView tvType) {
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
  public static ItemHomeCommonBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, which leaves the root
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done as a separate step so the
    // inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_common_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonBookBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so the error path can report exactly which view
    // was missing.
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
      // If the layout gives this id to a view that is not a LinearLayout, the assignment throws
      // ClassCastException instead of taking the break.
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

      // The root cast is the last check: a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten views were found.
      return new ItemHomeCommonBookBinding((ConstraintLayout) rootView, imBookCover, imCollect,
          imPlay, nameLayout, numLayout, tvAuthor, tvBookName, tvBookType, tvNum, tvType);
    }
    // With imBookCover present but imCollect absent, id is R.id.imCollect here, and the message
    // reads the fixed prefix followed by the package name and :id/imCollect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
