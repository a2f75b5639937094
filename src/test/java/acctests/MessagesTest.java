/*
 * Builds instant messages on sessions that need not be signed on. It checks their timestamp,
 * streams, image detection, flags and content flags. It also checks conversion between HTML and
 * plain text, the errors for any other type, and the round trip of serialized text through a
 * second message.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccIm;
import com.garrobex.acc.AccImContentFlags;
import com.garrobex.acc.AccImFlags;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import com.garrobex.acc.AccStream;
import org.junit.jupiter.api.Test;

/** Instant messages, their text as HTML and as plain text, their streams and content. */
class MessagesTest
{
	@Test
	void createsAnImWithItsTimeStreamsAndImages() throws AccException
	{
		AccSession session = new AccSession();
		// The timestamp must fall between the time taken before creation and the time read after
		// it.
		long before = System.currentTimeMillis();
		AccIm im = session.createIm("otto", "Hi <IMG src=\"wave.png\"> there");
		long made = im.getTimestamp().getTime();
		assertTrue(before <= made && made <= System.currentTimeMillis());
		assertEquals("Hi <IMG src=\"wave.png\"> there", im.getText());
		assertEquals("text/html", im.getMimeType());
		// The upper-case IMG tag in the HTML text still counts as an image.
		assertTrue(im.getContainsImages());
		assertEquals(AccImContentFlags.Image.value(), im.getActualContentFlags());

		AccStream data = session.createStream("application/octet-stream");
		im.setStream("data", data);
		assertEquals(1, im.getStreamCount());
		assertTrue(data.compareHandle(im.getStream("data")));
		// Setting a stream to null removes it, and the count drops from 1 to 0.
		im.setStream("data", null);
		assertEquals(0, im.getStreamCount());

		im.setText("no pictures");
		assertFalse(im.getContainsImages());
		assertEquals(0, im.getActualContentFlags());
		// Flags chained with or() hold every bit given.
		im.setFlags(AccImFlags.AutoResponse.or(AccImFlags.Store).or(AccImFlags.Rtim).value());
		// The three flags or-ed together give 7.
		assertEquals(7, im.getFlags());
		// Or-ing Image a second time adds nothing, so the result stays 3.
		assertEquals(3, AccImContentFlags.Image.or(AccImContentFlags.Video).or(AccImContentFlags.Image).value());
	}

	@Test
	void convertsBetweenHtmlAndPlainTextAndNothingElse() throws AccException
	{
		AccIm im = new AccSession().createIm("otto",
			"<p><b>Fish</b> &amp; chips<br/>&lt;hot&gt; &quot;now&quot; &#65;&#x42;</p><img src=\"a.png\">");
		// Tags are dropped, br becomes a newline, named entities are decoded, and &#65;&#x42;
		// becomes "AB".
		String plain = "Fish & chips\n<hot> \"now\" AB";
		// Going back to HTML escapes &, <, > and the quote marks, and turns the newline into br;
		// the dropped img does not return.
		String html = "Fish &amp; chips<br>&lt;hot&gt; &quot;now&quot; AB";
		assertEquals(plain, im.getConvertedText("text/plain"));
		// getConvertedText leaves the message unchanged, so it is still HTML.
		assertEquals("text/html", im.getMimeType());

		im.convertToMimeType("text/plain");
		assertEquals(plain, im.getText());
		assertEquals("text/plain", im.getMimeType());
		assertFalse(im.getContainsImages());
		assertEquals(plain, im.getConvertedText("text/plain"));
		assertEquals(html, im.getConvertedText("text/html"));
		im.convertToMimeType("text/html");
		assertEquals(html, im.getText());
		assertEquals(plain, im.getConvertedText("text/plain"));

		im.setMimeType("text/plain");
		im.setText("a literal <img> tag");
		// In plain text an img tag is literal text, not an image.
		assertFalse(im.getContainsImages());

		for (String type : new String[] { "text/rtf", "application/octet-stream" })
		{
			assertEquals(AccResult.ACC_E_UNSUPPORTED_CONVERSION,
				assertThrows(AccException.class, () -> im.getConvertedText(type)).errorCode);
			assertEquals(AccResult.ACC_E_UNSUPPORTED_CONVERSION,
				assertThrows(AccException.class, () -> im.convertToMimeType(type)).errorCode);
		}
		// The failed conversions left the type and the text as they were.
		assertEquals("text/plain", im.getMimeType());
		assertEquals("a literal <img> tag", im.getText());
	}

	@Test
	void serializedTextCarriesTypeSubjectAndText() throws AccException
	{
		AccSession session = new AccSession();
		AccIm im = session.createIm("otto", "<i>hello</i>");
		im.setSubject("greeting");
		AccIm copy = session.createIm("otto", "");
		copy.setMimeType("text/plain");
		copy.setSerializedText(im.getSerializedText());
		assertEquals("text/html", copy.getMimeType());
		assertEquals("greeting", copy.getSubject());
		assertEquals("<i>hello</i>", copy.getText());

		AccException e = assertThrows(AccException.class, () -> copy.setSerializedText("no header"));
		assertEquals(AccResult.ACC_E_INVALID_DATA, e.errorCode);
		// Text without a header is rejected with ACC_E_INVALID_DATA, and the message keeps its
		// previous text.
		assertEquals("<i>hello</i>", copy.getText());
	}
}
