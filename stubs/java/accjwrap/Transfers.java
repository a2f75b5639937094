/*
 * Stand-in for the native accjwrap library (see Host): file transfer and file sharing.
 * Transfers copy real files, a chunk per step of pump; sharing lists a real shared folder.
 */
package accjwrap;

import static accjwrap.Host.*;

import com.garrobex.acc.AccException;
import com.garrobex.acc.AccFileXferSessionCollisionAction;
import com.garrobex.acc.AccResult;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Transfers
{
	static final int FILE_XFER = 3, FILE_SHARING = 4;

	private Transfers()
	{
	}

	static void register()
	{
		// File transfer: the sender's session, then the recipient's, offered to it in a step of pump.
		on("AccFileXferManager.Send", (self, a) -> {
			Obj s = online(live(a[0]));
			Path source = Paths.get((String)a[2]);
			if (source.toString().isEmpty() || !Files.exists(source))
				throw new AccException(AccResult.ACC_E_FILE_NOT_FOUND);
			Obj recipient = peer((String)a[1]);
			String remoteName = (String)a[3];
			String name = remoteName == null || remoteName.isEmpty() ? source.getFileName().toString() : remoteName;
			Obj out = xferSession(s, source, name, true);
			later(s, () -> {
				if (!isOnline(recipient))
				{
					queue(s, "OnFileXferSessionComplete", out, AccResult.ACC_E_USER_NOT_LOGGED_ON);
					return;
				}
				Obj in = xferSession(recipient, source, name, false).set("peer", out)
					.set("DownloadDirPath", receivedFolder(recipient));
				queue(recipient, "OnNewSecondarySession", in, FILE_XFER);
				later(recipient, () -> next(in));
			});
			return out;
		});
		// Bytes per second since the transfer's first chunk.
		on("AccFileXferSession.GetSpeed", (self, a) -> {
			Obj x = live(a[0]);
			Object began = x.get("began");
			return began == null ? 0
				: (int)((Long)x.get("TotalBytesXferred") * 1000 / Math.max(1, System.currentTimeMillis() - (Long)began));
		});
		on("AccFileXferSession.ResolveCollision", (self, a) -> {
			Obj in = live(a[0]);
			if (!in.flag("collision"))
				throw new AccException(AccResult.ACC_E_UNEXPECTED);
			AccFileXferSessionCollisionAction action = AccFileXferSessionCollisionAction.intToEnum((Integer)a[1]);
			String newName = (String)a[2];
			if (action == AccFileXferSessionCollisionAction.SaveAs && (newName == null || newName.isEmpty()))
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			Obj fx = (Obj)in.get("CurrentFileXfer");
			Runnable then;
			switch (action)
			{
			case SaveAs:
				fx.set("LocalPath", Paths.get(fx.text("LocalPath")).resolveSibling(newName).toString());
				then = () -> place(in);
				break;
			case Skip:
				then = () -> done(in, AccResult.ACC_E_USER_CANCELLED);
				break;
			case Replace:
				then = () -> copy(in);
				break;
			case SkipAll:
			case ReplaceAll:
				in.set("onCollision", action);
				then = () -> place(in);
				break;
			default:
				throw new AccException(AccResult.ACC_E_INVALIDARG);
			}
			in.set("collision", false);
			later(in.session, then);
			return null;
		});

		// File sharing: the owner's shared folder, listed as it is on disk.
		on("AccFileSharingManager.CreateSession", (self, a) -> {
			Obj s = online(live(a[0]));
			Obj owner = peer((String)a[1]);
			String shared = account((String)a[1], "shared");
			if (shared == null || !Files.isDirectory(Paths.get(shared)))
				throw new AccException(AccResult.ACC_E_USER_NOT_CAPABLE);
			Obj fs = new Obj("AccFileSharingSession", s).set("owner", owner)
				.set("root", Paths.get(shared)).set("AccessCookie", a[2]).set("CanStop", false);
			list(fs, Paths.get(shared), null);
			Settings.addSecondary(s, fs, FILE_SHARING);
			return fs;
		});
		on("AccFileSharingSession.GetItemByIndex", (self, a) -> child(live(a[0]), (Integer)a[1]));
		on("AccFileSharingItem.GetItemByIndex", (self, a) -> child(live(a[0]), (Integer)a[1]));
		on("AccFileSharingItem.RequestListing", (self, a) -> {
			Obj item = live(a[0]);
			Obj fs = (Obj)item.get("FileSharingSession");
			int id = Directory.requests.incrementAndGet();
			later(fs.session, () -> {
				AccResult result = AccResult.ACC_S_OK;
				try
				{
					if (!isOnline((Obj)fs.get("owner")))
						throw new AccException(AccResult.ACC_E_USER_NOT_LOGGED_ON);
					list(item, (Path)item.get("path"), item);
				}
				catch (AccException e)
				{
					result = e.errorCode;
				}
				queue(fs.session, "OnFileSharingRequestListingResult", fs, item, id, result);
			});
			return id;
		});
		on("AccFileSharingItem.RequestXfer", (self, a) -> {
			Obj item = live(a[0]);
			Obj fs = (Obj)item.get("FileSharingSession");
			Obj s = online(fs.session);
			if (!isOnline((Obj)fs.get("owner")))
				throw new AccException(AccResult.ACC_E_USER_NOT_LOGGED_ON);
			if (item.get("LocalPath") == null)
				item.set("LocalPath", receivedFolder(s) + "/" + item.text("RemoteName"));
			Path local = Paths.get(item.text("LocalPath")).toAbsolutePath();
			int id = Directory.requests.incrementAndGet();
			later(s, () -> {
				Obj in = xferSession(s, (Path)item.get("path"), local.getFileName().toString(), false)
					.set("DownloadDirPath", local.getParent().toString()).set("FileSharingSession", fs);
				fs.set("FileXferSession", in).set("XferringFileSharingItem", item).set("CanStop", true);
				queue(s, "OnFileSharingRequestXferResult", fs, in, id, in.get("CurrentFileXfer"));
				later(s, () -> next(in));
			});
			return id;
		});
		on("AccFileSharingSession.StopRecv", (self, a) -> {
			Obj fs = live(a[0]);
			if (fs.flag("CanStop"))
				((Obj)fs.get("FileXferSession")).set("stopped", true);
			return null;
		});
	}

	/** The session's own folder in the folder for received files (its ReceivedFilesFolder preference). */
	private static String receivedFolder(Obj session)
	{
		return Settings.preference(session, "ReceivedFilesFolder") + "/" + norm(session.text("Identity"));
	}

	// Transfers. A session holds its files' AccFileXfer objects; the recipient's holds the sender's as its peer.

	/** A new transfer session of the owner for the file or folder, with a file transfer for each of its files. */
	private static Obj xferSession(Obj owner, Path source, String name, boolean send)
	{
		List<Path> files;
		try (Stream<Path> walk = Files.walk(source))
		{
			files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
		}
		catch (IOException e)
		{
			files = List.of();
		}
		boolean folder = Files.isDirectory(source);
		List<Obj> xfers = new ArrayList<>();
		long total = 0;
		for (Path f : files)
		{
			long bytes = f.toFile().length();
			total += bytes;
			xfers.add(new Obj("AccFileXfer", owner).set("source", f).set("Bytes", bytes).set("BytesXferred", 0L)
				.set("Name", folder ? source.relativize(f).toString().replace(File.separatorChar, '/') : name)
				.set("LocalPath", send ? f.toString() : null));
		}
		Obj x = new Obj("AccFileXferSession", owner)
			.set("Name", name).set("Send", send).set("IsDirectory", folder).set("source", source).set("xfers", xfers)
			.set("index", 0).set("CurrentFileXfer", xfers.isEmpty() ? null : xfers.get(0))
			.set("TotalBytes", total).set("TotalBytesXferred", 0L)
			.set("TotalNumFiles", files.size()).set("TotalNumFilesRemaining", files.size());
		Settings.addSecondary(owner, x, FILE_XFER);
		return x;
	}

	/** The receiving session and, where the sender is a client too, the sending one. */
	private static List<Obj> sides(Obj in)
	{
		Obj out = (Obj)in.get("peer");
		return out == null ? List.of(in) : List.of(in, out);
	}

	@SuppressWarnings("unchecked")
	private static Obj xfer(Obj x)
	{
		return ((List<Obj>)x.get("xfers")).get(x.number("index"));
	}

	/** Queues a file event (with the result, if any) on each side, for its current file. */
	private static void tell(Obj in, String event, AccResult result)
	{
		for (Obj x : sides(in))
		{
			if (result == null)
				queue(x.session, event, x, x.get("CurrentFileXfer"));
			else
				queue(x.session, event, x, x.get("CurrentFileXfer"), result);
		}
	}

	/** Starts the next file, into the download folder as it is now; after the last, ends the transfer. */
	private static void next(Obj in)
	{
		if (in.number("index") == in.number("TotalNumFiles"))
		{
			for (Obj x : sides(in))
				queue(x.session, "OnFileXferSessionComplete", x, AccResult.ACC_S_OK);
			stopped(in);
			return;
		}
		for (Obj x : sides(in))
			x.set("CurrentFileXfer", xfer(x));
		Obj fx = xfer(in);
		Path dir = Paths.get(in.text("DownloadDirPath"), in.text("Name"));
		fx.set("LocalPath", (in.flag("IsDirectory") ? dir.resolve(fx.text("Name")) : dir).toString());
		tell(in, "OnNewFileXfer", null);
		place(in);
	}

	/** Copies the current file, unless its name is taken: then the collision choice made for all, or the recipient's. */
	private static void place(Obj in)
	{
		Obj fx = xfer(in);
		Object all = in.get("onCollision");
		if (!Files.exists(Paths.get(fx.text("LocalPath"))) || all == AccFileXferSessionCollisionAction.ReplaceAll)
			later(in.session, () -> copy(in));
		else if (all == AccFileXferSessionCollisionAction.SkipAll)
			done(in, AccResult.ACC_E_USER_CANCELLED);
		else
		{
			in.set("collision", true);
			queue(in.session, "OnFileXferCollision", in, fx);
		}
	}

	/** Copies a chunk of the current file, and queues the next chunk until the file is copied. */
	private static void copy(Obj in)
	{
		Obj fx = xfer(in);
		Path target = Paths.get(fx.text("LocalPath"));
		if (in.flag("stopped"))
		{
			target.toFile().delete();
			tell(in, "OnFileXferComplete", AccResult.ACC_E_USER_CANCELLED);
			for (Obj x : sides(in))
				queue(x.session, "OnFileXferSessionComplete", x, AccResult.ACC_E_USER_CANCELLED);
			stopped(in);
			return;
		}
		long at = (Long)fx.get("BytesXferred");
		long n, now = System.currentTimeMillis();
		try
		{
			Files.createDirectories(target.toAbsolutePath().getParent());
			try (FileChannel from = FileChannel.open((Path)fx.get("source"));
				FileChannel to = FileChannel.open(target, StandardOpenOption.WRITE, StandardOpenOption.CREATE))
			{
				if (at == 0)
					to.truncate(0);
				n = from.transferTo(at, Math.max(1, limit("FileXfer.chunkBytes")), to.position(at));
			}
		}
		catch (IOException e)
		{
			done(in, AccResult.ACC_E_WRITE_FAILED);
			return;
		}
		for (Obj x : sides(in))
		{
			Obj f = xfer(x);
			f.set("BytesXferred", (Long)f.get("BytesXferred") + n);
			x.set("TotalBytesXferred", (Long)x.get("TotalBytesXferred") + n);
			x.props.putIfAbsent("began", now);
		}
		tell(in, "OnFileXferProgress", null);
		if (n > 0 && at + n < (Long)fx.get("Bytes"))
			later(in.session, () -> copy(in));
		else
			done(in, AccResult.ACC_S_OK);
	}

	/** Ends the current file with the result on each side, and goes on to the next. */
	private static void done(Obj in, AccResult result)
	{
		tell(in, "OnFileXferComplete", result);
		for (Obj x : sides(in))
			x.set("index", x.number("index") + 1).set("TotalNumFilesRemaining", x.number("TotalNumFilesRemaining") - 1);
		later(in.session, () -> next(in));
	}

	/** A transfer of a sharing session can no longer be stopped once it has ended. */
	private static void stopped(Obj in)
	{
		Obj fs = (Obj)in.get("FileSharingSession");
		if (fs != null)
			fs.set("CanStop", false);
	}

	// Sharing: a session or a folder item holds its listing, "children".

	/** Lists the folder into the holder: an item for each entry, with its real attributes. */
	private static void list(Obj holder, Path folder, Obj parent) throws AccException
	{
		Obj fs = parent == null ? holder : (Obj)parent.get("FileSharingSession");
		Path root = (Path)fs.get("root");
		List<Obj> children = new ArrayList<>();
		try (Stream<Path> entries = Files.list(folder))
		{
			for (Path p : entries.sorted().collect(Collectors.toList()))
			{
				BasicFileAttributes at = Files.readAttributes(p, BasicFileAttributes.class);
				children.add(new Obj("AccFileSharingItem", fs.session).set("FileSharingSession", fs).set("path", p)
					.set("RemoteName", p.getFileName().toString())
					.set("RemotePath", root.relativize(p).toString().replace(File.separatorChar, '/'))
					.set("IsDirectory", at.isDirectory()).set("FileBytes", at.isDirectory() ? 0L : at.size())
					.set("FileTimeCreated", at.creationTime().toMillis())
					.set("FileTimeModified", at.lastModifiedTime().toMillis()).set("ParentItem", parent));
			}
		}
		catch (NoSuchFileException e)
		{
			throw new AccException(AccResult.ACC_E_FILE_NOT_FOUND);
		}
		catch (IOException e)
		{
			throw new AccException(AccResult.ACC_E_READ_FAILED);
		}
		holder.set("children", children).set(parent == null ? "TopLevelListingCount" : "ListingCount", children.size());
	}

	@SuppressWarnings("unchecked")
	private static Obj child(Obj holder, int index) throws AccException
	{
		List<Obj> children = (List<Obj>)holder.get("children");
		if (children == null || index < 0 || index >= children.size())
			throw new AccException(AccResult.ACC_E_BADINDEX);
		return children.get(index);
	}
}
