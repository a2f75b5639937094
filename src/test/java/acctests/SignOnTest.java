/*
 * Checks a session's life through the stub host. A plain construction proves the natives are
 * bound. Then one session goes through sign-on, pause, resume, sign-off and a second sign-on with
 * no listener, with each state change read back from a Recorder. Two more tests cover failed
 * sign-ons and a server call made while offline.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionState;
import com.garrobex.acc.AccVariant;
import org.junit.jupiter.api.Test;

/** The library loads and binds, and a session signs on and off. */
class SignOnTest
{
	@Test
	void loadsTheLibraryAndBindsItsNatives() throws AccException
	{
		AccSession session = new AccSession();
		assertEquals(AccSessionState.Offline, session.getState());
		assertArrayEquals("x".getBytes(), new AccVariant("x").getBytes());
	}

	@Test
	void signsOnPausesAndSignsOff() throws AccException
	{
		Recorder r = new Recorder();
		AccSession session = new AccSession();
		session.setEventListener(r.listener);
		session.getClientInfo().setDescription("acctests");
		session.getClientInfo().setMajorVersion(2);
		session.getClientInfo().setLanguage("en");
		session.getClientInfo().setCountry("us");
		assertEquals("acctests", session.getClientInfo().getDescription());
		assertEquals(2, session.getClientInfo().getMajorVersion());
		assertEquals("us", session.getClientInfo().getCountry());
		session.setIdentity("Alice");
		session.signOn("wonderland");
		// Sign-on only starts here; the state changes queued for the listener arrive at the pump
		// below.
		assertEquals(AccSessionState.Connecting, session.getState());
		AccSession.pump(0);

		Recorder.Event connecting = r.all("OnStateChange").get(0);
		assertSame(session, connecting.arg(0));
		assertEquals(AccSessionState.Connecting, connecting.arg(1));
		// The Connecting change carries a null result; the Online change after it carries
		// ACC_S_OK.
		assertNull(connecting.arg(2));
		assertEquals(AccSessionState.Online, r.lastState());
		assertEquals(AccResult.ACC_S_OK, r.last("OnStateChange").arg(2));
		assertEquals(AccSessionState.Online, session.getState());
		assertEquals("Alice", session.getIdentity());
		assertTrue(session.verifyPassword("wonderland"));
		assertFalse(session.verifyPassword("looking-glass"));
		assertTrue(session.getOnlineTime() >= 0);
		// Host time is only required to lie within five seconds of the local clock.
		assertTrue(Math.abs(session.getHostTime().getTime() - System.currentTimeMillis()) < 5000);

		session.setPause(true);
		AccSession.pump(0);
		assertEquals(AccSessionState.Paused, r.lastState());
		assertEquals(AccSessionState.Paused, session.getState());
		session.setPause(false);
		AccSession.pump(0);
		assertEquals(AccSessionState.Online, session.getState());

		session.signOff();
		AccSession.pump(0);
		assertEquals(AccSessionState.Offline, r.lastState());
		assertEquals(AccResult.ACC_S_OK, r.last("OnStateChange").arg(2));
		assertEquals(AccSessionState.Offline, session.getState());

		// With the listener removed, no more events are recorded, yet sign-on still completes
		// after a pump.
		session.removeEventListener();
		int seen = r.events.size();
		session.signOn("wonderland");
		AccSession.pump(0);
		assertEquals(seen, r.events.size());
		assertEquals(AccSessionState.Online, session.getState());
		session.signOff();
	}

	@Test
	void anUnknownScreenNameOrAWrongPasswordEndsOffline() throws AccException
	{
		Recorder r = new Recorder();
		// Recorder.signOn throws nothing when sign-on fails: the session ends Offline, and the
		// reason comes as the result of the last state change.
		AccSession nobody = r.signOn("nobody", "wonderland");
		assertEquals(AccSessionState.Offline, r.lastState());
		assertEquals(AccResult.ACC_E_INVALID_IDENTITY, r.last("OnStateChange").arg(2));
		assertEquals(AccSessionState.Offline, nobody.getState());

		// One recorder serves both sessions, so last() now finds the later session's event.
		AccSession alice = r.signOn("alice", "looking-glass");
		assertEquals(AccResult.ACC_E_INVALID_PASSWORD, r.last("OnStateChange").arg(2));
		assertEquals(AccSessionState.Offline, alice.getState());
		// Codes chained with or() hold every bit given.
		assertEquals(AccResult.ACC_S_NO_CHANGE.value() | AccResult.ACC_E_INVALID_PASSWORD.value(),
			AccResult.ACC_S_FALSE.or(AccResult.ACC_S_NO_CHANGE).or(AccResult.ACC_E_INVALID_PASSWORD).value());
	}

	@Test
	void aServerCallWhileOfflineIsRefused()
	{
		AccSession session = new AccSession();
		// Pausing needs the server, so an offline session is refused at once.
		AccException e = assertThrows(AccException.class, () -> session.setPause(true));
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, e.errorCode);
	}
}
