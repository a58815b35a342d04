/*
 * Builds lists of Android runtime permissions and asks the system for them through a Fragment or
 * an Activity, mostly with request code 1003. Instance methods work on the PERMISSION enum: they
 * test grants with ContextCompat and pass their requests through requestSystemPermission, which
 * prefers the fragment when both are given. Static methods take raw permission strings, do nothing
 * below API 23, and use addPermission to sort permissions into denied and rationale-needed. Only
 * checkMultiplePermission reports back, through a callback kept in a static field that each call
 * replaces; other methods return whether a request was issued or whether nothing was missing.
 */
package com.lanlelix.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanlelix.R;
import com.lanlelix.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * To verify permission access event <br>
 * <p>
 * 1. Normal Permission: Only the application declares the corresponding
 * permission in the Manifest, So that the application can access, because this
 * type of permission will not threaten the user's information security or the
 * normal operation of the mobile phone.<br>
 * 2. Dangerous Permission : Dangerous permissions include the user's device or
 * data <br>
 * <p>2.a</p> (such as SMS: abuse of user may not be desirable to use the costs of SMS text
 * message) access is not only a declaration is available , but also in the
 * application code to obtain the user's authorization . For example :
 * <uses-permission
 * android:name="android.permission.SEND_SMS"/>
 */
public class PermissionManager {

    public static final int REQUEST_CODE_CALL = 1001;

    /**
     * This field is shared by all instances and calls. Each checkMultiplePermission call on API 23
     * or higher overwrites it, so a later call replaces the earlier caller's callback.
     */
    private static PermissionCallback mPermissionCallback;

    /**
     * Check Single Permission
     *
     * @param permission
     */
    public boolean isPermissionGranted(Context context, PERMISSION permission) {
        // A null context yields false rather than an exception, so a caller passing a null
        // activity is treated as lacking the permission.
        return (context != null && ContextCompat.checkSelfPermission(context,
                permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * This method will check all location permissions
     *
     * @param context
     */
    public boolean isAllLocationPermissionGranted(Activity context) {
        PERMISSION[] ALL_PERMISSIONS = PERMISSION.values();
        boolean isPermissionGranted = true;

        // Only constants flagged isLocationPermission are tested: coarse, fine, background
        // location and ACTIVITY_RECOGNITION. CALL_PHONE is skipped.
        for (PERMISSION permission : ALL_PERMISSIONS) {
            if (permission.isLocationPermission) {

                switch (permission) {
                    case ACTIVITY_RECOGNITION:
                    case ACCESS_BACKGROUND_LOCATION:

                        // These two are tested only on API 29 and up. On API 28 the result depends
                        // on coarse and fine location alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            isPermissionGranted = isPermissionGranted(context, permission)
                                    && isPermissionGranted;
                        }
                        break;
                    default:
                        isPermissionGranted = isPermissionGranted(context, permission)
                                && isPermissionGranted;
                }

                // The loop stops at the first denied permission. Once the flag is false it can
                // never become true again, so the early exit does not change the result.
                if (!isPermissionGranted)
                    break;
            }
        }
        return isPermissionGranted;
    }

    /**
     * To request Permissions
     */
    public boolean requestPermission(Activity activity) {
        List<String> permissions = new ArrayList<>();
        for (PERMISSION permission : PERMISSION.values()) {
            // Every enum permission not yet granted is collected, CALL_PHONE included. If all are
            // granted the list is empty, and false is returned without a system call.
            if (!isPermissionGranted(activity, permission))
                permissions.add(permission.getPermissionName());
        }
        return requestSystemPermission(activity, null, permissions, 1003);
    }

    /**
     * To request Location Permissions
     */
    public boolean requestLocationPermission(Fragment context) {
        List<String> permissions = new ArrayList<>();

        // Grant status is not checked here, so location permissions that are already granted are
        // requested again.
        for (PERMISSION permission : PERMISSION.values()) {
            if (permission.isLocationPermission) {
                switch (permission) {
                    // On API 28 neither of these two is added, and on API 29 both are. From API 30
                    // ACTIVITY_RECOGNITION is added, and ACCESS_BACKGROUND_LOCATION only if coarse
                    // or fine location is already granted.
                    case ACTIVITY_RECOGNITION:
                    case ACCESS_BACKGROUND_LOCATION:
                        // From Android 11 background location is asked for only after foreground
                        // location has been granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && (permission != PERMISSION.ACCESS_BACKGROUND_LOCATION
                                || Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                                || isPermissionGranted(context.getContext(), PERMISSION.ACCESS_COARSE_LOCATION)
                                || isPermissionGranted(context.getContext(), PERMISSION.ACCESS_FINE_LOCATION)))
                            permissions.add(permission.getPermissionName());
                        break;
                    default:
                        permissions.add(permission.getPermissionName());
                }
            }
        }
        return requestSystemPermission(null, context, permissions, 1003);
    }

    /**
     * To request Permissions
     *
     * @param permission
     */
    public boolean requestPermission(Fragment fragment, PERMISSION permission) {
        List<String> permissions = new ArrayList<>();
        // The permission is requested even when it is already granted, always with code 1003.
        permissions.add(permission.getPermissionName());
        return requestSystemPermission(null, fragment, permissions, 1003);
    }

    /**
     * To request Permissions
     *
     * @param permission
     */
    public boolean requestPermission(Activity activity, PERMISSION permission, int requestCode) {
        List<String> permissions = new ArrayList<>();
        // The permission is requested whatever its current grant state, using the caller's request
        // code.
        permissions.add(permission.getPermissionName());
        return requestSystemPermission(activity, null, permissions, requestCode);
    }

    /**
     * To request Permissions
     *
     * @param permission
     */
    public boolean requestPermission(Activity activity, Fragment fragment, PERMISSION permission,
                                     int requestCode) {

        // Returns false without asking when the permission is null or already granted. With a null
        // activity the grant check yields false, so the request goes ahead through the fragment.
        if (permission == null || isPermissionGranted(activity, permission))
            return false;

        List<String> permissions = new ArrayList<>();

        permissions.add(permission.getPermissionName());

        return requestSystemPermission(activity, fragment, permissions, requestCode);
    }

    /**
     * Request System Permissions
     *
     * @param context
     * @param fragment
     * @param permissions     List
     * @param permissionCalls
     */
    private boolean requestSystemPermission(Activity context, Fragment fragment,
                                            List<String> permissions, int permissionCalls) {
        // True means the request was handed to the system, not that anything was granted. The
        // answer arrives later in the onRequestPermissionsResult callback of the fragment or
        // activity.
        if (permissions == null || permissions.isEmpty())
            return false;

        String[] ALL_PERMISSIONS = permissions.toArray(new String[permissions.size()]);
        // The fragment takes precedence, and the activity is used only when fragment is null.
        if (fragment != null)
            fragment.requestPermissions(ALL_PERMISSIONS, permissionCalls);
        else
            ActivityCompat.requestPermissions(context, ALL_PERMISSIONS, permissionCalls);

        return true;
    }

    public boolean checkPermissionWithDialog(Activity activity, Fragment fragment, String[] permissions) {
        // No dialog is shown here. The call forwards to checkPermissionWithRationale with request
        // code 1003 and returns its result.
        return PermissionManager.checkPermissionWithRationale(activity, fragment, permissions, 1003);
    }

    public static boolean isMSupportDevice(Context context) {
        // The context is not read, so null is accepted. Returns true from API 23, where runtime
        // permissions exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void checkMultiplePermission(final Activity mActivity, final Fragment fragment, String[] permissions,
                                               PermissionCallback mPermissionCallback) {
        // Below API 23 the callback is told true at once, and the static field is left untouched.
        if (isMSupportDevice(mActivity)) {
            PermissionManager.mPermissionCallback = mPermissionCallback;
            List<String> permissionsRationale = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<>();

            for (String permission : permissions) {
                // This resolves to the (Activity, List, String) overload. It returns false only
                // for a permission that is still denied and needs a rationale, and that permission
                // has already been added to permissionsNeeded.
                if (!addPermission(mActivity, permissionsNeeded, permission)) {
                    DialogUtil.showAlertDialog(mActivity, mActivity.getString(R.string.msg_permission_setting),
                            mActivity.getString(R.string.settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                    intent.setData(uri);
                                    // Opens this app's system settings page so the user can grant
                                    // the permission by hand, with request code 1003.
                                    mActivity.startActivityForResult(intent, 1003);
                                }
                            }, true);
                    // The loop ends at the first permission needing a rationale, so later ones are
                    // neither checked nor requested. For example, with [CAMERA, CALL_PHONE] and
                    // CAMERA needing a rationale, the settings dialog is shown and only CAMERA is
                    // requested.
                    break;
                } else
                    permissionsRationale.add(MSupportConstants.getPermissionRationaleMessage(permission));
            }

            // The request goes through the fragment when one is given, otherwise through the
            // activity, with code 1003. The stored callback is not called on this path.
            if (permissionsNeeded.size() > 0) {
                if (permissionsRationale.size() > 0) {
                    if (fragment != null) {
                        fragment.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1003);
                    } else
                        requestPermissions(permissionsNeeded, null, mActivity, 1003);
                } else {
                    if (fragment != null) {
                        fragment.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1003);
                    } else
                        requestPermissions(permissionsNeeded, null, mActivity, 1003);
                }
            } else {
                // Nothing was missing, so the callback gets true right away.
                if (PermissionManager.mPermissionCallback != null)
                    PermissionManager.mPermissionCallback.onPermissionResult(true);
            }
        } else {
            if (mPermissionCallback != null)
                mPermissionCallback.onPermissionResult(true);
        }
    }

    private static void requestPermissions(List<String> permissionsNeeded, Fragment fragment, Activity mActivity, int requestCode) {
        // An empty list issues no request. Activity.requestPermissions needs API 23, which the
        // caller checks first.
        if (!permissionsNeeded.isEmpty()) {
            if (fragment != null) {
                fragment.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
            } else
                mActivity.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
        }
    }

    private static boolean addPermission(Activity mActivity, String permission, List<String> permissionsNeeded) {
        if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(permission);

            return mActivity.shouldShowRequestPermissionRationale(permission);
        }

        return false;
    }

    /**
     * Returns true exactly when ACCESS_FINE_LOCATION is granted to mContext.
     */
    public static boolean checkPermissions(Context mContext, Activity mActivity, Fragment fragment,
                                           String[] permission) {
        boolean bLocationRequest = false;
        int fineLocationPermission = ContextCompat.
                checkSelfPermission(mContext,
                        android.Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            bLocationRequest = false;
        } else {
            bLocationRequest = true;
        }
        return bLocationRequest;

    }

    public static boolean requestPermissions(Context mContext, Activity mActivity, Fragment fragment,
                                             String[] permission) {
        int fineLocationPermission = ContextCompat.
                checkSelfPermission(mContext,
                        android.Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        // Fine location acts as the gate. When it is granted, nothing is requested and true is
        // returned. Otherwise every string in the array is requested, granted or not, and false is
        // returned. An empty array returns true even without fine location.
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < permission.length; i++) {
                listPermissionsNeeded.add(permission[i]);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                int permissionCalls = 1003;
                // Here the activity is preferred over the fragment, which is the reverse of
                // requestSystemPermission.
                if (mActivity != null) {
                    ActivityCompat.requestPermissions(mActivity,
                            listPermissionsNeeded
                                    .toArray(new String[listPermissionsNeeded.size()]),
                            permissionCalls);
                } else {
                    fragment.requestPermissions(listPermissionsNeeded.
                            toArray(new String[listPermissionsNeeded.size()]), permissionCalls);
                }
                return false;
            }
        }
        return true;

    }


    public static boolean checkPermissionWithRationale(Activity activity, final Fragment fragment, String[] permissions, int permissionCalls) {
        // Below API 23 it returns true without checking anything.
        if (isMSupportDevice(activity)) {
            List<String> MAIN_PERMISSIONS_ARRAY = new ArrayList<>();
            List<String> permissionNameList = new ArrayList<>();

            // With a null activity no permission is examined, the list stays empty, and true is
            // returned.
            if (activity != null) {
                for (int i = 0; i < permissions.length; i++) {
                    // Each denied permission goes into MAIN_PERMISSIONS_ARRAY. A title is
                    // collected only for those needing a rationale, because addPermission returns
                    // false just for them.
                    if (!addPermission(activity, MAIN_PERMISSIONS_ARRAY, permissions[i])) {
                        permissionNameList.add(getTitleOfPermission(permissions[i]));
                    }
                }

                for (int i = 0; i < permissions.length; i++) {
                    activity.checkSelfPermission(permissions[i]);
                }
            }

            if (MAIN_PERMISSIONS_ARRAY.size() > 0) {
                // The fragment is preferred over the activity.
                if (fragment != null) {
                    fragment.requestPermissions(MAIN_PERMISSIONS_ARRAY.toArray(new String[MAIN_PERMISSIONS_ARRAY.size()]), permissionCalls);
                } else if (activity != null) {
                    activity.requestPermissions(MAIN_PERMISSIONS_ARRAY.toArray(new String[MAIN_PERMISSIONS_ARRAY.size()]), permissionCalls);
                }
            } else {
                return true;
            }
        } else {
            return true;
        }

        // False means a request was issued and the answer is still pending.
        return false;
    }

    /**
     * Adds the permission to the list when it is not granted; returns false
     * only when a rationale should be shown for it.
     */
    private static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {
        // A granted permission returns true and is not added. So true does not mean granted: it
        // also covers a denied permission with no rationale, such as one not yet asked for.
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    private static String getTitleOfPermission(String permission) {
        // Permissions missing from the switch return an empty string.
        String title = "";
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                title = "Phone";
                break;
            case Manifest.permission.READ_CONTACTS:
                title = "Contact";
                break;
            case Manifest.permission.CAMERA:
                title = "Camera";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                title = "Location";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                title = "GPS";
                break;
            case Manifest.permission.CALL_PHONE:
                title = "Call";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                title = "Write Storage";
                break;
            case Manifest.permission.GET_ACCOUNTS:
                title = "Account";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                title = "Read Storage";
                break;
        }
        return title;
    }

    /**
     * Each constant pairs a manifest permission with an isLocationPermission flag that defaults to
     * true. Only CALL_PHONE clears the flag, so ACTIVITY_RECOGNITION counts as a location
     * permission in the loops above.
     */
    public enum PERMISSION {

        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        ACTIVITY_RECOGNITION(Manifest.permission.ACTIVITY_RECOGNITION),
        CALL_PHONE(Manifest.permission.CALL_PHONE, false);

        String permission;
        boolean isLocationPermission = true;

        PERMISSION(String permission) {
            this.permission = permission;
        }

        PERMISSION(String permission, boolean isLocationPermission) {
            this.permission = permission;
            this.isLocationPermission = isLocationPermission;
        }

        /**
         * Searches the constants in order by manifest name. Returns null when nothing matches,
         * including for a null name, since no constant holds a null name.
         */
        public static PERMISSION get(String permissionName) {
            PERMISSION[] permissions = values();
            PERMISSION result = null;
            for (PERMISSION permission : permissions) {
                if (TextUtils.equals(permissionName, permission.getPermissionName())) {
                    result = permission;
                    break;
                }
            }
            return result;
        }

        public String getPermissionName() {
            return permission;
        }
    }

    /**
     * In the shown code the callback is only ever called with true: either nothing needed
     * requesting, or the device is below API 23.
     */
    public interface PermissionCallback {
        void onPermissionResult(boolean isPermissionAllowed);
    }
}
