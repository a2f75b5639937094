/*
 * Stand-in for the native accjwrap library (see Host): session settings, presence, bart items, the preferences hook, secondary sessions and instances.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccBartItemProp;
import com.garrobex.acc.AccBase;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccPreferencesHook;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySessionServiceId;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionProp;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Settings
{
	/** The idle figures, in the order of idle(): threshold, seconds since activity, seconds remaining, idle. */
	static final String[] IDLE = { "SecondsOfInactivityBeforeIdleState", "SecondsSinceUserActivity",
		"SecondsRemainingUntilIdleState", "UserIdle" };
	/** The manager class of each secondary service id. */
	static final Map<Integer, String> MANAGERS = Map.of(AccSecondarySessionServiceId.AudioVideo.value(), "AccAvManager",
		AccSecondarySessionServiceId.FileXfer.value(), "AccFileXferManager",
		AccSecondarySessionServiceId.FileSharing.value(), "AccFileSharingManager",
		AccSecondarySessionServiceId.ShareBuddies.value(), "AccShareBuddiesManager");
	static final AtomicInteger instances = new AtomicInteger();

	private Settings()
	{
	}

	static void register()
	{
		// A session keeps one slot per AccSessionProp name: the named GetX/SetX (generic or
		// registered here) and GetProperty/SetProperty reach the same one.
		on("AccSession.GetProperty", (self, a) -> toVariant(read("AccSession", self, a[0], name((Integer)a[1]))));
		on("AccSession.SetProperty", (self, a) -> {
			Obj s = live(a[0]);
			String name = name((Integer)a[1]);
			Class<?> type = setterType(name);
			if (type == null)
				throw new AccException(AccResult.ACC_E_READ_ONLY);
			Object value = fromVariant(live(a[2]), type);
			Call put = calls.get("AccSession.Set" + name);
			if (put != null)
				put.run(self, new Object[] { a[0], value });
			else
				set(s, name, value);
			return null;
		});
		// An alias (MaxUserLookups, MaxChatSessions) reads the slot of the first name of its id.
		for (AccSessionProp p : AccSessionProp.values())
		{
			AccSessionProp first = p == AccSessionProp.UNKNOWNVALUE ? p : AccSessionProp.intToEnum(p.value());
			if (first != p)
				on("AccSession.Get" + p.name(), (self, a) -> property(live(a[0]), first.name()));
		}
		on("AccSession.GetPause", (self, a) -> live(a[0]).number("State") == PAUSED);

		// Profile and away message: an AccIm, kept as a copy of the one set; an empty one until then.
		for (String name : new String[] { "Profile", "AwayMessage" })
		{
			on("AccSession.Get" + name, (self, a) -> {
				Obj s = live(a[0]);
				Object im = property(s, name);
				return im != null ? im : new Obj("AccIm", s);
			});
			on("AccSession.Set" + name, (self, a) -> {
				Obj s = live(a[0]);
				Obj im = ref(a[1], "AccIm");
				int max = number(property(s, "Max" + name + "Length"));
				if (im != null && im.text("Text") != null && max > 0 && im.text("Text").length() > max)
					throw new AccException(AccResult.ACC_E_TOO_MUCH_DATA);
				set(s, name, copy(im));
				return null;
			});
		}

		on("AccSession.AddCapabilities", (self, a) -> capabilities(live(a[0]), live(a[1]), true));
		on("AccSession.RemoveCapabilities", (self, a) -> capabilities(live(a[0]), live(a[1]), false));
		on("AccSession.GetCapabilities", (self, a) -> {
			Object list = live(a[0]).get("Capabilities");
			return list == null ? List.of() : list;
		});

		// The idle figures, derived from the threshold and the time of the last activity.
		for (int i = 0; i < IDLE.length; i++)
		{
			int which = i;
			on("AccSession.Get" + IDLE[i], (self, a) -> {
				int v = idle(live(a[0]), System.currentTimeMillis())[which];
				return which == 3 ? (Object)(v == 1) : (Object)v;
			});
			if (which < 3)
				on("AccSession.Set" + IDLE[i], (self, a) -> {
					setIdle(live(a[0]), which, (Integer)a[1]);
					return null;
				});
		}

		// Bart items: the data, an id that is its digest, a MIME type guessed from it.
		on("AccSession.CreateBartItem", (self, a) -> new Obj("AccBartItem", live(a[0]))
			.set("BartItemType", a[1]).set("Name", a[2]).set("Official", false));
		on("AccBartItem.SetDataObject", (self, a) -> {
			data(live(a[0]), a[1] == null ? null : live(handleOf((AccBase)a[1])).get("value"));
			return null;
		});
		on("AccBartItem.GetDataObject", (self, a) -> Sessions.variant(live(a[0]).get("Data")));
		// A requested property comes back in a result event, as a variant of what its getter gives.
		on("AccBartItem.RequestProperty", (self, a) -> {
			Obj item = live(a[0]);
			AccBartItemProp p = AccBartItemProp.intToEnum((Integer)a[1]);
			if (p == AccBartItemProp.UNKNOWNVALUE)
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			Obj value = toVariant(read("AccBartItem", self, a[0], p.name()));
			int id = Directory.requests.incrementAndGet();
			queue(item.session, "OnBartItemRequestPropertyResult", item, p, id, AccResult.ACC_S_OK, value);
			return id;
		});
		// The session's bart slots (AccSessionProp 10000 + the bart type) keep a copy of the item set;
		// another session reads the one that a signed-on session of the screen name has set.
		for (AccSessionProp p : AccSessionProp.values())
		{
			if (p == AccSessionProp.UNKNOWNVALUE || p.value() < 10000)
				continue;
			on("AccSession.Set" + p.name(), (self, a) -> {
				Obj item = ref(a[1], "AccBartItem");
				if (item != null && item.number("BartItemType") != p.value() - 10000)
					throw new AccException(AccResult.ACC_E_TYPEMISMATCH);
				set(live(a[0]), p.name(), copy(item));
				return null;
			});
		}
		on("AccSession.GetBartCacheManager", (self, a) -> manager(live(a[0]), "BartCacheManager", "AccBartCacheManager"));
		on("AccBartCacheManager.GetItemByUserName", (self, a) -> {
			online(live(a[0]));
			String slot = AccSessionProp.intToEnum(10000 + (Integer)a[1]).name();
			for (Obj s : sessionsOf((String)a[2]))
				if (s.get(slot) != null)
					return s.get(slot);
			return peer((String)a[2]).get(slot);
		});

		// The preferences hook.
		on("AccPreferencesHook.Create", (self, a) -> new Obj("AccPreferencesHook", null).set("hook", self));
		on("AccSession.SetPrefsHook", (self, a) -> {
			Obj s = live(a[0]);
			Obj hook = obj(a[1]);
			if (hook == null)
				s.props.remove("prefsHook");
			else
				s.set("prefsHook", hook);
			return null;
		});
		on("AccSession.GetIpAddress", (self, a) -> preference(live(a[0]), "ServerAddress"));
		on("AccSession.GetPort", (self, a) -> preference(live(a[0]), "ServerPort"));

		// Secondary sessions, managers, instances, upgrade info.
		on("AccSession.CreateImSession", (self, a) -> {
			Obj s = live(a[0]);
			Obj im = new Obj("AccImSession", s).set("Name", a[1]).set("Type", a[2]);
			addSecondary(s, im, AccSecondarySessionServiceId.Im.value());
			return im;
		});
		on("AccSession.CreateChatSession", (self, a) -> {
			Obj s = online(live(a[0]));
			Obj chat = new Obj("AccImSession", s).set("Invitation", a[1]).set("Exchange", a[2]).set("MaxUsers", a[3]);
			addSecondary(s, chat, AccSecondarySessionServiceId.Im.value());
			return chat;
		});
		on("AccSession.GetSecondarySessions", (self, a) -> {
			List<Obj> found = new ArrayList<>();
			List<Obj> all = secondaries(live(a[0]));
			synchronized (all)
			{
				for (Obj o : all)
					if (a[1].equals(o.get("serviceId")))
						found.add(o);
			}
			return Sessions.variant(found);
		});
		on("AccSession.GetSecondaryManager", (self, a) -> {
			String type = MANAGERS.get((Integer)a[1]);
			if (type == null)
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			return Sessions.variant(manager(live(a[0]), type, type));
		});
		on("AccSession.GetStoredImManager", (self, a) -> manager(live(a[0]), "StoredImManager", "AccStoredImManager"));
		on("AccSession.GetInstanceId", (self, a) -> instanceId(live(a[0])));
		on("AccSession.GetOtherInstances", (self, a) -> {
			Obj s = online(live(a[0]));
			List<Obj> others = new ArrayList<>();
			for (Obj other : sessionsOf(s.text("Identity")))
				if (other != s)
					others.add(new Obj("AccInstance", s).set("InstanceId", instanceId(other)).set("Identity", other.text("Identity")));
			return Sessions.variant(others);
		});
		on("AccSession.GetUpgradeInfo", (self, a) -> upgrade(online(live(a[0])), "release"));
		on("AccSession.GetBetaUpgradeInfo", (self, a) -> upgrade(online(live(a[0])), "beta"));
		on("AccSession.GetUpgradeRecommended", (self, a) -> {
			Obj s = online(live(a[0]));
			String release = conf("upgrade.release.version");
			return release != null && older((Obj)s.get("ClientInfo"), release.trim().split("\\."));
		});
	}

	// Properties and variants.

	/** The AccSessionProp name of a property id; an unknown id ends in ACC_E_INVALIDARG. */
	private static String name(int id) throws AccException
	{
		AccSessionProp p = AccSessionProp.intToEnum(id);
		if (p == AccSessionProp.UNKNOWNVALUE)
			throw new AccException(AccResult.ACC_E_INVALIDARG);
		return p.name();
	}

	/** A property of the object of a handle, through the type's registered getter GetName where it has one, else from its slot. */
	private static Object read(String type, Object self, Object handle, String name) throws Exception
	{
		Call get = calls.get(type + ".Get" + name);
		return get != null ? get.run(self, new Object[] { handle }) : property(live(handle), name);
	}

	/** The value type of the session's native setter SetName, or null when it has none (read only). */
	private static Class<?> setterType(String name)
	{
		for (Method m : AccSession.class.getDeclaredMethods())
			if (Modifier.isNative(m.getModifiers()) && m.getName().equals("Set" + name) && m.getParameterCount() == 2)
				return m.getParameterTypes()[1];
		return null;
	}

	/** A slot's value as a variant: objects, lists and strings as they are, numbers and flags as text. */
	private static Obj toVariant(Object v)
	{
		if (v instanceof Obj && ((Obj)v).type.equals("AccVariant"))
			return (Obj)v;
		if (v instanceof List)
			return Sessions.variant(new ArrayList<>((List<?>)v));
		if (v == null || v instanceof String || v instanceof Obj || v instanceof byte[])
			return Sessions.variant(v);
		return Sessions.variant(v.toString());
	}

	/**
	 * A variant's value as the setter's type wants it: for an object slot the object it holds, else the
	 * variant itself (credentials); text that does not fit a number or flag ends in ACC_E_TYPEMISMATCH.
	 */
	private static Object fromVariant(Obj variant, Class<?> type) throws AccException
	{
		Object v = variant.get("value");
		if (type == long.class)
			return v instanceof Obj ? v : variant;
		if (type.isArray() && (v == null || v instanceof Obj))
			return v == null ? List.of() : List.of(v);
		if (type.isArray() && v instanceof List && ((List<?>)v).stream().allMatch(o -> o instanceof Obj))
			return v;
		String text = v instanceof byte[] ? new String((byte[])v, StandardCharsets.UTF_8) : v == null ? null : v.toString();
		if (type == String.class)
			return text;
		if (text != null && type == boolean.class && (text.trim().equalsIgnoreCase("true") || text.trim().equalsIgnoreCase("false")))
			return Boolean.parseBoolean(text.trim());
		try
		{
			if (text != null && type == int.class)
				return Integer.decode(text.trim());
		}
		catch (NumberFormatException e)
		{
			// falls through to the mismatch
		}
		throw new AccException(AccResult.ACC_E_TYPEMISMATCH);
	}

	/** A number held as a Number or as text (a figure of host.properties); 0 for neither. */
	static int number(Object v)
	{
		if (v instanceof Number)
			return ((Number)v).intValue();
		return v == null ? 0 : Integer.parseInt(v.toString().trim());
	}

	/** The object of a handle argument (or the object itself, from SetProperty); one of another type ends in ACC_E_TYPEMISMATCH. */
	private static Obj ref(Object arg, String type) throws AccException
	{
		Obj o = arg instanceof Obj ? (Obj)arg : obj(arg);
		if (o != null && !o.type.equals(type))
			throw new AccException(AccResult.ACC_E_TYPEMISMATCH);
		return o;
	}

	/** A copy of an object and its properties, so later changes to the original leave the copy alone. */
	private static Obj copy(Obj o)
	{
		if (o == null)
			return null;
		Obj c = new Obj(o.type, o.session);
		synchronized (o.props)
		{
			c.props.putAll(o.props);
		}
		return c;
	}

	// Presence.

	private static Object capabilities(Obj s, Obj variant, boolean add)
	{
		List<String> list = new ArrayList<>();
		Object now = s.get("Capabilities");
		if (now != null)
			for (Object c : (List<?>)now)
				list.add(c.toString());
		Object given = variant.get("value");
		if (given instanceof List)
		{
			for (Object c : (List<?>)given)
			{
				String capability = c.toString();
				boolean known = list.stream().anyMatch(k -> k.equalsIgnoreCase(capability));
				if (add && !known)
					list.add(capability);
				if (!add)
					list.removeIf(k -> k.equalsIgnoreCase(capability));
			}
		}
		set(s, "Capabilities", list);
		return null;
	}

	/** The idle figures at the time now: threshold, seconds since activity, seconds remaining, idle (1). */
	private static int[] idle(Obj s, long now)
	{
		int threshold = number(property(s, IDLE[0]));
		Object at = s.get("activeAt");
		if (at == null)
			at = s.get("onlineSince");
		int since = at == null ? 0 : (int)((now - (Long)at) / 1000);
		return new int[] { threshold, since, Math.max(0, threshold - since), since >= threshold ? 1 : 0 };
	}

	/** Sets one idle figure (0 threshold, 1 since, 2 remaining) and queues a change for it and for each figure it moved. */
	private static void setIdle(Obj s, int which, int value) throws AccException
	{
		if (value < 0)
			throw new AccException(AccResult.ACC_E_INVALIDARG);
		long now = System.currentTimeMillis();
		int[] before = idle(s, now);
		if (which == 0)
			s.set(IDLE[0], value);
		else
			s.set("activeAt", now - 1000L * (which == 1 ? value : Math.max(0, before[0] - value)));
		int[] after = idle(s, now);
		for (int i = 0; i < IDLE.length; i++)
			if (i == which || before[i] != after[i])
				changed(s, IDLE[i]);
	}

	// Bart items.

	/** Sets an item's data (text or bytes) with the id, hex id and MIME type derived from it. */
	private static void data(Obj item, Object value) throws Exception
	{
		if (value != null && !(value instanceof String) && !(value instanceof byte[]))
			throw new AccException(AccResult.ACC_E_TYPEMISMATCH);
		if (value == null)
		{
			for (String name : new String[] { "Data", "Id", "IdHex", "MimeType" })
				item.props.remove(name);
			return;
		}
		byte[] data = value instanceof String ? ((String)value).getBytes(StandardCharsets.UTF_8) : (byte[])value;
		byte[] digest = MessageDigest.getInstance("MD5").digest(data);
		String mime = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
		if (mime == null)
		{
			try
			{
				StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data));
				mime = "text/plain";
			}
			catch (CharacterCodingException e)
			{
				mime = "application/octet-stream";
			}
		}
		item.set("Data", data).set("Id", Base64.getEncoder().encodeToString(digest))
			.set("IdHex", HexFormat.of().formatHex(digest)).set("MimeType", mime);
	}

	// Preferences.

	/**
	 * A preference of the session that the object belongs to: its preferences hook's getValue, else
	 * the hook's getDefaultValue, else prefs.NAME of host.properties (null when none gives it).
	 */
	static String preference(Obj session, String name)
	{
		Obj s = session == null || session.type.equals("AccSession") ? session : session.session;
		Obj hook = s == null ? null : (Obj)s.get("prefsHook");
		if (hook != null)
		{
			AccPreferencesHook h = (AccPreferencesHook)hook.get("hook");
			String value = h.getValue(name);
			if (value == null)
				value = h.getDefaultValue(name);
			if (value != null)
				return value;
		}
		return conf("prefs." + name);
	}

	// Secondary sessions, managers, instances.

	/** The secondary sessions of a session, each with its service id, in the order they came. */
	@SuppressWarnings("unchecked")
	static List<Obj> secondaries(Obj session)
	{
		return (List<Obj>)session.props.computeIfAbsent("secondary", k -> Collections.synchronizedList(new ArrayList<Obj>()));
	}

	/** Adds a secondary session (an Obj of any secondary session type) to the session's list, with its service id. */
	static void addSecondary(Obj session, Obj secondary, int serviceId)
	{
		secondary.set("serviceId", serviceId);
		secondaries(session).add(secondary);
	}

	/** The session's one object of a kind, kept in the named slot, made on first use. */
	static Obj manager(Obj s, String slot, String type)
	{
		synchronized (s.props)
		{
			Obj m = (Obj)s.get(slot);
			if (m == null)
				s.set(slot, m = new Obj(type, s));
			return m;
		}
	}

	/** The session's instance id, given on first use, distinct for every session. */
	static int instanceId(Obj s)
	{
		synchronized (s.props)
		{
			if (s.get("InstanceId") == null)
				s.set("InstanceId", instances.incrementAndGet());
			return s.number("InstanceId");
		}
	}

	/** The upgrade that the server offers (kind release or beta), from host.properties; null when none. */
	private static Obj upgrade(Obj s, String kind)
	{
		String version = conf("upgrade." + kind + ".version");
		return version == null ? null
			: new Obj("AccUpgradeInfo", s).set("Version", version.trim()).set("Url", conf("upgrade." + kind + ".url"));
	}

	/** Whether the client info's version (major.minor.point.build) is older than the version given. */
	private static boolean older(Obj clientInfo, String[] version)
	{
		String[] parts = { "MajorVersion", "MinorVersion", "PointVersion", "BuildNumber" };
		for (int i = 0; i < parts.length && i < version.length; i++)
		{
			int mine = clientInfo == null ? 0 : number(property(clientInfo, parts[i]));
			int theirs = Integer.parseInt(version[i]);
			if (mine != theirs)
				return mine < theirs;
		}
		return false;
	}
}
