/*
 * Wraps the feedback dialog layout and exposes its cancel control, text field and save button. It
 * uses the same three view ids as the note dialog binding, but here cancel_action is an ImageView.
 * bind checks the views in id order and throws naming the first absent one.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/dialog_feedback.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so any ImageView-derived view with this id satisfies bind. A view of another
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final AppCompatButton saveAction;

  /**
   * Public and unchecked: views passed here are stored without any lookup.
   */
  public FeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelAction,
      @NonNull AppCompatEditText noteEditText,
      @NonNull AppCompatButton saveAction) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.noteEditText = noteEditText;
    this.saveAction = saveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. attachToParent true adds the view
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // If a lookup returns null, the block is left with id at that lookup; for example, a missing
    // save_action puts that name in the exception.
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      AppCompatEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.save_action;
      AppCompatButton saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      return new FeedbackBinding((LinearLayout) rootView, cancelAction, noteEditText, saveAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
