/*
 * Holds typed references to the views of the history screen, whose root is a DrawerLayout. Both
 * inflate overloads inflate the layout resource and pass the new root to bind. bind looks up each
 * child view by id and is the only caller of the private constructor, so a returned instance has
 * every field filled. The root is held twice: as the private rootView returned by getRoot, and as
 * the public drawerLayout field. Both come from the same view given to bind, so they are one
 * object.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/fragment_history.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as the public drawerLayout field, since bind
   * passes the one cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnDeleteAllHistory;

  @NonNull
  public final Button btnHistoryScan;

  @NonNull
  public final FloatingActionButton deleteAll;

  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final LinearLayout deleteModeLayout;

  @NonNull
  public final CheckBox drawerContact;

  @NonNull
  public final CheckBox drawerEmail;

  @NonNull
  public final CheckBox drawerEvent;

  /**
   * Not looked up by id like the other fields: bind sets it to the root view itself cast to
   * DrawerLayout, so it equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CheckBox drawerMap;

  @NonNull
  public final CheckBox drawerPhone;

  @NonNull
  public final CheckBox drawerProduct;

  @NonNull
  public final CheckBox drawerSms;

  @NonNull
  public final CheckBox drawerText;

  @NonNull
  public final CheckBox drawerWeb;

  @NonNull
  public final CheckBox drawerWifi;

  @NonNull
  public final ExtendedFloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton favFilter;

  @NonNull
  public final TextView favFilterText;

  @NonNull
  public final FloatingActionButton filterType;

  @NonNull
  public final TextView filterTypeText;

  @NonNull
  public final RecyclerView histories;

  private FragmentHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnDeleteAllHistory,
      @NonNull Button btnHistoryScan,
      @NonNull FloatingActionButton deleteAll,
      @NonNull TextView deleteAllText,
      @NonNull LinearLayout deleteModeLayout,
      @NonNull CheckBox drawerContact,
      @NonNull CheckBox drawerEmail,
      @NonNull CheckBox drawerEvent,
      @NonNull DrawerLayout drawerLayout,
      @NonNull CheckBox drawerMap,
      @NonNull CheckBox drawerPhone,
      @NonNull CheckBox drawerProduct,
      @NonNull CheckBox drawerSms,
      @NonNull CheckBox drawerText,
      @NonNull CheckBox drawerWeb,
      @NonNull CheckBox drawerWifi,
      @NonNull ExtendedFloatingActionButton fabFilter,
      @NonNull FloatingActionButton favFilter,
      @NonNull TextView favFilterText,
      @NonNull FloatingActionButton filterType,
      @NonNull TextView filterTypeText,
      @NonNull RecyclerView histories) {
    this.rootView = rootView;
    this.btnDeleteAllHistory = btnDeleteAllHistory;
    this.btnHistoryScan = btnHistoryScan;
    this.deleteAll = deleteAll;
    this.deleteAllText = deleteAllText;
    this.deleteModeLayout = deleteModeLayout;
    this.drawerContact = drawerContact;
    this.drawerEmail = drawerEmail;
    this.drawerEvent = drawerEvent;
    this.drawerLayout = drawerLayout;
    this.drawerMap = drawerMap;
    this.drawerPhone = drawerPhone;
    this.drawerProduct = drawerProduct;
    this.drawerSms = drawerSms;
    this.drawerText = drawerText;
    this.drawerWeb = drawerWeb;
    this.drawerWifi = drawerWifi;
    this.fabFilter = fabFilter;
    this.favFilter = favFilter;
    this.favFilterText = favFilterText;
    this.filterType = filterType;
    this.filterTypeText = filterTypeText;
    this.histories = histories;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. With
    // attachToRoot false, inflate returns the new root rather than the parent, and bind needs that
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out. At that
    // point id still holds the id that was not found.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this fixed order. If deleteAll and histories were both absent, the break
      // happens at deleteAll and only that id is reported.
      id = R.id.btnDeleteAllHistory;
      // The generic result type is inferred from the variable. A view with this id but of another
      // class therefore throws ClassCastException at this assignment rather than being treated as
      // missing.
      Button btnDeleteAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAllHistory == null) {
        break missingId;
      }

      id = R.id.btnHistoryScan;
      Button btnHistoryScan = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryScan == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      FloatingActionButton deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.deleteAllText;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.deleteModeLayout;
      LinearLayout deleteModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteModeLayout == null) {
        break missingId;
      }

      id = R.id.drawerContact;
      CheckBox drawerContact = ViewBindings.findChildViewById(rootView, id);
      if (drawerContact == null) {
        break missingId;
      }

      id = R.id.drawerEmail;
      CheckBox drawerEmail = ViewBindings.findChildViewById(rootView, id);
      if (drawerEmail == null) {
        break missingId;
      }

      id = R.id.drawerEvent;
      CheckBox drawerEvent = ViewBindings.findChildViewById(rootView, id);
      if (drawerEvent == null) {
        break missingId;
      }

      id = R.id.drawerMap;
      CheckBox drawerMap = ViewBindings.findChildViewById(rootView, id);
      if (drawerMap == null) {
        break missingId;
      }

      id = R.id.drawerPhone;
      CheckBox drawerPhone = ViewBindings.findChildViewById(rootView, id);
      if (drawerPhone == null) {
        break missingId;
      }

      id = R.id.drawerProduct;
      CheckBox drawerProduct = ViewBindings.findChildViewById(rootView, id);
      if (drawerProduct == null) {
        break missingId;
      }

      id = R.id.drawerSms;
      CheckBox drawerSms = ViewBindings.findChildViewById(rootView, id);
      if (drawerSms == null) {
        break missingId;
      }

      id = R.id.drawerText;
      CheckBox drawerText = ViewBindings.findChildViewById(rootView, id);
      if (drawerText == null) {
        break missingId;
      }

      id = R.id.drawerWeb;
      CheckBox drawerWeb = ViewBindings.findChildViewById(rootView, id);
      if (drawerWeb == null) {
        break missingId;
      }

      id = R.id.drawerWifi;
      CheckBox drawerWifi = ViewBindings.findChildViewById(rootView, id);
      if (drawerWifi == null) {
        break missingId;
      }

      id = R.id.fabFilter;
      ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.favFilter;
      FloatingActionButton favFilter = ViewBindings.findChildViewById(rootView, id);
      if (favFilter == null) {
        break missingId;
      }

      id = R.id.favFilterText;
      TextView favFilterText = ViewBindings.findChildViewById(rootView, id);
      if (favFilterText == null) {
        break missingId;
      }

      id = R.id.filterType;
      FloatingActionButton filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.filterTypeText;
      TextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeText == null) {
        break missingId;
      }

      id = R.id.histories;
      // Last lookup; getting past it means each local view is non-null.
      RecyclerView histories = ViewBindings.findChildViewById(rootView, id);
      if (histories == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as drawerLayout.
      return new FragmentHistoryBinding((DrawerLayout) rootView, btnDeleteAllHistory,
          btnHistoryScan, deleteAll, deleteAllText, deleteModeLayout, drawerContact, drawerEmail,
          drawerEvent, drawerLayout, drawerMap, drawerPhone, drawerProduct, drawerSms, drawerText,
          drawerWeb, drawerWifi, fabFilter, favFilter, favFilterText, filterType, filterTypeText,
          histories);
    }
    // getResourceName gives the full package:type/entry name, ending in id/histories if that
    // lookup failed. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout lacks a view the binding needs, not that a null
    // argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
