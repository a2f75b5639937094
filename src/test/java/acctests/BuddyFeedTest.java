/*
 * Signs carol on through a Recorder, builds buddy feeds with her feed manager, reads every field
 * back, and checks that push returns a larger number each time and refuses incomplete feeds, null,
 * and pushes after sign-off with their AccResult codes.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccBuddyFeed;
import com.garrobex.acc.AccBuddyFeedManager;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import org.junit.jupiter.api.Test;

/** Buddy feeds, their fields, and pushes. */
class BuddyFeedTest
{
	/**
	 * Fills only the four feed-level fields; the refusal test blanks one of them to show that all
	 * four are needed for a push.
	 */
	private static AccBuddyFeed feed(AccBuddyFeedManager manager) throws AccException
	{
		AccBuddyFeed feed = manager.createBuddyFeed();
		feed.setFeedTitle("Sun Rises");
		feed.setFeedLink("http://localhost:8080/feeds/suns");
		feed.setFeedDescription("Mornings at the pond");
		feed.setFeedPublisher("carol");
		return feed;
	}

	@Test
	void pushesAFeedWithItsItem() throws AccException
	{
		AccSession carol = new Recorder().signOn("carol", "looking-glass");
		AccBuddyFeedManager manager = carol.getBuddyFeedManager();
		AccBuddyFeed feed = feed(manager);
		feed.setItemTitle("Dawn");
		feed.setItemLink("http://localhost:8080/feeds/suns/1");
		feed.setItemDescription("At six");
		feed.setItemGuid("suns-1");
		feed.setItemCategory("weather");
		assertEquals("Sun Rises", feed.getFeedTitle());
		assertEquals("http://localhost:8080/feeds/suns", feed.getFeedLink());
		assertEquals("Mornings at the pond", feed.getFeedDescription());
		assertEquals("carol", feed.getFeedPublisher());
		assertEquals("Dawn", feed.getItemTitle());
		assertEquals("http://localhost:8080/feeds/suns/1", feed.getItemLink());
		assertEquals("At six", feed.getItemDescription());
		assertEquals("suns-1", feed.getItemGuid());
		assertEquals("weather", feed.getItemCategory());

		// The feed object stays editable after a push; pushing it again through a manager fetched
		// anew from the session must return a larger number than the first push.
		int first = manager.push(feed);
		feed.setItemTitle("Noon");
		int second = carol.getBuddyFeedManager().push(feed);
		assertTrue(second > first);
		carol.signOff();
		AccSession.pump(0);
	}

	@Test
	void aFeedWithoutItsFourFeedFieldsOrWhileOfflineIsRefused() throws AccException
	{
		AccSession carol = new Recorder().signOn("carol", "looking-glass");
		AccBuddyFeedManager manager = carol.getBuddyFeedManager();
		AccBuddyFeed feed = feed(manager);
		// An empty publisher counts as missing, so this feed is refused with the same code as the
		// bare feed below, which has only an item title.
		feed.setFeedPublisher("");
		assertEquals(AccResult.ACC_E_INVALID_DATA, assertThrows(AccException.class, () -> manager.push(feed)).errorCode);
		AccBuddyFeed bare = manager.createBuddyFeed();
		bare.setItemTitle("Dawn");
		assertEquals(AccResult.ACC_E_INVALID_DATA, assertThrows(AccException.class, () -> manager.push(bare)).errorCode);
		assertEquals(AccResult.ACC_E_INVALIDARG, assertThrows(AccException.class, () -> manager.push(null)).errorCode);

		// After signOff and a pump the same manager refuses even a complete feed, with
		// ACC_E_NOT_LOGGED_ON rather than a data error.
		carol.signOff();
		AccSession.pump(0);
		assertEquals(AccResult.ACC_E_NOT_LOGGED_ON, assertThrows(AccException.class, () -> manager.push(feed(manager))).errorCode);
	}
}
