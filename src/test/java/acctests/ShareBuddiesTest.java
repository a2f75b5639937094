/*
 * Signs on a giver and a taker, each with its own recorder so their events stay apart, and sends
 * two groups. It checks that the giver's session holds its own groups, while the taker gets a new
 * share buddies session holding copies. A second test sends to a name that is not signed on.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccBuddyList;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccGroup;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySessionServiceId;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccShareBuddiesSession;
import com.garrobex.acc.AccVariant;
import org.junit.jupiter.api.Test;

/** Share buddies sends groups, with their buddies, to a signed-on user. */
class ShareBuddiesTest
{
	@Test
	void bothSidesHoldTheGroupsSentWithTheirBuddies() throws AccException
	{
		Recorder r = new Recorder(), t = new Recorder();
		AccSession giver = r.signOn("giver", "generous");
		AccSession taker = t.signOn("taker", "grateful");
		AccBuddyList list = giver.getBuddyList();
		AccGroup pals = list.insertGroup(new AccVariant("Pals"), 0);
		pals.insertBuddy("ann", 0);
		pals.insertBuddy("bea", 1);
		AccGroup empty = list.insertGroup(new AccVariant("Empty"), 1);

		// The target name differs in case from the taker's screen name and is still found.
		AccShareBuddiesSession sent = giver.getShareBuddiesManager().send("Taker", new AccGroup[] { pals, empty }, 0);
		AccGroup[] mine = sent.getGroups();
		assertEquals(2, mine.length);
		assertTrue(pals.equals(mine[0]));
		assertTrue(empty.equals(mine[1]));
		// Send only queues the taker's event; pumping delivers it to the taker's recorder.
		AccSession.pump(0);

		Recorder.Event e = t.last("OnNewSecondarySession");
		assertEquals(AccSecondarySessionServiceId.ShareBuddies.value(), e.arg(2));
		AccGroup[] got = ((AccShareBuddiesSession)e.arg(1)).getGroups();
		assertEquals(2, got.length);
		assertEquals("Pals", got[0].getName());
		assertEquals("Empty", got[1].getName());
		assertEquals(2, got[0].getBuddyCount());
		// The copies keep the buddies' order: bea, inserted second, stays at position 1.
		assertEquals(1, got[0].getBuddyPosition(got[0].getBuddyByName("bea")));
		assertEquals(0, got[1].getBuddyCount());
		assertNull(r.last("OnNewSecondarySession"));
		taker.signOff();
		giver.signOff();
	}

	@Test
	void aTargetNotSignedOnIsRefused() throws AccException
	{
		AccSession giver = new Recorder().signOn("giver", "generous");
		AccException e = assertThrows(AccException.class,
			() -> giver.getShareBuddiesManager().send("taker", new AccGroup[0], 0));
		// Nothing signs taker on in this test, so the send is refused.
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, e.errorCode);
		giver.signOff();
	}
}
