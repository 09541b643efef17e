// Stand-in for TedPermission's builder (TedPermission), which is not served here (the served
// tedpermission 3.3.0 has PermissionListener only in the form the app uses). On the platform's
// permission check: all granted -> onPermissionGranted. Otherwise, from an activity, the missing ones
// are requested through the activity's result registry (ActivityCompat.requestPermissions underneath)
// and the answer reaches the listener; from any other context they are reported denied.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks the requested permissions and tells the listener the outcome. If all are already granted,
 * it does not ask. Missing ones are requested through the activity's result registry. From a
 * context that is not a ComponentActivity, this stub reports the missing permissions as denied
 * without asking, unlike TedPermission, which opens its own permission screen from any context.
 */
public final class TedPermission {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private TedPermission() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (context instanceof ComponentActivity) {
                request((ComponentActivity) context, missing);
            } else {
                listener.onPermissionDenied(missing);
            }
        }

        @SuppressWarnings("unchecked")
        private void request(ComponentActivity activity, List<String> missing) {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "TedPermission#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    granted -> {
                        launcher[0].unregister();
                        List<String> denied = new ArrayList<>();
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(granted.get(permission))) {
                                denied.add(permission);
                            }
                        }
                        if (denied.isEmpty()) {
                            listener.onPermissionGranted();
                        } else {
                            listener.onPermissionDenied(denied);
                        }
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        }
    }
}
