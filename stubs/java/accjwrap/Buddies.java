/*
 * Stand-in for the native accjwrap library (see Host): the buddy lists and share buddies.
 * A screen name's buddy list is kept by the host while it runs: every session of that name sees
 * the same list, edits it while one of them is signed on, and gets its events.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccGroupProp;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySessionServiceId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Buddies
{
	static final int SHARE_BUDDIES = AccSecondarySessionServiceId.ShareBuddies.value();

	/** The buddy lists, by normalized screen name. */
	static final Map<String, Obj> lists = Collections.synchronizedMap(new HashMap<>());

	private Buddies()
	{
	}

	static void register()
	{
		on("AccSession.GetBuddyList", (self, a) -> {
			Obj s = live(a[0]);
			Obj list = lists.computeIfAbsent(norm(s.text("Identity")),
				name -> new Obj("AccBuddyList", s).set("owner", name).set("groups", new ArrayList<Obj>()));
			list.session = s;
			return list;
		});
		on("AccSession.CreateUser", (self, a) -> new Obj("AccUser", live(a[0])).set("Name", a[1]));
		on("AccSession.CreateGroup", (self, a) -> newGroup(live(a[0]), a[1]));
		on("AccBuddyList.GetSession", (self, a) -> live(a[0]).session);
		on("AccBuddyList.GetReady", (self, a) -> !sessionsOf(live(a[0]).text("owner")).isEmpty());

		// Groups of a list.
		on("AccBuddyList.GetGroupCount", (self, a) -> items(live(a[0])).size());
		on("AccBuddyList.GetGroupByIndex", (self, a) -> {
			List<Obj> groups = items(live(a[0]));
			return groups.get(index(groups, (Integer)a[1], 0));
		});
		on("AccBuddyList.GetGroupByName", (self, a) -> group(items(live(a[0])), (String)a[1], null));
		on("AccBuddyList.GetGroupPosition", (self, a) -> items(live(a[0])).indexOf(obj(a[1])));
		on("AccBuddyList.InsertGroup", (self, a) -> {
			Obj list = live(a[0]);
			List<Obj> groups = items(list);
			editor(list);
			int at = index(groups, (Integer)a[2], 1);
			if (groups.size() >= limit("AccBuddyList.MaxGroupCount"))
				throw new AccException(AccResult.ACC_E_TOO_MANY_ITEMS);
			Object value = live(a[1]).get("value");
			Obj g = value instanceof Obj ? (Obj)value : newGroup(list.session, value);
			String name = name(g.get("Name"), "AccBuddyList.MaxGroupNameLength");
			if (group(groups, name, null) != null)
				throw new AccException(AccResult.ACC_E_ALREADY_EXISTS);
			g.set("list", list);
			g.session = list.session;
			groups.add(at, g);
			tell(list, "OnGroupAdded", g, 0, AccResult.ACC_S_OK);
			return g;
		});
		on("AccBuddyList.RemoveGroup", (self, a) -> {
			Obj list = live(a[0]);
			List<Obj> groups = items(list);
			editor(list);
			Obj g = groups.remove(index(groups, (Integer)a[1], 0));
			tell(list, "OnGroupRemoved", g, AccResult.ACC_S_OK);
			return null;
		});
		on("AccBuddyList.MoveGroup", (self, a) -> {
			Obj list = live(a[0]);
			List<Obj> groups = items(list);
			editor(list);
			int from = index(groups, (Integer)a[1], 0), to = index(groups, (Integer)a[2], 0);
			Obj g = groups.remove(from);
			groups.add(to, g);
			tell(list, "OnGroupMoved", g, from, to, AccResult.ACC_S_OK);
			return null;
		});
		on("AccBuddyList.MoveBuddy", (self, a) -> {
			List<Obj> groups = items(live(a[0]));
			Obj from = groups.get(index(groups, (Integer)a[1], 0));
			Obj to = groups.get(index(groups, (Integer)a[3], 0));
			return move(from, (Integer)a[2], to, (Integer)a[4]);
		});
		on("AccBuddyList.GetBuddyByName", (self, a) -> {
			for (Obj g : items(live(a[0])))
			{
				Obj buddy = buddy(g, (String)a[1]);
				if (buddy != null)
					return buddy;
			}
			return null;
		});
		// The buddies that the client looked up by name most often, the most frequent first.
		on("AccBuddyList.GetFrequentBuddies", (self, a) -> {
			List<Obj> found = new ArrayList<>();
			for (Obj g : items(live(a[0])))
				for (Obj b : items(g))
					if (b.number("lookups") > 0 && !found.contains(b))
						found.add(b);
			found.sort(Comparator.comparingInt((Obj b) -> b.number("lookups")).reversed());
			return Sessions.variant(new ArrayList<>(found.subList(0, Math.min(Math.max((Integer)a[1], 0), found.size()))));
		});

		// Buddies of a group.
		on("AccGroup.GetSession", (self, a) -> {
			Obj g = live(a[0]);
			Obj list = (Obj)g.get("list");
			return list != null ? list.session : g.session;
		});
		on("AccGroup.SetName", (self, a) -> {
			Obj g = live(a[0]);
			editor(g);
			String name = name(a[1], "AccBuddyList.MaxGroupNameLength");
			Obj list = (Obj)g.get("list");
			if (list != null && group(items(list), name, g) != null)
				throw new AccException(AccResult.ACC_E_ALREADY_EXISTS);
			g.set("Name", name);
			tell(g, "OnGroupChange", g, AccGroupProp.Name);
			return null;
		});
		on("AccGroup.GetBuddyCount", (self, a) -> items(live(a[0])).size());
		on("AccGroup.GetBuddyByIndex", (self, a) -> {
			List<Obj> buddies = items(live(a[0]));
			return buddies.get(index(buddies, (Integer)a[1], 0));
		});
		on("AccGroup.GetBuddyPosition", (self, a) -> items(live(a[0])).indexOf(obj(a[1])));
		on("AccGroup.GetBuddyByName", (self, a) -> buddy(live(a[0]), (String)a[1]));
		on("AccGroup.InsertBuddy", (self, a) -> {
			Obj g = live(a[0]);
			List<Obj> buddies = items(g);
			Obj session = editor(g);
			int at = index(buddies, (Integer)a[2], 1);
			room(g, buddies);
			Object value = live(a[1]).get("value");
			Obj user = value instanceof Obj ? (Obj)value : new Obj("AccUser", session).set("Name", value);
			String name = name(user.get("Name"), "AccBuddyList.MaxBuddyNameLength");
			if (find(buddies, name) != null)
				throw new AccException(AccResult.ACC_E_ALREADY_EXISTS);
			buddies.add(at, user);
			tell(g, "OnBuddyAdded", g, user, 0, AccResult.ACC_S_OK);
			return user;
		});
		on("AccGroup.RemoveBuddy", (self, a) -> {
			Obj g = live(a[0]);
			List<Obj> buddies = items(g);
			editor(g);
			Obj user = buddies.remove(index(buddies, (Integer)a[1], 0));
			tell(g, "OnBuddyRemoved", g, user, AccResult.ACC_S_OK);
			return null;
		});
		on("AccGroup.MoveBuddy", (self, a) -> move(live(a[0]), (Integer)a[1], live(a[0]), (Integer)a[2]));
		// Another account's session that appears offline is not counted as signed on.
		on("AccGroup.GetOnlineCount", (self, a) -> {
			Obj g = live(a[0]);
			Obj list = (Obj)g.get("list");
			String owner = list != null ? list.text("owner") : norm(g.session.text("Identity"));
			return (int)items(g).stream().filter(b -> sessionsOf(b.text("Name")).stream()
				.anyMatch(s -> !s.flag("AppearOffline") || norm(s.text("Identity")).equals(owner))).count();
		});
		on("AccSession.SetAppearOffline", (self, a) -> {
			Obj s = live(a[0]);
			boolean was = s.flag("AppearOffline");
			set(s, "AppearOffline", a[1]);
			if (was != s.flag("AppearOffline") && isOnline(s))
				presence(s);
			return null;
		});

		// Share buddies: the target gets a session of its own holding copies of the groups sent.
		on("AccShareBuddiesManager.Send", (self, a) -> {
			Obj from = online(live(a[0]));
			Obj target = peer((String)a[1]);
			List<Obj> groups = new ArrayList<>(items(live(a[2])));
			List<Obj> copies = new ArrayList<>();
			for (Obj g : groups)
			{
				Obj copy = newGroup(target, g.get("Name"));
				for (Obj b : items(g))
					items(copy).add(new Obj("AccUser", target).set("Name", b.get("Name")));
				copies.add(copy);
			}
			Obj received = secondary(target, copies).set("Sender", from.text("Identity")).set("Reason", a[3]);
			queue(target, "OnNewSecondarySession", received, SHARE_BUDDIES);
			return secondary(from, groups).set("Target", a[1]).set("Reason", a[3]);
		});
		on("AccShareBuddiesSession.GetGroups", (self, a) -> live(a[0]).get("Groups"));
	}

	/** The groups of a list, the buddies of a group, or the objects of a variant. */
	@SuppressWarnings("unchecked")
	static List<Obj> items(Obj o)
	{
		Object items = o.get(o.type.equals("AccBuddyList") ? "groups" : o.type.equals("AccGroup") ? "buddies" : "value");
		return items instanceof List ? (List<Obj>)items : new ArrayList<>();
	}

	/** A new group of the session, of that name, with no buddies and in no list. */
	static Obj newGroup(Obj session, Object name)
	{
		return new Obj("AccGroup", session).set("Name", name).set("buddies", new ArrayList<Obj>());
	}

	/** The index if it lies within the items (or at their end, with extra 1); else ACC_E_BADINDEX. */
	static int index(List<Obj> items, int index, int extra) throws AccException
	{
		if (index < 0 || index >= items.size() + extra)
			throw new AccException(AccResult.ACC_E_BADINDEX);
		return index;
	}

	/** A group or buddy name within the limit of host.properties. */
	static String name(Object value, String limit) throws AccException
	{
		if (!(value instanceof String) || ((String)value).isEmpty())
			throw new AccException(AccResult.ACC_E_INVALIDARG);
		if (((String)value).length() > limit(limit))
			throw new AccException(AccResult.ACC_E_TOO_MUCH_DATA);
		return (String)value;
	}

	/** The group of that name (case aside), other than the one given; null if none. */
	static Obj group(List<Obj> groups, String name, Obj other)
	{
		for (Obj g : groups)
			if (g != other && g.text("Name").equalsIgnoreCase(name))
				return g;
		return null;
	}

	static Obj find(List<Obj> buddies, String name)
	{
		for (Obj b : buddies)
			if (norm(b.text("Name")).equals(norm(name)))
				return b;
		return null;
	}

	/** A buddy of the group looked up by name, counted for the frequent buddies. */
	static Obj buddy(Obj g, String name)
	{
		Obj b = find(items(g), name);
		if (b != null)
			b.set("lookups", b.number("lookups") + 1);
		return b;
	}

	/** A signed-on session of the list's screen name (or the group's own session for a group of no list); else ACC_E_NOT_LOGGED_ON. */
	static Obj editor(Obj o) throws AccException
	{
		Obj list = o.type.equals("AccBuddyList") ? o : (Obj)o.get("list");
		if (list == null)
			return online(o);
		List<Obj> found = sessionsOf(list.text("owner"));
		if (found.isEmpty())
			throw new AccException(AccResult.ACC_E_NOT_LOGGED_ON);
		return found.get(0);
	}

	/** Queues the event for every signed-on session of the list's screen name (a group of no list: its own session). */
	static void tell(Obj o, String event, Object... args)
	{
		Obj list = o.type.equals("AccBuddyList") ? o : (Obj)o.get("list");
		if (list == null)
			queue(o.session, event, args);
		else
			for (Obj s : sessionsOf(list.text("owner")))
				queue(s, event, args);
	}

	/** Fails with ACC_E_TOO_MANY_ITEMS where one more buddy in the group would pass a limit. */
	static void room(Obj g, List<Obj> buddies) throws AccException
	{
		int all = 0;
		Obj list = (Obj)g.get("list");
		for (Obj each : list == null ? List.of(g) : items(list))
			all += items(each).size();
		if (buddies.size() >= limit("AccBuddyList.MaxBuddyCountPerGroup") || all >= limit("AccBuddyList.MaxBuddyCount"))
			throw new AccException(AccResult.ACC_E_TOO_MANY_ITEMS);
	}

	/** Moves a buddy within a group or to another one. */
	static Object move(Obj from, int fromIndex, Obj to, int toIndex) throws AccException
	{
		editor(from);
		List<Obj> source = items(from), target = items(to);
		Obj user = source.get(index(source, fromIndex, 0));
		index(target, toIndex, from == to ? 0 : 1);
		if (from != to)
		{
			if (target.size() >= limit("AccBuddyList.MaxBuddyCountPerGroup"))
				throw new AccException(AccResult.ACC_E_TOO_MANY_ITEMS);
			if (find(target, user.text("Name")) != null)
				throw new AccException(AccResult.ACC_E_ALREADY_EXISTS);
		}
		source.remove(fromIndex);
		target.add(toIndex, user);
		tell(from, "OnBuddyMoved", user, from, fromIndex, to, toIndex, AccResult.ACC_S_OK);
		return null;
	}

	/** Tells each group that holds the session's screen name that its online count may have changed. */
	static void presence(Obj session)
	{
		List<Obj> all;
		synchronized (lists)
		{
			all = new ArrayList<>(lists.values());
		}
		for (Obj list : all)
			for (Obj g : items(list))
				if (find(items(g), session.text("Identity")) != null)
					tell(g, "OnGroupChange", g, AccGroupProp.OnlineCount);
	}

	/** A new share buddies session of the session, holding the groups, recorded with its secondary sessions. */
	static Obj secondary(Obj session, List<Obj> groups)
	{
		Obj o = new Obj("AccShareBuddiesSession", session).set("Groups", groups);
		Settings.addSecondary(session, o, SHARE_BUDDIES);
		return o;
	}
}
