/*
 * Maps the item_must_listener_child layout onto ten typed fields: three images, two LinearLayouts
 * and five text views inside a ConstraintLayout. The two inflate paths create the views and
 * delegate to bind, and bind alone accepts a view inflated elsewhere. An instance is produced only
 * when bind finds every child; otherwise it throws, naming the first missing ID.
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

public final class ItemMustListenerChildBinding implements ViewBinding {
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

  private ItemMustListenerChildBinding(@NonNull ConstraintLayout rootView,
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
    // Returned with its ConstraintLayout type, which is narrower than ViewBinding's View, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemMustListenerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMustListenerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root even though the inflater
    // does not attach it.
    View root = inflater.inflate(R.layout.item_must_listener_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMustListenerChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups search the views inside rootView, not rootView itself, so an ID set on the root
    // would count as missing.
    missingId: {
      id = R.id.imBookCover;
      // If rootView is not a ViewGroup, every lookup returns null, so binding fails here at
      // imBookCover before any other view is tried.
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

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // tvAuthor and tvBookName, would compile yet bind the wrong views.
      return new ItemMustListenerChildBinding((ConstraintLayout) rootView, imBookCover, imCollect,
          imPlay, nameLayout, numLayout, tvAuthor, tvBookName, tvBookType, tvNum, tvType);
    }
    // id keeps the value assigned just before the failed lookup. For a layout missing only tvNum,
    // the message is the prefix plus tvNum's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
