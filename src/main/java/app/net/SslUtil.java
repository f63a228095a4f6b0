/*
 * Builds a TLS socket factory together with its trust manager, from optional certificate streams
 * and an optional BKS client key store. getSslSocketFactory calls prepareTrustManager and
 * prepareKeyManager. If certificates were loaded, it wraps their trust manager in
 * FallbackTrustManager, so the system CAs are tried first. Otherwise it uses the system trust
 * manager alone. Failures in the two prepare methods are logged and turn into null, which quietly
 * drops that part instead of failing.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {

    /**
     * Keeps the socket factory and the exact trust manager it was built with, since OkHttp's
     * builder takes the two as a pair.
     */
    public static class SslContextHolder {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }


    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }

    // Checks server chains against the system trust store first, then against the supplied trust manager.
    public static class FallbackTrustManager implements X509TrustManager {

        public X509TrustManager systemTrustManager;
        public X509TrustManager fallbackTrustManager;

        public FallbackTrustManager(X509TrustManager fallbackTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            final TrustManagerFactory systemTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default CA store.
            systemTrustManagerFactory.init((KeyStore) null);

            systemTrustManager = getX509TrustManager(systemTrustManagerFactory.getTrustManagers());
            this.fallbackTrustManager = fallbackTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Only a CertificateException from the system check leads to the fallback check. If
            // the fallback also rejects the chain, its exception reaches the caller.
            try {
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                fallbackTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }

    public class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    }


    /**
     * Returns the first X509TrustManager in the array, or null if there is none.
     * findX509TrustManager gives the same result.
     */
    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        X509TrustManager trustManager = null;
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        return trustManager;
    }

    public static X509TrustManager findX509TrustManager(final TrustManager[] trustManagers) {
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }


    /**
     * A null or empty cer leaves only system trust, and a null bks or pwd leaves no client key
     * managers. Missing algorithms and key store or context errors are rethrown as AssertionError.
     */
    public static SslContextHolder getSslSocketFactory(InputStream[] cer, InputStream bks, final String pwd) {
        final SslContextHolder out = new SslContextHolder();
        try {
            final TrustManager[] trustManagers = prepareTrustManager(cer);
            final KeyManager[] keyManagers = prepareKeyManager(bks, pwd);

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            final X509TrustManager trustManager;
            if (trustManagers != null) {
                trustManager = new FallbackTrustManager(findX509TrustManager(trustManagers));
            } else {
                final TrustManagerFactory systemTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                systemTrustManagerFactory.init((KeyStore) null);
                trustManager = getX509TrustManager(systemTrustManagerFactory.getTrustManagers());
            }
            // A null SecureRandom makes SSLContext use its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{
                    trustManager
            }, null);

            out.socketFactory = sslContext.getSocketFactory();
            out.trustManager = trustManager;

            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each stream becomes a certificate entry with aliases "0", "1" and so on in order, so two
     * streams give "0" and "1". Any failure returns null, and the caller then uses system trust
     * only.
     */
    public static TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;
        try {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store that only holds the certificates added
            // below.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {

                }
            }
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes every stream again, including any that were never reached
            // after an early failure.
            for (InputStream certificate : certificates) {
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {

                }
            }
        }
        return null;
    }

    /**
     * The same password opens both the BKS store and its keys. A null argument or any failure
     * gives null key managers.
     */
    public static KeyManager[] prepareKeyManager(final InputStream bks, final String password) {
        if (bks == null || password == null) return null;
        try {

            final KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bks, password.toCharArray());
            final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
