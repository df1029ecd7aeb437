/*
 * Wraps the game_info_fragment layout, giving callers its root ConstraintLayout and twelve
 * required child views as final fields. inflate builds the view tree without attaching it, adds it
 * to the parent when asked, and passes the root to bind. bind can also be called on a view
 * inflated elsewhere. It looks each child up by id in a fixed order and either returns a fully
 * populated binding or throws before any instance is created, so callers never see a partly filled
 * object.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrarix.android.R;
import com.google.android.material.tabs.TabLayout;

public final class GameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the dgm_pb_loader id, the same id name HomeBinding binds as dgmPbLoader; each
   * binding holds its own view from its own tree.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView classificationImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button categoryButton;

  @NonNull
  public final Button playersButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView shortDescriptionText;

  @NonNull
  public final Button launchButton;

  /**
   * Private, so bind is the only way in; it stores the views without checking them and relies on
   * bind having rejected nulls.
   */
  private GameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loader,
      @NonNull ImageView classificationImage, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull Button categoryButton, @NonNull Button playersButton,
      @NonNull Button rateButton, @NonNull ImageView headerImage, @NonNull ImageView headerLogo,
      @NonNull LinearLayout container, @NonNull TextView shortDescriptionText,
      @NonNull Button launchButton) {
    this.rootView = rootView;
    this.loader = loader;
    this.classificationImage = classificationImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.categoryButton = categoryButton;
    this.playersButton = playersButton;
    this.rateButton = rateButton;
    this.headerImage = headerImage;
    this.headerLogo = headerLogo;
    this.container = container;
    this.shortDescriptionText = shortDescriptionText;
    this.launchButton = launchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params generated by the parent while
    // leaving it detached, so the explicit addView below is the single attach point.
    View root = inflater.inflate(R.layout.game_info_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Lookups run in field order and stop at the first null, and id holds the id just tried, so
    // after a break it names the first absent view. Example: with tabLayout and launchButton both
    // missing, loader and classificationImage are found, the fgiTlInfo check breaks, and only
    // fgiTlInfo is reported.
    missingId: {
      id = R.id.dgm_pb_loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.fgiIVClassification;
      ImageView classificationImage = ViewBindings.findChildViewById(rootView, id);
      if (classificationImage == null) {
        break missingId;
      }

      id = R.id.fgiTlInfo;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.fgiVpInfo;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.gif_bt_category;
      Button categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.gif_bt_players;
      Button playersButton = ViewBindings.findChildViewById(rootView, id);
      if (playersButton == null) {
        break missingId;
      }

      id = R.id.gif_bt_rate;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.gif_iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.gif_iv_header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.gif_ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gif_short_description;
      TextView shortDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionText == null) {
        break missingId;
      }

      id = R.id.ib_launch_game;
      Button launchButton = ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      return new GameInfoBinding((ConstraintLayout) rootView, loader, classificationImage, tabLayout,
          viewPager, categoryButton, playersButton, rateButton, headerImage, headerLogo, container,
          shortDescriptionText, launchButton);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
