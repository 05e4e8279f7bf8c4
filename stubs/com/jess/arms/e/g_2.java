// Stand-in for MVPArms' permission helper (obfuscated name): asks for a group of permissions through RxPermissions
// and reports all granted (b_2.a()), some refused (b_2.a(list)) or refused for good (b_2.b(list)).
// a: storage (read and write), b: camera and storage.
package com.jess.arms.e;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class g_2 {

    public interface b_2 {
        void a();

        void a(List<String> refused);

        void b(List<String> refusedForGood);
    }

    public static void a(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void b(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(b_2 callback, RxPermissions rxPermissions, String... permissions) {
        // MVPArms sends a request error to the RxErrorHandler; this stub ignores that handler and
        // reports an empty refused list instead.
        rxPermissions.requestEach(permissions).toList().subscribe(list -> {
            List<String> refused = new ArrayList<>();
            List<String> refusedForGood = new ArrayList<>();
            for (Permission permission : list) {
                if (!permission.granted) {
                    (permission.shouldShowRequestPermissionRationale ? refused : refusedForGood).add(permission.name);
                }
            }
            if (!refusedForGood.isEmpty()) {
                callback.b(refusedForGood);
            } else if (!refused.isEmpty()) {
                callback.a(refused);
            } else {
                callback.a();
            }
        }, error -> callback.a(new ArrayList<>()));
    }
}
