/*
 * Binds R.layout.active_sessions to typed fields. inflate inflates the layout without attaching
 * it, optionally adds the root to parent, then hands it to bind. bind looks up each required view
 * by id in a fixed order and builds the binding only when all four are found. The first absent id
 * ends the search and becomes a NullPointerException naming that resource, so renaming or removing
 * a view in the layout fails here rather than at first use.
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
 * Holds the views of R.layout.active_sessions (ActiveSessionsFragment): the title, the loader, the
 * sessions list and the empty-list text. The fragment looks the swipe container up itself.
 */
public final class ActiveSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fasTvActiveGamesTitle;

  @NonNull
  public final ProgressBar fasPbLoader;

  @NonNull
  public final RecyclerView fasRvAbya;

  @NonNull
  public final TextView fasTvNoActiveGames;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActiveSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fasTvActiveGamesTitle, @NonNull ProgressBar fasPbLoader,
      @NonNull RecyclerView fasRvAbya, @NonNull TextView fasTvNoActiveGames) {
    this.rootView = rootView;
    this.fasTvActiveGamesTitle = fasTvActiveGamesTitle;
    this.fasPbLoader = fasPbLoader;
    this.fasRvAbya = fasRvAbya;
    this.fasTvNoActiveGames = fasTvNoActiveGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no single-argument overload. parent must be non-null
   * whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; the add is done explicitly next.
    View root = inflater.inflate(R.layout.active_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSessionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the absent view's
    // id, which the code after the block turns into the message.
    missingId: {
      id = R.id.fasTvActiveGamesTitle;
      TextView fasTvActiveGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fasTvActiveGamesTitle == null) {
        break missingId;
      }

      id = R.id.fasPbLoader;
      ProgressBar fasPbLoader = ViewBindings.findChildViewById(rootView, id);
      if (fasPbLoader == null) {
        break missingId;
      }

      id = R.id.fasRvAbya;
      RecyclerView fasRvAbya = ViewBindings.findChildViewById(rootView, id);
      if (fasRvAbya == null) {
        break missingId;
      }

      id = R.id.fasTvNoActiveGames;
      TextView fasTvNoActiveGames = ViewBindings.findChildViewById(rootView, id);
      if (fasTvNoActiveGames == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActiveSessionsBinding((ConstraintLayout) rootView, fasTvActiveGamesTitle, fasPbLoader,
          fasRvAbya, fasTvNoActiveGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
