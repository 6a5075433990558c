/*
 * Wraps the main screen's inflated layout and exposes typed references to its ad stub, bottom
 * navigation bar and pager. Both inflate overloads end in bind, the one place the views are
 * checked. bind either returns a binding whose final fields all point at found views, or throws
 * naming the first absent id.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/activity_main.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub object itself. ViewStub.inflate takes a stub out of its parent, so bind must
   * see the hierarchy before this stub is inflated.
   */
  @NonNull
  public final ViewStub bottomAdsHolder;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub bottomAdsHolder,
      @NonNull BottomNavigationView navView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAdsHolder = bottomAdsHolder;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply only layout parameters; the view is added below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. When several
    // are absent, the first in this order is reported.
    missingId: {
      id = R.id.bottom_ads_holder;
      ViewStub bottomAdsHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdsHolder == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomAdsHolder, navView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
