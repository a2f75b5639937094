package acctests;

import com.garrobex.acc.AccEvents;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionState;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** A caller's listener that records the events it gets, and may act on some of them. */
public final class Recorder
{
	public record Event(String name, Object[] args)
	{
		public Object arg(int i)
		{
			// The args array is null for an event with no arguments, so arg then throws.
			return args[i];
		}
	}

	public final List<Event> events = new ArrayList<>();
	private final Map<String, Consumer<Object[]>> actions = new HashMap<>();
	public final AccEvents listener = (AccEvents)Proxy.newProxyInstance(AccEvents.class.getClassLoader(),
		new Class<?>[] { AccEvents.class }, (proxy, m, a) -> {
			// Object's equals, hashCode and toString are answered here, so they are neither
			// recorded as events nor passed to an action.
			if (m.getDeclaringClass() == Object.class)
				return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
			// The event is recorded before its action runs, so an action that reads events sees
			// the current one.
			events.add(new Event(m.getName(), a));
			Consumer<Object[]> action = actions.get(m.getName());
			if (action != null)
				action.accept(a);
			// Null suits only void or object returns. A primitive return type would make the proxy
			// throw.
			return null;
		});

	/** Acts on each event of that name as it is delivered. */
	public void when(String event, Consumer<Object[]> action)
	{
		// One action per event name: a later call replaces the earlier action.
		actions.put(event, action);
	}

	public List<Event> all(String name)
	{
		return events.stream().filter(e -> e.name().equals(name)).toList();
	}

	public Event last(String name)
	{
		List<Event> found = all(name);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** A new session with this recorder as its listener, signed on and pumped until the sign-on ends. */
	public AccSession signOn(String screenName, String password) throws AccException
	{
		AccSession session = new AccSession();
		session.setEventListener(listener);
		session.getClientInfo().setDescription("acctests");
		session.setIdentity(screenName);
		session.signOn(password);
		AccSession.pump(0);
		return session;
	}

	/** Signs alice on with her password from stubs/host.properties. */
	public AccSession alice() throws AccException
	{
		return signOn("alice", "wonderland");
	}

	/** Signs bob on with his password from stubs/host.properties. */
	public AccSession bob() throws AccException
	{
		return signOn("bob", "builder");
	}

	public AccSessionState lastState()
	{
		Event e = last("OnStateChange");
		// Argument 0 is the session and argument 1 is the new state.
		return e == null ? null : (AccSessionState)e.arg(1);
	}
}
