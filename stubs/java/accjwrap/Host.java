/*
 * Stand-in for the native accjwrap library: the Java host that the C bridge of
 * stubs/native/accjwrap.c calls for every native method of com.garrobex.acc. It plays the client
 * core and its servers for the sessions of this process, with the accounts, folders and figures of
 * stubs/host.properties, or of the file that the system property accjwrap.host names.
 */
package accjwrap;

import com.garrobex.acc.AccBase;
import com.garrobex.acc.AccEnum;
import com.garrobex.acc.AccEvents;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public final class Host
{
	public static final String PACKAGE = "com.garrobex.acc";

	/** A call that the host answers with behaviour of its own: the wrapper (or its class) and the call's arguments. */
	public interface Call
	{
		Object run(Object self, Object[] args) throws Exception;
	}

	/** A native object: its type (the wrapper's class name), its properties, and the session it belongs to. */
	public static final class Obj
	{
		public final String type;
		public final Map<String, Object> props = Collections.synchronizedMap(new HashMap<>());
		public Obj session;
		long handle;
		int refs;

		public Obj(String type, Obj session)
		{
			this.type = type;
			this.session = session;
		}

		public Object get(String name)
		{
			return props.get(name);
		}

		public Obj set(String name, Object value)
		{
			props.put(name, value);
			return this;
		}

		public String text(String name)
		{
			Object value = props.get(name);
			return value == null ? null : value.toString();
		}

		public int number(String name)
		{
			Object value = props.get(name);
			return value instanceof Number ? ((Number)value).intValue() : 0;
		}

		public boolean flag(String name)
		{
			return Boolean.TRUE.equals(props.get(name));
		}
	}

	/** A queued event for a session's listener, or a step of the host's own work, run by AccSession.pump. */
	public static final class Entry
	{
		public final Obj session;
		public final String event;
		public final Object[] args;
		final Runnable task;

		Entry(Obj session, String event, Object[] args, Runnable task)
		{
			this.session = session;
			this.event = event;
			this.args = args;
			this.task = task;
		}
	}

	static final Properties config = new Properties();
	static final List<Method> methods = new ArrayList<>();
	static final Map<String, Call> calls = new HashMap<>();
	static final Map<Long, Obj> handles = new HashMap<>();
	static final ArrayDeque<Entry> events = new ArrayDeque<>();
	static final List<Obj> sessions = Collections.synchronizedList(new ArrayList<>());
	static long nextHandle = 1;

	static
	{
		String file = System.getProperty("accjwrap.host", "stubs/host.properties");
		try (InputStream in = new FileInputStream(file))
		{
			config.load(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("accjwrap host: cannot read " + file, e);
		}
		Sessions.register();
		Settings.register();
		Buddies.register();
		Messages.register();
		Transfers.register();
		Security.register();
		Directory.register();
	}

	private Host()
	{
	}

	/** Lists every native method of the package's classes: class, name and JNI signature for each. */
	public static Object[] natives() throws Exception
	{
		ClassLoader loader = Host.class.getClassLoader();
		Class<?> base = Class.forName(PACKAGE + ".AccBase", false, loader);
		Path where = Paths.get(base.getProtectionDomain().getCodeSource().getLocation().toURI());
		String folder = PACKAGE.replace('.', '/') + "/";
		List<String> names = new ArrayList<>();
		if (Files.isDirectory(where))
		{
			for (String file : where.resolve(folder).toFile().list())
				names.add(file);
		}
		else
		{
			try (JarFile jar = new JarFile(where.toFile()))
			{
				jar.stream().map(ZipEntry::getName)
					.filter(n -> n.startsWith(folder) && n.indexOf('/', folder.length()) < 0)
					.forEach(n -> names.add(n.substring(folder.length())));
			}
		}
		Collections.sort(names);
		List<Object> list = new ArrayList<>();
		for (String name : names)
		{
			if (!name.endsWith(".class"))
				continue;
			Class<?> c = Class.forName(PACKAGE + "." + name.substring(0, name.length() - 6), false, loader);
			for (Method m : c.getDeclaredMethods())
			{
				if (!Modifier.isNative(m.getModifiers()))
					continue;
				methods.add(m);
				StringBuilder sig = new StringBuilder("(");
				for (Class<?> p : m.getParameterTypes())
					sig.append(descriptor(p));
				list.add(c);
				list.add(m.getName());
				list.add(sig.append(')').append(descriptor(m.getReturnType())).toString());
			}
		}
		return list.toArray();
	}

	private static String descriptor(Class<?> c)
	{
		if (c.isArray())
			return c.getName().replace('.', '/');
		if (c.isPrimitive())
			return String.valueOf("JIZVBCSFD".charAt(List.of(long.class, int.class, boolean.class, void.class,
				byte.class, char.class, short.class, float.class, double.class).indexOf(c)));
		return "L" + c.getName().replace('.', '/') + ";";
	}

	/** Every native call of the package arrives here from the bridge. */
	public static Object invoke(int id, Object self, Object[] args) throws Exception
	{
		Method m = methods.get(id);
		Call call = calls.get(m.getDeclaringClass().getSimpleName() + "." + m.getName());
		if (call == null)
			call = calls.get("*." + m.getName());
		Object result = call != null ? call.run(self, args) : generic(m, self, args);
		return out(result, m.getReturnType());
	}

	/** Gives the calls that a wrapper class (or "*" for any) makes to the method name. */
	public static void on(String key, Call call)
	{
		calls.put(key, call);
	}

	// The generic rules: Destroy, GetX and SetX.
	private static Object generic(Method m, Object self, Object[] args) throws Exception
	{
		String name = m.getName();
		Class<?>[] params = m.getParameterTypes();
		if (name.equals("Destroy"))
		{
			release((Long)args[0]);
			return null;
		}
		if (params.length == 1 && params[0] == long.class && name.startsWith("Get"))
			return property(live(args[0]), name.substring(3));
		if (params.length == 2 && params[0] == long.class && name.startsWith("Set"))
		{
			set(live(args[0]), name.substring(3), in(args[1], params[1]));
			return null;
		}
		throw new AccException(AccResult.ACC_E_NOTIMPL);
	}

	/** A property's value, else the figure that host.properties gives for Type.Name, else null. */
	public static Object property(Obj o, String name)
	{
		if (o.props.containsKey(name))
			return o.props.get(name);
		return conf(o.type + "." + name);
	}

	/** Stores a property and queues the change event that AccEvents has for it. */
	public static void set(Obj o, String name, Object value)
	{
		o.props.put(name, value);
		changed(o, name);
	}

	/** Queues the change event of the object's kind, where AccEvents has one and the property is among its ids. */
	public static void changed(Obj o, String name)
	{
		Obj session = o.type.equals("AccSession") ? o : o.session;
		if (session == null)
			return;
		switch (o.type)
		{
		case "AccSession":
			change(session, "OnSessionChange", prop(com.garrobex.acc.AccSessionProp.class, name));
			break;
		case "AccGroup":
			change(session, "OnGroupChange", o, prop(com.garrobex.acc.AccGroupProp.class, name));
			break;
		case "AccBuddyList":
			change(session, "OnBuddyListChange", o, prop(com.garrobex.acc.AccBuddyListProp.class, name));
			break;
		default:
			break;
		}
	}

	/** Queues the change event, whose last argument is the property's id: none where the enum has no such name. */
	private static void change(Obj session, String event, Object... args)
	{
		if (args[args.length - 1] != null)
			queue(session, event, args);
	}

	private static <E extends Enum<E>> E prop(Class<E> type, String name)
	{
		for (E e : type.getEnumConstants())
			if (e.name().equals(name))
				return e;
		return null;
	}

	// Values into and out of the host.

	/** The host value of an argument: a long handle argument becomes its object, a wrapper its object. */
	static Object in(Object arg, Class<?> type)
	{
		if (type == long.class)
			return obj(arg);
		if (arg instanceof AccBase)
			return obj(handleOf((AccBase)arg));
		return arg;
	}

	/** Converts a host value to what the native method returns. */
	static Object out(Object value, Class<?> type) throws Exception
	{
		if (type == void.class)
			return null;
		if (value instanceof String && type.isPrimitive())
			value = parse((String)value, type);
		if (type == long.class)
		{
			if (value instanceof Obj)
				return handle((Obj)value);
			if (value instanceof Date)
				return ((Date)value).getTime();
		}
		if (type == int.class && value instanceof AccEnum)
			return ((AccEnum)value).value();
		if (type == long[].class && all(value, Obj.class))
		{
			List<?> list = (List<?>)value;
			long[] result = new long[list.size()];
			for (int i = 0; i < result.length; i++)
				result[i] = handle((Obj)list.get(i));
			return result;
		}
		if (type == String[].class && all(value, String.class))
			return ((List<?>)value).toArray(new String[0]);
		if (type == byte[].class && value instanceof String)
			return ((String)value).getBytes("UTF-8");
		if (type == String.class && value != null && !(value instanceof String))
			return value.toString();
		if (type.isArray() && AccBase.class.isAssignableFrom(type.getComponentType()) && all(value, Obj.class))
			return wrapAll((List<?>)value, type.getComponentType());
		// What fits the return type goes back as it is; nothing else is handed back.
		if (type.isPrimitive())
			return (type == boolean.class ? Boolean.class : Number.class).isInstance(value) ? value : null;
		return type.isInstance(value) ? value : null;
	}

	/** Whether the value is a list of that type's objects alone. */
	private static boolean all(Object value, Class<?> type)
	{
		return value instanceof List && ((List<?>)value).stream().allMatch(type::isInstance);
	}

	private static Object parse(String text, Class<?> type)
	{
		if (type == boolean.class)
			return Boolean.parseBoolean(text.trim());
		if (type == int.class)
			return Integer.decode(text.trim());
		return Long.decode(text.trim());
	}

	// The handle table. Destroy also comes from the finalizer thread.

	/** A handle to the object, one more reference to it; 0 for null. */
	public static long handle(Obj o)
	{
		if (o == null)
			return 0;
		synchronized (handles)
		{
			if (o.refs == 0 || handles.get(o.handle) != o)
			{
				o.handle = nextHandle++;
				o.refs = 0;
				handles.put(o.handle, o);
			}
			o.refs++;
			return o.handle;
		}
	}

	/** The object of a handle (a Long), or null. */
	public static Obj obj(Object handle)
	{
		synchronized (handles)
		{
			return handles.get(handle);
		}
	}

	/** The object of a handle; a handle that names none ends in ACC_E_HANDLE. */
	public static Obj live(Object handle) throws AccException
	{
		Obj o = obj(handle);
		if (o == null)
			throw new AccException(AccResult.ACC_E_HANDLE);
		return o;
	}

	static void release(long handle)
	{
		synchronized (handles)
		{
			Obj o = handles.get(handle);
			if (o != null && --o.refs <= 0)
				handles.remove(handle);
		}
	}

	/** The handle that a wrapper holds. */
	public static long handleOf(AccBase wrapper)
	{
		try
		{
			Field f = AccBase.class.getDeclaredField("handle");
			f.setAccessible(true);
			return f.getLong(wrapper);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** A new owning wrapper of the object: of its own class where that fits the type wanted, else of that type. */
	public static Object wrap(Obj o, Class<?> want)
	{
		if (o == null)
			return null;
		try
		{
			Class<?> c = Class.forName(PACKAGE + "." + o.type);
			if (!want.isAssignableFrom(c))
				c = want;
			Constructor<?> k = c.getDeclaredConstructor(long.class, boolean.class);
			k.setAccessible(true);
			return k.newInstance(handle(o), true);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static Object wrapAll(List<?> list, Class<?> component)
	{
		Object array = Array.newInstance(component, list.size());
		for (int i = 0; i < list.size(); i++)
			Array.set(array, i, wrap((Obj)list.get(i), component));
		return array;
	}

	// The settings.

	public static String conf(String key)
	{
		return config.getProperty(key);
	}

	public static String conf(String key, String otherwise)
	{
		return config.getProperty(key, otherwise);
	}

	public static int limit(String key)
	{
		return Integer.parseInt(conf(key, "0").trim());
	}

	/** A screen name as the host compares it: no spaces, lower case. */
	public static String norm(String screenName)
	{
		return screenName == null ? "" : screenName.replace(" ", "").toLowerCase();
	}

	/** One of the account's settings, account.NAME.FIELD. */
	public static String account(String screenName, String field)
	{
		return conf("account." + norm(screenName) + "." + field);
	}

	// Sessions.

	public static final int OFFLINE = 0, CONNECTING = 100, ONLINE = 500, PAUSED = 700;

	public static boolean isOnline(Obj session)
	{
		int state = session.number("State");
		return state == ONLINE || state == PAUSED;
	}

	/** A call that needs the server throws ACC_E_NOT_LOGGED_ON while its session is not Online. */
	public static Obj online(Obj o) throws AccException
	{
		Obj session = o.type.equals("AccSession") ? o : o.session;
		if (session == null || !isOnline(session))
			throw new AccException(AccResult.ACC_E_NOT_LOGGED_ON);
		return session;
	}

	/** The signed-on sessions of a screen name. */
	public static List<Obj> sessionsOf(String screenName)
	{
		List<Obj> found = new ArrayList<>();
		synchronized (sessions)
		{
			for (Obj s : sessions)
				if (isOnline(s) && norm(s.text("Identity")).equals(norm(screenName)))
					found.add(s);
		}
		return found;
	}

	/** The first signed-on session of a screen name; none ends in ACC_E_USER_NOT_LOGGED_ON. */
	public static Obj peer(String screenName) throws AccException
	{
		List<Obj> found = sessionsOf(screenName);
		if (found.isEmpty())
			throw new AccException(AccResult.ACC_E_USER_NOT_LOGGED_ON);
		return found.get(0);
	}

	// The event queue, delivered by AccSession.pump on the caller's thread.

	/** Queues an event for the session's listener; its arguments are host values, converted on delivery. */
	public static void queue(Obj session, String event, Object... args)
	{
		add(new Entry(session, event, args, null));
	}

	/** Queues a step of the host's own work, run in turn by pump. */
	public static void later(Obj session, Runnable task)
	{
		add(new Entry(session, null, null, task));
	}

	private static void add(Entry e)
	{
		synchronized (events)
		{
			events.add(e);
			events.notifyAll();
		}
	}

	/** Drops the queued entries that match. */
	public static void drop(Predicate<Entry> which)
	{
		synchronized (events)
		{
			events.removeIf(which);
		}
	}

	/** 0 delivers what is queued, -1 waits until something is, t > 0 waits at most t ms. */
	static void pump(int timeout) throws Exception
	{
		long end = System.currentTimeMillis() + timeout;
		synchronized (events)
		{
			while (events.isEmpty() && timeout != 0)
			{
				long wait = timeout < 0 ? 0 : end - System.currentTimeMillis();
				if (timeout > 0 && wait <= 0)
					break;
				events.wait(wait);
			}
		}
		for (;;)
		{
			Entry e;
			synchronized (events)
			{
				e = events.poll();
			}
			if (e == null)
				return;
			if (e.task != null)
				e.task.run();
			else
				deliver(e);
		}
	}

	private static void deliver(Entry e) throws Exception
	{
		AccEvents listener = (AccEvents)e.session.get("listener");
		Object sender = e.session.get("caller");
		if (listener == null)
			return;
		for (Method m : AccEvents.class.getMethods())
		{
			if (!m.getName().equals(e.event))
				continue;
			Class<?>[] params = m.getParameterTypes();
			Object[] args = new Object[params.length];
			args[0] = sender;
			for (int i = 1; i < params.length; i++)
			{
				Object v = e.args[i - 1];
				if (v instanceof Obj)
					v = wrap((Obj)v, params[i]);
				else if (v instanceof List && params[i].isArray())
					v = AccBase.class.isAssignableFrom(params[i].getComponentType())
						? wrapAll((List<?>)v, params[i].getComponentType())
						: ((List<?>)v).toArray((Object[])Array.newInstance(params[i].getComponentType(), 0));
				args[i] = v;
			}
			try
			{
				m.invoke(listener, args);
			}
			catch (InvocationTargetException x)
			{
				if (x.getCause() instanceof Exception)
					throw (Exception)x.getCause();
				throw (Error)x.getCause();
			}
			return;
		}
		throw new IllegalArgumentException("no event " + e.event);
	}
}
