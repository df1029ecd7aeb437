/*
 * Binds the EULA layout's views to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id. bind returns a binding holding all four
 * children, or throws an exception naming the first id it could not find. getRoot gives back the
 * same ConstraintLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Holds the views of fragment_eula (EulaFragment): the accept and cancel buttons, the loader and the
 * container that gets one line per pending EULA.
 */
public final class EulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout eulaContainer;

  private EulaBinding(@NonNull ConstraintLayout rootView, @NonNull Button acceptButton,
      @NonNull Button cancelButton, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout eulaContainer) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.loadingView = loadingView;
    this.eulaContainer = eulaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, which bind
    // needs. parent must be non-null whenever attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    // The lookup order (accept, cancel, loader, container) therefore decides which id is reported
    // when several are absent.
    missingId: {
      id = R.id.fe_bt_accept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.fe_bt_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fe_pb_loader;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.fe_ll_container;
      LinearLayout eulaContainer = ViewBindings.findChildViewById(rootView, id);
      if (eulaContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new EulaBinding((ConstraintLayout) rootView, acceptButton, cancelButton, loadingView,
          eulaContainer);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
