/*
 * Connects the gallery layout to its single required child. inflate creates the view tree and
 * passes its root to bind. bind finds the RecyclerView by id and wraps it together with the root,
 * or throws an exception that names the id when the view is absent.
 */
package databinding;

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

/** Holds the views of fragment_gi_gallery (GIGalleryFragment): the list of a game's carousel images. */
public final class FragmentGiGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGiGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, inflate returns the inflated root rather than parent. The
    // root is added to parent afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_gi_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiGalleryBinding bind(@NonNull View rootView) {
    int id = R.id.fgg_rv_gallery;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // With only one view required, the failure is handled inline instead of through a labeled
    // block. The message carries the resource name of fgg_rv_gallery.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentGiGalleryBinding((ConstraintLayout) rootView, recyclerView);
  }
}
