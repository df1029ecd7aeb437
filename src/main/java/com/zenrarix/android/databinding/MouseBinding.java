/*
 * Binds the views of the mouse layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up four child views by ID and wraps them, together with the root, in
 * an immutable binding. If any of the four views is missing, the whole bind fails with an
 * exception naming the first absent ID, so a binding that is returned never holds a null view.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Holds the views of R.layout.mouse (AbyaVirtualMouseFragment): the touch surface, the two click buttons and
 * the note shown while the click buttons are hidden.
 */
public final class MouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leftClickButton;

  @NonNull
  public final Button rightClickButton;

  @NonNull
  public final TextView controlsHiddenIndicator;

  @NonNull
  public final View touchSurface;

  private MouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leftClickButton,
      @NonNull Button rightClickButton,
      @NonNull TextView controlsHiddenIndicator,
      @NonNull View touchSurface) {
    this.rootView = rootView;
    this.leftClickButton = leftClickButton;
    this.rightClickButton = rightClickButton;
    this.controlsHiddenIndicator = controlsHiddenIndicator;
    this.touchSurface = touchSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.mouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MouseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still
    // holding the missing view's ID. The lookup order (left, right, hidden note, surface) decides
    // which ID is reported when several are absent.
    missingId: {
      id = R.id.favm_bt_left;
      Button leftClickButton = ViewBindings.findChildViewById(rootView, id);
      if (leftClickButton == null) {
        break missingId;
      }

      id = R.id.favm_bt_right;
      Button rightClickButton = ViewBindings.findChildViewById(rootView, id);
      if (rightClickButton == null) {
        break missingId;
      }

      id = R.id.favm_tv_controls_hidden;
      TextView controlsHiddenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (controlsHiddenIndicator == null) {
        break missingId;
      }

      id = R.id.favm_vw_surface;
      View touchSurface = ViewBindings.findChildViewById(rootView, id);
      if (touchSurface == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new MouseBinding((ConstraintLayout) rootView, leftClickButton, rightClickButton, controlsHiddenIndicator, touchSurface);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
