/*
 * Holds typed references to the views of one history row, so the row's views are looked up by id
 * only once. Both inflate overloads end in bind, which finds each of the nine required child views
 * in a fixed order and builds the binding only when all of them are present. The first id that is
 * absent is turned into its resource name and thrown as a NullPointerException, so a layout that
 * lost a view fails when the row is first bound, not later. getRoot hands back the FrameLayout
 * that bind was given.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/item_history.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the inflated root to FrameLayout, so the row layout's outermost
   * element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final MaterialCardView historyItem;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemFav;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView noteContent;

  /**
   * Typed as a plain View, so any view carrying the note_divider id satisfies bind.
   */
  @NonNull
  public final View noteDivider;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView qrContent;

  /**
   * The constructor stores the references as given and checks nothing; only bind makes sure that
   * none is missing.
   */
  public ItemHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createdAt,
      @NonNull MaterialCardView historyItem,
      @NonNull ImageView itemDelete,
      @NonNull ImageView itemFav,
      @NonNull ImageView itemIcon,
      @NonNull TextView noteContent,
      @NonNull View noteDivider,
      @NonNull LinearLayout noteLayout,
      @NonNull TextView qrContent) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.historyItem = historyItem;
    this.itemDelete = itemDelete;
    this.itemFav = itemFav;
    this.itemIcon = itemIcon;
    this.noteContent = noteContent;
    this.noteDivider = noteDivider;
    this.noteLayout = noteLayout;
    this.qrContent = qrContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params fit its type; attaching is always false here
    // and is done by the next step when asked, so both paths hand the same root to bind.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // which skips the return; leaving the block is the only way to reach the throw.
    missingId: {
      id = R.id.createdAt;
      // findChildViewById looks for the id among the root's descendants; an absent id gives null,
      // which ends the search here.
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.historyItem;
      MaterialCardView historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemFav;
      ImageView itemFav = ViewBindings.findChildViewById(rootView, id);
      if (itemFav == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.noteContent;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      // The layout uses note_divider with an underscore for this view, while the field is named
      // noteDivider.
      id = R.id.note_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.qrContent;
      TextView qrContent = ViewBindings.findChildViewById(rootView, id);
      if (qrContent == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a missing view is reported before
      // a wrong root type can fail here.
      return new ItemHistoryBinding((FrameLayout) rootView, createdAt, historyItem, itemDelete,
          itemFav, itemIcon, noteContent, noteDivider, noteLayout, qrContent);
    }
    // getResourceName gives the "package:type/name" form of the id; a missing qrContent, for
    // example, yields a message ending in "id/qrContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
