/*
 * Binds the views of the R.layout.book_playing_activity layout to typed final fields so callers
 * can reach them without their own id lookups. The two inflate overloads build the view tree
 * through a LayoutInflater and pass its root to bind. bind looks up each required child by id and
 * stops at the first one it cannot find; if all are found, it passes them to the private
 * constructor. Because bind is the only caller of that constructor, an instance exists only when
 * every listed view was found with the expected type, so no field is ever null. The root must be a
 * RelativeLayout, which getRoot returns.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

/**
 * Holds one reference per id-bearing view it knows about. The 58 public fields are final and are
 * assigned once in the constructor, so a binding always points at the view tree it was bound from.
 * To bind a different tree, call inflate or bind again rather than reusing an old instance.
 */
public final class BookPlayingActivityBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class the layout uses for this id is accepted without a
   * cast failure. Code that needs a narrower type must cast it itself.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView collect;

  /**
   * Each field ending in 2 is bound from its own id, separate from the unsuffixed one. Nothing in
   * this class ties the two together, so updating one view leaves its counterpart unchanged.
   */
  @NonNull
  public final ImageView collect2;

  @NonNull
  public final ImageView headphonesType;

  @NonNull
  public final ImageView headphonesType2;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imBg1;

  @NonNull
  public final ImageView imBlurTrans;

  @NonNull
  public final ImageView imBookCover;

  @NonNull
  public final ImageView imBookCover2;

  @NonNull
  public final ImageView imBookCoverBg;

  @NonNull
  public final ImageView imBookCoverBg2;

  @NonNull
  public final ImageView imBookList;

  @NonNull
  public final ImageView imBookList2;

  @NonNull
  public final ImageView imFastBackward;

  @NonNull
  public final ImageView imFastBackward2;

  @NonNull
  public final ImageView imFastForward;

  @NonNull
  public final ImageView imFastForward2;

  @NonNull
  public final ImageView imListArrow;

  @NonNull
  public final LinearLayout lyBookListTitle;

  @NonNull
  public final LinearLayout lyBookName;

  @NonNull
  public final LinearLayout lyHeadphones;

  @NonNull
  public final LinearLayout lyHeadphones2;

  @NonNull
  public final LinearLayout lyPlayControl;

  @NonNull
  public final LinearLayout lyPlayControl2;

  @NonNull
  public final LinearLayout lyPlayProgress;

  @NonNull
  public final LinearLayout lyPlayProgress2;

  /**
   * If the layout changes the class used for this id to something that is not a ConstraintLayout,
   * this field's type and the matching local in bind must change with it, or bind fails.
   */
  @NonNull
  public final ConstraintLayout lyRight;

  @NonNull
  public final ImageView multiple;

  @NonNull
  public final ImageView multiple2;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ImageView nextSong2;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView pause2;

  /**
   * The two playingLayout fields are bound to different classes, ConstraintLayout and
   * LinearLayout, so code handling both can rely only on their shared ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout playingLayout1;

  @NonNull
  public final LinearLayout playingLayout2;

  @NonNull
  public final ImageView previousSong;

  @NonNull
  public final ImageView previousSong2;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView field.
   */
  @NonNull
  public final RecyclerView reBooksList;

  /**
   * Nothing in this class sets listeners or ranges on the SeekBar fields.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final RecyclerView titleRe;

  /**
   * This class writes no text into any TextView field; each keeps what the layout gave it until a
   * caller changes it.
   */
  @NonNull
  public final TextView tvAuthorAndUpDateTime;

  @NonNull
  public final TextView tvAuthorAndUpDateTime2;

  @NonNull
  public final TextView tvBookChapterNum;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvCurrentProgressTime;

  @NonNull
  public final TextView tvCurrentProgressTime2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvLosslessType;

  @NonNull
  public final TextView tvLosslessType2;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMaxTime2;

  /**
   * This id is the last one bind looks up, so a missing tvTitle is reported only when every
   * earlier id was found.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each argument has been checked for null. The arguments are
   * positional and many share a type, so swapping two ImageView or TextView arguments would still
   * compile but attach each field to the other view. Keep this parameter list, the assignments
   * below and the call in bind in the same order.
   */
  private BookPlayingActivityBinding(@NonNull RelativeLayout rootView, @NonNull View back,
      @NonNull ImageView collect, @NonNull ImageView collect2, @NonNull ImageView headphonesType,
      @NonNull ImageView headphonesType2, @NonNull ImageView imBack, @NonNull ImageView imBg1,
      @NonNull ImageView imBlurTrans, @NonNull ImageView imBookCover, @NonNull ImageView imBookCover2,
      @NonNull ImageView imBookCoverBg, @NonNull ImageView imBookCoverBg2,
      @NonNull ImageView imBookList, @NonNull ImageView imBookList2,
      @NonNull ImageView imFastBackward, @NonNull ImageView imFastBackward2,
      @NonNull ImageView imFastForward, @NonNull ImageView imFastForward2,
      @NonNull ImageView imListArrow, @NonNull LinearLayout lyBookListTitle,
      @NonNull LinearLayout lyBookName, @NonNull LinearLayout lyHeadphones,
      @NonNull LinearLayout lyHeadphones2, @NonNull LinearLayout lyPlayControl,
      @NonNull LinearLayout lyPlayControl2, @NonNull LinearLayout lyPlayProgress,
      @NonNull LinearLayout lyPlayProgress2, @NonNull ConstraintLayout lyRight,
      @NonNull ImageView multiple, @NonNull ImageView multiple2, @NonNull ImageView nextSong,
      @NonNull ImageView nextSong2, @NonNull ImageView pause, @NonNull ImageView pause2,
      @NonNull ConstraintLayout playingLayout1, @NonNull LinearLayout playingLayout2,
      @NonNull ImageView previousSong, @NonNull ImageView previousSong2,
      @NonNull RecyclerView reBooksList, @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2,
      @NonNull RecyclerView titleRe, @NonNull TextView tvAuthorAndUpDateTime,
      @NonNull TextView tvAuthorAndUpDateTime2, @NonNull TextView tvBookChapterNum,
      @NonNull TextView tvBookName, @NonNull TextView tvBookName2, @NonNull TextView tvBookType,
      @NonNull TextView tvCurrentProgressTime, @NonNull TextView tvCurrentProgressTime2,
      @NonNull TextView tvDetail, @NonNull TextView tvIntro, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvLosslessType, @NonNull TextView tvLosslessType2,
      @NonNull TextView tvMaxTime, @NonNull TextView tvMaxTime2, @NonNull TextView tvTitle) {
    // This is the same object bind received, cast to RelativeLayout. It plays no part in the child
    // lookups.
    this.rootView = rootView;
    this.back = back;
    this.collect = collect;
    this.collect2 = collect2;
    this.headphonesType = headphonesType;
    this.headphonesType2 = headphonesType2;
    this.imBack = imBack;
    this.imBg1 = imBg1;
    this.imBlurTrans = imBlurTrans;
    this.imBookCover = imBookCover;
    this.imBookCover2 = imBookCover2;
    this.imBookCoverBg = imBookCoverBg;
    this.imBookCoverBg2 = imBookCoverBg2;
    this.imBookList = imBookList;
    this.imBookList2 = imBookList2;
    this.imFastBackward = imFastBackward;
    this.imFastBackward2 = imFastBackward2;
    this.imFastForward = imFastForward;
    this.imFastForward2 = imFastForward2;
    this.imListArrow = imListArrow;
    this.lyBookListTitle = lyBookListTitle;
    this.lyBookName = lyBookName;
    this.lyHeadphones = lyHeadphones;
    this.lyHeadphones2 = lyHeadphones2;
    this.lyPlayControl = lyPlayControl;
    this.lyPlayControl2 = lyPlayControl2;
    this.lyPlayProgress = lyPlayProgress;
    this.lyPlayProgress2 = lyPlayProgress2;
    this.lyRight = lyRight;
    this.multiple = multiple;
    this.multiple2 = multiple2;
    this.nextSong = nextSong;
    this.nextSong2 = nextSong2;
    this.pause = pause;
    this.pause2 = pause2;
    this.playingLayout1 = playingLayout1;
    this.playingLayout2 = playingLayout2;
    this.previousSong = previousSong;
    this.previousSong2 = previousSong2;
    this.reBooksList = reBooksList;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.titleRe = titleRe;
    this.tvAuthorAndUpDateTime = tvAuthorAndUpDateTime;
    this.tvAuthorAndUpDateTime2 = tvAuthorAndUpDateTime2;
    this.tvBookChapterNum = tvBookChapterNum;
    this.tvBookName = tvBookName;
    this.tvBookName2 = tvBookName2;
    this.tvBookType = tvBookType;
    this.tvCurrentProgressTime = tvCurrentProgressTime;
    this.tvCurrentProgressTime2 = tvCurrentProgressTime2;
    this.tvDetail = tvDetail;
    this.tvIntro = tvIntro;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLosslessType = tvLosslessType;
    this.tvLosslessType2 = tvLosslessType2;
    this.tvMaxTime = tvMaxTime;
    this.tvMaxTime2 = tvMaxTime2;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * LayoutParams. Views meant to be placed into a container should use the three-argument form
   * with that container.
   */
  @NonNull
  public static BookPlayingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static BookPlayingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view. A non-null parent is
    // still passed, so the root's layout attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.book_playing_activity, parent, false);
    // Attaching happens after inflation, so root is the layout's own root whichever way the flag
    // is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces as the NullPointerException thrown by bind. If attachToParent was
    // true, root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Accepts a view tree built elsewhere; ids are searched under rootView, which must itself be a
   * RelativeLayout. The lookups run in the fixed order below, so when several ids are absent only
   * the first in that order is named. For example, with both imBack and tvTitle missing, the
   * exception names imBack.
   */
  @NonNull
  public static BookPlayingActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the single throw after it. Reaching the
    // return inside means all lookups succeeded, so the code after the block runs only on failure.
    missingId: {
      id = R.id.back;
      // findChildViewById yields null when no view under rootView carries this id, and that null
      // triggers the break.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect;
      // The generic result is cast to the variable's declared type on assignment. A view that has
      // the right id but an incompatible class therefore throws ClassCastException here instead of
      // breaking out to the missing-id message.
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect2;
      ImageView collect2 = ViewBindings.findChildViewById(rootView, id);
      if (collect2 == null) {
        break missingId;
      }

      id = R.id.headphonesType;
      ImageView headphonesType = ViewBindings.findChildViewById(rootView, id);
      if (headphonesType == null) {
        break missingId;
      }

      id = R.id.headphonesType2;
      ImageView headphonesType2 = ViewBindings.findChildViewById(rootView, id);
      if (headphonesType2 == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imBg1;
      ImageView imBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imBg1 == null) {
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

      id = R.id.imBookCover2;
      ImageView imBookCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imBookCover2 == null) {
        break missingId;
      }

      id = R.id.imBookCoverBg;
      ImageView imBookCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (imBookCoverBg == null) {
        break missingId;
      }

      id = R.id.imBookCoverBg2;
      ImageView imBookCoverBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imBookCoverBg2 == null) {
        break missingId;
      }

      id = R.id.imBookList;
      ImageView imBookList = ViewBindings.findChildViewById(rootView, id);
      if (imBookList == null) {
        break missingId;
      }

      id = R.id.imBookList2;
      ImageView imBookList2 = ViewBindings.findChildViewById(rootView, id);
      if (imBookList2 == null) {
        break missingId;
      }

      id = R.id.imFastBackward;
      ImageView imFastBackward = ViewBindings.findChildViewById(rootView, id);
      if (imFastBackward == null) {
        break missingId;
      }

      id = R.id.imFastBackward2;
      ImageView imFastBackward2 = ViewBindings.findChildViewById(rootView, id);
      if (imFastBackward2 == null) {
        break missingId;
      }

      id = R.id.imFastForward;
      ImageView imFastForward = ViewBindings.findChildViewById(rootView, id);
      if (imFastForward == null) {
        break missingId;
      }

      id = R.id.imFastForward2;
      ImageView imFastForward2 = ViewBindings.findChildViewById(rootView, id);
      if (imFastForward2 == null) {
        break missingId;
      }

      id = R.id.imListArrow;
      ImageView imListArrow = ViewBindings.findChildViewById(rootView, id);
      if (imListArrow == null) {
        break missingId;
      }

      id = R.id.lyBookListTitle;
      LinearLayout lyBookListTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyBookListTitle == null) {
        break missingId;
      }

      id = R.id.lyBookName;
      LinearLayout lyBookName = ViewBindings.findChildViewById(rootView, id);
      if (lyBookName == null) {
        break missingId;
      }

      id = R.id.lyHeadphones;
      LinearLayout lyHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (lyHeadphones == null) {
        break missingId;
      }

      id = R.id.lyHeadphones2;
      LinearLayout lyHeadphones2 = ViewBindings.findChildViewById(rootView, id);
      if (lyHeadphones2 == null) {
        break missingId;
      }

      id = R.id.lyPlayControl;
      LinearLayout lyPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayControl == null) {
        break missingId;
      }

      id = R.id.lyPlayControl2;
      LinearLayout lyPlayControl2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayControl2 == null) {
        break missingId;
      }

      id = R.id.lyPlayProgress;
      LinearLayout lyPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayProgress == null) {
        break missingId;
      }

      id = R.id.lyPlayProgress2;
      LinearLayout lyPlayProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayProgress2 == null) {
        break missingId;
      }

      id = R.id.lyRight;
      ConstraintLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.multiple;
      ImageView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.multiple2;
      ImageView multiple2 = ViewBindings.findChildViewById(rootView, id);
      if (multiple2 == null) {
        break missingId;
      }

      id = R.id.nextSong;
      ImageView nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.nextSong2;
      ImageView nextSong2 = ViewBindings.findChildViewById(rootView, id);
      if (nextSong2 == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.pause2;
      ImageView pause2 = ViewBindings.findChildViewById(rootView, id);
      if (pause2 == null) {
        break missingId;
      }

      id = R.id.playingLayout1;
      ConstraintLayout playingLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout1 == null) {
        break missingId;
      }

      id = R.id.playingLayout2;
      LinearLayout playingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout2 == null) {
        break missingId;
      }

      id = R.id.previousSong;
      ImageView previousSong = ViewBindings.findChildViewById(rootView, id);
      if (previousSong == null) {
        break missingId;
      }

      id = R.id.previousSong2;
      ImageView previousSong2 = ViewBindings.findChildViewById(rootView, id);
      if (previousSong2 == null) {
        break missingId;
      }

      id = R.id.reBooksList;
      RecyclerView reBooksList = ViewBindings.findChildViewById(rootView, id);
      if (reBooksList == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.titleRe;
      RecyclerView titleRe = ViewBindings.findChildViewById(rootView, id);
      if (titleRe == null) {
        break missingId;
      }

      id = R.id.tvAuthorAndUpDateTime;
      TextView tvAuthorAndUpDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorAndUpDateTime == null) {
        break missingId;
      }

      id = R.id.tvAuthorAndUpDateTime2;
      TextView tvAuthorAndUpDateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorAndUpDateTime2 == null) {
        break missingId;
      }

      id = R.id.tvBookChapterNum;
      TextView tvBookChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookChapterNum == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookName2;
      TextView tvBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName2 == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgressTime;
      TextView tvCurrentProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgressTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgressTime2;
      TextView tvCurrentProgressTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgressTime2 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvLosslessType;
      TextView tvLosslessType = ViewBindings.findChildViewById(rootView, id);
      if (tvLosslessType == null) {
        break missingId;
      }

      id = R.id.tvLosslessType2;
      TextView tvLosslessType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLosslessType2 == null) {
        break missingId;
      }

      id = R.id.tvMaxTime;
      TextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tvMaxTime2;
      TextView tvMaxTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all lookups have succeeded. A layout whose root is not a
      // RelativeLayout and that also lacks a child therefore reports the missing child, not the
      // cast failure.
      return new BookPlayingActivityBinding((RelativeLayout) rootView, back, collect, collect2,
          headphonesType, headphonesType2, imBack, imBg1, imBlurTrans, imBookCover, imBookCover2,
          imBookCoverBg, imBookCoverBg2, imBookList, imBookList2, imFastBackward, imFastBackward2,
          imFastForward, imFastForward2, imListArrow, lyBookListTitle, lyBookName, lyHeadphones,
          lyHeadphones2, lyPlayControl, lyPlayControl2, lyPlayProgress, lyPlayProgress2, lyRight,
          multiple, multiple2, nextSong, nextSong2, pause, pause2, playingLayout1, playingLayout2,
          previousSong, previousSong2, reBooksList, seekBar, seekBar2, titleRe, tvAuthorAndUpDateTime,
          tvAuthorAndUpDateTime2, tvBookChapterNum, tvBookName, tvBookName2, tvBookType,
          tvCurrentProgressTime, tvCurrentProgressTime2, tvDetail, tvIntro, tvIntroTitle,
          tvLosslessType, tvLosslessType2, tvMaxTime, tvMaxTime2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a number. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. Nothing here offers a
    // partial binding, so callers that can tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
