/*
 * Stand-in for the native accjwrap library (see Host): the security manager and plugins.
 * A certificate store belongs to a screen name and lives in the host's memory while it runs; it
 * holds the X.509 certificates read from the files of the folders imported. The installed plugins
 * are those of host.properties (plugin.N.*); each session's plugin manager keeps which are enabled.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccCertificateUsage;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccPluginInfo;
import com.garrobex.acc.AccPluginInfoProp;
import com.garrobex.acc.AccResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

final class Security
{
	/** The store types of getCertificates: every certificate, the authorities (CA), the others. */
	static final int ALL = 0, AUTHORITIES = 1;
	static final Map<String, String> KEYWORDS = Map.of("1.2.840.113549.1.9.1", "EMAILADDRESS");
	static final String CLIENT_AUTH = "1.3.6.1.5.5.7.3.2", SERVER_AUTH = "1.3.6.1.5.5.7.3.1";
	/** The certificate stores, one for each screen name. */
	static final Map<String, Obj> stores = new HashMap<>();

	private Security()
	{
	}

	static void register()
	{
		// The store and its password.
		on("AccSession.GetSecurityManager", (self, a) -> {
			Obj s = live(a[0]);
			synchronized (stores)
			{
				return stores.computeIfAbsent(norm(s.text("Identity")),
					k -> new Obj("AccSecurityManager", s).set("certificates", new ArrayList<Obj>()));
			}
		});
		on("AccSecurityManager.InitPassword", (self, a) -> {
			live(a[0]).set("password", a[1]).set("PasswordInited", true);
			return null;
		});
		on("AccSecurityManager.Authenticate", (self, a) -> {
			Obj m = live(a[0]);
			if (!m.flag("PasswordInited") || !Objects.equals(m.get("password"), a[1]))
				throw new AccException(AccResult.ACC_E_INVALID_PASSWORD);
			return null;
		});
		on("AccSecurityManager.ResetStore", (self, a) -> {
			Obj m = live(a[0]);
			certificates(m).clear();
			m.props.remove("password");
			m.props.remove("PasswordInited");
			return null;
		});

		// Certificates in and out of the store. X.509 files need no password: it is not used.
		on("AccSecurityManager.ImportCertificates", (self, a) -> {
			Obj m = live(a[0]);
			File[] files = new File((String)a[1]).listFiles();
			if (files == null)
				throw new AccException(AccResult.ACC_E_FILE_NOT_FOUND);
			Arrays.sort(files);
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			List<Obj> imported = new ArrayList<>();
			for (File f : files)
			{
				if (!f.isFile())
					continue;
				try (InputStream in = new FileInputStream(f))
				{
					for (Certificate c : factory.generateCertificates(in))
						imported.add(add(m, (X509Certificate)c));
				}
				catch (CertificateException e)
				{
					// Not a certificate file: left out.
				}
				catch (IOException e)
				{
					throw new AccException(AccResult.ACC_E_READ_FAILED);
				}
			}
			return Sessions.variant(imported);
		});
		on("AccSecurityManager.GetCertificates", (self, a) -> {
			int type = (Integer)a[1];
			List<Obj> found = new ArrayList<>();
			for (Obj c : certificates(live(a[0])))
				if (type == ALL || (type == AUTHORITIES) == (x509(c).getBasicConstraints() >= 0))
					found.add(c);
			return Sessions.variant(found);
		});
		on("AccSecurityManager.ExportCertificates", (self, a) -> {
			X509Certificate x = x509((Obj)live(a[4]).get("value"));
			String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] { '\n' })
				.encodeToString(x.getEncoded()) + "\n-----END CERTIFICATE-----\n";
			try
			{
				Files.writeString(Paths.get((String)a[1], (String)a[3]), pem);
			}
			catch (IOException e)
			{
				throw new AccException(AccResult.ACC_E_WRITE_FAILED);
			}
			return null;
		});

		// A certificate's fields, read from the certificate itself.
		on("AccCertificate.GetName", (self, a) -> cert(a[0]).getSubjectX500Principal().getName(X500Principal.RFC2253, KEYWORDS));
		on("AccCertificate.GetSerialNumber", (self, a) -> cert(a[0]).getSerialNumber().toString(16));
		on("AccCertificate.GetIssueTime", (self, a) -> cert(a[0]).getNotBefore());
		on("AccCertificate.GetExpireTime", (self, a) -> cert(a[0]).getNotAfter());
		on("AccCertificate.GetUsage", (self, a) -> usage(cert(a[0])));
		on("AccCertificate.GetSubjectCommonName", (self, a) -> field(cert(a[0]).getSubjectX500Principal(), "CN"));
		on("AccCertificate.GetSubjectOrg", (self, a) -> field(cert(a[0]).getSubjectX500Principal(), "O"));
		on("AccCertificate.GetSubjectOrgUnit", (self, a) -> field(cert(a[0]).getSubjectX500Principal(), "OU"));
		on("AccCertificate.GetSubjectDomainComponent", (self, a) -> field(cert(a[0]).getSubjectX500Principal(), "DC"));
		on("AccCertificate.GetSubjectEmailAddress", (self, a) -> field(cert(a[0]).getSubjectX500Principal(), "EMAILADDRESS"));
		on("AccCertificate.GetIssuerCommonName", (self, a) -> field(cert(a[0]).getIssuerX500Principal(), "CN"));
		on("AccCertificate.GetIssuerOrg", (self, a) -> field(cert(a[0]).getIssuerX500Principal(), "O"));
		on("AccCertificate.GetIssuerOrgUnit", (self, a) -> field(cert(a[0]).getIssuerX500Principal(), "OU"));
		on("AccCertificate.GetIssuerDomainComponent", (self, a) -> field(cert(a[0]).getIssuerX500Principal(), "DC"));

		// Trust (GetTrusted is the generic getter of Trusted), the chain, and verification.
		on("AccCertificate.Trust", (self, a) -> {
			Obj c = live(a[0]);
			int flags = (Integer)a[1];
			c.set("Trusted", (Boolean)a[2] ? c.number("Trusted") | flags : c.number("Trusted") & ~flags);
			return null;
		});
		on("AccCertificate.GetChain", (self, a) -> {
			List<Obj> chain = chain(live(a[0]));
			return Sessions.variant((Boolean)a[1] ? chain : chain.subList(1, chain.size()));
		});
		on("AccCertificate.Verify", (self, a) -> {
			Obj c = live(a[0]);
			X509Certificate x = x509(c);
			try
			{
				x.checkValidity();
			}
			catch (CertificateExpiredException | CertificateNotYetValidException e)
			{
				throw new AccException(AccResult.ACC_E_EXPIRED_CERT);
			}
			List<Obj> chain = chain(c);
			X509Certificate top = x509(chain.get(chain.size() - 1));
			if (!top.getIssuerX500Principal().equals(top.getSubjectX500Principal()))
				throw new AccException(AccResult.ACC_E_UNKNOWN_CERT_ISSUER);
			int usage = (Integer)a[1];
			if ((usage(x) & usage) != usage)
				throw new AccException(AccResult.ACC_E_INVALID_CERT_USAGE);
			return null;
		});

		// Plugins and their commands.
		on("AccSession.GetPluginManager", (self, a) -> manager(live(a[0])));
		on("AccPluginManager.GetInstalledPlugins", (self, a) -> Sessions.variant(plugins(live(a[0]))));
		on("AccPluginManager.GetEnabledPlugins", (self, a) -> Sessions.variant(enabled(live(a[0]))));
		on("AccPluginManager.GetPluginByUuid", (self, a) -> plugin(live(a[0]), (String)a[1]));
		on("AccPluginManager.EnablePlugin", (self, a) -> enable(live(a[0]), (String)a[1], true));
		on("AccPluginManager.DisablePlugin", (self, a) -> enable(live(a[0]), (String)a[1], false));
		on("AccPluginManager.QueryCommandStatus", (self, a) -> command(live(a[0]), (String)a[1]));
		on("AccPluginManager.ExecCommand", (self, a) -> command(live(a[0]), (String)a[1]));
		// The session's plugins: those set, else the enabled ones.
		on("AccSession.GetPlugins", (self, a) -> {
			Obj s = live(a[0]);
			return s.props.containsKey("Plugins") ? s.get("Plugins") : enabled(manager(s));
		});
		on("AccSession.SetPlugins", (self, a) -> {
			List<Obj> list = new ArrayList<>();
			if (a[1] instanceof List)
				for (Object p : (List<?>)a[1])
					list.add((Obj)p);
			else if (a[1] != null)
				for (AccPluginInfo p : (AccPluginInfo[])a[1])
					list.add(obj(handleOf(p)));
			set(live(a[0]), "Plugins", list);
			return null;
		});
	}

	@SuppressWarnings("unchecked")
	static List<Obj> certificates(Obj store)
	{
		return (List<Obj>)store.get("certificates");
	}

	/** The store's entry for the certificate: the one it holds already, else a new one. */
	static Obj add(Obj store, X509Certificate x)
	{
		for (Obj c : certificates(store))
			if (x509(c).equals(x))
				return c;
		Obj c = new Obj("AccCertificate", store.session).set("x509", x).set("store", store).set("Trusted", 0);
		certificates(store).add(c);
		return c;
	}

	static X509Certificate x509(Obj c)
	{
		return (X509Certificate)c.get("x509");
	}

	static X509Certificate cert(Object handle) throws AccException
	{
		return x509(live(handle));
	}

	/** The values of one attribute of the name, the most specific first; domain components joined by dots. */
	static String field(X500Principal name, String type) throws Exception
	{
		String found = null;
		for (Rdn rdn : new LdapName(name.getName(X500Principal.RFC2253, KEYWORDS)).getRdns())
			if (rdn.getType().equalsIgnoreCase(type))
				found = type.equals("DC") && found != null ? rdn.getValue() + "." + found : rdn.getValue().toString();
		return found;
	}

	/** The AccCertificateUsage bits that the key usage and extended key usage allow (all where absent). */
	static int usage(X509Certificate x) throws CertificateException
	{
		boolean[] key = x.getKeyUsage();
		List<String> extended = x.getExtendedKeyUsage();
		int usage = 0;
		if (extended == null || extended.contains(CLIENT_AUTH))
			usage |= AccCertificateUsage.SslClient.value();
		if (extended == null || extended.contains(SERVER_AUTH))
			usage |= AccCertificateUsage.SslServer.value();
		if (key == null || key[0] || key[1])
			usage |= AccCertificateUsage.Signing.value();
		if (key == null || key[2] || key[3])
			usage |= AccCertificateUsage.Encryption.value();
		return usage;
	}

	/** The certificate, then each issuer that the store holds and whose key signed the one below. */
	static List<Obj> chain(Obj c)
	{
		List<Obj> chain = new ArrayList<>(List.of(c));
		for (Obj at = c, up; (up = issuer(at)) != null && !chain.contains(up); at = up)
			chain.add(up);
		return chain;
	}

	static Obj issuer(Obj c)
	{
		X509Certificate x = x509(c);
		for (Obj o : certificates((Obj)c.get("store")))
		{
			if (o == c || !x509(o).getSubjectX500Principal().equals(x.getIssuerX500Principal()))
				continue;
			try
			{
				x.verify(x509(o).getPublicKey());
				return o;
			}
			catch (GeneralSecurityException e)
			{
				// Another key of the same name.
			}
		}
		return null;
	}

	/** The session's plugin manager, with the plugins of host.properties, made on first use. */
	static synchronized Obj manager(Obj s)
	{
		Obj m = (Obj)s.get("pluginManager");
		if (m != null)
			return m;
		List<Obj> plugins = new ArrayList<>();
		for (int n = 1; conf("plugin." + n + ".uuid") != null; n++)
		{
			String key = "plugin." + n + ".";
			plugins.add(new Obj("AccPluginInfo", s).set("Uuid", conf(key + "uuid").trim()).set("Name", conf(key + "name"))
				.set("Commands", Arrays.stream(conf(key + "commands", "").split(",")).map(String::trim).filter(c -> !c.isEmpty()).toList())
				.set("Enabled", Boolean.parseBoolean(conf(key + "enabled", "false").trim())));
		}
		m = new Obj("AccPluginManager", s).set("plugins", plugins);
		s.set("pluginManager", m);
		return m;
	}

	@SuppressWarnings("unchecked")
	static List<Obj> plugins(Obj manager)
	{
		return (List<Obj>)manager.get("plugins");
	}

	static List<Obj> enabled(Obj manager)
	{
		return plugins(manager).stream().filter(p -> p.flag("Enabled")).toList();
	}

	/** The installed plugin of that uuid; none ends in ACC_E_INVALIDARG. */
	static Obj plugin(Obj manager, String uuid) throws AccException
	{
		for (Obj p : plugins(manager))
			if (p.text("Uuid").equalsIgnoreCase(uuid))
				return p;
		throw new AccException(AccResult.ACC_E_INVALIDARG);
	}

	static Object enable(Obj manager, String uuid, boolean enabled) throws AccException
	{
		Obj p = plugin(manager, uuid);
		if (p.flag("Enabled") != enabled)
		{
			p.set("Enabled", enabled);
			queue(manager.session, "OnPluginChange", p, AccPluginInfoProp.Enabled);
		}
		return null;
	}

	/** A command is accepted when an enabled plugin offers it; one of disabled plugins only is refused. */
	static Object command(Obj manager, String command) throws AccException
	{
		boolean offered = false;
		for (Obj p : plugins(manager))
		{
			if (!((List<?>)p.get("Commands")).contains(command))
				continue;
			if (p.flag("Enabled"))
				return null;
			offered = true;
		}
		throw new AccException(offered ? AccResult.ACC_E_FEATURE_DISABLED : AccResult.ACC_E_INVALIDARG);
	}
}
