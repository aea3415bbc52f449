/*
 * X509TrustManager that forwards every trust check to the first X509 trust manager that the
 * platform's default TrustManagerFactory provides. That delegate is loaded when the instance is
 * constructed, so a missing trust store fails the constructor with IllegalStateException instead
 * of failing a later handshake.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTrustManager implements X509TrustManager {
    // Certificate validation is delegated to the platform's trust store
    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore makes it use the system default trust store.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The factory can return several trust managers; the first X509TrustManager wins.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Checked security exceptions are wrapped, so construction throws only unchecked
            // exceptions.
            throw new IllegalStateException("No platform X509TrustManager", e);
        }
        // Reached when the factory offers no X509TrustManager at all.
        throw new IllegalStateException("No platform X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null chain or authType throws here, before the delegate sees it.
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The accepted issuers come straight from the platform delegate.
        return platformTrustManager.getAcceptedIssuers();
    }
}
