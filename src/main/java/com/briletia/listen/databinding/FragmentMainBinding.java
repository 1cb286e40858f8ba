package com.briletia.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.listen.R;
import com.common.widget.MyTableTextViewLayout;

/**
 * Binds fragment_main: the side bar tabs, the exit button and the search box; fragmentLayout is
 * used through R.id only.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout lyStarch;

  @NonNull
  public final MyTableTextViewLayout tvBookshelf;

  @NonNull
  public final MyTableTextViewLayout tvHome;

  @NonNull
  public final MyTableTextViewLayout tvMy;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull LinearLayout lyStarch, @NonNull MyTableTextViewLayout tvBookshelf,
      @NonNull MyTableTextViewLayout tvHome, @NonNull MyTableTextViewLayout tvMy) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.lyStarch = lyStarch;
    this.tvBookshelf = tvBookshelf;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.lyStarch;
      LinearLayout lyStarch = ViewBindings.findChildViewById(rootView, id);
      if (lyStarch == null) {
        break missingId;
      }

      id = R.id.tvBookshelf;
      MyTableTextViewLayout tvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelf == null) {
        break missingId;
      }

      id = R.id.tvHome;
      MyTableTextViewLayout tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMy;
      MyTableTextViewLayout tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, imageBack, lyStarch, tvBookshelf,
          tvHome, tvMy);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
