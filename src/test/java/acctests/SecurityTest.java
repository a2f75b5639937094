/*
 * Builds its certificates once, before any test, by running the JDK's keytool on one keystore in a
 * temporary directory and leaving PEM files in three folders. Each test then takes the store of
 * its own screen name and imports a folder. It checks what the store reports against the JDK's own
 * parse of the same file, along with trust flags, chains, export and reset, and the verify
 * failures.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccCertificate;
import com.garrobex.acc.AccCertificateTrustFlags;
import com.garrobex.acc.AccCertificateUsage;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecurityManager;
import com.garrobex.acc.AccSession;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/** The security manager's store password and certificates (made here with the JDK's keytool). */
class SecurityTest
{
	@TempDir
	static Path tmp;
	static Path chain, old, lone;

	/** chain: a root and carol's certificate signed by it; old: carol's, expired; lone: carol's alone. */
	@BeforeAll
	static void makeCertificates() throws Exception
	{
		chain = Files.createDirectory(tmp.resolve("chain"));
		old = Files.createDirectory(tmp.resolve("old"));
		lone = Files.createDirectory(tmp.resolve("lone"));
		String request = tmp.resolve("carol.csr").toString();
		keytool("-genkeypair", "-keyalg", "EC", "-alias", "root", "-ext", "bc:c", "-validity", "3650",
			"-dname", "CN=Acc Test Root, OU=Security, O=Acc Tests, DC=acc, DC=example");
		// The a-, b- and c- prefixes put the root first by name; the test expects the root as the
		// first certificate imported and carol's as the second.
		keytool("-exportcert", "-alias", "root", "-rfc", "-file", chain.resolve("a-root.pem").toString());
		keytool("-genkeypair", "-keyalg", "EC", "-alias", "carol",
			"-dname", "CN=Carol Client, OU=Testing, O=Acc Tests, DC=acc, DC=example, EMAILADDRESS=carol@acc.example");
		// The request needs carol's key pair from the step before, and both gencert calls need the
		// root key; all these calls share one keystore, so their order matters.
		keytool("-certreq", "-alias", "carol", "-file", request);
		// Key usage digitalSignature with extended usage clientAuth is what the store is expected
		// to report as SslClient plus Signing.
		keytool("-gencert", "-alias", "root", "-infile", request, "-rfc", "-outfile", chain.resolve("b-carol.pem").toString(),
			"-ext", "KU=digitalSignature", "-ext", "EKU=clientAuth", "-validity", "365");
		// The same request is signed again with a start far in the past and a 30-day validity, so
		// this copy has already expired.
		keytool("-gencert", "-alias", "root", "-infile", request, "-rfc", "-outfile", old.resolve("carol.pem").toString(),
			"-startdate", "2001/01/01", "-validity", "30");
		// Carol's valid certificate without its root, so the store it goes into has no issuer for
		// it.
		Files.copy(chain.resolve("b-carol.pem"), lone.resolve("carol.pem"));
		// A file that is not a certificate lies in the chain folder; importing the folder is
		// expected to succeed anyway.
		Files.writeString(chain.resolve("c-readme.txt"), "not a certificate");
	}

	static void keytool(String... args) throws Exception
	{
		List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
			"-keystore", tmp.resolve("keys.p12").toString(), "-storepass", "changeit"));
		command.addAll(List.of(args));
		// Error output is merged into standard output and read to the end before waiting, so no
		// pipe can fill and stall the tool; a nonzero exit fails the test with that output.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), output);
	}

	static X509Certificate read(Path file) throws Exception
	{
		try (InputStream in = Files.newInputStream(file))
		{
			return (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	/** The certificate store of a screen name of these tests' own. */
	static AccSecurityManager store(String screenName) throws AccException
	{
		AccSession session = new AccSession();
		session.setIdentity(screenName);
		return session.getSecurityManager();
	}

	static void refused(AccResult result, Executable call)
	{
		assertEquals(result, assertThrows(AccException.class, call).errorCode);
	}

	@Test
	void importsReadsTrustsChainsExportsAndResetsCertificates() throws Exception
	{
		AccSecurityManager store = store("certkeeper");
		assertFalse(store.getPasswordInited());
		store.initPassword("vault");
		assertTrue(store.getPasswordInited());
		store.authenticate("vault");

		AccCertificate root = store.importCertificates(chain.toString(), "vault");
		assertEquals("Acc Test Root", root.getSubjectCommonName());
		// Importing the same folder twice yields the same root handle rather than a second copy.
		assertTrue(store.importCertificates(chain.toString(), "vault").compareHandle(root));
		assertTrue(store.getCertificates(1).compareHandle(root));
		AccCertificate carol = store.getCertificates(2);
		X509Certificate real = read(chain.resolve("b-carol.pem"));
		// The subject comes back with no space after each comma, though keytool was given one.
		assertEquals("CN=Carol Client,OU=Testing,O=Acc Tests,DC=acc,DC=example,EMAILADDRESS=carol@acc.example", carol.getName());
		// BigInteger.toString(16) gives lowercase hex with no leading zeros, the form the test
		// expects from the store.
		assertEquals(real.getSerialNumber().toString(16), carol.getSerialNumber());
		assertEquals("Carol Client", carol.getSubjectCommonName());
		assertEquals("Acc Tests", carol.getSubjectOrg());
		assertEquals("Testing", carol.getSubjectOrgUnit());
		assertEquals("acc.example", carol.getSubjectDomainComponent());
		assertEquals("carol@acc.example", carol.getSubjectEmailAddress());
		assertEquals("Acc Test Root", carol.getIssuerCommonName());
		assertEquals("Security", carol.getIssuerOrgUnit());
		assertEquals(real.getNotBefore(), carol.getIssueTime());
		assertEquals(real.getNotAfter(), carol.getExpireTime());
		assertEquals(AccCertificateUsage.SslClient.value() | AccCertificateUsage.Signing.value(), carol.getUsage());
		carol.verify(AccCertificateUsage.SslClient.value());

		assertEquals(0, carol.getTrusted());
		// Trust takes flag bits and a set-or-clear switch: setting Ssl and Email, then clearing
		// Email, leaves only Ssl.
		carol.trust(AccCertificateTrustFlags.Ssl.value() | AccCertificateTrustFlags.Email.value(), true);
		carol.trust(AccCertificateTrustFlags.Email.value(), false);
		assertEquals(AccCertificateTrustFlags.Ssl.value(), carol.getTrusted());

		// With true, the chain starts at the certificate itself and climbs to the root; with
		// false, it holds only the certificates above it.
		AccCertificate[] withSelf = (AccCertificate[])carol.getChain(true).getObjects("AccCertificate");
		assertEquals(2, withSelf.length);
		assertTrue(withSelf[0].compareHandle(carol) && withSelf[1].compareHandle(root));
		AccCertificate[] above = (AccCertificate[])carol.getChain(false).getObjects("AccCertificate");
		assertTrue(above.length == 1 && above[0].compareHandle(root));

		store.exportCertificates(tmp.toString(), "vault", "exported.pem", carol);
		// X509Certificate.equals compares encoded forms, so the exported file must hold the same
		// certificate byte for byte.
		assertEquals(real, read(tmp.resolve("exported.pem")));

		store.resetStore();
		assertNull(store.getCertificates(0));
		assertFalse(store.getPasswordInited());
	}

	@Test
	void aWrongStorePasswordIsRefused() throws AccException
	{
		AccSecurityManager store = store("certguard");
		store.initPassword("vault");
		refused(AccResult.ACC_E_INVALID_PASSWORD, () -> store.authenticate("safe"));
	}

	@Test
	void verifyRefusesAnExpiredCertificateAnUnknownIssuerAndAnotherUsage() throws AccException
	{
		AccCertificate expired = store("certold").importCertificates(old.toString(), null);
		refused(AccResult.ACC_E_EXPIRED_CERT, () -> expired.verify(0));

		AccCertificate orphan = store("certlone").importCertificates(lone.toString(), null);
		refused(AccResult.ACC_E_UNKNOWN_CERT_ISSUER, () -> orphan.verify(0));

		AccSecurityManager store = store("certclient");
		store.importCertificates(chain.toString(), null);
		AccCertificate client = store.getCertificates(2);
		refused(AccResult.ACC_E_INVALID_CERT_USAGE, () -> client.verify(AccCertificateUsage.SslServer.value()));
	}
}
