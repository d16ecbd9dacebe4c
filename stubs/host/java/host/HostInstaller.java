// The Android host's part under Robolectric: installs the stand-ins of the fonts and media services.
package host;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import digi.photoeditor.Funnyeditor.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Mounts external storage, registers the media store, and installs the Play services package
 * that serves fonts, signed with the certificate the app's font requests name.
 */
public class HostInstaller {
    public static final String FONTS_PACKAGE = "com.google.android.gms";
    public static final String FONTS_AUTHORITY = "com.google.android.gms.fonts";

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        // Only the first certificate string of the first set named by the font certs array is
        // read, so the installed package carries that one signature, which must match a
        // certificate the font requests list.
        TypedArray certs = app.getResources().obtainTypedArray(R.array.com_google_android_gms_fonts_certs);
        String cert = app.getResources().getStringArray(certs.getResourceId(0, 0))[0];
        certs.recycle();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = FONTS_PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = FONTS_PACKAGE;
        packageInfo.signatures = new Signature[]{new Signature(Base64.decode(cert, Base64.DEFAULT))};
        ProviderInfo providerInfo = new ProviderInfo();
        providerInfo.authority = FONTS_AUTHORITY;
        providerInfo.packageName = FONTS_PACKAGE;
        providerInfo.name = FontsProvider.class.getName();
        providerInfo.applicationInfo = packageInfo.applicationInfo;
        packageInfo.providers = new ProviderInfo[]{providerInfo};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        Robolectric.setupContentProvider(FontsProvider.class, FONTS_AUTHORITY);
    }
}
