/*
 * Binds the playback dialog layout for a book player: chapter title, cover, collect, multiple,
 * previous, pause and next controls, current and maximum time texts, and a
 * ZzHorizontalProgressBar, all inside a LinearLayout root. The inflate overloads create the view
 * and call bind. bind looks up each child by id in a fixed order, with commonPlayLayout taken from
 * the root itself, and either returns a fully populated binding or throws at the first missing
 * view. Callers then read the public fields directly to update texts and progress or to attach
 * click handlers.
 */
package com.common.databinding;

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

import com.common.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class PlayBookDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView collect;

  /**
   * This is the root view itself, stored under a second name. It and rootView always refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout commonPlayLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView maxTime;

  @NonNull
  public final ImageView multiple;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView previousSong;

  /**
   * The progress bar comes from the zzhorizontalprogressbar library. The lookup only succeeds in
   * its typed form if the view with this id has that class.
   */
  @NonNull
  public final ZzHorizontalProgressBar progressBar;

  private PlayBookDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterName, @NonNull ImageView collect,
      @NonNull LinearLayout commonPlayLayout, @NonNull ImageView cover,
      @NonNull TextView currentTime, @NonNull TextView maxTime, @NonNull ImageView multiple,
      @NonNull ImageView nextSong, @NonNull ImageView pause, @NonNull ImageView previousSong,
      @NonNull ZzHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.collect = collect;
    this.commonPlayLayout = commonPlayLayout;
    this.cover = cover;
    this.currentTime = currentTime;
    this.maxTime = maxTime;
    this.multiple = multiple;
    this.nextSong = nextSong;
    this.pause = pause;
    this.previousSong = previousSong;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBookDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBookDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent then calls addView on
    // it, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.play_book_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBookDialogLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the ten lookups, so the exception always reports the single
    // child whose check broke out of the block.
    int id;
    missingId: {
      // The checks follow the alphabetical order of the field names. If chapterName and cover are
      // both missing, only chapterName is reported.
      id = R.id.chapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If the root is not a LinearLayout but chapterName
      // and collect exist, a ClassCastException is thrown here before cover is looked up.
      LinearLayout commonPlayLayout = (LinearLayout) rootView;

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.maxTime;
      TextView maxTime = ViewBindings.findChildViewById(rootView, id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.multiple;
      ImageView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.nextSong;
      ImageView nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      // pause is a single ImageView, so any toggling between play and pause states has to be done
      // by whoever holds this binding.
      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.previousSong;
      ImageView previousSong = ViewBindings.findChildViewById(rootView, id);
      if (previousSong == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This is the last check. Reaching the return below means all ten children were found.
      ZzHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed alongside commonPlayLayout, so the two
      // fields carry the same instance.
      return new PlayBookDialogLayoutBinding((LinearLayout) rootView, chapterName, collect,
          commonPlayLayout, cover, currentTime, maxTime, multiple, nextSong, pause, previousSong,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins fixed text with the resource name that getResourceName returns for the
    // failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
