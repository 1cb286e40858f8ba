/*
 * Holds typed references to the twelve views of the recommend layout under a LinearLayout root, so
 * a fragment can reach them without its own lookups. Both inflate methods load the layout and end
 * in bind, which looks each view up by id and builds the binding only when every one is found; a
 * missing view raises a NullPointerException naming its id. All fields are final and set once in
 * the private constructor, so a binding keeps the same views for its whole life.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds recommend_fragment, the recommend tab of the home page; lyCover is an ImageView despite
 * its name.
 */
public final class RecommendFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout historyBg2;

  @NonNull
  public final ImageView imHistory;

  @NonNull
  public final ImageView imHistoryPlay;

  @NonNull
  public final ImageView lyCover;

  @NonNull
  public final RecyclerView mustListenRc;

  /**
   * mustListenRc and mustListenRc2 are two separate lists bound to two different ids.
   */
  @NonNull
  public final RecyclerView mustListenRc2;

  @NonNull
  public final LinearLayout newestBg2;

  @NonNull
  public final LinearLayout recommendedBg2;

  /**
   * Its default header and footer come from the creators that BaseApplication sets in onCreate,
   * which runs before any layout is inflated.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topRe;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvListenHistory;

  /**
   * Private, so instances come only from bind, after every view has been found; none of these
   * arguments can be null.
   */
  private RecommendFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyBg2, @NonNull ImageView imHistory,
      @NonNull ImageView imHistoryPlay, @NonNull ImageView lyCover,
      @NonNull RecyclerView mustListenRc, @NonNull RecyclerView mustListenRc2,
      @NonNull LinearLayout newestBg2, @NonNull LinearLayout recommendedBg2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topRe,
      @NonNull TextView tvBookName, @NonNull TextView tvListenHistory) {
    this.rootView = rootView;
    this.historyBg2 = historyBg2;
    this.imHistory = imHistory;
    this.imHistoryPlay = imHistoryPlay;
    this.lyCover = lyCover;
    this.mustListenRc = mustListenRc;
    this.mustListenRc2 = mustListenRc2;
    this.newestBg2 = newestBg2;
    this.recommendedBg2 = recommendedBg2;
    this.refreshLayout = refreshLayout;
    this.topRe = topRe;
    this.tvBookName = tvBookName;
    this.tvListenHistory = tvListenHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are dropped, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; the root is added to the parent by hand only when
   * attachToParent is true, and bind runs on it either way.
   */
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can also wrap a root inflated elsewhere, as long as it is a LinearLayout that holds all
   * twelve ids; a root of another class fails at the cast with a ClassCastException.
   */
  @NonNull
  public static RecommendFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives the break and names the view
    // that failed.
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      id = R.id.historyBg2;
      // The search covers only views below rootView and returns null when none has the id; a view
      // of another class under this id throws ClassCastException here.
      RelativeLayout historyBg2 = ViewBindings.findChildViewById(rootView, id);
      if (historyBg2 == null) {
        break missingId;
      }

      id = R.id.imHistory;
      ImageView imHistory = ViewBindings.findChildViewById(rootView, id);
      if (imHistory == null) {
        break missingId;
      }

      id = R.id.imHistoryPlay;
      ImageView imHistoryPlay = ViewBindings.findChildViewById(rootView, id);
      if (imHistoryPlay == null) {
        break missingId;
      }

      id = R.id.lyCover;
      ImageView lyCover = ViewBindings.findChildViewById(rootView, id);
      if (lyCover == null) {
        break missingId;
      }

      id = R.id.mustListenRc;
      RecyclerView mustListenRc = ViewBindings.findChildViewById(rootView, id);
      if (mustListenRc == null) {
        break missingId;
      }

      id = R.id.mustListenRc2;
      RecyclerView mustListenRc2 = ViewBindings.findChildViewById(rootView, id);
      if (mustListenRc2 == null) {
        break missingId;
      }

      id = R.id.newestBg2;
      LinearLayout newestBg2 = ViewBindings.findChildViewById(rootView, id);
      if (newestBg2 == null) {
        break missingId;
      }

      id = R.id.recommendedBg2;
      LinearLayout recommendedBg2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendedBg2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topRe;
      RecyclerView topRe = ViewBindings.findChildViewById(rootView, id);
      if (topRe == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvListenHistory;
      TextView tvListenHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvListenHistory == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new RecommendFragmentBinding((LinearLayout) rootView, historyBg2, imHistory,
          imHistoryPlay, lyCover, mustListenRc, mustListenRc2, newestBg2, recommendedBg2,
          refreshLayout, topRe, tvBookName, tvListenHistory);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form of the id, so the message points
    // straight at the view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
