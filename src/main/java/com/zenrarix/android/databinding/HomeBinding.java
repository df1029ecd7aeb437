/*
 * Binds fragment_home to a root ConstraintLayout and four required children. inflate builds the
 * tree detached, optionally adds it to the parent, and delegates to bind; bind may also wrap a
 * view inflated by other means. All fields are final and set once by the private constructor,
 * which only bind calls, so every returned instance has all four views non-null.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Holds the four required views of fragment_home; bind stops at the first absent one, in the order
 * dgmPbLoader, notifications button, recycler, refresh layout.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the dgm_pb_loader id, the same id name GameInfoBinding binds as its loader field.
   */
  @NonNull
  public final ProgressBar dgmPbLoader;

  @NonNull
  public final ImageButton fhIbNotifications;

  @NonNull
  public final RecyclerView fhRvAbya;

  @NonNull
  public final SwipeRefreshLayout fhSpContainer;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar dgmPbLoader,
      @NonNull ImageButton fhIbNotifications, @NonNull RecyclerView fhRvAbya,
      @NonNull SwipeRefreshLayout fhSpContainer) {
    this.rootView = rootView;
    this.dgmPbLoader = dgmPbLoader;
    this.fhIbNotifications = fhIbNotifications;
    this.fhRvAbya = fhRvAbya;
    this.fhSpContainer = fhSpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself, so the addView below is the
    // single attach point and the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Example: a tree lacking fhRvAbya and fhSpContainer passes the first two checks, breaks at
    // fhRvAbya, and the message names that id only.
    missingId: {
      id = R.id.dgm_pb_loader;
      ProgressBar dgmPbLoader = ViewBindings.findChildViewById(rootView, id);
      if (dgmPbLoader == null) {
        break missingId;
      }

      id = R.id.fhIbNotifications;
      ImageButton fhIbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fhIbNotifications == null) {
        break missingId;
      }

      id = R.id.fhRvAbya;
      RecyclerView fhRvAbya = ViewBindings.findChildViewById(rootView, id);
      if (fhRvAbya == null) {
        break missingId;
      }

      id = R.id.fhSpContainer;
      SwipeRefreshLayout fhSpContainer = ViewBindings.findChildViewById(rootView, id);
      if (fhSpContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all four views are found.
      return new HomeBinding((ConstraintLayout) rootView, dgmPbLoader, fhIbNotifications, fhRvAbya,
          fhSpContainer);
    }
    // Reached only via a break; the id is rendered as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
