/*
 * Gives typed access to the twenty-three child views of the book_details_fragment layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the tree from that layout and pass
 * its root to bind. bind checks the ids in a fixed order, stops at the first one that is absent,
 * and throws a NullPointerException naming it. Only when all twenty-three are present does it pass
 * them to the private constructor, whose final fields then hold them for the life of the binding.
 * Callers reach the tree through getRoot and through the public fields, none of which can be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class BookDetailsFragmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addBookShelf;

  @NonNull
  public final ImageView addCollect;

  /**
   * Typed only as View, so any widget class with this id is accepted by bind without a cast
   * failure.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookTime;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imBlurTrans;

  @NonNull
  public final ImageView imBookCover;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imCopyright;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final TextView introTitle;

  /**
   * Declared as LinearLayout, so the layout must use that class or a subclass for this id; a
   * different class fails bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout startPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Each argument maps to the field of the same name. The order of parameters must match the
   * argument order in bind, since adjacent parameters share a type and a swap would still compile.
   */
  private BookDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBookShelf, @NonNull ImageView addCollect, @NonNull View back,
      @NonNull ImageView bgView, @NonNull TextView bookAuthor, @NonNull TextView bookTime,
      @NonNull ImageView imBack, @NonNull ImageView imBlurTrans, @NonNull ImageView imBookCover,
      @NonNull ImageView imCollect, @NonNull ImageView imCopyright, @NonNull ImageView imPlay,
      @NonNull TextView introTitle, @NonNull LinearLayout startPlay, @NonNull TextView title,
      @NonNull View topView, @NonNull TextView tvBookName, @NonNull TextView tvBookType,
      @NonNull TextView tvCollect, @NonNull TextView tvCopyright, @NonNull TextView tvIntro,
      @NonNull TextView tvType, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.addBookShelf = addBookShelf;
    this.addCollect = addCollect;
    this.back = back;
    this.bgView = bgView;
    this.bookAuthor = bookAuthor;
    this.bookTime = bookTime;
    this.imBack = imBack;
    this.imBlurTrans = imBlurTrans;
    this.imBookCover = imBookCover;
    this.imCollect = imCollect;
    this.imCopyright = imCopyright;
    this.imPlay = imPlay;
    this.introTitle = introTitle;
    this.startPlay = startPlay;
    this.title = title;
    this.topView = topView;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
    this.tvCollect = tvCollect;
    this.tvCopyright = tvCopyright;
    this.tvIntro = tvIntro;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; the parent is used only to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.book_details_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Because bind takes any existing view, a fragment that inflated this layout another way can
   * still obtain a binding, provided the ids and classes match.
   */
  @NonNull
  public static BookDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name, so with several views missing the
      // message names the earliest. For example, with addCollect and tvIntro both absent, the
      // block stops at addCollect and tvIntro is never looked up.
      id = R.id.addBookShelf;
      LinearLayout addBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (addBookShelf == null) {
        break missingId;
      }

      id = R.id.addCollect;
      // The result is assigned to an ImageView local, which throws ClassCastException if the view
      // with this id has another class.
      ImageView addCollect = ViewBindings.findChildViewById(rootView, id);
      if (addCollect == null) {
        break missingId;
      }

      id = R.id.back;
      // Only the null check applies to this lookup, since any View subclass satisfies the local's
      // type.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bookAuthor;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.bookTime;
      TextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imBlurTrans;
      ImageView imBlurTrans = ViewBindings.findChildViewById(rootView, id);
      if (imBlurTrans == null) {
        break missingId;
      }

      id = R.id.imBookCover;
      ImageView imBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imBookCover == null) {
        break missingId;
      }

      id = R.id.imCollect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.imCopyright;
      ImageView imCopyright = ViewBindings.findChildViewById(rootView, id);
      if (imCopyright == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.introTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.startPlay;
      LinearLayout startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup covers the views under rootView, not rootView itself, so a root carrying this
      // id would still count as missing.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all twenty-three ids resolved to
      // non-null views of the declared classes.
      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root that is not a ConstraintLayout
      // raises ClassCastException only once all children are found.
      return new BookDetailsFragmentBinding((ConstraintLayout) rootView, addBookShelf, addCollect,
          back, bgView, bookAuthor, bookTime, imBack, imBlurTrans, imBookCover, imCollect,
          imCopyright, imPlay, introTitle, startPlay, title, topView, tvBookName, tvBookType,
          tvCollect, tvCopyright, tvIntro, tvType, tvUpdateTime);
    }
    // The lookups run in one thread without rewriting id after the break, so the value here is
    // always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning null, so callers
    // get a binding only when every field is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
