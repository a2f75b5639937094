/*
 * Uses the installed plugins of a session that never signs on: three are installed, and two are
 * enabled at the start, with the translator left out. Enabling or disabling a plugin is reported
 * in an OnPluginChange event after AccSession.pump(0), and a command is accepted only while its
 * plugin is enabled. Setting the session's plugins narrows them and raises OnSessionChange.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccCommandFlags;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccPluginInfo;
import com.garrobex.acc.AccPluginInfoProp;
import com.garrobex.acc.AccPluginManager;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionProp;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The plugins of stubs/host.properties, enabled and disabled, and their commands. */
class PluginsTest
{
	/**
	 * The three uuids differ only in their last digit.
	 */
	static final String WEATHER = "5d0f3a52-8c1e-4b7a-9e21-0a6c4f1b7d01", TRANSLATOR = "5d0f3a52-8c1e-4b7a-9e21-0a6c4f1b7d02",
		NOTES = "5d0f3a52-8c1e-4b7a-9e21-0a6c4f1b7d03";

	/**
	 * Asserts that the call throws AccException with the given result code.
	 */
	static void refused(AccResult result, Executable call)
	{
		assertEquals(result, assertThrows(AccException.class, call).errorCode);
	}

	@Test
	void enablesAPluginWhoseCommandsAreThenAccepted() throws AccException
	{
		Recorder r = new Recorder();
		AccSession session = new AccSession();
		session.setEventListener(r.listener);
		AccPluginManager plugins = session.getPluginManager();
		plugins.setCommandTargetProxy(null);
		AccPluginInfo[] installed = plugins.getInstalledPlugins();
		AccPluginInfo translator = plugins.getPluginByUuid(TRANSLATOR);
		assertEquals(3, installed.length);
		assertTrue(installed[0].compareHandle(plugins.getPluginByUuid(WEATHER)) && installed[1].compareHandle(translator));
		// The translator is not among the two enabled plugins, which is why enabling it raises the
		// count to 3.
		assertEquals(2, plugins.getEnabledPlugins().length);

		plugins.enablePlugin(TRANSLATOR);
		AccSession.pump(0);
		assertTrue(((AccPluginInfo)r.last("OnPluginChange").arg(1)).compareHandle(translator));
		assertEquals(AccPluginInfoProp.Enabled, r.last("OnPluginChange").arg(2));
		assertEquals(3, plugins.getEnabledPlugins().length);
		assertEquals(3, session.getPlugins().length);
		plugins.queryCommandStatus("translate.selection", AccCommandFlags.ActionsUi.value(), new String[] { "hola" });
		plugins.execCommand("translate.selection", AccCommandFlags.ActionsUi.value(), new String[] { "hola" });

		// Narrowing the session to one plugin is reported as a change of the Plugins property.
		session.setPlugins(new AccPluginInfo[] { translator });
		AccSession.pump(0);
		assertEquals(AccSessionProp.Plugins, r.last("OnSessionChange").arg(1));
		AccPluginInfo[] used = session.getPlugins();
		assertTrue(used.length == 1 && used[0].compareHandle(translator));
	}

	@Test
	void refusesACommandOfADisabledPluginOrOfNoneAndAnUnknownUuid() throws AccException
	{
		Recorder r = new Recorder();
		AccSession session = new AccSession();
		session.setEventListener(r.listener);
		AccPluginManager plugins = session.getPluginManager();
		// This command is accepted before the notes plugin is disabled and refused with
		// ACC_E_FEATURE_DISABLED after.
		plugins.execCommand("notes.open", 0, null);
		plugins.disablePlugin(NOTES);
		AccSession.pump(0);
		assertEquals(AccPluginInfoProp.Enabled, r.last("OnPluginChange").arg(2));
		refused(AccResult.ACC_E_FEATURE_DISABLED, () -> plugins.execCommand("notes.open", 0, null));
		// The translator is still disabled in this new session, so its command is refused.
		refused(AccResult.ACC_E_FEATURE_DISABLED, () -> plugins.queryCommandStatus("translate.selection", 0, null));
		// This command gives ACC_E_INVALIDARG rather than ACC_E_FEATURE_DISABLED.
		refused(AccResult.ACC_E_INVALIDARG, () -> plugins.execCommand("weather.forecast", 0, null));
		refused(AccResult.ACC_E_INVALIDARG, () -> plugins.getPluginByUuid("00000000-0000-0000-0000-000000000000"));
	}
}
