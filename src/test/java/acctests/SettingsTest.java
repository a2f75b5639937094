package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccBartItem;
import com.garrobex.acc.AccBartItemProp;
import com.garrobex.acc.AccBartItemType;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccIm;
import com.garrobex.acc.AccPluginInfo;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionProp;
import com.garrobex.acc.AccSessionState;
import com.garrobex.acc.AccSessionUiFlags;
import com.garrobex.acc.AccVariant;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Session settings and presence, the idle figures, bart items. */
class SettingsTest
{
	static AccResult code(Executable call)
	{
		return assertThrows(AccException.class, call).errorCode;
	}

	static String text(AccVariant v) throws AccException
	{
		return new String(v.getBytes(), StandardCharsets.UTF_8);
	}

	static List<Object> changes(Recorder r)
	{
		return r.all("OnSessionChange").stream().map(e -> e.arg(1)).toList();
	}

	@Test
	void setsProfilePresenceAndLinksAndTellsTheListener() throws AccException
	{
		Recorder r = new Recorder();
		AccSession quill = r.signOn("quill", "feather");
		r.events.clear();
		AccIm profile = quill.getProfile();
		profile.setText("Writes letters");
		quill.setProfile(profile);
		profile.setText("changed after it was set");
		AccIm away = quill.getAwayMessage();
		away.setText("Out to lunch");
		quill.setAwayMessage(away);
		quill.addCapabilities(new String[] { "cap-a", "cap-b" });
		quill.addCapabilities(new String[] { "CAP-A" });
		quill.removeCapabilities(new String[] { "cap-b" });
		quill.setAppearOffline(true);
		quill.setImForwardingActive(true);
		AccSession master = new AccSession();
		quill.setLinkedMasterSession(master);
		quill.setCredentials(new AccVariant("token-1"));
		AccSession.pump(0);

		assertEquals("Writes letters", quill.getProfile().getText());
		assertEquals("Out to lunch", quill.getAwayMessage().getText());
		assertArrayEquals(new String[] { "cap-a" }, quill.getCapabilities());
		assertTrue(quill.getAppearOffline());
		assertTrue(quill.getImForwardingCapable() && quill.getImForwardingActive());
		assertTrue(master.compareHandle(quill.getLinkedMasterSession()));
		assertEquals("token-1", text(quill.getProperty(AccSessionProp.Credentials)));
		assertEquals(List.of(AccSessionProp.Profile, AccSessionProp.AwayMessage, AccSessionProp.Capabilities,
			AccSessionProp.Capabilities, AccSessionProp.Capabilities, AccSessionProp.AppearOffline,
			AccSessionProp.ImForwardingActive, AccSessionProp.LinkedMasterSession, AccSessionProp.Credentials), changes(r));
		quill.signOff();
	}

	@Test
	void namedAndNumberedPropertiesShareOneSlot() throws AccException
	{
		Recorder r = new Recorder();
		AccSession quill = r.signOn("quill", "feather");
		r.events.clear();
		quill.setProperty(AccSessionProp.AppearOffline, new AccVariant("true"));
		assertTrue(quill.getAppearOffline());
		quill.setImForwardingActive(true);
		assertEquals("true", text(quill.getProperty(AccSessionProp.ImForwardingActive)));
		AccIm profile = quill.getProfile();
		profile.setText("by number");
		quill.setProperty(AccSessionProp.Profile, new AccVariant(profile));
		assertEquals("by number", quill.getProfile().getText());
		assertEquals("by number", ((AccIm)quill.getProperty(AccSessionProp.Profile).getObject("AccIm")).getText());
		quill.setProperty(AccSessionProp.Pause, new AccVariant("true"));
		assertEquals(AccSessionState.Paused, quill.getState());
		assertEquals("true", text(quill.getProperty(AccSessionProp.Pause)));
		// MaxUserLookups shares its id with MaxLookupUserCount, and so its slot.
		assertEquals(50, quill.getMaxUserLookups());
		assertEquals("50", text(quill.getProperty(AccSessionProp.MaxUserLookups)));
		// The Plugins slot takes a variant of a plugin as setPlugins takes the plugin.
		AccPluginInfo plugin = quill.getPluginManager().getInstalledPlugins()[0];
		quill.setProperty(AccSessionProp.Plugins, new AccVariant(plugin));
		assertTrue(quill.getPlugins().length == 1 && quill.getPlugins()[0].compareHandle(plugin));
		// No change event for a setting that AccSessionProp does not name; no bytes from a list of names.
		quill.setSecurIdKey("314159");
		quill.addCapabilities(new String[] { "cap-a" });
		assertNull(quill.getProperty(AccSessionProp.Capabilities).getBytes());
		AccSession.pump(0);
		assertEquals(List.of(AccSessionProp.AppearOffline, AccSessionProp.ImForwardingActive, AccSessionProp.Profile,
			AccSessionProp.Plugins, AccSessionProp.Capabilities), changes(r));
		// Ids and flags chained with or() hold every bit given.
		assertEquals(7, AccSessionProp.LinkedIdentities.or(AccSessionProp.InstanceId).or(AccSessionProp.IpAddress).value());
		assertEquals(7, AccSessionUiFlags.HideChangeEmail.or(AccSessionUiFlags.HideConfirmEmail).or(AccSessionUiFlags.HideFormatScreenName).value());

		assertEquals(AccResult.ACC_E_READ_ONLY, code(() -> quill.setProperty(AccSessionProp.OnlineTime, new AccVariant("5"))));
		assertEquals(AccResult.ACC_E_TYPEMISMATCH, code(() -> quill.setProperty(AccSessionProp.SecondsSinceUserActivity, new AccVariant("soon"))));
		assertEquals(AccResult.ACC_E_TYPEMISMATCH, code(() -> quill.setProperty(AccSessionProp.BuddyIcon, new AccVariant(profile))));
		quill.signOff();
	}

	@Test
	void idleFiguresFollowTheThresholdAndTheLastActivity() throws AccException
	{
		Recorder r = new Recorder();
		AccSession session = new AccSession();
		session.setEventListener(r.listener);
		assertEquals(900, session.getSecondsOfInactivityBeforeIdleState());
		session.setSecondsOfInactivityBeforeIdleState(600);
		session.setSecondsSinceUserActivity(100);
		assertEquals(500, session.getSecondsRemainingUntilIdleState());
		assertFalse(session.getUserIdle());
		AccSession.pump(0);
		r.events.clear();

		session.setSecondsRemainingUntilIdleState(0);
		assertEquals(600, session.getSecondsSinceUserActivity());
		assertTrue(session.getUserIdle());
		AccSession.pump(0);
		assertEquals(List.of(AccSessionProp.SecondsSinceUserActivity, AccSessionProp.SecondsRemainingUntilIdleState,
			AccSessionProp.UserIdle), changes(r));

		session.setSecondsOfInactivityBeforeIdleState(1000);
		assertEquals(400, session.getSecondsRemainingUntilIdleState());
		assertFalse(session.getUserIdle());
		session.setProperty(AccSessionProp.SecondsSinceUserActivity, new AccVariant("1500"));
		assertEquals(0, session.getSecondsRemainingUntilIdleState());
		assertEquals("true", text(session.getProperty(AccSessionProp.UserIdle)));
		session.setSecondsRemainingUntilIdleState(5000);
		assertEquals(0, session.getSecondsSinceUserActivity());
		assertEquals(1000, session.getSecondsRemainingUntilIdleState());
		assertEquals(AccResult.ACC_E_INVALIDARG, code(() -> session.setSecondsSinceUserActivity(-1)));
		assertEquals(AccResult.ACC_E_READ_ONLY, code(() -> session.setProperty(AccSessionProp.UserIdle, new AccVariant("false"))));
	}

	@Test
	void bartItemsSetOnASessionAreReadByAnother() throws Exception
	{
		Recorder r = new Recorder();
		AccSession quill = r.signOn("quill", "feather");
		AccSession inkwell = r.signOn("inkwell", "blot");
		AccBartItem status = quill.createBartItem(AccBartItemType.StatusText, "status");
		status.setDataObject(new AccVariant("Gone fishing"));
		quill.setStatusText(status);
		status.setDataObject(new AccVariant("changed after it was set"));
		AccBartItem icon = quill.createBartItem(AccBartItemType.BuddyIcon, "icon");
		icon.setDataObject(new AccVariant("GIF89a\u0001\u0000\u0001\u0000"));
		quill.setBuddyIcon(icon);

		byte[] data = "Gone fishing".getBytes(StandardCharsets.UTF_8);
		String hex = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
		AccBartItem own = quill.getStatusText();
		assertArrayEquals(data, own.getData());
		assertEquals(hex, own.getIdHex());
		assertEquals("text/plain", own.getMimeType());
		assertEquals("image/gif", quill.getBuddyIcon().getMimeType());
		AccBartItem seen = inkwell.getBartCacheManager().getItemByUserName(AccBartItemType.StatusText, "Quill");
		assertEquals(AccBartItemType.StatusText, seen.getBartItemType());
		assertEquals(hex, seen.getIdHex());
		assertEquals("Gone fishing", text(seen.getDataObject()));
		int id = own.requestProperty(AccBartItemProp.Data);
		AccSession.pump(0);
		Recorder.Event result = r.last("OnBartItemRequestPropertyResult");
		assertEquals(List.of(AccBartItemProp.Data, id, AccResult.ACC_S_OK), List.of(result.arg(2), result.arg(3), result.arg(4)));
		assertArrayEquals(data, ((AccVariant)result.arg(5)).getBytes());

		assertEquals(AccResult.ACC_E_TYPEMISMATCH, code(() -> quill.setBuddyIcon(status)));
		quill.signOff();
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON,
			code(() -> inkwell.getBartCacheManager().getItemByUserName(AccBartItemType.StatusText, "quill")));
		inkwell.signOff();
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON,
			code(() -> inkwell.getBartCacheManager().getItemByUserName(AccBartItemType.StatusText, "inkwell")));
	}

	@Test
	void limitsComeFromTheHostSettingsAndBoundTheProfile() throws AccException
	{
		AccSession session = new AccSession();
		assertEquals(1024, session.getMaxProfileLength());
		assertEquals(10, session.getMaxChatSessions());
		AccIm profile = session.getProfile();
		profile.setText("x".repeat(1025));
		assertEquals(AccResult.ACC_E_TOO_MUCH_DATA, code(() -> session.setProfile(profile)));
		assertNull(session.getProfile().getText());
	}
}
