/*
 * Forwards a checksum request for a named package to PackageManager.requestChecksums, passing the
 * given certificates as trusted installers and the given callback. The method adds no logic of its
 * own, and results come back through the callback rather than as a return value.
 */
package app.playback;

import android.content.pm.PackageManager;

import com.google.ads.interactivemedia.v3.internal.zzjx;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PackageChecksums {
    public static void requestPackageChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList<Certificate> trustedCertificates,
            zzjx checksumCallback
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {

        // Both declared exceptions come from this call: an unknown package name raises
        // NameNotFoundException, and a certificate that cannot be encoded raises
        // CertificateEncodingException.
        packageManager.requestChecksums(
                packageName,
                false,                      // include splits
                8,                          // required checksum types
                trustedCertificates,        // trusted installers
                checksumCallback            // the callback
        );
    }
}
