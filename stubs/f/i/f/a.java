// Stand-in for androidx core's permission check under its shortened name (not served under it):
// hands on to the framework's check for this process and user.
package f.i.f;

import android.content.Context;
import android.os.Process;

public final class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
