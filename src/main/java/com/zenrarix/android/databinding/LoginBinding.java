/*
 * Binds fragment_login, whose root is a CardView rather than a ConstraintLayout, together with a
 * button, a ProgressBar and a title text, all required. inflate builds the tree unattached,
 * optionally adds it to the parent and calls bind, which returns a binding only if every lookup
 * succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class LoginBinding implements ViewBinding {
  /**
   * Holds the root; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private LoginBinding(@NonNull CardView rootCard, @NonNull Button loginButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Lookups run button, progress bar, title, and id keeps the last id tried, so the message
    // names the first missing one.
    missingId: {
      id = R.id.flBTLogin;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.flPBAbyaLoader;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.flTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to CardView after the lookups means a root of another type throws
      // ClassCastException, not the missing-view error.
      return new LoginBinding((CardView) rootView, loginButton, progressBar, titleText);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
