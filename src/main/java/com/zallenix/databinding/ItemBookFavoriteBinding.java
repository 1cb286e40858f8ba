/*
 * Wraps the seven views of one bookshelf cell under a ConstraintLayout root, so an adapter can
 * fill the cell without repeating lookups. inflate loads the layout and passes the root to bind.
 * bind looks each id up in field order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The cell has the same ids as
 * ItemHistoryBinding's, minus imCollect and lyHistory.
 */
package com.zallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenix.R;

/**
 * Binds item_book_favorite, the book cell of the bookshelf grid.
 */
public final class ItemBookFavoriteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which a list uses as the item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBookCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvListenHistory;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build one, and every argument has already been checked
   * there.
   */
  private ItemBookFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBookCover, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookType, @NonNull TextView tvListenHistory, @NonNull TextView tvNum,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imBookCover = imBookCover;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
    this.tvListenHistory = tvListenHistory;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the cell root are ignored; a list cell should use
   * the three-argument form with the list as parent.
   */
  @NonNull
  public static ItemBookFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A list adapter should pass false, because the list attaches item views on its own.
   */
  @NonNull
  public static ItemBookFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_book_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFavoriteBinding bind(@NonNull View rootView) {
    // Declared before the labeled block, so after a break it still holds the id that failed.
    int id;
    // Lookups run in field order; the first missing view ends the search.
    missingId: {
      id = R.id.imBookCover;
      // Returns null when no view below rootView has this id; a view of another class under the id
      // throws ClassCastException at this assignment.
      ImageView imBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imBookCover == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvListenHistory;
      TextView tvListenHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvListenHistory == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new ItemBookFavoriteBinding((ConstraintLayout) rootView, imBookCover, tvAuthor,
          tvBookName, tvBookType, tvListenHistory, tvNum, tvType);
    }
    // id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the id's resource name, such as its package, type and entry, instead of
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
