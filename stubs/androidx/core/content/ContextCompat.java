// Stand-in for androidx core's ContextCompat (androidx core is not served): the permission check,
// handing on to the framework's check for this process and user.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
