/*
 * Binds the item_book_chapter layout to six typed views: five are found by id under the root, and
 * lyBg is the LinearLayout root itself. bind stops at the first id it cannot find and throws with
 * that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class ItemBookChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imIsPlaying;

  @NonNull
  public final ImageView imLock;

  /**
   * Same object that getRoot returns, so changes made through lyBg act on the whole item view.
   */
  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvTime;

  private ItemBookChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIsPlaying,
      @NonNull ImageView imLock, @NonNull LinearLayout lyBg, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imIsPlaying = imIsPlaying;
    this.imLock = imLock;
    this.lyBg = lyBg;
    this.tvChapterName = tvChapterName;
    this.tvChapterNum = tvChapterNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params stay unset until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from the parent while keeping
    // the new root as the returned view for bind.
    View root = inflater.inflate(R.layout.item_book_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imIsPlaying;
      ImageView imIsPlaying = ViewBindings.findChildViewById(rootView, id);
      if (imIsPlaying == null) {
        break missingId;
      }

      id = R.id.imLock;
      ImageView imLock = ViewBindings.findChildViewById(rootView, id);
      if (imLock == null) {
        break missingId;
      }

      // Not looked up by id: the root is used directly, and findChildViewById only checks
      // descendants. The cast throws ClassCastException for a root that is not a LinearLayout once
      // imIsPlaying and imLock have been found.
      LinearLayout lyBg = (LinearLayout) rootView;

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterNum;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBookChapterBinding((LinearLayout) rootView, imIsPlaying, imLock, lyBg,
          tvChapterName, tvChapterNum, tvTime);
    }
    // Reached only by a break; if, for example, tvTime is absent, id still holds R.id.tvTime and
    // the message ends in :id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
