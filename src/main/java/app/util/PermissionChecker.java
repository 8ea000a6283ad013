/*
 * Decides whether the app may record audio by combining a package permission check with an AppOps
 * check. checkRecordAudio is the entry point: it can return false early on some devices, then
 * calls hasPermission, which needs both checkPkgPermission and checkRuntimePermission to pass, and
 * clears the stored denied flag on success. The AppOps path maps the permission name to an op
 * string, and only RECORD_AUDIO is mapped; other names throw, which the check methods catch and
 * log. AppOps failures count as allowed: a missing service returns true, and an exception leaves
 * the mode at 0.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.map.sdk.assistant.business.VoiceManager;
import com.peltelin.driver.util.SystemServiceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import s5.GlobalLogger;

public class PermissionChecker {

    public static final String TAG = "PermissionChecker";
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Compares against 0, which is PackageManager.PERMISSION_GRANTED; any exception gives false.
     */
    public final boolean checkPkgPermission(String permission) {
        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == 0) {
                granted = true;
            }
            return granted;
        } catch (Exception e) {
            GlobalLogger.getInstance().log(TAG, "Failed to check pkgPermis. "
                + e.getMessage());
            return granted;
        }
    }

    @TargetApi(19)
    @NonNull
    public static String permissionToOpField(String permission) {
        // Only RECORD_AUDIO is mapped; any other name leaves fieldName null and throws, and a null
        // permission throws NullPointerException.
        String fieldName = null;
        if (permission.equals("android.permission.RECORD_AUDIO")) {
            fieldName = "OP_RECORD_AUDIO";
        }
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException(
                "Failed to convert permission to AppOps field name. " + permission);
        }
        return fieldName;
    }

    @TargetApi(23)
    @NonNull
    public static String permissionToAppOpsString(String permission) {
        // Returns the AppOps op string under the same single mapping and the same throwing rule as
        // permissionToOpField.
        String op = null;
        if (permission.equals("android.permission.RECORD_AUDIO")) {
            op = "android:record_audio";
        }
        if (TextUtils.isEmpty(op)) {
            throw new IllegalArgumentException(
                "Failed to convert permission to AppOps string. " + permission);
        }
        return op;
    }

    /**
     * Reports true when the AppOps service is unavailable, and false only when checkOp returns a
     * non-zero mode.
     */
    public final boolean checkRuntimePermission(String permission) {
        boolean granted = true;
        AppOpsManager appOpsManager =
            (AppOpsManager) SystemServiceUtil.getSystemService(context, "appops");
        if (appOpsManager == null) {
            GlobalLogger.getInstance().log(TAG, "checkRuntimePermission canceled.");
            return true;
        }
        if (checkOpsPermissionApi23(appOpsManager, permission,
            s30.DeviceInfo.getPackageName(context)) != 0) {
            granted = false;
        }
        return granted;
    }

    @TargetApi(23)
    public static int checkOpsPermissionApi23(AppOpsManager appOpsManager, String permission, String packageName) {
        // Starts at 0, which is MODE_ALLOWED, so an unmapped permission or a failed checkOp is
        // treated as allowed.
        int mode = 0;
        try {
            mode = appOpsManager.checkOp(permissionToAppOpsString(permission), Binder.getCallingUid(),
                packageName);
        } catch (Exception e) {
            GlobalLogger.getInstance().log(TAG,
                "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
        }
        return mode;
    }

    @TargetApi(19)
    public static int checkOpsPermissionApi19(AppOpsManager appOpsManager, String permission, String packageName) {
        // Reflection failures and unmapped permissions return 0, as in the API 23 variant;
        // checkRuntimePermission calls only the API 23 variant.
        int mode = 0;
        try {
            // Looks up the hidden op constant and checkOp(int, int, String) via reflection
            Field declaredField = AppOpsManager.class.getDeclaredField(permissionToOpField(permission));
            declaredField.setAccessible(true);
            // The field holds the int op code that the int-based checkOp overload expects.
            int intValue = ((Integer) declaredField.get(appOpsManager)).intValue();
            Method declaredMethod =
                AppOpsManager.class.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE,
                    Integer.TYPE, String.class});
            declaredMethod.setAccessible(true);
            mode = ((Integer) declaredMethod.invoke(appOpsManager, new Object[]{
                Integer.valueOf(intValue), Integer.valueOf(Binder.getCallingUid()),
                packageName})).intValue();
        } catch (Exception e) {
            GlobalLogger.getInstance().log(TAG,
                "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
        }
        return mode;
    }

    public boolean checkRecordAudio() {
        // On oppo/vivo below API 26 the check is skipped while the voice manager is recording
        if ((i6.DeviceUtils.getBrand().equals("oppo")
            || i6.DeviceUtils.getBrand().equals("vivo"))
            && Build.VERSION.SDK_INT < 26 && VoiceManager.getInstance()
            .isRecording()) {
            // Returns false without touching preferences, so the stored denied flag stays as it
            // was.
            return false;
        }
        boolean hasPermission = hasPermission("android.permission.RECORD_AUDIO");
        if (hasPermission && context != null) {
            // Clears the stored denied flag only on success; a failure never sets it here.
            g6.AssistantPreferences.getInstance(context)
                .setPermissionDenied(false);
        }
        return hasPermission;
    }

    public boolean hasPermission(String permission) {
        // Short-circuits: the AppOps check runs only when the package check passes.
        return checkPkgPermission(permission) && checkRuntimePermission(permission);
    }
}
