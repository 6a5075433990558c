/*
 * Holds typed references to the settings screen's views under a ScrollView root: six check boxes
 * and six text views. The inflate overloads inflate the layout resource and pass the root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only when none is
 * missing. Otherwise it throws NullPointerException with the first missing id's name. Each field
 * is final and set once in the constructor.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/fragment_setting.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed TextView, so the view under btn_search_engine is cast to TextView. A Button there would
   * still pass, since Button extends TextView.
   */
  @NonNull
  public final TextView btnSearchEngine;

  @NonNull
  public final TextView btnSearchEngineValue;

  @NonNull
  public final CheckBox cbAutoCopy;

  @NonNull
  public final CheckBox cbAutoOpenLink;

  @NonNull
  public final CheckBox cbBeep;

  @NonNull
  public final CheckBox cbHistory;

  @NonNull
  public final CheckBox cbUsingAppBrowser;

  @NonNull
  public final CheckBox cbVibrate;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView share;

  /**
   * Reached only from bind, after each argument has been checked non-null; the order matches the
   * lookups.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnSearchEngine,
      @NonNull TextView btnSearchEngineValue,
      @NonNull CheckBox cbAutoCopy,
      @NonNull CheckBox cbAutoOpenLink,
      @NonNull CheckBox cbBeep,
      @NonNull CheckBox cbHistory,
      @NonNull CheckBox cbUsingAppBrowser,
      @NonNull CheckBox cbVibrate,
      @NonNull TextView language,
      @NonNull TextView privacyPolicy,
      @NonNull TextView rateUs,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.btnSearchEngine = btnSearchEngine;
    this.btnSearchEngineValue = btnSearchEngineValue;
    this.cbAutoCopy = cbAutoCopy;
    this.cbAutoOpenLink = cbAutoOpenLink;
    this.cbBeep = cbBeep;
    this.cbHistory = cbHistory;
    this.cbUsingAppBrowser = cbUsingAppBrowser;
    this.cbVibrate = cbVibrate;
    this.language = language;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.share = share;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attachToParent true needs a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // The block ends in a return, so the lines after it run only on a break, with id holding the
    // failed lookup's id. For example, if cb_beep and share were both absent, the break happens at
    // cb_beep and only that id is reported.
    missingId: {
      id = R.id.btn_search_engine;
      // The inferred type decides the cast, so a view of an unrelated class under this id throws
      // ClassCastException instead of being reported missing.
      TextView btnSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEngine == null) {
        break missingId;
      }

      id = R.id.btn_search_engine_value;
      TextView btnSearchEngineValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEngineValue == null) {
        break missingId;
      }

      id = R.id.cb_auto_copy;
      CheckBox cbAutoCopy = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoCopy == null) {
        break missingId;
      }

      id = R.id.cb_auto_open_link;
      CheckBox cbAutoOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoOpenLink == null) {
        break missingId;
      }

      id = R.id.cb_beep;
      CheckBox cbBeep = ViewBindings.findChildViewById(rootView, id);
      if (cbBeep == null) {
        break missingId;
      }

      id = R.id.cb_history;
      CheckBox cbHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbHistory == null) {
        break missingId;
      }

      id = R.id.cb_using_app_browser;
      CheckBox cbUsingAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (cbUsingAppBrowser == null) {
        break missingId;
      }

      id = R.id.cb_vibrate;
      CheckBox cbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrate == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a non-ScrollView root fails here
      // with ClassCastException.
      return new FragmentSettingBinding((ScrollView) rootView, btnSearchEngine,
          btnSearchEngineValue, cbAutoCopy, cbAutoOpenLink, cbBeep, cbHistory, cbUsingAppBrowser,
          cbVibrate, language, privacyPolicy, rateUs, share);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
