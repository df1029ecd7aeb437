/*
 * Binds the search layout's four required children to typed fields. inflate builds the tree from
 * fragment_search and passes its root to bind. bind looks the children up in a fixed order
 * (loader, games list, swipe container, search container) and returns a binding only when all four
 * are found. Otherwise it throws with the resource name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the views of fragment_search (GameSearchFragment): loader, game grid, its swipe container and
 * the search bar's container (the search field itself is looked up by the fragment).
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fgsPbLoader;

  @NonNull
  public final RecyclerView fgsRvGames;

  @NonNull
  public final SwipeRefreshLayout fgsSrContainer;

  @NonNull
  public final LinearLayout fgsLlSearchContainer;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fgsPbLoader,
      @NonNull RecyclerView fgsRvGames, @NonNull SwipeRefreshLayout fgsSrContainer,
      @NonNull LinearLayout fgsLlSearchContainer) {
    this.rootView = rootView;
    this.fgsPbLoader = fgsPbLoader;
    this.fgsRvGames = fgsRvGames;
    this.fgsSrContainer = fgsSrContainer;
    this.fgsLlSearchContainer = fgsLlSearchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id left at the id just tried, so the code
    // after the block reports that view.
    missingId: {
      id = R.id.fgs_pb_loader;
      ProgressBar fgsPbLoader = ViewBindings.findChildViewById(rootView, id);
      if (fgsPbLoader == null) {
        break missingId;
      }

      id = R.id.fgs_rv_games;
      RecyclerView fgsRvGames = ViewBindings.findChildViewById(rootView, id);
      if (fgsRvGames == null) {
        break missingId;
      }

      id = R.id.fgs_sr_container;
      SwipeRefreshLayout fgsSrContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgsSrContainer == null) {
        break missingId;
      }

      id = R.id.fgs_ll_search_container;
      LinearLayout fgsLlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgsLlSearchContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, fgsPbLoader, fgsRvGames,
          fgsSrContainer, fgsLlSearchContainer);
    }
    // This line is reached only through a break. getResourceName turns id into package:type/name
    // text, for example ending in fgs_rv_games when the games list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
