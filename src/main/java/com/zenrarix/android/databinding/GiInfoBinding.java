/*
 * Binds fragment_gi_info, whose root also serves as the fgiContainer field, plus one required
 * RecyclerView. inflate defers attaching, adds the root to the parent on request, and hands it to
 * bind, which either returns a complete binding or throws.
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

public final class GiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fgiContainer;

  @NonNull
  public final RecyclerView fgiRvInfo;

  private GiInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fgiContainer,
      @NonNull RecyclerView fgiRvInfo) {
    this.rootView = rootView;
    this.fgiContainer = fgiContainer;
    this.fgiRvInfo = fgiRvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gi_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Only one lookup can fail here, so a thrown NullPointerException always names fgi_rv_info.
    missingId: {
      // The root doubles as fgiContainer, so fgiContainer and getRoot() return the same object; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout fgiContainer = (ConstraintLayout) rootView;

      id = R.id.fgi_rv_info;
      RecyclerView fgiRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fgiRvInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object already held as
      // fgiContainer.
      return new GiInfoBinding((ConstraintLayout) rootView, fgiContainer, fgiRvInfo);
    }
    // The id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
