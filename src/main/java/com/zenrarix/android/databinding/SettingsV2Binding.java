/*
 * Binds fragment_settings_v2 to its root ConstraintLayout, four required buttons, a required
 * greeting text and a ProgressBar that may be absent. inflate builds the tree unattached, adds it
 * to the parent when asked and passes it to bind. bind returns a binding once every required view
 * is found. The loader is stored as found, possibly null, so callers must check it before use.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class SettingsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Button manageButton;

  @NonNull
  public final Button signInButton;

  /**
   * Null when the inflated layout has no fsv2_pb_loader view; this is the only field in the class
   * that can be null.
   */
  @Nullable
  public final ProgressBar loader;

  @NonNull
  public final TextView helloText;

  private SettingsV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button feedbackButton,
      @NonNull Button logoutButton, @NonNull Button manageButton, @NonNull Button signInButton,
      @Nullable ProgressBar loader, @NonNull TextView helloText) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.logoutButton = logoutButton;
    this.manageButton = manageButton;
    this.signInButton = signInButton;
    this.loader = loader;
    this.helloText = helloText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsV2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.fsv2_bt_feedback;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.fsv2_bt_logout;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.fsv2_bt_manage;
      Button manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      // The id is used as spelled, fsv2_bt_sigin, and must match the layout resource.
      id = R.id.fsv2_bt_sigin;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The loader is optional in this layout.
      id = R.id.fsv2_pb_loader;
      // No null check follows, so a missing loader never reaches the error path and id is simply
      // overwritten by the next assignment.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fsv2_tv_hello;
      // Because id is reset here, a missing greeting text is reported as fsv2_tv_hello even though
      // the loader lookup came just before it.
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      return new SettingsV2Binding((ConstraintLayout) rootView, feedbackButton, logoutButton,
          manageButton, signInButton, loader, helloText);
    }
    // Reached only via a break from a required lookup, so the reported name is never
    // fsv2_pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
