/*
 * Exercises directory entries, directory searches, user lookups and the invite, service and
 * account-confirmation requests of signed-on sessions. Each request returns an id at once and
 * later ends in a result event that carries that id, after AccSession.pump(0). Results come from
 * the host's data: a search on last name "liddell" yields two entries spelled "Liddell". Requests
 * can fail in their event or throw at once for bad arguments or a signed-off session, and
 * cancelEvent drops a session's pending results.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccDirEntry;
import com.garrobex.acc.AccDirEntryProp;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccUser;
import com.garrobex.acc.AccVariant;
import java.util.List;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.Test;

/** Directory entries and searches, user lookups and the server requests with their results. */
class DirectoryTest
{
	/**
	 * Builds search criteria from one entry; a null field is simply set to null, and the test with
	 * "ALICE", "" and "oxford" still finds alice, so case is ignored and an empty last name does
	 * not block the match.
	 */
	private static AccVariant criteria(AccSession s, String firstName, String lastName, String city) throws AccException
	{
		AccDirEntry entry = s.createDirEntry();
		entry.setFirstName(firstName);
		entry.setLastName(lastName);
		entry.setCity(city);
		return new AccVariant(entry);
	}

	@Test
	void searchesTheDirectoryLooksUpUsersAndAnswersRequests() throws AccException
	{
		Recorder r = new Recorder();
		AccSession alice = r.alice();
		AccDirEntry entry = alice.createDirEntry();
		entry.setLastName("liddell");
		entry.setStreetAddress("2 Kettle Lane");
		assertEquals("liddell", entry.getLastName());
		assertEquals("2 Kettle Lane", entry.getStreetAddress());
		// Each property has its own length limit: 128 for the street address, 2 for the state and
		// 64 for the city.
		assertEquals(128, entry.getMaxPropertyLen(AccDirEntryProp.StreetAddress));
		assertEquals(2, entry.getMaxPropertyLen(AccDirEntryProp.State));
		assertEquals(64, entry.getMaxPropertyLen(AccDirEntryProp.City));

		// Setting the street address to null clears it, so the search below uses only the last
		// name.
		entry.setStreetAddress(null);
		int search = alice.searchDirectory(new AccVariant(entry));
		int lookup = alice.lookupUsers(new String[] { "Bob", "carol" });
		int invite = alice.sendInviteMail("dodo@localhost", "Come and play");
		int service = alice.requestService("help", null);
		int confirm = alice.confirmAccount();
		// The five ids are all different and rise in call order, so each result event can be
		// matched to its request by id.
		assertEquals(5, List.of(search, lookup, invite, service, confirm).stream().distinct().count());
		assertTrue(search < lookup && lookup < invite && invite < service && service < confirm);
		AccSession.pump(0);

		List<Recorder.Event> found = r.all("OnSearchDirectoryResult");
		assertEquals(2, found.size());
		for (Recorder.Event e : found)
		{
			assertSame(alice, e.arg(0));
			assertEquals(search, e.arg(1));
			assertEquals(AccResult.ACC_S_OK, e.arg(2));
			// The criteria held "liddell" in lower case, yet both matches come back with the
			// entry's own spelling "Liddell".
			assertEquals("Liddell", ((AccDirEntry)e.arg(3)).getLastName());
			assertEquals("Oxford", ((AccDirEntry)e.arg(3)).getCity());
		}
		// The two matches arrive as alice first, then carol.
		assertEquals(List.of("alice", "carol"), List.of(((AccDirEntry)found.get(0).arg(3)).getUserName(),
			((AccDirEntry)found.get(1).arg(3)).getUserName()));
		assertEquals("Carol", ((AccDirEntry)found.get(1).arg(3)).getFirstName());

		Recorder.Event users = r.last("OnLookupUsersResult");
		// The lookup echoes the names exactly as given, with "Bob" still capitalised, and returns
		// one user per name.
		assertArrayEquals(new String[] { "Bob", "carol" }, (String[])users.arg(1));
		assertEquals(lookup, users.arg(2));
		assertEquals(AccResult.ACC_S_OK, users.arg(3));
		assertEquals(2, ((AccUser[])users.arg(4)).length);
		assertNotNull(((AccUser[])users.arg(4))[0]);
		assertNotNull(((AccUser[])users.arg(4))[1]);

		assertArrayEquals(new Object[] { alice, invite, AccResult.ACC_S_OK }, r.last("OnSendInviteMailResult").args());
		assertArrayEquals(new Object[] { alice, service, AccResult.ACC_S_OK, "http://localhost:8080/help", 0, null },
			r.last("OnRequestServiceResult").args());
		assertArrayEquals(new Object[] { alice, confirm, AccResult.ACC_S_OK }, r.last("OnConfirmAccountResult").args());
		alice.signOff();
		AccSession.pump(0);
	}

	@Test
	void aSearchMatchesOnlyEntriesWithEveryFieldSet() throws AccException
	{
		Recorder r = new Recorder();
		AccSession bob = r.bob();
		// With Bristol as the city, no entry matches: the result is ACC_E_NO_DATA with a null
		// entry, which still arrives as its own event.
		int none = bob.searchDirectory(criteria(bob, "Alice", null, "Bristol"));
		int one = bob.searchDirectory(criteria(bob, "ALICE", "", "oxford"));
		AccSession.pump(0);
		List<Recorder.Event> found = r.all("OnSearchDirectoryResult");
		assertEquals(2, found.size());
		assertEquals(none, found.get(0).arg(1));
		assertEquals(AccResult.ACC_E_NO_DATA, found.get(0).arg(2));
		assertNull(found.get(0).arg(3));
		assertEquals(one, found.get(1).arg(1));
		assertEquals("alice", ((AccDirEntry)found.get(1).arg(3)).getUserName());

		// A null criteria value is rejected by throwing at once, without an id or an event.
		AccException e = assertThrows(AccException.class, () -> bob.searchDirectory(null));
		assertEquals(AccResult.ACC_E_INVALIDARG, e.errorCode);
		bob.signOff();
		AccSession.pump(0);
	}

	@Test
	void anUnknownScreenNameHasNoUser() throws AccException
	{
		Recorder r = new Recorder();
		AccSession bob = r.bob();
		bob.lookupUsers(new String[] { "nobody", "Alice" });
		AccSession.pump(0);
		Recorder.Event users = r.last("OnLookupUsersResult");
		assertEquals(AccResult.ACC_S_OK, users.arg(3));
		// The array keeps the positions of the names asked for: the unknown name leaves a null at
		// index 0, while the overall result stays ACC_S_OK.
		assertNull(((AccUser[])users.arg(4))[0]);
		assertNotNull(((AccUser[])users.arg(4))[1]);
		bob.signOff();
		AccSession.pump(0);
	}

	@Test
	void failedRequestsEndInTheirResultEvents() throws AccException
	{
		Recorder r = new Recorder();
		AccSession carol = r.signOn("carol", "looking-glass");
		int service = carol.requestService("weather", new AccVariant("Oxford"));
		int invite = carol.sendInviteMail("not an address", "Come and play");
		int confirm = carol.confirmAccount();
		AccSession.pump(0);
		// For carol, each request ends in a failure code inside its result event: no such service,
		// an unusable mail address, and no address to confirm.
		assertArrayEquals(new Object[] { carol, service, AccResult.ACC_E_FEATURE_UNAVAILABLE, null, 0, null },
			r.last("OnRequestServiceResult").args());
		assertArrayEquals(new Object[] { carol, invite, AccResult.ACC_E_INVALID_DATA }, r.last("OnSendInviteMailResult").args());
		assertArrayEquals(new Object[] { carol, confirm, AccResult.ACC_E_NO_ADDRESS }, r.last("OnConfirmAccountResult").args());
		AccException e = assertThrows(AccException.class, () -> carol.createDirEntry().getMaxPropertyLen(null));
		assertEquals(AccResult.ACC_E_INVALIDARG, e.errorCode);
		carol.signOff();
		AccSession.pump(0);
	}

	@Test
	void aCancelledRequestIsNotDeliveredAndOtherSessionsKeepTheirs() throws AccException
	{
		Recorder ra = new Recorder();
		Recorder rb = new Recorder();
		AccSession alice = ra.alice();
		AccSession bob = rb.bob();
		alice.lookupUsers(new String[] { "bob" });
		alice.requestService("mail", null);
		int kept = bob.confirmAccount();
		// cancelEvent is called before the pump, so alice's two pending results are dropped, while
		// bob's pending confirmation is still delivered.
		alice.cancelEvent();
		AccSession.pump(0);
		assertNull(ra.last("OnLookupUsersResult"));
		assertNull(ra.last("OnRequestServiceResult"));
		assertEquals(kept, rb.last("OnConfirmAccountResult").arg(1));

		// Requests made after the cancel are delivered as usual.
		int later = alice.requestService("mail", null);
		AccSession.pump(0);
		assertEquals(later, ra.last("OnRequestServiceResult").arg(1));
		assertEquals("http://127.0.0.1:8081/mail", ra.last("OnRequestServiceResult").arg(3));
		alice.signOff();
		bob.signOff();
		AccSession.pump(0);
	}

	@Test
	void requestsNeedTheSessionSignedOn()
	{
		// This session never signs on, so every request throws ACC_E_NOT_LOGGED_ON.
		AccSession s = new AccSession();
		for (Executable call : List.<Executable>of(
			() -> s.searchDirectory(new AccVariant(s.createDirEntry())), () -> s.lookupUsers(new String[] { "alice" }),
			() -> s.sendInviteMail("dodo@localhost", ""), () -> s.requestService("help", null), s::confirmAccount))
			assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, assertThrows(AccException.class, call).errorCode);
	}
}
