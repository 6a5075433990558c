/*
 * Wraps the search-engine choice dialog and exposes its six radio buttons and their radio group as
 * typed fields. inflate builds the view tree and passes the root to bind. bind finds all seven
 * views in alphabetical id order and only then calls the private constructor; otherwise it throws
 * naming the first id it could not find.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/dialog_search_engine.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class DialogSearchEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six button fields and rgSearchEngine are separate references. This class does not tie the
   * buttons to the group, so which one is checked is read from the views themselves.
   */
  @NonNull
  public final RadioButton rbAsk;

  @NonNull
  public final RadioButton rbBaidu;

  @NonNull
  public final RadioButton rbBing;

  @NonNull
  public final RadioButton rbGoogle;

  @NonNull
  public final RadioButton rbYahoo;

  @NonNull
  public final RadioButton rbYandex;

  @NonNull
  public final RadioGroup rgSearchEngine;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private DialogSearchEngineBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAsk,
      @NonNull RadioButton rbBaidu,
      @NonNull RadioButton rbBing,
      @NonNull RadioButton rbGoogle,
      @NonNull RadioButton rbYahoo,
      @NonNull RadioButton rbYandex,
      @NonNull RadioGroup rgSearchEngine) {
    this.rootView = rootView;
    this.rbAsk = rbAsk;
    this.rbBaidu = rbBaidu;
    this.rbBing = rbBing;
    this.rbGoogle = rbGoogle;
    this.rbYahoo = rbYahoo;
    this.rbYandex = rbYandex;
    this.rgSearchEngine = rgSearchEngine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the view only takes layout parameters from the parent. Adding it
    // is done below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchEngineBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break leaves it at the failing id. The button ids rb_ask
    // through rb_yandex come before rg_search_engine, so a missing group is reported only when
    // every button exists.
    missingId: {
      id = R.id.rb_ask;
      RadioButton rbAsk = ViewBindings.findChildViewById(rootView, id);
      if (rbAsk == null) {
        break missingId;
      }

      id = R.id.rb_baidu;
      RadioButton rbBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rbBaidu == null) {
        break missingId;
      }

      id = R.id.rb_bing;
      RadioButton rbBing = ViewBindings.findChildViewById(rootView, id);
      if (rbBing == null) {
        break missingId;
      }

      id = R.id.rb_google;
      RadioButton rbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rbGoogle == null) {
        break missingId;
      }

      id = R.id.rb_yahoo;
      RadioButton rbYahoo = ViewBindings.findChildViewById(rootView, id);
      if (rbYahoo == null) {
        break missingId;
      }

      id = R.id.rb_yandex;
      RadioButton rbYandex = ViewBindings.findChildViewById(rootView, id);
      if (rbYandex == null) {
        break missingId;
      }

      id = R.id.rg_search_engine;
      RadioGroup rgSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchEngine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSearchEngineBinding((LinearLayout) rootView, rbAsk, rbBaidu, rbBing,
          rbGoogle, rbYahoo, rbYandex, rgSearchEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
