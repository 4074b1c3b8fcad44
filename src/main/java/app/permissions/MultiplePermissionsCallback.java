/*
 * Turns a permission library report into an integer result code for a Kotlin callback.
 */
package app.permissions;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MultiplePermissionsCallback implements MultiplePermissionsListener {

    public final Function1<Integer, Unit> callback;

    public MultiplePermissionsCallback(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request without showing a custom rationale, so the permission prompt
        // appears again.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Function1<Integer, Unit> listener;
        Unit result;
        // Result codes are 1 when all permissions are granted or none are reported denied, 3 when
        // any is permanently denied, and 2 when some are denied but none permanently. A null
        // report invokes nothing.
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                listener = this.callback;
                result = listener.invoke(1);
            } else {
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    listener = this.callback;
                    result = listener.invoke(3);
                } else if (multiplePermissionsReport.getDeniedPermissionResponses().size() != 0) {
                    listener = this.callback;
                    result = listener.invoke(2);
                } else {
                    listener = this.callback;
                    result = listener.invoke(1);
                }
            }
        }
    }
}
