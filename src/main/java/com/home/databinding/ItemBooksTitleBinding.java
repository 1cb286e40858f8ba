/*
 * Binds the item_books_title layout, exposing its RelativeLayout root both through getRoot and as
 * lyBg, plus one TextView that bind looks up.
 */
package com.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.R;

public final class ItemBooksTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyBg;

  @NonNull
  public final TextView tvTitle;

  private ItemBooksTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyBg = lyBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the result, so bind gets that root rather than
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_books_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksTitleBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // before tvTitle is searched for.
    RelativeLayout lyBg = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBooksTitleBinding((RelativeLayout) rootView, lyBg, tvTitle);
    }
    // Only a missing tvTitle leads here, since it is the single lookup; the message ends in
    // :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
