/*
 * Holds typed references to the seven views of the rating dialog's layout, found once so callers
 * use fields instead of id lookups. Either inflate overload inflates the layout and passes its
 * root to bind, which checks the required views one by one and builds the binding only when all
 * are present. The first absent view stops the checks, and its id name is thrown in a
 * NullPointerException. The root has to be a LinearLayout, since bind casts it to that type.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/dialog_rating_us.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class RatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the dialog's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  /**
   * Declared as the AppCompat rating bar type, so the layout must hold that class or a subclass,
   * or the lookup's result fails its cast.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatButton ratingButton;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView textRatingSuggestion;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees all
   * are present.
   */
  public RatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow,
      @NonNull TextView desc,
      @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatButton ratingButton,
      @NonNull ImageView star,
      @NonNull TextView textRatingSuggestion,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.ratingBar = ratingBar;
    this.ratingButton = ratingButton;
    this.star = star;
    this.textRatingSuggestion = textRatingSuggestion;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since the inflater has no
    // parent type to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attach is done by the next step, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_rating_us, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id naming that view, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The XML ids use underscores (rating_bar, rating_button, text_rating_suggestion), while the
      // fields use camel case.
      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_button;
      AppCompatButton ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.text_rating_suggestion;
      TextView textRatingSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textRatingSuggestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a missing view is
      // reported before a wrong root type.
      return new RatingBinding((LinearLayout) rootView, arrow, desc, ratingBar, ratingButton, star,
          textRatingSuggestion, title);
    }
    // The int id becomes its "package:type/name" form, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
