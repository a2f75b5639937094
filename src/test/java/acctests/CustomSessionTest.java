/*
 * Two signed-on sessions exchange data through custom sessions keyed by a uuid. Each side's events
 * are collected by its own recorder and become visible only after AccSession.pump(0) delivers
 * them. The first send opens a matching session on the recipient's side, and a reply from that
 * session lands in the sender's existing one. An absent recipient is reported in the send-result
 * event, while sending after the sender signs off throws at once.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccCustomSession;
import com.garrobex.acc.AccCustomSessionMode;
import com.garrobex.acc.AccCustomSessionProp;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccIm;
import com.garrobex.acc.AccParticipant;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySessionServiceId;
import com.garrobex.acc.AccSession;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Custom sessions and their data from one signed-on session to another. */
class CustomSessionTest
{
	/**
	 * Both sides see this uuid on their custom sessions; the last part of the first test derives a
	 * second, different uuid from it by replacing every '0' with 'f'.
	 */
	static final String UUID = "0c6f5a52-7d1e-4e55-9a0b-6d657373616a";

	@Test
	void sendsDataToTheRecipientsCustomSession() throws AccException
	{
		Recorder rm = new Recorder(), ro = new Recorder();
		AccSession mina = rm.signOn("mina", "pigeon"), otto = ro.signOn("otto", "courier");
		AccCustomSession custom = mina.createCustomSession(UUID);
		assertEquals(UUID, custom.getUuid());
		custom.setMode(AccCustomSessionMode.Streams);
		assertEquals(AccCustomSessionMode.Streams, custom.getMode());
		AccIm im = mina.createIm("otto", "ping");
		im.setStream("data", mina.createStream("application/octet-stream"));
		// The same message is sent twice: the recipient gets two data events but only one new
		// secondary session, so the second send reuses the session the first one opened.
		custom.sendData("otto", 0, im);
		custom.sendData("otto", 0, im);
		// Nothing is delivered until this pump, so every event assertion must come after it.
		AccSession.pump(0);

		assertEquals(AccCustomSessionProp.Mode.value(), rm.last("OnSecondarySessionChange").arg(2));
		assertEquals(1, ro.all("OnNewSecondarySession").size());
		Recorder.Event opened = ro.last("OnNewSecondarySession");
		assertSame(otto, opened.arg(0));
		assertEquals(AccSecondarySessionServiceId.Custom.value(), opened.arg(2));
		AccCustomSession theirs = (AccCustomSession)opened.arg(1);
		assertEquals(UUID, theirs.getUuid());
		assertEquals(AccCustomSessionMode.Streams, theirs.getMode());
		List<Recorder.Event> got = ro.all("OnCustomDataReceived");
		assertEquals(2, got.size());
		for (Recorder.Event e : got)
		{
			assertTrue(theirs.compareHandle((AccCustomSession)e.arg(1)));
			assertInstanceOf(AccParticipant.class, e.arg(2));
			assertEquals("ping", ((AccIm)e.arg(3)).getText());
		}
		// Stream index 1 is accepted, while index 2 gives ACC_E_BADINDEX.
		theirs.getStream("data", 1);
		assertEquals(AccResult.ACC_E_BADINDEX, assertThrows(AccException.class, () -> theirs.getStream("data", 2)).errorCode);
		assertEquals(2, rm.all("OnCustomSendResult").size());
		assertEquals(AccResult.ACC_S_OK, rm.last("OnCustomSendResult").arg(4));
		// Otto's answer reaches mina's own session of that uuid.
		theirs.sendData("mina", 0, otto.createIm("mina", "pong"));
		AccSession.pump(0);
		// Otto's reply opens nothing new for mina, because she already holds a session with this
		// uuid.
		assertNull(rm.last("OnNewSecondarySession"));
		assertTrue(custom.compareHandle((AccCustomSession)rm.last("OnCustomDataReceived").arg(1)));
		assertEquals("pong", ((AccIm)rm.last("OnCustomDataReceived").arg(3)).getText());

		// A second uuid opens a second session on otto's side, which raises his count of
		// new-session events from 1 to 2.
		mina.createCustomSession(UUID.replace('0', 'f')).sendData("otto", 0, im);
		AccSession.pump(0);
		assertEquals(2, ro.all("OnNewSecondarySession").size());
		mina.signOff();
		otto.signOff();
		AccSession.pump(0);
	}

	@Test
	void sendingNeedsBothSidesSignedOn() throws AccException
	{
		Recorder rm = new Recorder();
		AccSession mina = rm.signOn("mina", "pigeon");
		AccCustomSession custom = mina.createCustomSession(UUID);
		// Otto never signed on, so the failure arrives as ACC_E_USER_NOT_LOGGED_ON in the result
		// event rather than as an exception.
		custom.sendData("otto", 0, mina.createIm("otto", "anyone?"));
		AccSession.pump(0);
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, rm.last("OnCustomSendResult").arg(4));

		mina.signOff();
		AccSession.pump(0);
		// After sign-off the call throws before any event is queued, and ACC_E_NOT_LOGGED_ON is
		// reported even though the message is null.
		AccException e = assertThrows(AccException.class, () -> custom.sendData("otto", 0, null));
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, e.errorCode);
	}
}
