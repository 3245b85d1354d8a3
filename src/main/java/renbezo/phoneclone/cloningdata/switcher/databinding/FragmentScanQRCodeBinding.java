/*
 * Binds the fragment_scan_q_r_code layout, whose ConstraintLayout root must hold one child with id
 * scanner of type ZBarScannerView. inflate builds the tree and hands it to bind, which either
 * returns a binding holding that scanner or throws naming the missing id.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentScanQRCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZBarScannerView scanner;

  private FragmentScanQRCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZBarScannerView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below attaches it, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_q_r_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQRCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.scanner;
      // findChildViewById searches the views under rootView and yields null when no view carries
      // the id, which is the only failure case this binding checks.
      ZBarScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // Reached only when the scanner was found; the root cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FragmentScanQRCodeBinding((ConstraintLayout) rootView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
