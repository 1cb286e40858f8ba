package com.briletia.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.listen.R;
import com.common.widget.MyPlayBookLayout;

/**
 * Binds activity_main: the maineFragmentLayout container (used through R.id only) and the mini
 * player myPlayerView.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPlayBookLayout myPlayerView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MyPlayBookLayout myPlayerView) {
    this.rootView = rootView;
    this.myPlayerView = myPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      id = R.id.myPlayerView;
      MyPlayBookLayout myPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (myPlayerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, myPlayerView);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
