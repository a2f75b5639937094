/*
 * Stand-in for the native accjwrap library (see Host): the message queue, event sinks, variants,
 * and a session's sign-on and sign-off.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccEvents;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSessionState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Sessions
{
	private Sessions()
	{
	}

	static void register()
	{
		on("AccSession.AccGetMessageQueue", (self, a) -> 1L);
		on("AccSession.AccDispatchMessages", (self, a) -> {
			pump((Integer)a[0]);
			return null;
		});
		on("AccSession.Create", (self, a) -> {
			Obj s = new Obj("AccSession", null);
			s.set("State", OFFLINE).set("ClientInfo", new Obj("AccClientInfo", s));
			sessions.add(s);
			return s;
		});
		on("AccSession.CreateEventSink", (self, a) -> {
			Obj s = live(a[0]);
			s.set("listener", (AccEvents)a[1]).set("caller", self);
			Obj sink = new Obj("EventSink", s);
			s.set("sink", sink);
			return sink;
		});
		on("AccSession.RemoveEventSink", (self, a) -> {
			Obj sink = live(a[0]);
			if (sink.session.get("sink") == sink)
			{
				sink.session.props.remove("listener");
				sink.session.props.remove("sink");
			}
			release((Long)a[0]);
			return null;
		});

		on("AccSession.SignOn", (self, a) -> {
			Obj s = live(a[0]);
			if (s.number("State") != OFFLINE)
				throw new AccException(AccResult.ACC_E_UNEXPECTED);
			String password = (String)a[1];
			s.set("State", CONNECTING);
			queue(s, "OnStateChange", AccSessionState.Connecting, null);
			later(s, () -> {
				if (s.number("State") != CONNECTING)
					return;
				String expected = account(s.text("Identity"), "password");
				AccResult result = expected == null ? AccResult.ACC_E_INVALID_IDENTITY
					: !expected.equals(password) ? AccResult.ACC_E_INVALID_PASSWORD : AccResult.ACC_S_OK;
				if (result == AccResult.ACC_S_OK)
					s.set("State", ONLINE).set("onlineSince", System.currentTimeMillis());
				else
					s.set("State", OFFLINE);
				queue(s, "OnStateChange", result == AccResult.ACC_S_OK ? AccSessionState.Online : AccSessionState.Offline, result);
				if (result == AccResult.ACC_S_OK)
					Buddies.presence(s);
			});
			return null;
		});
		on("AccSession.SignOff", (self, a) -> {
			Obj s = live(a[0]);
			if (s.number("State") != OFFLINE)
			{
				s.set("State", OFFLINE);
				queue(s, "OnStateChange", AccSessionState.Offline, AccResult.ACC_S_OK);
				Buddies.presence(s);
			}
			return null;
		});
		on("AccSession.VerifyPassword", (self, a) -> {
			String expected = account(live(a[0]).text("Identity"), "password");
			return expected != null && expected.equals(a[1]);
		});
		on("AccSession.SetPause", (self, a) -> {
			Obj s = online(live(a[0]));
			boolean pause = (Boolean)a[1];
			s.set("State", pause ? PAUSED : ONLINE);
			queue(s, "OnStateChange", pause ? AccSessionState.Paused : AccSessionState.Online, AccResult.ACC_S_OK);
			return null;
		});
		on("AccSession.GetOnlineTime", (self, a) -> {
			Obj s = live(a[0]);
			return isOnline(s) ? (int)((System.currentTimeMillis() - (Long)s.get("onlineSince")) / 1000) : 0;
		});
		on("AccSession.GetHostTime", (self, a) -> {
			online(live(a[0]));
			return System.currentTimeMillis();
		});

		// Variants: the value is a string, a list of strings or of objects, one object, or bytes.
		on("AccVariant.Create", (self, a) -> variant(null));
		on("AccVariant.CreateString", (self, a) -> variant(a[0]));
		on("AccVariant.CreateStrings", (self, a) -> variant(a[0] == null ? null : new ArrayList<>(Arrays.asList((String[])a[0]))));
		on("AccVariant.CreateObject", (self, a) -> variant(obj(a[0])));
		on("AccVariant.CreateObjects", (self, a) -> {
			List<Obj> objects = new ArrayList<>();
			for (long h : (long[])a[0])
				objects.add(live(h));
			return variant(objects);
		});
		on("AccVariant.GetObject", (self, a) -> {
			Object v = live(a[0]).get("value");
			return v instanceof List ? ((List<?>)v).stream().findFirst().orElse(null) : v instanceof Obj ? v : null;
		});
		on("AccVariant.GetObjects", (self, a) -> {
			Object v = live(a[0]).get("value");
			return v instanceof List ? v : v instanceof Obj ? List.of(v) : List.of();
		});
		on("AccVariant.GetBytes", (self, a) -> live(a[0]).get("value"));
	}

	/** A new variant holding the value. */
	static Obj variant(Object value)
	{
		return new Obj("AccVariant", null).set("value", value);
	}
}
