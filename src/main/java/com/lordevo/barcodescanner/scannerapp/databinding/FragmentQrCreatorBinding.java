/*
 * Holds typed references to the QR-creator screen's views under a ScrollView root: an EditText and
 * nine buttons. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds each child by id and is the only caller of the private constructor, so a returned binding
 * has every field filled. A failed lookup ends bind with a NullPointerException naming the first
 * missing id.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/fragment_qr_creator.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class FragmentQrCreatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button clipboardBtn;

  /**
   * The only non-button view here. Its lookup's inferred type is EditText, so a different widget
   * under that id fails with ClassCastException.
   */
  @NonNull
  public final EditText clipboardContent;

  @NonNull
  public final Button contactBtn;

  @NonNull
  public final Button emailBtn;

  @NonNull
  public final Button eventBtn;

  @NonNull
  public final Button phoneBtn;

  @NonNull
  public final Button smsBtn;

  @NonNull
  public final Button textBtn;

  @NonNull
  public final Button webBtn;

  @NonNull
  public final Button wifiBtn;

  /**
   * Parameter order matches the order in which bind finds the views; each argument has already
   * been checked non-null.
   */
  private FragmentQrCreatorBinding(@NonNull ScrollView rootView,
      @NonNull Button clipboardBtn,
      @NonNull EditText clipboardContent,
      @NonNull Button contactBtn,
      @NonNull Button emailBtn,
      @NonNull Button eventBtn,
      @NonNull Button phoneBtn,
      @NonNull Button smsBtn,
      @NonNull Button textBtn,
      @NonNull Button webBtn,
      @NonNull Button wifiBtn) {
    this.rootView = rootView;
    this.clipboardBtn = clipboardBtn;
    this.clipboardContent = clipboardContent;
    this.contactBtn = contactBtn;
    this.emailBtn = emailBtn;
    this.eventBtn = eventBtn;
    this.phoneBtn = phoneBtn;
    this.smsBtn = smsBtn;
    this.textBtn = textBtn;
    this.webBtn = webBtn;
    this.wifiBtn = wifiBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not the parent, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_qr_creator, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCreatorBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // Each break leaves id at the failed lookup's id. For example, if only wifi_btn is missing,
    // the nine earlier lookups pass and id ends as R.id.wifi_btn.
    missingId: {
      id = R.id.clipboard_btn;
      Button clipboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBtn == null) {
        break missingId;
      }

      id = R.id.clipboard_content;
      EditText clipboardContent = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContent == null) {
        break missingId;
      }

      id = R.id.contact_btn;
      Button contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.email_btn;
      Button emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.event_btn;
      Button eventBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventBtn == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      Button phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.sms_btn;
      Button smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.text_btn;
      Button textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.web_btn;
      Button webBtn = ViewBindings.findChildViewById(rootView, id);
      if (webBtn == null) {
        break missingId;
      }

      id = R.id.wifi_btn;
      Button wifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups. A root of another type therefore
      // has its ids checked first and only then throws ClassCastException.
      return new FragmentQrCreatorBinding((ScrollView) rootView, clipboardBtn, clipboardContent,
          contactBtn, emailBtn, eventBtn, phoneBtn, smsBtn, textBtn, webBtn, wifiBtn);
    }
    // Turns the numeric id into its resource name so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
