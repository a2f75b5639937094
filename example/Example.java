import com.garrobex.acc.AccBuddyList;
import com.garrobex.acc.AccCustomSession;
import com.garrobex.acc.AccEvents;
import com.garrobex.acc.AccGroup;
import com.garrobex.acc.AccIm;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccSessionState;
import com.garrobex.acc.AccVariant;
import java.lang.reflect.Proxy;

/**
 * Two accounts of stubs/host.properties sign on; alice puts bob in a group of her buddy list and
 * sends him data through a custom session; bob's listener prints what he received; both sign off.
 */
public class Example
{
	/** A listener that prints the state changes and the custom data that a session receives. */
	static AccEvents listener(String name)
	{
		// Events are matched by method name, so this one listener serves every method of
		// AccEvents; anything other than the two printed events is ignored.
		return (AccEvents)Proxy.newProxyInstance(AccEvents.class.getClassLoader(), new Class<?>[] { AccEvents.class },
			(proxy, method, args) -> {
				if (method.getName().equals("OnStateChange"))
					System.out.println(name + ": " + args[1] + (args[2] == null ? "" : " (" + args[2] + ")"));
				else if (method.getName().equals("OnCustomDataReceived"))
					System.out.println(name + " received \"" + ((AccIm)args[3]).getText() + "\" in custom session "
						+ ((AccCustomSession)args[1]).getUuid());
				// hashCode must return an int, because a null there would throw when unboxed; the
				// void event methods take the null.
				return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null;
			});
	}

	/**
	 * Returns once the session is Online or Offline, so callers get back a session that may have
	 * failed to sign on.
	 */
	static AccSession signOn(String screenName, String password) throws Exception
	{
		AccSession session = new AccSession();
		// The listener is set before signOn so that no state change is missed.
		session.setEventListener(listener(screenName));
		session.getClientInfo().setDescription("example");
		session.setIdentity(screenName);
		session.signOn(password);
		// Events reach the listener only while pump runs.
		while (session.getState() != AccSessionState.Online && session.getState() != AccSessionState.Offline)
			AccSession.pump(100);
		return session;
	}

	public static void main(String[] args) throws Exception
	{
		AccSession alice = signOn("alice", "wonderland");
		AccSession bob = signOn("bob", "builder");

		AccBuddyList buddies = alice.getBuddyList();
		AccGroup friends = buddies.insertGroup(new AccVariant("Friends"), 0);
		friends.insertBuddy("bob", 0);
		// Pumps so that the insertions have taken effect before the counts are read.
		AccSession.pump(0);
		System.out.println("alice's group " + friends.getName() + " holds " + friends.getBuddyCount() + " buddy, "
			+ friends.getOnlineCount() + " signed on");

		AccCustomSession custom = alice.createCustomSession("6a3c5e12-8f0b-4b1e-9d6a-2f4c1e7b9a10");
		custom.sendData("bob", 0, alice.createIm("bob", "Hello from alice"));
		// Pumps to let bob's listener print the data before both accounts sign off.
		AccSession.pump(0);

		alice.signOff();
		bob.signOff();
		AccSession.pump(0);
	}
}
