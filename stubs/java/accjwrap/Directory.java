/*
 * Stand-in for the native accjwrap library (see Host): the directory, lookups, server requests and buddy feeds.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccDirEntryProp;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

final class Directory
{
	/** Request ids, host-wide: each request gets the next one. */
	static final AtomicInteger requests = new AtomicInteger();
	/** The invitations sent: address and body. */
	static final List<String[]> invites = Collections.synchronizedList(new ArrayList<>());
	/** The feeds pushed, by screen name: a copy of each feed's fields. */
	static final Map<String, List<Map<String, Object>>> feeds = Collections.synchronizedMap(new HashMap<>());
	static final String[] FEED_NEEDS = { "FeedTitle", "FeedLink", "FeedDescription", "FeedPublisher" };

	private Directory()
	{
	}

	static void register()
	{
		on("AccSession.CreateDirEntry", (self, a) -> new Obj("AccDirEntry", live(a[0])));
		on("AccDirEntry.GetMaxPropertyLen", (self, a) -> {
			live(a[0]);
			AccDirEntryProp prop = AccDirEntryProp.intToEnum((Integer)a[1]);
			if (prop == AccDirEntryProp.UNKNOWNVALUE)
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			return conf("dir.maxlen." + prop.name(), conf("dir.maxlen", "0"));
		});
		on("AccSession.SearchDirectory", (self, a) -> {
			Obj s = online(live(a[0]));
			Object criteria = live(a[1]).get("value");
			if (!(criteria instanceof Obj) || !((Obj)criteria).type.equals("AccDirEntry"))
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			int id = requests.incrementAndGet();
			boolean found = false;
			for (String name : accounts())
			{
				Obj entry = entry(s, name);
				if (entry != null && matches((Obj)criteria, entry))
				{
					queue(s, "OnSearchDirectoryResult", id, AccResult.ACC_S_OK, entry);
					found = true;
				}
			}
			if (!found)
				queue(s, "OnSearchDirectoryResult", id, AccResult.ACC_E_NO_DATA, null);
			return id;
		});
		on("AccSession.LookupUsers", (self, a) -> {
			Obj s = online(live(a[0]));
			Object names = live(a[1]).get("value");
			if (!(names instanceof List))
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			List<Obj> users = new ArrayList<>();
			for (Object name : (List<?>)names)
				users.add(account((String)name, "password") == null ? null : new Obj("AccUser", s).set("Name", name));
			int id = requests.incrementAndGet();
			queue(s, "OnLookupUsersResult", names, id, AccResult.ACC_S_OK, users);
			return id;
		});
		on("AccSession.SendInviteMail", (self, a) -> {
			Obj s = online(live(a[0]));
			String address = (String)a[1];
			boolean valid = address != null && address.matches("[^@\\s]+@[^@\\s]+");
			if (valid)
				invites.add(new String[] { address, (String)a[2] });
			int id = requests.incrementAndGet();
			queue(s, "OnSendInviteMailResult", id, valid ? AccResult.ACC_S_OK : AccResult.ACC_E_INVALID_DATA);
			return id;
		});
		on("AccSession.RequestService", (self, a) -> {
			Obj s = online(live(a[0]));
			String url = conf("service." + a[1] + ".url");
			int id = requests.incrementAndGet();
			queue(s, "OnRequestServiceResult", id, url != null ? AccResult.ACC_S_OK : AccResult.ACC_E_FEATURE_UNAVAILABLE, url, 0, null);
			return id;
		});
		// The confirmation goes to the account's mail address; an account without one can't be confirmed.
		on("AccSession.ConfirmAccount", (self, a) -> {
			Obj s = online(live(a[0]));
			int id = requests.incrementAndGet();
			queue(s, "OnConfirmAccountResult", id,
				account(s.text("Identity"), "email") != null ? AccResult.ACC_S_OK : AccResult.ACC_E_NO_ADDRESS);
			return id;
		});
		on("AccSession.CancelEvent", (self, a) -> {
			Obj s = live(a[0]);
			drop(e -> e.session == s && e.event != null && e.event.endsWith("Result"));
			return null;
		});

		on("AccSession.GetBuddyFeedManager", (self, a) -> Settings.manager(live(a[0]), "BuddyFeedManager", "AccBuddyFeedManager"));
		on("AccBuddyFeedManager.CreateBuddyFeed", (self, a) -> new Obj("AccBuddyFeed", live(a[0]).session));
		// The feed is published only with its four Feed fields set; the host keeps a copy of its fields.
		on("AccBuddyFeedManager.Push", (self, a) -> {
			Obj s = online(live(a[0]));
			Obj feed = obj(a[1]);
			if (feed == null)
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			for (String field : FEED_NEEDS)
				if (feed.text(field) == null || feed.text(field).isEmpty())
					throw new AccException(AccResult.ACC_E_INVALID_DATA);
			feeds.computeIfAbsent(norm(s.text("Identity")), k -> Collections.synchronizedList(new ArrayList<>()))
				.add(new HashMap<>(feed.props));
			return requests.incrementAndGet();
		});
	}

	/** The screen names of the accounts, in order. */
	static TreeSet<String> accounts()
	{
		TreeSet<String> names = new TreeSet<>();
		for (String key : config.stringPropertyNames())
			if (key.startsWith("account.") && key.endsWith(".password"))
				names.add(key.substring(8, key.length() - 9));
		return names;
	}

	/** The account's directory entry, account.NAME.dir.FIELD, or null where it has none. */
	static Obj entry(Obj session, String name)
	{
		String prefix = "account." + name + ".dir.";
		Obj entry = new Obj("AccDirEntry", session).set("UserName", name);
		boolean any = false;
		for (String key : config.stringPropertyNames())
			if (key.startsWith(prefix))
			{
				entry.set(key.substring(prefix.length()), conf(key));
				any = true;
			}
		return any ? entry : null;
	}

	/** Every field set in the criteria equals the entry's, case aside. */
	static boolean matches(Obj criteria, Obj entry)
	{
		for (AccDirEntryProp p : AccDirEntryProp.values())
		{
			String want = criteria.text(p.name());
			if (p != AccDirEntryProp.UNKNOWNVALUE && want != null && !want.isEmpty() && !want.equalsIgnoreCase(entry.text(p.name())))
				return false;
		}
		return true;
	}
}
