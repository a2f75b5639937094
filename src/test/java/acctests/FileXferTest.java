/*
 * Alice sends real files and folders to bob, checking both sides' sessions, their progress and
 * completion events, and the files that end up on disk. When a file with the same name already
 * exists in bob's inbox, his session waits for resolveCollision before it writes that file. The
 * choices covered are save-as, skip, replace and their all-file versions. Bad sends are checked
 * too: they either throw at once or end the session with a failure code.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccFileXfer;
import com.garrobex.acc.AccFileXferSession;
import com.garrobex.acc.AccFileXferSessionCollisionAction;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File transfer between two signed-on sessions, with real files. */
class FileXferTest
{
	@TempDir
	Path tmp;
	final Recorder ra = new Recorder(), rb = new Recorder();
	AccSession alice, bob;

	@BeforeEach
	void signOn() throws AccException
	{
		alice = ra.alice();
		bob = rb.bob();
	}

	@AfterEach
	void signOff() throws AccException
	{
		alice.signOff();
		bob.signOff();
		AccSession.pump(0);
	}

	@Test
	void sendsAFileIntoTheRecipientsReceivedFolder() throws Exception
	{
		Path file = Files.writeString(tmp.resolve("notes.txt"), "meet at noon");
		// Without a download folder set, bob's copy goes into a folder named after him under the
		// host's received folder, under the name given to send.
		Path received = Paths.get("target/host/received/bob/report-7.txt");
		try
		{
			// "Bob" is capitalised here, yet the file still reaches bob.
			AccFileXferSession out = alice.getFileXferManager().send("Bob", file.toString(), "report-7.txt", null);
			assertEquals("report-7.txt", out.getName());
			assertTrue(out.getSend());
			assertFalse(out.getIsDirectory());
			// 12 is the length of "meet at noon".
			assertEquals(12, out.getTotalBytes());
			assertEquals(1, out.getTotalNumFiles());
			// Speed stays 0 until the pump has moved the bytes.
			assertEquals(0, out.getSpeed());
			AccSession.pump(0);

			Recorder.Event offered = rb.last("OnNewSecondarySession");
			assertSame(bob, offered.arg(0));
			// Service id 3 marks the new secondary session as a file transfer.
			assertEquals(3, offered.arg(2));
			AccFileXferSession in = (AccFileXferSession)offered.arg(1);
			assertFalse(in.getSend());
			assertEquals("target/host/received/bob", in.getDownloadDirPath());
			assertEquals("meet at noon", Files.readString(received));
			for (Recorder r : List.of(ra, rb))
			{
				assertNotNull(r.last("OnNewFileXfer"));
				assertEquals(12, ((AccFileXfer)r.last("OnFileXferProgress").arg(2)).getBytesXferred());
				assertEquals(AccResult.ACC_S_OK, r.last("OnFileXferComplete").arg(3));
				assertEquals(AccResult.ACC_S_OK, r.last("OnFileXferSessionComplete").arg(2));
			}
			for (AccFileXferSession x : List.of(in, out))
			{
				assertEquals(12, x.getTotalBytesXferred());
				assertEquals(0, x.getTotalNumFilesRemaining());
				// Speed must be positive after the transfer and no more than 12000 for these 12
				// bytes.
				assertTrue(x.getSpeed() > 0 && x.getSpeed() <= 12000);
			}
			AccFileXfer fx = in.getCurrentFileXfer();
			assertEquals("report-7.txt", fx.getName());
			assertEquals(12, fx.getBytes());
			assertEquals(12, fx.getBytesXferred());
			assertEquals(received.toString(), fx.getLocalPath());
		}
		finally
		{
			Files.deleteIfExists(received);
			// File.delete on a folder removes it only when it is empty.
			received.getParent().toFile().delete();
		}
	}

	@Test
	void aTakenNameWaitsForTheRecipientsChoice() throws Exception
	{
		// This must be registered before the first send, so that bob's session is pointed at the
		// inbox when it is offered.
		Path inbox = intoInbox();
		Path file = Files.writeString(tmp.resolve("a.txt"), "new");
		Path taken = Files.writeString(inbox.resolve("a.txt"), "old");

		AccFileXferSession in = collide(file);
		AccFileXfer fx = (AccFileXfer)rb.last("OnFileXferCollision").arg(2);
		assertEquals(taken.toString(), fx.getLocalPath());
		// While the collision is unresolved, alice's side sees no file completion.
		assertNull(ra.last("OnFileXferComplete"));
		// SaveAs writes the new copy as a2.txt and leaves the old a.txt untouched.
		in.resolveCollision(AccFileXferSessionCollisionAction.SaveAs, "a2.txt");
		AccSession.pump(0);
		assertEquals("new", Files.readString(inbox.resolve("a2.txt")));
		assertEquals("old", Files.readString(taken));

		// Skip keeps the old file; alice's file ends as ACC_E_USER_CANCELLED, while bob's session
		// still completes with ACC_S_OK.
		collide(file).resolveCollision(AccFileXferSessionCollisionAction.Skip, null);
		AccSession.pump(0);
		assertEquals("old", Files.readString(taken));
		assertEquals(AccResult.ACC_E_USER_CANCELLED, ra.last("OnFileXferComplete").arg(3));
		assertEquals(AccResult.ACC_S_OK, rb.last("OnFileXferSessionComplete").arg(2));

		collide(file).resolveCollision(AccFileXferSessionCollisionAction.Replace, null);
		AccSession.pump(0);
		assertEquals("new", Files.readString(taken));
		assertEquals(AccResult.ACC_S_OK, rb.last("OnFileXferComplete").arg(3));
		// Each of the three sends raised exactly one collision.
		assertEquals(3, rb.all("OnFileXferCollision").size());
	}

	@Test
	void aFolderIsSentWholeAndTheAllChoicesHoldForItsOtherFiles() throws Exception
	{
		Path inbox = intoInbox();
		Path album = tmp.resolve("album");
		Files.createDirectories(album.resolve("sub"));
		for (String name : List.of("album/1.txt", "album/2.txt", "album/sub/3.txt"))
			Files.writeString(tmp.resolve(name), "new");
		// Only 1.txt and sub/3.txt already exist in the inbox, so two of the three files clash.
		Files.createDirectories(inbox.resolve("album/sub"));
		Files.writeString(inbox.resolve("album/1.txt"), "old");
		Files.writeString(inbox.resolve("album/sub/3.txt"), "old");

		AccFileXferSession in = collide(album);
		assertTrue(in.getIsDirectory());
		assertEquals(3, in.getTotalNumFiles());
		// 9 bytes comes from three files of 3 bytes each ("new").
		assertEquals(9, in.getTotalBytes());
		in.resolveCollision(AccFileXferSessionCollisionAction.ReplaceAll, null);
		AccSession.pump(0);
		for (String name : List.of("album/1.txt", "album/2.txt", "album/sub/3.txt"))
			assertEquals("new", Files.readString(inbox.resolve(name)));
		// ReplaceAll answers both clashes after one collision event, so the second clash raises no
		// event of its own.
		assertEquals(1, rb.all("OnFileXferCollision").size());
		assertEquals(9, in.getTotalBytesXferred());

		// All three files now exist in the inbox, so under SkipAll all three are skipped and 2.txt
		// keeps "new" rather than "newer".
		Files.writeString(tmp.resolve("album/2.txt"), "newer");
		collide(album).resolveCollision(AccFileXferSessionCollisionAction.SkipAll, null);
		AccSession.pump(0);
		assertEquals("new", Files.readString(inbox.resolve("album/2.txt")));
		assertEquals(2, rb.all("OnFileXferCollision").size());
		List<Recorder.Event> ends = ra.all("OnFileXferComplete");
		// The last three completions on alice's side all report ACC_E_USER_CANCELLED, one for each
		// skipped file.
		for (Recorder.Event e : ends.subList(ends.size() - 3, ends.size()))
			assertEquals(AccResult.ACC_E_USER_CANCELLED, e.arg(3));
	}

	@Test
	void aMissingFileOrAnAbsentRecipientEndsTheTransfer() throws Exception
	{
		Path file = Files.writeString(tmp.resolve("b.txt"), "b");
		// A missing file and an empty path both throw ACC_E_FILE_NOT_FOUND from send itself.
		for (String missing : List.of(tmp.resolve("none.txt").toString(), ""))
			assertEquals(AccResult.ACC_E_FILE_NOT_FOUND, assertThrows(AccException.class,
				() -> alice.getFileXferManager().send("bob", missing, "empty.txt", null)).errorCode);
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, assertThrows(AccException.class,
			() -> alice.getFileXferManager().send("carol", file.toString(), null, null)).errorCode);

		AccFileXferSession out = alice.getFileXferManager().send("bob", file.toString(), null, null);
		// Bob signs off before the pump, so alice's session ends with ACC_E_USER_NOT_LOGGED_ON and
		// bob is never offered it.
		bob.signOff();
		AccSession.pump(0);
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, ra.last("OnFileXferSessionComplete").arg(2));
		assertNull(rb.last("OnNewSecondarySession"));
		// resolveCollision on the sending side, which has no collision to resolve, throws
		// ACC_E_UNEXPECTED.
		assertEquals(AccResult.ACC_E_UNEXPECTED, assertThrows(AccException.class,
			() -> out.resolveCollision(AccFileXferSessionCollisionAction.Replace, null)).errorCode);
	}

	/** Bob takes incoming files into a temporary inbox. */
	private Path intoInbox() throws IOException
	{
		Path inbox = Files.createDirectories(tmp.resolve("inbox"));
		// a[1] is the new secondary session; setting its download folder here, in the offer event,
		// sends the incoming files to the inbox.
		rb.when("OnNewSecondarySession", a -> {
			try
			{
				((AccFileXferSession)a[1]).setDownloadDirPath(inbox.toString());
			}
			catch (AccException e)
			{
				throw new IllegalStateException(e);
			}
		});
		return inbox;
	}

	/** Sends the path to bob, whose inbox already has its name: his session waits on the collision. */
	private AccFileXferSession collide(Path path) throws AccException
	{
		// The count is taken first, so that exactly one new collision can be required of this
		// send.
		int seen = rb.all("OnFileXferCollision").size();
		alice.getFileXferManager().send("bob", path.toString(), null, null);
		AccSession.pump(0);
		assertEquals(seen + 1, rb.all("OnFileXferCollision").size());
		return (AccFileXferSession)rb.last("OnFileXferCollision").arg(1);
	}
}
