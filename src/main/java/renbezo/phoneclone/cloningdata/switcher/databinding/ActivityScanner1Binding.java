/*
 * Binds the scanner activity's layout, a CoordinatorLayout root holding one required
 * DecoratedBarcodeView, either by inflating the layout resource or by wrapping an already inflated
 * view; both paths end in bind, which looks up the scanner child and fails fast when it is absent.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class ActivityScanner1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanner1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanner1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanner1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with its id recorded, falling through to
    // the shared error path.
    missingId: {
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView,
          R.id.zxing_barcode_scanner);
      if (zxingBarcodeScanner == null) {
        id = R.id.zxing_barcode_scanner;
        break missingId;
      }
      // The cast requires the layout's root to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityScanner1Binding((CoordinatorLayout) rootView, zxingBarcodeScanner);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
