/*
 * Exercises a screen name's buddy list through sessions signed on with Recorder: each test empties
 * the list, edits groups and buddies, pumps, and checks both the resulting order and the events
 * recorded with their argument positions. Name lookups ignore case and spaces, positions shift as
 * items are inserted or moved, and limits, bad indexes, duplicates and edits after sign-off each
 * fail with a specific AccResult.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccBuddyList;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccGroup;
import com.garrobex.acc.AccGroupProp;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccUser;
import com.garrobex.acc.AccVariant;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The buddy list of a screen name, its groups and buddies, their events and limits. */
class BuddyListTest
{
	/** The list of the session's screen name, emptied of what earlier tests left in it. */
	private static AccBuddyList emptyList(AccSession session) throws AccException
	{
		AccBuddyList list = session.getBuddyList();
		// Index 0 is removed until the count reaches zero, because each removal shifts the
		// remaining groups down; the pump lets the session process the removals before the list is
		// used.
		while (list.getGroupCount() > 0)
			list.removeGroup(0);
		AccSession.pump(0);
		return list;
	}

	private static String[] groupNames(AccBuddyList list) throws AccException
	{
		// Names are taken in index order, so the arrays compared in the tests also check group
		// order.
		String[] names = new String[list.getGroupCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = list.getGroupByIndex(i).getName();
		return names;
	}

	private static void assertFails(AccResult expected, Executable call)
	{
		// The thrown AccException must carry exactly the expected code in its errorCode field, not
		// just any failure.
		assertEquals(expected, assertThrows(AccException.class, call).errorCode);
	}

	@Test
	void aScreenNameKeepsItsListAcrossSessions() throws AccException
	{
		// Separate recorders keep each session's events apart, so both can be checked for the same
		// changes.
		Recorder r = new Recorder(), r2 = new Recorder();
		AccSession lister = r.signOn("lister", "keeper");
		AccBuddyList list = emptyList(lister);
		// The second session uses a differently cased screen name and still sees the first
		// session's list, so the list belongs to the name regardless of case.
		AccSession other = r2.signOn("Lister", "keeper");
		AccGroup friends = list.insertGroup(new AccVariant("Friends"), 0);
		AccGroup loose = lister.createGroup("Loose Ends");
		list.insertGroup(new AccVariant(loose), 1);
		// Friends at 0, Loose Ends at 1, then Work at 0 shifts the others right, giving Work,
		// Friends, Loose Ends.
		list.insertGroup(new AccVariant("Work"), 0);
		AccUser lodger = friends.insertBuddy(lister.createUser("lodger"), 0);
		// Inserting at 0 pushes lodger to position 1, which is why the lookups below expect lodger
		// at index 1 and Some Pal at 0.
		friends.insertBuddy("Some Pal", 0);
		AccSession.pump(0);

		AccBuddyList seen = other.getBuddyList();
		assertArrayEquals(new String[] { "Work", "Friends", "Loose Ends" }, groupNames(seen));
		assertEquals(2, seen.getGroupPosition(loose));
		// A group made with createGroup and inserted as a variant is the same group that a name
		// lookup in lower case finds from the other session.
		assertTrue(loose.equals(seen.getGroupByName("loose ends")));
		AccGroup again = seen.getGroupByName("friends");
		assertEquals(2, again.getBuddyCount());
		assertTrue(lodger.equals(again.getBuddyByIndex(1)));
		assertEquals(1, again.getBuddyPosition(seen.getBuddyByName("Lodger")));
		// somepal finds Some Pal, so buddy lookups ignore spaces as well as case.
		assertEquals(0, again.getBuddyPosition(again.getBuddyByName("somepal")));
		assertTrue(seen.getReady());
		// Both sessions saw the same changes: the last group added is Work, the first buddy added
		// is lodger in Friends with ACC_S_OK at argument 4, and exactly two buddies were added.
		for (Recorder each : List.of(r, r2))
		{
			assertEquals("Work", ((AccGroup)each.last("OnGroupAdded").arg(1)).getName());
			Recorder.Event added = each.all("OnBuddyAdded").get(0);
			assertTrue(friends.equals((AccGroup)added.arg(1)));
			assertTrue(lodger.equals((AccUser)added.arg(2)));
			assertEquals(AccResult.ACC_S_OK, added.arg(4));
			assertEquals(2, each.all("OnBuddyAdded").size());
		}
		other.signOff();
		lister.signOff();
	}

	@Test
	void movesRenamesAndRemovesWithTheirEvents() throws AccException
	{
		Recorder r = new Recorder();
		AccSession lister = r.signOn("lister", "keeper");
		AccBuddyList list = emptyList(lister);
		AccGroup a = list.insertGroup(new AccVariant("A"), 0);
		AccGroup b = list.insertGroup(new AccVariant("B"), 1);
		list.insertGroup(new AccVariant("C"), 2);
		for (String name : new String[] { "x1", "x2", "x3" })
			a.insertBuddy(name, a.getBuddyCount());
		AccSession.pump(0);
		// Only the events of the edits below should be checked, so those of the setup are dropped.
		r.events.clear();

		list.moveGroup(0, 2);       // B C A
		a.moveBuddy(0, 2);          // A: x2 x3 x1
		// Arguments are source group, source position, target group, target position: in B C A
		// group 2 is A, its buddy 1 is x3, and it goes to B at 0.
		list.moveBuddy(2, 1, 0, 0); // A: x2 x1, B: x3
		a.setName("Renamed");
		a.removeBuddy(0);           // A: x1
		// After the group move the order is B C A, so index 1 removes C.
		list.removeGroup(1);        // B Renamed
		AccSession.pump(0);

		assertArrayEquals(new String[] { "B", "Renamed" }, groupNames(list));
		assertEquals(1, list.getGroupPosition(a));
		assertEquals(1, a.getBuddyCount());
		assertEquals(0, a.getBuddyPosition(a.getBuddyByName("x1")));
		assertEquals(0, b.getBuddyPosition(b.getBuddyByName("x3")));

		// OnGroupMoved carries the group at argument 1 and its old and new positions at 2 and 3.
		Recorder.Event moved = r.last("OnGroupMoved");
		assertTrue(a.equals((AccGroup)moved.arg(1)));
		assertEquals(List.of(0, 2), List.of(moved.arg(2), moved.arg(3)));
		// The first buddy move stayed in A, from 0 to 2; the second carries the buddy at 1, source
		// and target groups at 2 and 4, and positions 1 and 0 at 3 and 5.
		Recorder.Event within = r.all("OnBuddyMoved").get(0), across = r.all("OnBuddyMoved").get(1);
		assertEquals(List.of(0, 2), List.of(within.arg(3), within.arg(5)));
		assertTrue(a.equals((AccGroup)across.arg(2)));
		assertTrue(b.equals((AccGroup)across.arg(4)));
		assertEquals(List.of(1, 0), List.of(across.arg(3), across.arg(5)));
		assertTrue(b.getBuddyByIndex(0).equals((AccUser)across.arg(1)));
		assertTrue(a.equals((AccGroup)r.last("OnGroupChange").arg(1)));
		assertEquals(AccGroupProp.Name, r.last("OnGroupChange").arg(2));
		assertTrue(a.equals((AccGroup)r.last("OnBuddyRemoved").arg(1)));
		assertEquals("C", ((AccGroup)r.last("OnGroupRemoved").arg(1)).getName());
		lister.signOff();
	}

	@Test
	void findsBuddiesByNameAndRanksTheFrequentOnes() throws AccException
	{
		AccSession lister = new Recorder().signOn("lister", "keeper");
		AccBuddyList list = emptyList(lister);
		AccGroup one = list.insertGroup(new AccVariant("One"), 0);
		AccGroup two = list.insertGroup(new AccVariant("Two"), 1);
		AccUser ann = one.insertBuddy("ann", 0);
		AccUser bea = two.insertBuddy("Bea Bee", 0);

		// beabee and BEA BEE both find Bea Bee, from the whole list and from its own group, so
		// spaces and case are ignored.
		assertTrue(bea.equals(list.getBuddyByName("beabee")));
		assertTrue(bea.equals(two.getBuddyByName("BEA BEE")));
		assertTrue(ann.equals(one.getBuddyByName("ann")));
		// A name that is not there gives a user of handle 0, in no group.
		assertEquals(-1, one.getBuddyPosition(one.getBuddyByName("bea bee")));
		// A name found nowhere likewise has no position in any group.
		assertEquals(-1, two.getBuddyPosition(list.getBuddyByName("nobody")));
		// A missing group name does not fail at lookup; only using the returned group fails, with
		// ACC_E_HANDLE.
		assertFails(AccResult.ACC_E_HANDLE, () -> list.getGroupByName("Three").getName());

		// Asking for five gives only the two buddies that exist, bea before ann; a limit of one
		// trims the result to one.
		AccUser[] frequent = list.getFrequentBuddies(5);
		assertEquals(2, frequent.length);
		assertTrue(bea.equals(frequent[0]));
		assertTrue(ann.equals(frequent[1]));
		assertEquals(1, list.getFrequentBuddies(1).length);
		lister.signOff();
	}

	@Test
	void theOnlineCountFollowsTheBuddiesSigningOnAndOff() throws AccException
	{
		Recorder r = new Recorder();
		AccSession lister = r.signOn("lister", "keeper");
		AccGroup pals = emptyList(lister).insertGroup(new AccVariant("Pals"), 0);
		pals.insertBuddy("Lodger", 0);
		pals.insertBuddy("stranger", 1);
		// Neither buddy has signed on yet, so the count starts at 0.
		assertEquals(0, pals.getOnlineCount());

		AccSession.pump(0);
		r.events.clear();
		// Signing on lodger matches the buddy Lodger despite case and raises an OnlineCount change
		// on pals; stranger never signs on, so the count reaches only 1.
		AccSession lodger = r.signOn("lodger", "tenant");
		assertTrue(pals.equals((AccGroup)r.last("OnGroupChange").arg(1)));
		assertEquals(AccGroupProp.OnlineCount, r.last("OnGroupChange").arg(2));
		assertEquals(1, pals.getOnlineCount());
		// Appearing offline is not signed on to another account's groups, and is told as a change too.
		r.events.clear();
		lodger.setAppearOffline(true);
		AccSession.pump(0);
		assertEquals(0, pals.getOnlineCount());
		assertEquals(AccGroupProp.OnlineCount, r.last("OnGroupChange").arg(2));
		// A second session for lodger brings the count back to 1, and it stays 1 when the first
		// session signs off because this one is still on.
		AccSession again = r.signOn("lodger", "tenant");
		assertEquals(1, pals.getOnlineCount());
		lodger.signOff();
		assertEquals(1, pals.getOnlineCount());
		r.events.clear();
		again.signOff();
		AccSession.pump(0);
		// Only when the last session of the name signs off and the pump runs does the count drop
		// to 0, with a fresh OnlineCount change.
		assertEquals(0, pals.getOnlineCount());
		assertEquals(AccGroupProp.OnlineCount, r.last("OnGroupChange").arg(2));
		lister.signOff();
	}

	@Test
	void refusesBadIndexesDuplicatesFullListsAndOfflineEdits() throws AccException
	{
		AccSession lister = new Recorder().signOn("lister", "keeper");
		AccBuddyList list = emptyList(lister);
		AccGroup full = list.insertGroup(new AccVariant("Full"), 0);
		AccGroup other = list.insertGroup(new AccVariant("Other"), 1);
		// Full stays empty and Other holds only b0, so every index below is just out of range.
		other.insertBuddy("b0", 0);

		// Two groups exist and inserting at 2 would append, so 3 is one past the last valid insert
		// position.
		assertFails(AccResult.ACC_E_BADINDEX, () -> list.insertGroup(new AccVariant("Far"), 3));
		assertFails(AccResult.ACC_E_BADINDEX, () -> list.getGroupByIndex(-1));
		// A move target must be an existing index, 0 or 1 here, unlike insert, which also accepts
		// the count.
		assertFails(AccResult.ACC_E_BADINDEX, () -> list.moveGroup(0, 2));
		assertFails(AccResult.ACC_E_BADINDEX, () -> full.removeBuddy(0));
		// Moving Other's b0 into the empty Full may only target position 0, so position 1 is
		// refused.
		assertFails(AccResult.ACC_E_BADINDEX, () -> list.moveBuddy(1, 0, 0, 1));
		assertFails(AccResult.ACC_E_BADINDEX, () -> other.moveBuddy(0, 1));

		// Group names clash regardless of case, on insert and on rename alike.
		assertFails(AccResult.ACC_E_ALREADY_EXISTS, () -> list.insertGroup(new AccVariant("OTHER"), 0));
		assertFails(AccResult.ACC_E_ALREADY_EXISTS, () -> full.setName("other"));
		full.insertBuddy("B 0", 0);
		assertFails(AccResult.ACC_E_ALREADY_EXISTS, () -> other.insertBuddy("B0", 1));
		// Full now holds B 0, which matches b0 once case and spaces are ignored, so moving b0
		// there is a duplicate.
		assertFails(AccResult.ACC_E_ALREADY_EXISTS, () -> list.moveBuddy(1, 0, 0, 0));

		// Full already holds B 0, so indexes 1 to the limit minus one fill it exactly to the
		// per-group maximum.
		for (int i = 1; i < list.getMaxBuddyCountPerGroup(); i++)
			full.insertBuddy("b" + i, i);
		// Spare goes in front of b0 so that moving Other's buddy 0 into the full group hits the
		// size limit rather than the duplicate check.
		other.insertBuddy("spare", 0);
		assertFails(AccResult.ACC_E_TOO_MANY_ITEMS, () -> full.insertBuddy("one more", 0));
		assertFails(AccResult.ACC_E_TOO_MANY_ITEMS, () -> list.moveBuddy(1, 0, 0, 0));
		// Full and Other already occupy indexes 0 and 1, so g2 up to the limit minus one fill the
		// list exactly to the group maximum.
		for (int i = 2; i < list.getMaxGroupCount(); i++)
			list.insertGroup(new AccVariant("g" + i), i);
		assertFails(AccResult.ACC_E_TOO_MANY_ITEMS, () -> list.insertGroup(new AccVariant("one more"), 0));
		// A name one character over the maximum length is refused as too much data, for buddies
		// and groups alike.
		assertFails(AccResult.ACC_E_TOO_MUCH_DATA, () -> other.insertBuddy("x".repeat(list.getMaxBuddyNameLength() + 1), 0));
		assertFails(AccResult.ACC_E_TOO_MUCH_DATA, () -> other.setName("x".repeat(list.getMaxGroupNameLength() + 1)));

		lister.signOff();
		// Right after signOff, with no pump, edits are already refused, while the read below still
		// reports the full group count.
		assertFails(AccResult.ACC_E_NOT_LOGGED_ON, () -> list.removeGroup(0));
		assertFails(AccResult.ACC_E_NOT_LOGGED_ON, () -> other.insertBuddy("late", 0));
		assertEquals(list.getMaxGroupCount(), list.getGroupCount());
	}
}
