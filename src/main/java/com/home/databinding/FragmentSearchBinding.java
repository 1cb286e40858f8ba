/*
 * Binds the fragment_search layout, exposing eighteen of its views plus the ConstraintLayout root
 * as final fields. inflate builds the view tree and hands it to bind, and bind can also be called
 * alone on a tree built elsewhere. bind walks the ids in a fixed order and either returns a
 * binding whose fields are all non-null or throws on the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.NoCopyCutShareEditText;
import com.common.widget.flowlayout.JDFoldLayout;
import com.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever class the layout uses here is accepted, while the more
   * specific fields below make bind throw ClassCastException when the layout's class does not
   * match.
   */
  @NonNull
  public final View back;

  @NonNull
  public final JDFoldLayout flodLayout;

  @NonNull
  public final ImageView imClear;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView likeRe;

  @NonNull
  public final ConstraintLayout ly1;

  @NonNull
  public final View lyBg;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NoCopyCutShareEditText searchEd;

  @NonNull
  public final RecyclerView searchRe;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRecommended1;

  @NonNull
  public final TextView tvRecommended2;

  @NonNull
  public final TextView tvRecommended3;

  @NonNull
  public final TextView tvRecommendedSearch;

  @NonNull
  public final TextView tvSearchHistory;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull JDFoldLayout flodLayout, @NonNull ImageView imClear, @NonNull ImageView imSearch,
      @NonNull ImageView imageBack, @NonNull RecyclerView likeRe, @NonNull ConstraintLayout ly1,
      @NonNull View lyBg, @NonNull LinearLayout lySearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NoCopyCutShareEditText searchEd,
      @NonNull RecyclerView searchRe, @NonNull TextView tvLike, @NonNull TextView tvRecommended1,
      @NonNull TextView tvRecommended2, @NonNull TextView tvRecommended3,
      @NonNull TextView tvRecommendedSearch, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.back = back;
    this.flodLayout = flodLayout;
    this.imClear = imClear;
    this.imSearch = imSearch;
    this.imageBack = imageBack;
    this.likeRe = likeRe;
    this.ly1 = ly1;
    this.lyBg = lyBg;
    this.lySearch = lySearch;
    this.refreshLayout = refreshLayout;
    this.searchEd = searchEd;
    this.searchRe = searchRe;
    this.tvLike = tvLike;
    this.tvRecommended1 = tvRecommended1;
    this.tvRecommended2 = tvRecommended2;
    this.tvRecommended3 = tvRecommended3;
    this.tvRecommendedSearch = tvRecommendedSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so layout attributes set
    // on it are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if the inflater attached the view it would return the
    // parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path; id always holds the id
    // being tried, so after a break it names the missing view.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // and that null is the only thing that triggers a break.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flodLayout;
      JDFoldLayout flodLayout = ViewBindings.findChildViewById(rootView, id);
      if (flodLayout == null) {
        break missingId;
      }

      id = R.id.imClear;
      ImageView imClear = ViewBindings.findChildViewById(rootView, id);
      if (imClear == null) {
        break missingId;
      }

      id = R.id.imSearch;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.likeRe;
      RecyclerView likeRe = ViewBindings.findChildViewById(rootView, id);
      if (likeRe == null) {
        break missingId;
      }

      id = R.id.ly1;
      ConstraintLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.lyBg;
      View lyBg = ViewBindings.findChildViewById(rootView, id);
      if (lyBg == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEd;
      NoCopyCutShareEditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.searchRe;
      RecyclerView searchRe = ViewBindings.findChildViewById(rootView, id);
      if (searchRe == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRecommended1;
      TextView tvRecommended1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended1 == null) {
        break missingId;
      }

      id = R.id.tvRecommended2;
      TextView tvRecommended2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended2 == null) {
        break missingId;
      }

      id = R.id.tvRecommended3;
      TextView tvRecommended3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended3 == null) {
        break missingId;
      }

      id = R.id.tvRecommendedSearch;
      TextView tvRecommendedSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, and it runs only after all eighteen lookups have succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, back, flodLayout, imClear,
          imSearch, imageBack, likeRe, ly1, lyBg, lySearch, refreshLayout, searchEd, searchRe,
          tvLike, tvRecommended1, tvRecommended2, tvRecommended3, tvRecommendedSearch,
          tvSearchHistory);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing tvLike yields the fixed prefix followed by the package name and :id/tvLike; if
    // tvSearchHistory were also missing, tvLike is still reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
