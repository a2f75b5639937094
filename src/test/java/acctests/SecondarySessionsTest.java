/*
 * Drives the stub host through sessions signed on with the JUnit API and checks what they report
 * back. One account is signed on twice, the second time in other letter case. The test reads each
 * session's secondary sessions by service, compares manager handles across calls, sessions and
 * kinds, and follows the other-instances count across a sign-off. Two more tests check the upgrade
 * recommendation against client versions and the errors a never-signed-on session gets.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccFileXferManager;
import com.garrobex.acc.AccImExchange;
import com.garrobex.acc.AccImSession;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySession;
import com.garrobex.acc.AccSecondarySessionServiceId;
import com.garrobex.acc.AccSecondarySessionState;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionProp;
import com.garrobex.acc.AccStoredImManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Secondary sessions and their managers, other instances, upgrade info. */
class SecondarySessionsTest
{
	/**
	 * Runs the call and fails the test unless it throws an AccException or a subclass of it; the
	 * thrown error code is handed back for comparison.
	 */
	static AccResult code(Executable call)
	{
		return assertThrows(AccException.class, call).errorCode;
	}

	@Test
	void listsSecondarySessionsManagersAndOtherInstances() throws AccException
	{
		Recorder r = new Recorder();
		AccSession quill = r.signOn("quill", "feather");
		// The same account in other case: quill counts it as one other instance, yet it holds none
		// of quill's secondary sessions.
		AccSession second = r.signOn("Quill", "feather");
		AccImSession im = quill.createImSession("inkwell", null);
		AccImSession chat = quill.createChatSession("Join us", AccImExchange.PrivateAutomatic, 5);
		AccSecondarySession[] ims = quill.getSecondarySessions(AccSecondarySessionServiceId.Im);
		assertEquals(2, ims.length);
		// Secondary sessions of a service come back in creation order, so the IM session comes
		// before the chat.
		assertTrue(ims[0].compareHandle(im) && ims[1].compareHandle(chat));
		assertEquals(0, quill.getSecondarySessions(AccSecondarySessionServiceId.FileXfer).length);
		assertEquals(0, second.getSecondarySessions(AccSecondarySessionServiceId.Im).length);
		// Ids and states chained with or() hold every bit given.
		assertEquals(7, AccSecondarySessionServiceId.Im.or(AccSecondarySessionServiceId.AudioVideo).or(AccSecondarySessionServiceId.FileSharing).value());
		assertEquals(50 | 75 | 100, AccSecondarySessionState.ReceivedProposal.or(AccSecondarySessionState.SentProposal).or(AccSecondarySessionState.Connecting).value());

		AccFileXferManager xfer = quill.getFileXferManager();
		// Each manager getter yields one handle per session and kind: the same call again matches,
		// but another session's manager or another kind of manager does not.
		assertTrue(xfer.compareHandle(quill.getFileXferManager()));
		assertFalse(xfer.compareHandle(second.getFileXferManager()));
		assertFalse(xfer.compareHandle(quill.getFileSharingManager()));
		assertTrue(quill.getShareBuddiesManager().compareHandle(quill.getShareBuddiesManager()));
		assertTrue(quill.getAudioVideoManager().compareHandle(quill.getAudioVideoManager()));
		AccStoredImManager stored = quill.getStoredImManager();
		assertTrue(stored.compareHandle(quill.getStoredImManager()));

		assertNotEquals(quill.getInstanceId(), second.getInstanceId());
		assertEquals(1, quill.getOtherInstances().length);
		assertNotNull(quill.getProperty(AccSessionProp.UpgradeInfo).getObject("AccUpgradeInfo"));
		// The other-instances count drops as soon as the second session signs off, with no pump in
		// between.
		second.signOff();
		assertEquals(0, quill.getOtherInstances().length);
		quill.signOff();
	}

	@Test
	void upgradesAreRecommendedToOlderClientsOnly() throws AccException
	{
		AccSession quill = new Recorder().signOn("quill", "feather");
		// Traced: major version 2, with the minor version left as it was, gets a recommendation;
		// 2.1 and 3.0 get none.
		quill.getClientInfo().setMajorVersion(2);
		assertTrue(quill.getUpgradeRecommended());
		quill.getClientInfo().setMinorVersion(1);
		assertFalse(quill.getUpgradeRecommended());
		quill.getClientInfo().setMajorVersion(3);
		quill.getClientInfo().setMinorVersion(0);
		assertFalse(quill.getUpgradeRecommended());
		quill.signOff();
	}

	@Test
	void chatsAndInstancesNeedTheServerAndManagersTheirService()
	{
		AccSession offline = new AccSession();
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, code(() -> offline.createChatSession("Join us", null, 2)));
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, code(offline::getOtherInstances));
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, code(offline::getUpgradeInfo));
		// Even offline, asking for the Im manager fails as a bad argument rather than for not
		// being signed on.
		assertEquals(AccResult.ACC_E_INVALIDARG, code(() -> offline.getSecondaryManager(AccSecondarySessionServiceId.Im)));
	}
}
