/*
 * Binds the item_recommenden_must_listen layout, whose root is a HorizontalScrollView holding a
 * RecyclerView and a text view. inflate creates the tree and delegates to bind, which looks up
 * both children in order. bind throws a NullPointerException naming the first one that is absent,
 * and only a full match reaches the private constructor.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class ItemRecommendenMustListenBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This class configures nothing on the list; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView childRe;

  @NonNull
  public final TextView tvMustListen;

  private ItemRecommendenMustListenBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RecyclerView childRe, @NonNull TextView tvMustListen) {
    this.rootView = rootView;
    this.childRe = childRe;
    this.tvMustListen = tvMustListen;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendenMustListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendenMustListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_recommenden_must_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendenMustListenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.childRe;
      RecyclerView childRe = ViewBindings.findChildViewById(rootView, id);
      if (childRe == null) {
        break missingId;
      }

      id = R.id.tvMustListen;
      TextView tvMustListen = ViewBindings.findChildViewById(rootView, id);
      if (tvMustListen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a HorizontalScrollView; any other root type throws
      // ClassCastException.
      return new ItemRecommendenMustListenBinding((HorizontalScrollView) rootView, childRe,
          tvMustListen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
