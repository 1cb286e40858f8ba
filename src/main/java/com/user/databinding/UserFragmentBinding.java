/*
 * Inflates the user_fragment layout and looks up its fourteen child views by id, keeping each in a
 * final field so callers reach views directly. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind checks every view in a fixed order and throws on
 * the first one it cannot find, so a binding that is returned never holds a null view. getRoot
 * hands back the ConstraintLayout at the top of the layout.
 */
package com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.user.R;

public final class UserFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyLy;

  @NonNull
  public final ViewPager2 historyVp;

  @NonNull
  public final ImageView imEmptyView;

  @NonNull
  public final ImageView imHeard;

  @NonNull
  public final ImageView imVIP1;

  @NonNull
  public final ImageView imVipType;

  @NonNull
  public final ConstraintLayout lyVIP;

  @NonNull
  public final LinearLayout outLogin;

  @NonNull
  public final TextView tvBrowsHistory;

  @NonNull
  public final TextView tvPlayHistory;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipExpireTime;

  /**
   * Reached only from bind, after every lookup has succeeded, so the NonNull marks on the fields
   * hold for each instance.
   */
  private UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout emptyLy,
      @NonNull ViewPager2 historyVp, @NonNull ImageView imEmptyView, @NonNull ImageView imHeard,
      @NonNull ImageView imVIP1, @NonNull ImageView imVipType, @NonNull ConstraintLayout lyVIP,
      @NonNull LinearLayout outLogin, @NonNull TextView tvBrowsHistory,
      @NonNull TextView tvPlayHistory, @NonNull TextView tvRenew, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvVipExpireTime) {
    this.rootView = rootView;
    this.emptyLy = emptyLy;
    this.historyVp = historyVp;
    this.imEmptyView = imEmptyView;
    this.imHeard = imHeard;
    this.imVIP1 = imVIP1;
    this.imVipType = imVipType;
    this.lyVIP = lyVIP;
    this.outLogin = outLogin;
    this.tvBrowsHistory = tvBrowsHistory;
    this.tvPlayHistory = tvPlayHistory;
    this.tvRenew = tvRenew;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVipExpireTime = tvVipExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is left detached and gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent. Attaching is done by hand afterwards. That means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both paths give the same view fields.
    return bind(root);
  }

  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the first view that was
    // missing in this order. For example, if emptyLy is found but historyVp is not, id is
    // R.id.historyVp, and lookups after it are never tried.
    missingId: {
      id = R.id.emptyLy;
      // The search covers rootView and its descendants, so a view nested in an inner layout is
      // still found.
      RelativeLayout emptyLy = ViewBindings.findChildViewById(rootView, id);
      if (emptyLy == null) {
        break missingId;
      }

      id = R.id.historyVp;
      ViewPager2 historyVp = ViewBindings.findChildViewById(rootView, id);
      if (historyVp == null) {
        break missingId;
      }

      id = R.id.imEmptyView;
      ImageView imEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imEmptyView == null) {
        break missingId;
      }

      id = R.id.imHeard;
      ImageView imHeard = ViewBindings.findChildViewById(rootView, id);
      if (imHeard == null) {
        break missingId;
      }

      id = R.id.imVIP1;
      ImageView imVIP1 = ViewBindings.findChildViewById(rootView, id);
      if (imVIP1 == null) {
        break missingId;
      }

      id = R.id.imVipType;
      ImageView imVipType = ViewBindings.findChildViewById(rootView, id);
      if (imVipType == null) {
        break missingId;
      }

      id = R.id.lyVIP;
      ConstraintLayout lyVIP = ViewBindings.findChildViewById(rootView, id);
      if (lyVIP == null) {
        break missingId;
      }

      id = R.id.outLogin;
      LinearLayout outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.tvBrowsHistory;
      TextView tvBrowsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsHistory == null) {
        break missingId;
      }

      id = R.id.tvPlayHistory;
      TextView tvPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHistory == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child view was found.
      return new UserFragmentBinding((ConstraintLayout) rootView, emptyLy, historyVp, imEmptyView,
          imHeard, imVIP1, imVipType, lyVIP, outLogin, tvBrowsHistory, tvPlayHistory, tvRenew,
          tvTitle, tvUserName, tvVipExpireTime);
    }
    // Turns the numeric id into its readable resource name, in the package:type/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
