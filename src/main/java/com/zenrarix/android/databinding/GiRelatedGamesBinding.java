/*
 * Binds fragment_gi_related_games, exposing its root ConstraintLayout and a single required
 * RecyclerView found by the fgi_rg_gv id. inflate inflates without attaching, adds the root to the
 * parent on request, then delegates to bind.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class GiRelatedGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fgiRgGv;

  private GiRelatedGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fgiRgGv) {
    this.rootView = rootView;
    this.fgiRgGv = fgiRgGv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiRelatedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gi_related_games, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiRelatedGamesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // With a single lookup, the error path can only report fgi_rg_gv.
    missingId: {
      id = R.id.fgi_rg_gv;
      RecyclerView fgiRgGv = ViewBindings.findChildViewById(rootView, id);
      if (fgiRgGv == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type fails with ClassCastException only
      // once the recycler has been found.
      return new GiRelatedGamesBinding((ConstraintLayout) rootView, fgiRgGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
