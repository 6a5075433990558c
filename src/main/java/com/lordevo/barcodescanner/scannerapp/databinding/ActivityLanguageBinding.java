/*
 * Gives the language screen typed access to its views. Either inflate overload inflates the
 * activity_language layout, optionally adds it to a parent, and hands the root to bind. bind looks
 * up each required child by id and only then calls the private constructor. Any missing view ends
 * in a NullPointerException naming that view's resource, so no binding instance is ever built with
 * a field left null.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/activity_language.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain view; bind builds it from the view found under the
   * id ads_native_container.
   */
  @NonNull
  public final AdNativeContainerBinding adsNativeContainer;

  @NonNull
  public final Button nextTopAct;

  /**
   * Each radio-button field is named after the id it is found by, e.g. rbLanguageEn comes from
   * R.id.rb_language_en; there are eleven of them.
   */
  @NonNull
  public final RadioButton rbLanguageArabic;

  @NonNull
  public final RadioButton rbLanguageEn;

  @NonNull
  public final RadioButton rbLanguageFrench;

  @NonNull
  public final RadioButton rbLanguageGermany;

  @NonNull
  public final RadioButton rbLanguageIndia;

  @NonNull
  public final RadioButton rbLanguageIndo;

  @NonNull
  public final RadioButton rbLanguageJapan;

  @NonNull
  public final RadioButton rbLanguageKorea;

  @NonNull
  public final RadioButton rbLanguagePortugal;

  @NonNull
  public final RadioButton rbLanguageSpanish;

  @NonNull
  public final RadioButton rbLanguageTurkey;

  /**
   * Looked up from the root by its own id, separately from the buttons, after all eleven have been
   * found.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; arguments arrive in the order of the fields.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AdNativeContainerBinding adsNativeContainer,
      @NonNull Button nextTopAct,
      @NonNull RadioButton rbLanguageArabic,
      @NonNull RadioButton rbLanguageEn,
      @NonNull RadioButton rbLanguageFrench,
      @NonNull RadioButton rbLanguageGermany,
      @NonNull RadioButton rbLanguageIndia,
      @NonNull RadioButton rbLanguageIndo,
      @NonNull RadioButton rbLanguageJapan,
      @NonNull RadioButton rbLanguageKorea,
      @NonNull RadioButton rbLanguagePortugal,
      @NonNull RadioButton rbLanguageSpanish,
      @NonNull RadioButton rbLanguageTurkey,
      @NonNull RadioGroup rgLanguage) {
    this.rootView = rootView;
    this.adsNativeContainer = adsNativeContainer;
    this.nextTopAct = nextTopAct;
    this.rbLanguageArabic = rbLanguageArabic;
    this.rbLanguageEn = rbLanguageEn;
    this.rbLanguageFrench = rbLanguageFrench;
    this.rbLanguageGermany = rbLanguageGermany;
    this.rbLanguageIndia = rbLanguageIndia;
    this.rbLanguageIndo = rbLanguageIndo;
    this.rbLanguageJapan = rbLanguageJapan;
    this.rbLanguageKorea = rbLanguageKorea;
    this.rbLanguagePortugal = rbLanguagePortugal;
    this.rbLanguageSpanish = rbLanguageSpanish;
    this.rbLanguageTurkey = rbLanguageTurkey;
    this.rgLanguage = rgLanguage;
  }

  /**
   * Returns the root with its concrete type so callers can pass it to setContentView or a parent
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the inflated layout is returned unattached.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would return the parent instead of the layout root, and
    // bind needs the root; so the view is always inflated unattached and, when asked, added to the
    // parent by hand, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried.
    // Example: if rb_language_french is absent, id equals R.id.rb_language_french when the code
    // below runs.
    missingId: {
      id = R.id.ads_native_container;
      View adsNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsNativeContainer == null) {
        break missingId;
      }
      // The container is wrapped in its own binding as soon as it is found, before the remaining
      // views are checked.
      AdNativeContainerBinding binding_adsNativeContainer = AdNativeContainerBinding.bind(adsNativeContainer);

      id = R.id.next_top_act;
      Button nextTopAct = ViewBindings.findChildViewById(rootView, id);
      if (nextTopAct == null) {
        break missingId;
      }

      id = R.id.rb_language_arabic;
      RadioButton rbLanguageArabic = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageArabic == null) {
        break missingId;
      }

      id = R.id.rb_language_en;
      RadioButton rbLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageEn == null) {
        break missingId;
      }

      id = R.id.rb_language_french;
      RadioButton rbLanguageFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageFrench == null) {
        break missingId;
      }

      id = R.id.rb_language_germany;
      RadioButton rbLanguageGermany = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageGermany == null) {
        break missingId;
      }

      id = R.id.rb_language_india;
      RadioButton rbLanguageIndia = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageIndia == null) {
        break missingId;
      }

      id = R.id.rb_language_indo;
      RadioButton rbLanguageIndo = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageIndo == null) {
        break missingId;
      }

      id = R.id.rb_language_japan;
      RadioButton rbLanguageJapan = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageJapan == null) {
        break missingId;
      }

      id = R.id.rb_language_korea;
      RadioButton rbLanguageKorea = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageKorea == null) {
        break missingId;
      }

      id = R.id.rb_language_portugal;
      RadioButton rbLanguagePortugal = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguagePortugal == null) {
        break missingId;
      }

      id = R.id.rb_language_spanish;
      RadioButton rbLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageSpanish == null) {
        break missingId;
      }

      id = R.id.rb_language_turkey;
      RadioButton rbLanguageTurkey = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageTurkey == null) {
        break missingId;
      }

      id = R.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView itself is never searched, only
      // its children.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_adsNativeContainer,
          nextTopAct, rbLanguageArabic, rbLanguageEn, rbLanguageFrench, rbLanguageGermany,
          rbLanguageIndia, rbLanguageIndo, rbLanguageJapan, rbLanguageKorea, rbLanguagePortugal,
          rbLanguageSpanish, rbLanguageTurkey, rgLanguage);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: com.lordevo.barcodescanner.scannerapp:id/rg_language".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
