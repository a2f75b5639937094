/*
 * Stand-in for the native accjwrap library (see Host): messages and custom sessions.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccCustomSessionProp;
import com.garrobex.acc.AccException;
import com.garrobex.acc.AccImContentFlags;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSecondarySessionServiceId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Messages
{
	static final String HTML = "text/html", PLAIN = "text/plain";
	private static final Pattern IMG = Pattern.compile("<img\\b", Pattern.CASE_INSENSITIVE);
	private static final Pattern BR = Pattern.compile("<br\\b[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");
	private static final Map<String, String> NAMED = Map.of("lt", "<", "gt", ">", "amp", "&", "quot", "\"",
		"apos", "'", "nbsp", "\u00a0");

	private Messages()
	{
	}

	static void register()
	{
		// An IM's text, type and streams. The other getters and setters are the generic ones.
		on("AccSession.CreateIm", (self, a) -> {
			Obj s = live(a[0]);
			return new Obj("AccIm", s).set("destination", a[1]).set("Text", a[2])
				.set("MimeType", conf("AccIm.MimeType", HTML)).set("Timestamp", new Date()).set("Local", true)
				.set("streams", new LinkedHashMap<String, Obj>());
		});
		on("AccSession.CreateStream", (self, a) -> new Obj("AccStream", live(a[0])).set("Type", a[1]));
		on("AccIm.GetConvertedText", (self, a) -> convert(live(a[0]), (String)a[1]));
		on("AccIm.ConvertToMimeType", (self, a) -> {
			Obj im = live(a[0]);
			im.set("Text", convert(im, (String)a[1])).set("MimeType", a[1]);
			return null;
		});
		on("AccIm.GetContainsImages", (self, a) -> images(live(a[0])));
		on("AccIm.GetActualContentFlags", (self, a) -> images(live(a[0])) ? AccImContentFlags.Image.value() : 0);
		on("AccIm.SetStream", (self, a) -> {
			Map<String, Obj> streams = streams(live(a[0]));
			Obj stream = obj(a[2]);
			if (stream == null)
				streams.remove((String)a[1]);
			else
				streams.put((String)a[1], stream);
			return null;
		});
		on("AccIm.GetStream", (self, a) -> streams(live(a[0])).get((String)a[1]));
		on("AccIm.GetStreamCount", (self, a) -> streams(live(a[0])).size());
		on("AccIm.GetSerializedText", (self, a) -> {
			Obj im = live(a[0]);
			String subject = im.text("Subject");
			return "Content-Type: " + im.text("MimeType") + "\r\n" + (subject == null ? "" : "Subject: " + subject + "\r\n")
				+ "\r\n" + im.text("Text");
		});
		on("AccIm.SetSerializedText", (self, a) -> {
			Obj im = live(a[0]);
			String text = (String)a[1];
			int end = text.indexOf("\r\n\r\n");
			if (end < 0)
				throw new AccException(AccResult.ACC_E_INVALID_DATA);
			for (String line : text.substring(0, end).split("\r\n"))
			{
				int colon = line.indexOf(':');
				if (colon < 0)
					throw new AccException(AccResult.ACC_E_INVALID_DATA);
				String name = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
				if (name.equalsIgnoreCase("Content-Type"))
					im.set("MimeType", value);
				else if (name.equalsIgnoreCase("Subject"))
					im.set("Subject", value);
			}
			im.set("Text", text.substring(end + 4));
			return null;
		});

		// Custom sessions, and their data between the sessions of this process.
		on("AccSession.CreateCustomSession", (self, a) -> {
			Obj s = live(a[0]);
			return secondary(s, new Obj("AccCustomSession", s).set("Uuid", a[1]));
		});
		on("AccCustomSession.SetMode", (self, a) -> {
			Obj cs = live(a[0]);
			cs.set("Mode", a[1]);
			queue(cs.session, "OnSecondarySessionChange", cs, AccCustomSessionProp.Mode.value());
			return null;
		});
		on("AccCustomSession.SendData", (self, a) -> {
			Obj cs = live(a[0]);
			Obj s = online(cs);
			String recipient = (String)a[1];
			Obj im = obj(a[3]);
			List<Obj> peers = sessionsOf(recipient);
			if (!peers.isEmpty())
				receive(s, cs, peers.get(0), im);
			queue(s, "OnCustomSendResult", cs, participant(s, recipient), im,
				peers.isEmpty() ? AccResult.ACC_E_USER_NOT_LOGGED_ON : AccResult.ACC_S_OK);
			return null;
		});
		on("AccCustomSession.GetStream", (self, a) -> {
			List<Obj> got = received(live(a[0]), (String)a[1]);
			int n = (Integer)a[2];
			if (n < 0 || n >= got.size())
				throw new AccException(AccResult.ACC_E_BADINDEX);
			return got.get(n);
		});
	}

	// The text of an IM in another MIME type: HTML to plain text and back.
	static String convert(Obj im, String to) throws AccException
	{
		String from = type(im.text("MimeType")), text = im.text("Text");
		to = type(to);
		if (from.equals(to))
			return text;
		if (!(from.equals(HTML) && to.equals(PLAIN) || from.equals(PLAIN) && to.equals(HTML)))
			throw new AccException(AccResult.ACC_E_UNSUPPORTED_CONVERSION);
		if (text == null)
			return null;
		if (to.equals(HTML))
			return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\r\n", "<br>").replace("\n", "<br>");
		text = BR.matcher(text).replaceAll("\n").replaceAll("<[^>]*>", "");
		Matcher m = ENTITY.matcher(text);
		StringBuilder out = new StringBuilder();
		while (m.find())
		{
			String e = m.group(1), c;
			if (e.startsWith("#x") || e.startsWith("#X"))
				c = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
			else if (e.startsWith("#"))
				c = new String(Character.toChars(Integer.parseInt(e.substring(1))));
			else
				c = NAMED.getOrDefault(e.toLowerCase(), m.group());
			m.appendReplacement(out, Matcher.quoteReplacement(c));
		}
		return m.appendTail(out).toString();
	}

	/** A MIME type without its parameters, in lower case. */
	static String type(String mime)
	{
		return mime == null ? "" : mime.split(";")[0].trim().toLowerCase();
	}

	static boolean images(Obj im)
	{
		return type(im.text("MimeType")).equals(HTML) && im.text("Text") != null && IMG.matcher(im.text("Text")).find();
	}

	@SuppressWarnings("unchecked")
	static Map<String, Obj> streams(Obj im)
	{
		return (Map<String, Obj>)im.props.computeIfAbsent("streams", k -> new LinkedHashMap<String, Obj>());
	}

	/** The streams of a name that a custom session has received, in order. */
	@SuppressWarnings("unchecked")
	static List<Obj> received(Obj cs, String name)
	{
		Map<String, List<Obj>> all = (Map<String, List<Obj>>)cs.props.computeIfAbsent("received", k -> new HashMap<String, List<Obj>>());
		return all.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Records a secondary session with its session: the session's "secondary" list, with its service id. */
	static Obj secondary(Obj session, Obj o)
	{
		Settings.addSecondary(session, o, AccSecondarySessionServiceId.Custom.value());
		return o;
	}

	static Obj participant(Obj session, String screenName)
	{
		return new Obj("AccParticipant", session).set("Name", screenName);
	}

	/** Data of a sender's custom session reaches the recipient's session: its own custom session of that uuid, or one of that sender and uuid, and a copy of the IM. */
	static void receive(Obj from, Obj cs, Obj to, Obj im)
	{
		String sender = from.text("Identity"), uuid = cs.text("Uuid");
		Obj mine = null;
		List<Obj> list = Settings.secondaries(to);
		synchronized (list)
		{
			for (Obj o : list)
				if (o.type.equals("AccCustomSession") && (o.get("remote") == null || norm(sender).equals(o.text("remote")))
					&& Objects.equals(uuid, o.text("Uuid")))
					mine = o;
		}
		if (mine == null)
		{
			mine = secondary(to, new Obj("AccCustomSession", to).set("Uuid", uuid).set("remote", norm(sender)));
			if (cs.get("Mode") != null)
				mine.set("Mode", cs.get("Mode"));
			queue(to, "OnNewSecondarySession", mine, AccSecondarySessionServiceId.Custom.value());
		}
		Obj copy = null;
		if (im != null)
		{
			copy = new Obj("AccIm", to);
			copy.props.putAll(im.props);
			Map<String, Obj> streams = new LinkedHashMap<>();
			for (Map.Entry<String, Obj> e : streams(im).entrySet())
			{
				Obj stream = new Obj("AccStream", to);
				stream.props.putAll(e.getValue().props);
				streams.put(e.getKey(), stream);
				received(mine, e.getKey()).add(stream);
			}
			copy.set("streams", streams).set("Local", false);
		}
		queue(to, "OnCustomDataReceived", mine, participant(to, sender), copy);
	}
}
