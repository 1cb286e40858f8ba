/*
 * Binds the VIP payment popup layout vip_pay_popup, with a RelativeLayout root and eleven child
 * views exposed as public final fields. Both inflate overloads route through bind, which looks up
 * the children one by one in declaration order. A lookup that finds nothing stops the chain and
 * throws a NullPointerException with the readable resource name. Because the private constructor
 * is reached only after every lookup succeeds, each binding instance holds all eleven views.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class VipPayPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView imPayTwoCode;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout lyPayNum;

  @NonNull
  public final RecyclerView payRc;

  @NonNull
  public final TextView tvAutomaticRenewal;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipService;

  /**
   * Called only from bind once every view is found; the argument order must match the field order
   * listed here.
   */
  private VipPayPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull ImageView imPayTwoCode, @NonNull View line, @NonNull ConstraintLayout lyPayNum,
      @NonNull RecyclerView payRc, @NonNull TextView tvAutomaticRenewal,
      @NonNull TextView tvNumUnit, @NonNull TextView tvPayNum, @NonNull TextView tvPayTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVipService) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.imPayTwoCode = imPayTwoCode;
    this.line = line;
    this.lyPayNum = lyPayNum;
    this.payRc = payRc;
    this.tvAutomaticRenewal = tvAutomaticRenewal;
    this.tvNumUnit = tvNumUnit;
    this.tvPayNum = tvPayNum;
    this.tvPayTitle = tvPayTitle;
    this.tvTitle = tvTitle;
    this.tvVipService = tvVipService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a window
    // or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so it returns the popup root rather than the parent;
    // attachment happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vip_pay_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPayPopupBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so on any break it names the view just tried. For
    // example, if imClose and imPayTwoCode exist but line is missing, the loop stops at the third
    // step with id equal to R.id.line.
    missingId: {
      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.imPayTwoCode;
      ImageView imPayTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (imPayTwoCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lyPayNum;
      ConstraintLayout lyPayNum = ViewBindings.findChildViewById(rootView, id);
      if (lyPayNum == null) {
        break missingId;
      }

      id = R.id.payRc;
      RecyclerView payRc = ViewBindings.findChildViewById(rootView, id);
      if (payRc == null) {
        break missingId;
      }

      id = R.id.tvAutomaticRenewal;
      TextView tvAutomaticRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticRenewal == null) {
        break missingId;
      }

      id = R.id.tvNumUnit;
      TextView tvNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumUnit == null) {
        break missingId;
      }

      id = R.id.tvPayNum;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipService;
      TextView tvVipService = ViewBindings.findChildViewById(rootView, id);
      if (tvVipService == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type fails here with
      // ClassCastException even when every child exists.
      return new VipPayPopupBinding((RelativeLayout) rootView, imClose, imPayTwoCode, line,
          lyPayNum, payRc, tvAutomaticRenewal, tvNumUnit, tvPayNum, tvPayTitle, tvTitle,
          tvVipService);
    }
    // The local name missingId does not clash with the block label because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
