/*
 * A preferences hook backed by two maps gives a session its server address, its port and its
 * received-files folder. A value in the hook is used first, then the hook's default, then the host
 * setting. The session does not keep what the hook returned: clearing the defaults or removing the
 * hook changes later reads at once.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccPreferencesHook;
import com.garrobex.acc.AccSession;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A caller's preferences hook supplies the preferences that the host reads. */
class PreferencesTest
{
	/** A caller's hook: values and defaults from two maps. */
	static final class Hook extends AccPreferencesHook
	{
		/**
		 * Values, which setValue and reset change.
		 */
		final Map<String, String> values = new HashMap<>();
		/**
		 * Defaults, used when a name has no value.
		 */
		final Map<String, String> defaults = new HashMap<>();

		public String getValue(String name)
		{
			return values.get(name);
		}

		public String getDefaultValue(String name)
		{
			return defaults.get(name);
		}

		public void setValue(String name, String value)
		{
			values.put(name, value);
		}

		public void reset(String name)
		{
			values.remove(name);
		}

		/**
		 * The hook has no children and no secure values.
		 */
		public String[] getChildSpecifiers(String name)
		{
			return new String[0];
		}

		public String GetSecureValue(String name)
		{
			return null;
		}

		public void setSecureValue(String name, String value)
		{
		}

		public void resetSecure(String name)
		{
		}
	}

	@Test
	void aHookSuppliesTheServerAddressAndPort() throws AccException
	{
		AccSession session = new AccSession();
		Hook hook = new Hook();
		hook.values.put("ServerAddress", "127.0.0.2");
		hook.values.put("ServerPort", "7100");
		session.setPrefsHook(hook);
		assertEquals("127.0.0.2", session.getIpAddress());
		assertEquals(7100, session.getPort());
	}

	@Test
	void theValueComesFirstThenTheDefaultThenTheHostSettings() throws AccException
	{
		AccSession session = new AccSession();
		Hook hook = new Hook();
		hook.values.put("ServerPort", "7100");
		hook.defaults.put("ServerPort", "7200");
		hook.defaults.put("ServerAddress", "127.0.0.3");
		session.setPrefsHook(hook);
		assertEquals(7100, session.getPort());
		assertEquals("127.0.0.3", session.getIpAddress());
		// Clearing the defaults after setPrefsHook still changes the next read, so the address is
		// not cached from the hook.
		hook.defaults.clear();
		assertEquals("127.0.0.1", session.getIpAddress());
		// With no hook, the port comes from the host setting, 7000.
		assertEquals(7000, new AccSession().getPort());
		session.setPrefsHook(null);
		assertEquals(7000, session.getPort());
	}

	@Test
	void aHookSuppliesTheFolderForReceivedFiles(@TempDir Path tmp) throws Exception
	{
		Recorder rs = new Recorder(), rr = new Recorder();
		AccSession sender = rs.signOn("quill", "feather");
		AccSession receiver = rr.signOn("inkwell", "blot");
		Hook hook = new Hook();
		// Only the receiver's hook is set, and it affects only the files that the receiver takes
		// in.
		hook.defaults.put("ReceivedFilesFolder", tmp.resolve("in").toString());
		receiver.setPrefsHook(hook);
		Path file = Files.writeString(tmp.resolve("note.txt"), "by hook");
		sender.getFileXferManager().send("inkwell", file.toString(), null, null);
		AccSession.pump(0);
		// The file lands in a folder named after the recipient inside the folder given by the
		// hook.
		assertEquals("by hook", Files.readString(tmp.resolve("in/inkwell/note.txt")));
		sender.signOff();
		receiver.signOff();
	}
}
