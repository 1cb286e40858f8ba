/*
 * Binds the title-bar layout view_common_title_bar_layout, whose root is a ConstraintLayout, and
 * exposes six of its child views as public final fields. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order. If any child is missing, bind throws a
 * NullPointerException naming the first missing id. Because the private constructor is reached
 * only after every lookup succeeds, no binding instance exists with an unset view.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.R;

public final class ViewCommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final AppCompatImageView titleBarTitleLeftIv;

  @NonNull
  public final AppCompatTextView titleBarTitleLeftTv;

  @NonNull
  public final AppCompatImageView titleBarTitleRightIv;

  @NonNull
  public final AppCompatTextView titleBarTitleRightTv;

  @NonNull
  public final AppCompatTextView titleBarTitleTv;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views, so each field is
   * set exactly once.
   */
  private ViewCommonTitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View titleBarBottomLine, @NonNull AppCompatImageView titleBarTitleLeftIv,
      @NonNull AppCompatTextView titleBarTitleLeftTv,
      @NonNull AppCompatImageView titleBarTitleRightIv,
      @NonNull AppCompatTextView titleBarTitleRightTv, @NonNull AppCompatTextView titleBarTitleTv) {
    this.rootView = rootView;
    this.titleBarBottomLine = titleBarBottomLine;
    this.titleBarTitleLeftIv = titleBarTitleLeftIv;
    this.titleBarTitleLeftTv = titleBarTitleLeftTv;
    this.titleBarTitleRightIv = titleBarTitleRightIv;
    this.titleBarTitleRightTv = titleBarTitleRightTv;
    this.titleBarTitleTv = titleBarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so callers attach or detach this
    // object to place the whole title bar.
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent, which
    // bind needs; attachment is done by addView below instead. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_common_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // Each step stores the id before its lookup, so after a break the id holds the view that was
    // not found. If both left_iv and right_tv are absent, left_iv is reported because it is
    // checked first.
    missingId: {
      id = R.id.title_bar_bottom_line;
      View titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.title_bar_title_left_iv;
      AppCompatImageView titleBarTitleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_bar_title_left_tv;
      AppCompatTextView titleBarTitleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleLeftTv == null) {
        break missingId;
      }

      id = R.id.title_bar_title_right_iv;
      AppCompatImageView titleBarTitleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleRightIv == null) {
        break missingId;
      }

      id = R.id.title_bar_title_right_tv;
      AppCompatTextView titleBarTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleRightTv == null) {
        break missingId;
      }

      id = R.id.title_bar_title_tv;
      AppCompatTextView titleBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewCommonTitleBarLayoutBinding((ConstraintLayout) rootView, titleBarBottomLine,
          titleBarTitleLeftIv, titleBarTitleLeftTv, titleBarTitleRightIv, titleBarTitleRightTv,
          titleBarTitleTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
