/*
 * Binds fragment_notifications to its root ConstraintLayout, a loader, a RecyclerView and two text
 * views. inflate inflates without attaching, adds the root to the parent on request and delegates
 * to bind, which can also be used on an already inflated tree. bind checks each id in turn and
 * either returns a fully set binding or throws with the resource name of the first missing view.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Holds the fnPbLoader, fnRv and both texts of fragment_notifications; all four are required.
 */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fnPbLoader;

  @NonNull
  public final RecyclerView fnRv;

  @NonNull
  public final TextView fnTvSubtitle;

  @NonNull
  public final TextView fnTvTitle;

  /**
   * Private, so instances come only from bind and always hold non-null views.
   */
  private NotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fnPbLoader,
      @NonNull RecyclerView fnRv, @NonNull TextView fnTvSubtitle, @NonNull TextView fnTvTitle) {
    this.rootView = rootView;
    this.fnPbLoader = fnPbLoader;
    this.fnRv = fnRv;
    this.fnTvSubtitle = fnTvSubtitle;
    this.fnTvTitle = fnTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Search order is loader, recycler, subtitle, title. For example, if only fn_tv_title is
    // absent, three checks pass and the fourth breaks with id set to fn_tv_title.
    missingId: {
      id = R.id.fn_pb_loader;
      ProgressBar fnPbLoader = ViewBindings.findChildViewById(rootView, id);
      if (fnPbLoader == null) {
        break missingId;
      }

      id = R.id.fn_rv;
      RecyclerView fnRv = ViewBindings.findChildViewById(rootView, id);
      if (fnRv == null) {
        break missingId;
      }

      id = R.id.fn_tv_subtitle;
      TextView fnTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fnTvSubtitle == null) {
        break missingId;
      }

      id = R.id.fn_tv_title;
      TextView fnTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fnTvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found.
      return new NotificationsBinding((ConstraintLayout) rootView, fnPbLoader, fnRv, fnTvSubtitle,
          fnTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
