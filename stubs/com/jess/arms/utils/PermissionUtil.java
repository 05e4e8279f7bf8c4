// Stand-in for MVPArms' PermissionUtil: asks for a permission through RxPermissions and reports the answer to a
// RequestPermission callback. a(...) is the obfuscated name the code calls: it asks to read external storage.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void a(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(request, rxPermissions, errorHandler, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Granted ones are not asked again; the callback hears once, after every answer is in. */
    public static void requestPermission(RequestPermission request, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            request.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(missing.toArray(new String[0])).toList().subscribe(answers -> {
            List<String> denied = new ArrayList<>();
            List<String> neverAgain = new ArrayList<>();
            for (Permission p : answers) {
                if (!p.granted) {
                    (p.shouldShowRequestPermissionRationale ? denied : neverAgain).add(p.name);
                }
            }
            if (!neverAgain.isEmpty()) {
                request.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
            } else if (!denied.isEmpty()) {
                request.onRequestPermissionFailure(denied);
            } else {
                request.onRequestPermissionSuccess();
            }
        }, t -> {
            if (errorHandler != null) {
                errorHandler.handleError(t);
            }
        });
    }
}
