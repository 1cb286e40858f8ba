/*
 * Binds the activity_recommended layout the same way, with the same six child ids and a
 * RelativeLayout root. Either inflate overload inflates that layout and hands the root to bind.
 * bind resolves each id in turn and builds the binding through the private constructor only after
 * every lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id. The public fields are final and are filled once, so callers read them
 * directly without further null checks.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final View lyBg;

  @NonNull
  public final RecyclerView recyclerRy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores the references; it trusts bind to have checked every one for null.
   */
  private ActivityRecommendedBinding(@NonNull RelativeLayout rootView, @NonNull View back,
      @NonNull ImageView imBack, @NonNull View lyBg, @NonNull RecyclerView recyclerRy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imBack = imBack;
    this.lyBg = lyBg;
    this.recyclerRy = recyclerRy;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the tree is added to the parent at most
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.activity_recommended, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup searches below rootView, so a root that itself carries one of these ids does
      // not satisfy the check.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.lyBg;
      View lyBg = ViewBindings.findChildViewById(rootView, id);
      if (lyBg == null) {
        break missingId;
      }

      id = R.id.recyclerRy;
      RecyclerView recyclerRy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRy == null) {
        break missingId;
      }

      // This view's class comes from the refresh library; the typed local rejects a plain layout
      // with this id by throwing ClassCastException.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked last, so a wrong root class surfaces only after all six lookups
      // pass.
      return new ActivityRecommendedBinding((RelativeLayout) rootView, back, imBack, lyBg,
          recyclerRy, refreshLayout, tvTitle);
    }
    // Any id left here was assigned in the block just before its failed lookup, so the name
    // matches the view that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
