/*
 * Stand-in for AskPermission (com.kishan:askpermission), which is not served here. Asks for runtime
 * permissions and reports the outcome to a PermissionCallback: granted at once when all are held;
 * otherwise (after ErrorCallback.onShowRationalDialog when Android wants a rationale) the system
 * request is made through a small headless fragment that receives the answer.
 */
package com.kishan.askpermission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AskPermission {
    private static final String FRAGMENT_TAG = "com.kishan.askpermission.request";

    public static class Builder {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private PermissionCallback callback;
        private ErrorCallback errorCallback;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public void request(final int requestCode) {
            boolean allGranted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (allGranted) {
                if (callback != null) {
                    callback.onPermissionsGranted(requestCode);
                }
            } else if (rationale && errorCallback != null) {
                errorCallback.onShowRationalDialog(new PermissionInterface() {
                    @Override
                    public void onDialogShown() {
                        ask(requestCode);
                    }
                }, requestCode);
            } else {
                ask(requestCode);
            }
        }

        private void ask(int requestCode) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Receives the system's answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                if (allGranted) {
                    callback.onPermissionsGranted(requestCode);
                } else {
                    callback.onPermissionsDenied(requestCode);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
