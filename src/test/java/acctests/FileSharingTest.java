/*
 * Alice opens a file-sharing session on bob's shared folder, reads its top-level items, lists a
 * subfolder and copies a file to a temporary path. Before each test the folder is rebuilt on disk,
 * and afterwards both users sign off and it is deleted again. Listing and transfer requests return
 * ids that reappear in their result events after AccSession.pump(0). Stopping a transfer and the
 * failures for an absent owner, a missing share or a bad index are checked as well.
 */
package acctests;

import static org.junit.jupiter.api.Assertions.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccFileSharingItem;
import com.garrobex.acc.AccFileSharingSession;
import com.garrobex.acc.AccResult;
import com.garrobex.acc.AccSession;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Comparator;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Alice browses bob's shared folder (stubs/host.properties) and fetches its files. */
class FileSharingTest
{
	/**
	 * This path is relative to the working directory, and each test rebuilds it and deletes it
	 * again.
	 */
	static final Path SHARED = Paths.get("target/host/shared/bob");
	@TempDir
	Path tmp;
	final Recorder ra = new Recorder(), rb = new Recorder();
	AccSession alice, bob;
	AccFileSharingSession fs;

	@BeforeEach
	void share() throws Exception
	{
		// The files are written before the session is created, since the test then expects them in
		// the top-level listing.
		Files.createDirectories(SHARED.resolve("docs"));
		Files.writeString(SHARED.resolve("readme.txt"), "hello");
		Files.writeString(SHARED.resolve("docs/plan.txt"), "step one");
		alice = ra.alice();
		bob = rb.bob();
		fs = alice.getFileSharingManager().createSession("bob", "cookie", null);
	}

	@AfterEach
	void unshare() throws Exception
	{
		alice.signOff();
		bob.signOff();
		AccSession.pump(0);
		try (Stream<Path> all = Files.walk(SHARED))
		{
			// Sorting in reverse order puts children before their parents, so each folder is
			// already empty when it is deleted.
			all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	@Test
	void browsesTheSharedFolderAndFetchesAFile() throws Exception
	{
		fs.setAccessControlHook(null);
		// The share holds exactly two top-level items, and the test expects the folder docs at
		// index 0 and readme.txt at index 1.
		assertEquals(2, fs.getTopLevelListingCount());
		AccFileSharingItem docs = fs.getItemByIndex(0), readme = fs.getItemByIndex(1);
		assertEquals("docs", docs.getRemoteName());
		assertTrue(docs.getIsDirectory());
		assertEquals("readme.txt", readme.getRemotePath());
		assertFalse(readme.getIsDirectory());
		// 5 is the length of "hello".
		assertEquals(5, readme.getFileBytes());
		BasicFileAttributes at = Files.readAttributes(SHARED.resolve("readme.txt"), BasicFileAttributes.class);
		// Both times must match what the file system reports, down to the millisecond.
		assertEquals(at.creationTime().toMillis(), readme.getFileTimeCreated().getTime());
		assertEquals(at.lastModifiedTime().toMillis(), readme.getFileTimeModified().getTime());

		// A folder reports no children until requestListing has been answered, and afterwards it
		// reports 1.
		assertEquals(0, docs.getListingCount());
		int listing = docs.requestListing();
		AccSession.pump(0);
		Recorder.Event listed = ra.last("OnFileSharingRequestListingResult");
		assertEquals(listing, listed.arg(3));
		assertEquals(AccResult.ACC_S_OK, listed.arg(4));
		assertEquals(1, docs.getListingCount());
		AccFileSharingItem plan = docs.getItemByIndex(0);
		assertEquals("docs/plan.txt", plan.getRemotePath());
		assertEquals("docs", plan.getParentItem().getRemoteName());

		Path copy = tmp.resolve("plan-copy.txt");
		// The local path is set before requestXfer, since it names where the copy is written.
		plan.setLocalPath(copy.toString());
		int xfer = plan.requestXfer();
		AccSession.pump(0);
		assertEquals(xfer, ra.last("OnFileSharingRequestXferResult").arg(3));
		assertEquals("step one", Files.readString(copy));
		assertEquals("docs/plan.txt", fs.getXferringFileSharingItem().getRemotePath());
		// 8 is the length of "step one".
		assertEquals(8, fs.getFileXferSession().getTotalBytesXferred());
		assertEquals(AccResult.ACC_S_OK, ra.last("OnFileXferSessionComplete").arg(2));
		// Once the transfer has completed, it can no longer be stopped.
		assertFalse(fs.getCanStop());
		// The transfer leads back to its sharing session.
		assertEquals("docs/plan.txt", fs.getFileXferSession().getFileSharingSession().getXferringFileSharingItem().getRemotePath());
	}

	@Test
	void stopRecvCancelsTheTransferAndDropsThePartialFile() throws Exception
	{
		// A file of 300,000 bytes produces a progress event before the transfer completes, which
		// gives the hook below a point at which to stop it.
		Files.write(SHARED.resolve("big.bin"), new byte[300_000]);
		// A new session is opened so that the file just written is listed, and big.bin is the item
		// at index 0.
		fs = alice.getFileSharingManager().createSession("bob", null, null);
		AccFileSharingItem big = fs.getItemByIndex(0);
		Path copy = tmp.resolve("big.bin");
		big.setLocalPath(copy.toString());
		ra.when("OnFileXferProgress", a -> {
			try
			{
				if (fs.getCanStop())
					fs.stopRecv();
			}
			catch (AccException e)
			{
				// The hook cannot throw a checked AccException, so it is wrapped in an unchecked
				// one.
				throw new IllegalStateException(e);
			}
		});
		big.requestXfer();
		AccSession.pump(0);
		assertEquals(AccResult.ACC_E_USER_CANCELLED, ra.last("OnFileXferSessionComplete").arg(2));
		// Exactly one progress event arrives, because the hook stops the transfer at the first
		// one.
		assertEquals(1, ra.all("OnFileXferProgress").size());
		assertFalse(Files.exists(copy));
		assertFalse(fs.getCanStop());
	}

	@Test
	void noSharedFolderAnAbsentOwnerOrABadIndexFails() throws Exception
	{
		// Bob asking for alice's share fails with ACC_E_USER_NOT_CAPABLE, while carol, who is not
		// signed on, gives ACC_E_USER_NOT_LOGGED_ON.
		assertEquals(AccResult.ACC_E_USER_NOT_CAPABLE, failure(() -> bob.getFileSharingManager().createSession("alice", null, null)));
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, failure(() -> alice.getFileSharingManager().createSession("carol", null, null)));
		assertEquals(AccResult.ACC_E_BADINDEX, failure(() -> fs.getItemByIndex(2)));

		bob.signOff();
		AccSession.pump(0);
		// The top-level items read before bob signed off can still be fetched, but a listing
		// request then fails in its event, and a transfer request throws at once.
		AccFileSharingItem docs = fs.getItemByIndex(0);
		int listing = docs.requestListing();
		AccSession.pump(0);
		assertEquals(listing, ra.last("OnFileSharingRequestListingResult").arg(3));
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, ra.last("OnFileSharingRequestListingResult").arg(4));
		assertEquals(AccResult.ACC_E_USER_NOT_LOGGED_ON, failure(() -> fs.getItemByIndex(1).requestXfer()));
	}

	/**
	 * This interface lets a lambda throw a checked exception and return a value, which JUnit's
	 * Executable does not allow for value-returning calls.
	 */
	interface Call
	{
		Object run() throws Exception;
	}

	/**
	 * Returns the error code of the AccException the call must throw; the assertion fails if it
	 * throws none.
	 */
	private static AccResult failure(Call call)
	{
		return assertThrows(AccException.class, call::run).errorCode;
	}
}
