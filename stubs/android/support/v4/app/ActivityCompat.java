// Stand-in for the support library's ActivityCompat that arouter-api calls: forwards to androidx.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * arouter-api 1.5.2 (_ARouter.startActivity) calls the support-library ActivityCompat;
 * Gradle's jetifier maps it to androidx, a plain Maven build needs this shim.
 */
public final class ActivityCompat {
    private ActivityCompat() {}

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
