/*
 * Binds fragment_landing_horizontal_scroll: a root ConstraintLayout with a start button, a
 * RecyclerView and a TabLayout, all required. inflate defers attaching, adds the root to the
 * parent when asked, and hands it to bind, which looks the three views up in turn and returns a
 * binding only when none is missing.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.google.android.material.tabs.TabLayout;

public final class LandingHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the flHsButton_startPlay id, whose name differs from this field's.
   */
  @NonNull
  public final Button startPlayButton;

  @NonNull
  public final RecyclerView flHsRv;

  @NonNull
  public final TabLayout flHsTabLayout;

  private LandingHorizontalScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button startPlayButton, @NonNull RecyclerView flHsRv,
      @NonNull TabLayout flHsTabLayout) {
    this.rootView = rootView;
    this.startPlayButton = startPlayButton;
    this.flHsRv = flHsRv;
    this.flHsTabLayout = flHsTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_landing_horizontal_scroll, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHorizontalScrollBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Order is button, recycler, tabs, and the first absent view ends the search. For example, a
    // tree missing only flHsTabLayout passes two checks and reports that id at the third.
    missingId: {
      id = R.id.flHsButton_startPlay;
      Button startPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (startPlayButton == null) {
        break missingId;
      }

      id = R.id.flHsRv;
      RecyclerView flHsRv = ViewBindings.findChildViewById(rootView, id);
      if (flHsRv == null) {
        break missingId;
      }

      id = R.id.flHsTabLayout;
      TabLayout flHsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHsTabLayout == null) {
        break missingId;
      }

      return new LandingHorizontalScrollBinding((ConstraintLayout) rootView, startPlayButton,
          flHsRv, flHsTabLayout);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
