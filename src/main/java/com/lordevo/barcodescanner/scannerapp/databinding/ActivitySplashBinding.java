/*
 * Verifies that the splash layout has all nine expected children, then keeps only the root; no
 * child is exposed as a field. inflate and bind both perform that check. The public constructor
 * wraps any RelativeLayout without checking anything.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/activity_splash.xml}, written by hand as the
 * view-binding generator writes it.
 * SplashActivity builds it from the root alone; every child is only required to exist.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public, unlike the checked path: passing a root straight in skips every lookup in bind.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed when not attaching, but then the root's layout_ attributes have no
    // parent to apply to. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // When a check fails, id still holds the id just tried, so the message names the first missing
    // child in this order; for example, logo is reported ahead of textView.
    missingId: {
      id = R.id.loading_ads;
      // Typed as plain View because only presence matters, so assigning here can never throw
      // ClassCastException. The locals are discarded once all checks pass.
      View loadingAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingAds == null) {
        break missingId;
      }

      id = R.id.loading_ads_progress;
      View loadingAdsProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdsProgress == null) {
        break missingId;
      }

      id = R.id.loading_ads_text;
      View loadingAdsText = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdsText == null) {
        break missingId;
      }

      id = R.id.loading_container;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      View progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.splash_content;
      View splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      View versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Only the cast root is stored; a root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new ActivitySplashBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
