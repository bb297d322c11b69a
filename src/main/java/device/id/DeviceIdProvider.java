/*
 * Produces a client id that lasts across restarts by keeping it in private shared preferences and
 * in a static field. getClientId checks the static cache, then the stored value, and only
 * otherwise calls resolveClientId. That method tries an advertising id, then a device identifier
 * chosen by API level (IMEI or MEID, serial, Android ID, MAC addresses), then a mix of a MAC or a
 * build signature with two system properties read through a shell. Whatever it gets is then
 * MD5-hashed. Most lookups swallow their failures and return empty or null, so the chain falls
 * through to the next source.
 */
package device.id;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceIdProvider {

    /**
     * Set lazily by getInstance; nothing in this class reads it otherwise.
     */
    public static DeviceIdProvider instance;

    /**
     * Text trace of a resolution. resolveClientId resets it only when enableOaid is true;
     * otherwise new lines append to earlier content.
     */
    public String debugLog = "";

    /**
     * 允许缓存，避免多次计算
     */
    public static String cachedClientId;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a 13-digit string, one digit per Build field: the field's length mod 10. For example,
     * a MODEL of 12 characters contributes 2. Devices with equal field lengths get the same
     * signature.
     */
    public static String buildSignature() {
        String str = "";
        try {
            str += Build.BOARD.length() % 10;
            str += Build.BRAND.length() % 10;
            str += Build.CPU_ABI.length() % 10;
            str += Build.DEVICE.length() % 10;
            str += Build.DISPLAY.length() % 10;
            str += Build.HOST.length() % 10;
            str += Build.ID.length() % 10;
            str += Build.MANUFACTURER.length() % 10;
            str += Build.MODEL.length() % 10;
            str += Build.PRODUCT.length() % 10;
            str += Build.TAGS.length() % 10;
            str += Build.TYPE.length() % 10;
            str += Build.USER.length() % 10;
        } catch (Exception e) {
            // 部分失败时不使用不完整的结果
            str = "";
        }
        // A null field throws inside the try and empties the whole string, so an MD5 of the
        // current time is used instead, and it differs on each call.
        if (TextUtils.isEmpty(str)) {
            str = md5(String.valueOf(System.currentTimeMillis()));
        }
        return str;
    }

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the digest as 32 lowercase hex characters, padding each byte below 0x10 with a zero,
     * so 0x0a becomes "0a". Any failure, including null text, returns an empty string.
     */
    public static String md5(String text) {
        MessageDigest msgDigest;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(text.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = msgDigest.digest();
            StringBuffer buffer = new StringBuffer();
            for (byte aByte : bytes) {
                if (Integer.toHexString(0xFF & aByte).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & aByte));
                }
                else {
                    buffer.append(Integer.toHexString(0xFF & aByte));
                }

            }

            return buffer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getClientId(Context context, final boolean enableOaid) {

        // The first non-empty id wins for the whole process, so a later enableOaid value has no
        // effect once cached.
        if (!TextUtils.isEmpty(cachedClientId)) {
            return cachedClientId;
        }

        // A private preferences file keeps the id across restarts until the app's data is cleared.
        final SharedPreferences preferences = context.getSharedPreferences("AUCLENT", Context.MODE_PRIVATE);
        String result = preferences.getString("client_id_2", null);

        // A stored value that is empty or equal to this fixed hash is treated as absent and
        // recomputed.
        if (!TextUtils.isEmpty(result) && !result.equals("9f89c84a559f573636a47ff8daed0d33")) {
            cachedClientId = result;
        }
        else {
            cachedClientId = resolveClientId(context, enableOaid);
            debugLog += "ClientId -->" + cachedClientId;
            // apply writes asynchronously; the static field already holds the value, so later
            // calls in this process don't depend on the write.
            saveClientId(cachedClientId, preferences);
        }

        return cachedClientId;
    }


    /**
     * Order: advertising id (only when enableOaid), then getDeviceId, then MAC or signature plus two
     * system properties. The result is always hashed, so it is 32 hex characters or "".
     */
    public final String resolveClientId(final Context context, final boolean enableOaid) {
        String result = "";
        if (enableOaid) {
            try {
                // An exception from the reader leaves result empty, so the device-id path runs
                // next.
                result = new AdvertisingIdReader(context).read(context);
            } catch (Exception e) {
            }
            debugLog = "ClientId 1-->" + result + "\n";
        }

        // An empty result or the all-zero id both fall through to getDeviceId.
        if (TextUtils.isEmpty(result) || result.equals("00000000-0000-0000-0000-000000000000")) {
            result = getDeviceId(context);
        }

        debugLog += "ClientId 2-->" + result + "\n";

        // getDeviceId can return null, empty or "unknown" in any case. The composite then uses a
        // MAC address, or the build signature when none is found, followed by the baseband and
        // fingerprint properties.
        if (TextUtils.isEmpty(result) || result.toLowerCase().equals("unknown")) {
            String gsmVersion = getSystemProperty("gsm.version.baseband");
            String buildVersion = getSystemProperty("ro.build.fingerprint");
            String macAddr = getNetworkMacAddress();
            if (TextUtils.isEmpty(macAddr)) {
                macAddr = buildSignature();
            }
            result = macAddr + gsmVersion + buildVersion;
        }

        debugLog += "ClientId 3-->" + result + "\n";

        // Hashing gives the same 32-character form whatever source produced the value, or an empty
        // string if hashing fails.
        result = md5(result);

        return result;
    }

    /**
     * Picks sources by API level. Below M it tries IMEI, then Android ID. At M it tries IMEI, then
     * network or Wi-Fi MAC, then Android ID. Above M it tries IMEI, then serial, and only below O
     * also Android ID and the two MACs. When every source in the first two branches is empty, they
     * fall back to the serial number.
     */
    public String getDeviceId(Context context) {
        int apiVersion = Build.VERSION.SDK_INT;

        String deviceId = null;

        // 兼容android M
        if (apiVersion < Build.VERSION_CODES.M) {
            deviceId = getImei(context);
            if (!TextUtils.isEmpty(deviceId) || !TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } else if (apiVersion == Build.VERSION_CODES.M) {
            deviceId = getImei(context);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            deviceId = getNetworkMacAddress();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getWifiMacAddress(context);
            }

            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } else {
            deviceId = getImei(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getSerialNumber();
                if (TextUtils.isEmpty(deviceId) && apiVersion < Build.VERSION_CODES.O) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = getNetworkMacAddress();
                        if (TextUtils.isEmpty(deviceId)) {
                            return getWifiMacAddress(context);
                        }
                    }
                }
            }
            // On O and later this can be empty or null, because the chain stops after the serial
            // number.
            return deviceId;
        }

        deviceId = getSerialNumber();
        return deviceId;
    }

    /**
     * 获取设备的IMEI
     */
    public final String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceId = "";

        if (tm == null) {
            return deviceId;
        }
        try {
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    Class<?> tmC = Class.forName("android.telephony.TelephonyManager");
                    Method methodImei = tmC.getMethod("getImei", int.class);
                    deviceId = (String) methodImei.invoke(tm, 0);
                    if (TextUtils.isEmpty(deviceId)) {
                        Method methodMeid = tmC.getMethod("getMeid", int.class);
                        deviceId = (String) methodMeid.invoke(tm, 0);
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = tm.getDeviceId();
                        }
                    }
                } else {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Throwable ignored) {
        }

        return deviceId;
    }

    /**
     * 获取wifi mac地址
     */
    public final String getWifiMacAddress(Context context) {
        String deviceId = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                deviceId = wifiInfo.getMacAddress();

            }
        } catch (Throwable ignored) {
        }

        return deviceId;
    }

    /**
     * 获取设备的Net Mac Address
     */
    public final String getNetworkMacAddress() {
        String deviceId = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface iface = en.nextElement();

                // Only wlan0 and eth0 count, and the first of them in enumeration order decides
                // the result.
                if (!"wlan0".equals(iface.getName()) && !"eth0".equals(iface.getName())) {
                    continue;
                }

                byte[] addr = iface.getHardwareAddress();
                // The first matching interface without a hardware address ends the search with
                // null rather than trying the other name.
                if (addr == null || addr.length == 0) {
                    return deviceId;
                }
                StringBuilder buf = new StringBuilder();
                for (byte b : addr) {
                    // Bytes become colon-separated uppercase hex that is lowercased below, so
                    // {0x0A, 0x1B} ends as "0a:1b".
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }

                deviceId = buf.toString().toLowerCase(Locale.getDefault());
                break;
            }
        } catch (Throwable ignored) {
        }
        return deviceId;
    }

    public final String getSystemProperty(String name) {
        String command = "getprop " + name;
        ShellCommand.CommandResult result = ShellCommand.execute(command, false);
        // stdout keeps the newline added after each output line, so a property comes back as its
        // value plus "\n". It is null if the shell could not be started.
        return result.stdout;
    }


    /**
     * 获取序列号
     */
    public final String getSerialNumber() {
        int apiVersion = Build.VERSION.SDK_INT;
        String serial = "";
        // Below GINGERBREAD the result stays "". From O onward a denied permission or other
        // reflective error also leaves "".
        if (apiVersion >= Build.VERSION_CODES.GINGERBREAD && apiVersion < Build.VERSION_CODES.O) {
            serial = Build.SERIAL;
        } else if (apiVersion >= Build.VERSION_CODES.O) {
            try {
                Class<?> c = Class.forName("android.os.Build");

                Method getSerial = c.getMethod("getSerial");
                serial = (String) getSerial.invoke(c);
            } catch (Throwable ignored) {
            }
        }

        return serial;
    }

    public final void saveClientId(String clientId, SharedPreferences preferences) {
        // apply returns at once and writes in the background.
        preferences.edit().putString("client_id_2", clientId).apply();
    }
}
