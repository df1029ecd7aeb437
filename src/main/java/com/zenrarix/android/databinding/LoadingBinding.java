/*
 * Binds fragment_loading to a root ConstraintLayout and six required children: three images, a
 * LinearLayout and two texts. inflate builds the tree without attaching, adds it to the parent
 * when asked and delegates to bind. bind searches the tree by id in a fixed order and throws on
 * the first absent view, so a returned binding always has all six fields non-null.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids (backgroundImage comes from fl_iv_background), so layout
   * edits must keep the id names bind uses.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView loaderImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView gamepadText;

  @NonNull
  public final TextView progressText;

  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView loaderImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout container,
      @NonNull TextView gamepadText, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.loaderImage = loaderImage;
    this.logoImage = logoImage;
    this.container = container;
    this.gamepadText = gamepadText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // The six checks run background, loader, logo, container, gamepad text, progress text. With
    // the logo and the progress text both missing, the search stops at fl_iv_logo and reports it
    // alone.
    missingId: {
      id = R.id.fl_iv_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.fl_iv_loader;
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.fl_iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.fl_ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The id is used exactly as spelled in the resources, fl_tv_movile_gamepad; renaming it in
      // the layout without changing this line makes bind throw.
      id = R.id.fl_tv_movile_gamepad;
      TextView gamepadText = ViewBindings.findChildViewById(rootView, id);
      if (gamepadText == null) {
        break missingId;
      }

      id = R.id.fl_tv_progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a non-ConstraintLayout root surfaces as
      // ClassCastException only after every child exists.
      return new LoadingBinding((ConstraintLayout) rootView, backgroundImage, loaderImage,
          logoImage, container, gamepadText, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
