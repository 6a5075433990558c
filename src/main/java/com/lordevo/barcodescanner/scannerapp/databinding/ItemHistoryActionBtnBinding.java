/*
 * Holds typed references to eleven buttons under a LinearLayout root, laid out by
 * item_history_action_btn. Either inflate overload inflates that layout and passes the root to
 * bind. bind finds each button by id in a fixed order and is the only caller of the private
 * constructor, so a returned binding has every field filled. If a lookup fails, bind throws
 * NullPointerException naming the first missing id. The root is cast to LinearLayout only after
 * all buttons are found.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/item_history_action_btn.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class ItemHistoryActionBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addContactBtn;

  @NonNull
  public final Button addEventBtn;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final Button copyBtn;

  @NonNull
  public final Button openLinkBtn;

  @NonNull
  public final Button openMapBtn;

  @NonNull
  public final Button phoneCallBtn;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final Button sendEmailBtn;

  /**
   * Shares the R.id.share_btn id with GeneratorBinding; each binding looks only under its own
   * root.
   */
  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button smsSendBtn;

  /**
   * Reached only from bind, after each argument has been checked non-null; parameter order matches
   * the lookups.
   */
  private ItemHistoryActionBtnBinding(@NonNull LinearLayout rootView,
      @NonNull Button addContactBtn,
      @NonNull Button addEventBtn,
      @NonNull Button connectBtn,
      @NonNull Button copyBtn,
      @NonNull Button openLinkBtn,
      @NonNull Button openMapBtn,
      @NonNull Button phoneCallBtn,
      @NonNull Button searchBtn,
      @NonNull Button sendEmailBtn,
      @NonNull Button shareBtn,
      @NonNull Button smsSendBtn) {
    this.rootView = rootView;
    this.addContactBtn = addContactBtn;
    this.addEventBtn = addEventBtn;
    this.connectBtn = connectBtn;
    this.copyBtn = copyBtn;
    this.openLinkBtn = openLinkBtn;
    this.openMapBtn = openMapBtn;
    this.phoneCallBtn = phoneCallBtn;
    this.searchBtn = searchBtn;
    this.sendEmailBtn = sendEmailBtn;
    this.shareBtn = shareBtn;
    this.smsSendBtn = smsSendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryActionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent, which bind
    // needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_history_action_btn, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryActionBtnBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // A break leaves id at the failed lookup's id, and the lines after the block run only then.
    // For example, if only sms_send_btn is missing, ten lookups succeed and id is
    // R.id.sms_send_btn at the break.
    missingId: {
      id = R.id.add_contact_btn;
      // The result type is inferred from the variable, so a non-Button view under this id throws
      // ClassCastException here rather than being reported missing.
      Button addContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addContactBtn == null) {
        break missingId;
      }

      id = R.id.add_event_btn;
      Button addEventBtn = ViewBindings.findChildViewById(rootView, id);
      if (addEventBtn == null) {
        break missingId;
      }

      id = R.id.connect_btn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      Button copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.open_link_btn;
      Button openLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (openLinkBtn == null) {
        break missingId;
      }

      id = R.id.open_map_btn;
      Button openMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMapBtn == null) {
        break missingId;
      }

      id = R.id.phone_call_btn;
      Button phoneCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.send_email_btn;
      Button sendEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sms_send_btn;
      Button smsSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsSendBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every id has been
      // found.
      return new ItemHistoryActionBtnBinding((LinearLayout) rootView, addContactBtn, addEventBtn,
          connectBtn, copyBtn, openLinkBtn, openMapBtn, phoneCallBtn, searchBtn, sendEmailBtn,
          shareBtn, smsSendBtn);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
