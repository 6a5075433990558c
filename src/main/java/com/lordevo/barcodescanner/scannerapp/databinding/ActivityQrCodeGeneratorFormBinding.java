/*
 * Wraps the QR-code generator form layout and exposes its generate button and eight ViewStub
 * holders as typed fields. Both inflate overloads funnel into bind. bind looks up the nine
 * children in alphabetical id order and constructs the binding only when all are found; otherwise
 * it throws naming the first absent id.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/activity_qr_code_generator_form.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class ActivityQrCodeGeneratorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each stub field keeps the ViewStub object, not the view it inflates into. Once
   * ViewStub.inflate runs, the stub leaves the hierarchy, so a later bind on the same root can
   * fail after any stub is inflated.
   */
  @NonNull
  public final ViewStub contactGenerator;

  @NonNull
  public final ViewStub emailGenerator;

  @NonNull
  public final ViewStub eventGenerator;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final ViewStub phoneGenerator;

  @NonNull
  public final ViewStub smsGenerator;

  @NonNull
  public final ViewStub textGenerator;

  @NonNull
  public final ViewStub websiteGenerator;

  @NonNull
  public final ViewStub wifiGenerator;

  /**
   * Private, so the only way to get an instance is through bind, and every field has already been
   * checked to be non-null.
   */
  private ActivityQrCodeGeneratorFormBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub contactGenerator,
      @NonNull ViewStub emailGenerator,
      @NonNull ViewStub eventGenerator,
      @NonNull Button generateBtn,
      @NonNull ViewStub phoneGenerator,
      @NonNull ViewStub smsGenerator,
      @NonNull ViewStub textGenerator,
      @NonNull ViewStub websiteGenerator,
      @NonNull ViewStub wifiGenerator) {
    this.rootView = rootView;
    this.contactGenerator = contactGenerator;
    this.emailGenerator = emailGenerator;
    this.eventGenerator = eventGenerator;
    this.generateBtn = generateBtn;
    this.phoneGenerator = phoneGenerator;
    this.smsGenerator = smsGenerator;
    this.textGenerator = textGenerator;
    this.websiteGenerator = websiteGenerator;
    this.wifiGenerator = wifiGenerator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeGeneratorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeGeneratorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters here. Attaching is done separately
    // below, so bind always receives the inflated root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_qr_code_generator_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeGeneratorFormBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // On any failed lookup, control breaks out of this labeled block with id still holding the id
    // just tried. For example, if email_generator is absent, contact_generator was already found,
    // id equals R.id.email_generator, and its resource name goes into the message.
    missingId: {
      id = R.id.contact_generator;
      ViewStub contactGenerator = ViewBindings.findChildViewById(rootView, id);
      if (contactGenerator == null) {
        break missingId;
      }

      id = R.id.email_generator;
      ViewStub emailGenerator = ViewBindings.findChildViewById(rootView, id);
      if (emailGenerator == null) {
        break missingId;
      }

      id = R.id.event_generator;
      ViewStub eventGenerator = ViewBindings.findChildViewById(rootView, id);
      if (eventGenerator == null) {
        break missingId;
      }

      // The button is checked fourth purely by id order. So a missing button is reported ahead of
      // a missing phone, SMS, text, website or Wi-Fi stub.
      id = R.id.generate_btn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.phone_generator;
      ViewStub phoneGenerator = ViewBindings.findChildViewById(rootView, id);
      if (phoneGenerator == null) {
        break missingId;
      }

      id = R.id.sms_generator;
      ViewStub smsGenerator = ViewBindings.findChildViewById(rootView, id);
      if (smsGenerator == null) {
        break missingId;
      }

      id = R.id.text_generator;
      ViewStub textGenerator = ViewBindings.findChildViewById(rootView, id);
      if (textGenerator == null) {
        break missingId;
      }

      id = R.id.website_generator;
      ViewStub websiteGenerator = ViewBindings.findChildViewById(rootView, id);
      if (websiteGenerator == null) {
        break missingId;
      }

      id = R.id.wifi_generator;
      ViewStub wifiGenerator = ViewBindings.findChildViewById(rootView, id);
      if (wifiGenerator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException rather
      // than the NullPointerException below.
      return new ActivityQrCodeGeneratorFormBinding((LinearLayout) rootView, contactGenerator,
          emailGenerator, eventGenerator, generateBtn, phoneGenerator, smsGenerator, textGenerator,
          websiteGenerator, wifiGenerator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
