/*
 * Holds typed references to the generator screen's views under a ScrollView root, plus a nested
 * AdNativeContainerBinding for the ad container view. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds each child by id and wraps the ad container's view in its own
 * binding. It calls the private constructor only after all lookups succeed.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/generator.xml}, written by hand as the
 * view-binding generator writes it.
 */
public final class GeneratorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view; bind builds it from the view found under
   * ads_native_container.
   */
  @NonNull
  public final AdNativeContainerBinding adsNativeContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeText;

  private GeneratorBinding(@NonNull ScrollView rootView,
      @NonNull AdNativeContainerBinding adsNativeContainer,
      @NonNull TextView contentText,
      @NonNull Button downloadBtn,
      @NonNull ImageView qrImage,
      @NonNull Button shareBtn,
      @NonNull ImageView typeIcon,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.adsNativeContainer = adsNativeContainer;
    this.contentText = contentText;
    this.downloadBtn = downloadBtn;
    this.qrImage = qrImage;
    this.shareBtn = shareBtn;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not the parent, so bind gets the right
    // view.
    View root = inflater.inflate(R.layout.generator, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratorBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ads_native_container;
      // Found as a plain View, since only the nested binding needs its type.
      View adsNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsNativeContainer == null) {
        break missingId;
      }
      // Runs before content_text is looked up, so anything AdNativeContainerBinding.bind throws
      // leaves this method uncaught, before the later ids are checked.
      AdNativeContainerBinding binding_adsNativeContainer = AdNativeContainerBinding.bind(adsNativeContainer);

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // R.id.share_btn is also used by the action-button binding. This lookup searches only under
      // this root, so the two layouts do not clash.
      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every id was found.
      return new GeneratorBinding((ScrollView) rootView, binding_adsNativeContainer, contentText,
          downloadBtn, qrImage, shareBtn, typeIcon, typeText);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
