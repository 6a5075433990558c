/*
 * Wraps the camera screen layout and exposes its preview, zoom controls, flash button and related
 * views as typed fields. bind looks up twelve children in alphabetical id order, two of which are
 * verified but not kept. It builds the binding only when all twelve are found; otherwise it throws
 * naming the first missing id. The public constructor skips those checks and stores whatever views
 * it receives.
 */
package com.lordevo.barcodescanner.scannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lordevo.barcodescanner.scannerapp.R;

/**
 * View binding of {@code res/layout/fragment_camera.xml}, written by hand as the
 * view-binding generator writes it.
 * controlPanel and graphic_overlay (a ViewFinder) are only required to exist, as in
 * CameraFragment.createBinding.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button browserImage;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageButton flashBtn;

  /**
   * noCameraPermission and btnPermission are plain view references. This class holds no state
   * about camera permission, so showing or hiding them is up to callers.
   */
  @NonNull
  public final LinearLayout noCameraPermission;

  @NonNull
  public final ImageButton plusZoom;

  @NonNull
  public final ImageButton subZoom;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final Slider zoomSlider;

  /**
   * Public and unchecked, unlike bind; every argument is stored as given.
   */
  public FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull Button browserImage,
      @NonNull Button btnPermission,
      @NonNull ConstraintLayout cameraContainer,
      @NonNull ImageButton flashBtn,
      @NonNull LinearLayout noCameraPermission,
      @NonNull ImageButton plusZoom,
      @NonNull ImageButton subZoom,
      @NonNull TextView tvLibrary,
      @NonNull PreviewView viewFinder,
      @NonNull Slider zoomSlider) {
    this.rootView = rootView;
    this.browserImage = browserImage;
    this.btnPermission = btnPermission;
    this.cameraContainer = cameraContainer;
    this.flashBtn = flashBtn;
    this.noCameraPermission = noCameraPermission;
    this.plusZoom = plusZoom;
    this.subZoom = subZoom;
    this.tvLibrary = tvLibrary;
    this.viewFinder = viewFinder;
    this.zoomSlider = zoomSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout parameters during inflation. attachToParent true then
    // adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generator writes it: every required view is
    // looked up, and the id of the first missing one is reported.
    int id;
    // id is reassigned right before each lookup, so after a break it still holds the failed id.
    // For example, with flash_btn and zoom_slider both absent, flash_btn is reported because it is
    // checked fifth.
    missingId: {
      id = R.id.browserImage;
      Button browserImage = ViewBindings.findChildViewById(rootView, id);
      if (browserImage == null) {
        break missingId;
      }

      id = R.id.btnPermission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      // Held in a View-typed local, so a view of any widget class with this id passes. The local
      // is dropped right after the check.
      View controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      ImageButton flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      View graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.noCameraPermission;
      LinearLayout noCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (noCameraPermission == null) {
        break missingId;
      }

      id = R.id.plus_zoom;
      ImageButton plusZoom = ViewBindings.findChildViewById(rootView, id);
      if (plusZoom == null) {
        break missingId;
      }

      id = R.id.sub_zoom;
      ImageButton subZoom = ViewBindings.findChildViewById(rootView, id);
      if (subZoom == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // Assigning to PreviewView throws ClassCastException if the view with this id is of another
      // class.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.zoom_slider;
      Slider zoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (zoomSlider == null) {
        break missingId;
      }

      // Only ten of the twelve found views reach the constructor. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new FragmentCameraBinding((FrameLayout) rootView, browserImage, btnPermission,
          cameraContainer, flashBtn, noCameraPermission, plusZoom, subZoom, tvLibrary, viewFinder,
          zoomSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
