/*
 * Gives OkHttp a certificate chain cleaner backed by Android's X509TrustManagerExtensions.
 * buildIfSupported wraps a trust manager, and clean asks the platform to check the server chain
 * for a hostname, returning the chain the platform reports as trusted.
 */
package app.net.platform

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.SuppressSignatureCheck

@SuppressSignatureCheck
class AndroidCertificateChainCleaner(
	private val trustManager: X509TrustManager,
	private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
	@Suppress("UNCHECKED_CAST")
	@SuppressSignatureCheck
	@Throws(SSLPeerUnverifiedException::class)
	override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
		val certificates = (chain as List<X509Certificate>).toTypedArray()

		try {
			return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
		} catch (e: CertificateException) {
			// A failed check becomes SSLPeerUnverifiedException, the type clean declares, and the
			// original exception is kept as its cause.
			val exception: Throwable = SSLPeerUnverifiedException(e.message)
			exception.initCause(e)
			throw exception
		}
	}

	override fun equals(other: Any?): Boolean {
		// Two cleaners match only when they wrap the very same trust manager instance, and
		// hashCode uses that instance's identity hash so the two stay consistent.
		return other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager
	}

	override fun hashCode(): Int {
		return System.identityHashCode(this.trustManager)
	}

	companion object {
		@SuppressSignatureCheck
		fun buildIfSupported(trustManager: X509TrustManager): AndroidCertificateChainCleaner? {
			// The extensions constructor throws IllegalArgumentException for a trust manager it
			// can't handle, and that case yields null instead of a cleaner.
			val extensions = try {
				X509TrustManagerExtensions(trustManager)
			} catch (e: IllegalArgumentException) {
				null
			}

			return if (extensions != null) AndroidCertificateChainCleaner(
				trustManager,
				extensions
			) else null
		}
	}
}
