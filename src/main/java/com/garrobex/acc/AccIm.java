/*
 * Wraps a native instant message held as a long handle, and the static block loads accjwrap so the
 * native methods bind. Text, MIME type, subject, flags and serialized forms pass straight through
 * as String, int or boolean. Named streams and the icon, wallpaper and sound items travel as
 * AccStream and AccBartItem wrappers. Getters for those objects build a new wrapper with
 * handleMemory true on every call, and setters send the wrapper's handle, or 0 for null. finalize
 * destroys the native message only when this wrapper was constructed as its owner.
 */
package com.garrobex.acc;

import java.util.Date;

public class AccIm extends AccBase
{
	static
	{
		System.loadLibrary("accjwrap");
	}

	protected AccIm(long handle)
	{
		this.handle = handle;
		this.msgQueue = AccSession.getMsgQueue();
	}

	/**
	 * handleMemory true makes this wrapper destroy the native message when it is garbage collected.
	 */
	protected AccIm(long handle, boolean handleMemory) 
	{
		this(handle);
		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);
	protected void finalize()
	{
		if (handleMemory)
		{
			this.Destroy(this.handle);
		}
	}

	private native String GetText(long handle);
	public String getText() throws AccException
	{
		return this.GetText(this.handle);
	}

	private native void SetText(long handle, String Text);
	public void setText(String Text) throws AccException
	{
		this.SetText(this.handle, Text);
	}

	private native String GetConvertedText(long handle, String MimeType);
	/**
	 * The MIME type is passed on each call and the result comes back as a String.
	 * convertToMimeType below takes the same argument but returns nothing, so any change it makes
	 * is held in the native message.
	 */
	public String getConvertedText(String MimeType) throws AccException
	{
		return this.GetConvertedText(this.handle, MimeType);
	}

	private native void ConvertToMimeType(long handle, String MimeType);
	public void convertToMimeType(String MimeType) throws AccException
	{
		this.ConvertToMimeType(this.handle, MimeType);
	}

	private native long GetStream(long handle, String Name);
	/**
	 * Streams are addressed by a Name string, and each call wraps the returned handle in a new
	 * AccStream with handleMemory true. setStream below sends handle 0 for that Name when Stream
	 * is null.
	 */
	public AccStream getStream(String Name) throws AccException
	{
		return new AccStream(this.GetStream(this.handle, Name), true);
	}

	private native void SetStream(long handle, String Name, long Stream);
	public void setStream(String Name, AccStream Stream) throws AccException
	{
		long _Stream = 0;
		if (Stream != null)
		{
			_Stream = Stream.handle;
		}
		this.SetStream(this.handle, Name, _Stream);
	}

	private native String GetMimeType(long handle);
	public String getMimeType() throws AccException
	{
		return this.GetMimeType(this.handle);
	}

	private native void SetMimeType(long handle, String MimeType);
	public void setMimeType(String MimeType) throws AccException
	{
		this.SetMimeType(this.handle, MimeType);
	}

	private native int GetFlags(long handle);
	/**
	 * Flags travel as a raw int with no enum conversion in this class, so any bit combination the
	 * caller builds is sent unchanged.
	 */
	public int getFlags() throws AccException
	{
		return this.GetFlags(this.handle);
	}

	private native void SetFlags(long handle, int Flags);
	public void setFlags(int Flags) throws AccException
	{
		this.SetFlags(this.handle, Flags);
	}

	private native long GetTimestamp(long handle);
	/**
	 * The native long is handed to Date(long), which reads it as milliseconds since the epoch.
	 */
	public Date getTimestamp() throws AccException
	{
		return new Date(this.GetTimestamp(this.handle));
	}

	private native boolean GetVerified(long handle);
	public boolean getVerified() throws AccException
	{
		return this.GetVerified(this.handle);
	}

	private native int GetSegments(long handle);
	public int getSegments() throws AccException
	{
		return this.GetSegments(this.handle);
	}

	private native int GetSegmentCharsRemaining(long handle);
	public int getSegmentCharsRemaining() throws AccException
	{
		return this.GetSegmentCharsRemaining(this.handle);
	}

	private native String GetCookie(long handle);
	/**
	 * The cookie is read-only here; this class has no setter for it.
	 */
	public String getCookie() throws AccException
	{
		return this.GetCookie(this.handle);
	}

	private native boolean GetContainsImages(long handle);
	public boolean getContainsImages() throws AccException
	{
		return this.GetContainsImages(this.handle);
	}

	private native boolean GetAllowImages(long handle);
	public boolean getAllowImages() throws AccException
	{
		return this.GetAllowImages(this.handle);
	}

	private native void SetAllowImages(long handle, boolean AllowImages);
	public void setAllowImages(boolean AllowImages) throws AccException
	{
		this.SetAllowImages(this.handle, AllowImages);
	}

	private native String GetSubject(long handle);
	public String getSubject() throws AccException
	{
		return this.GetSubject(this.handle);
	}

	private native void SetSubject(long handle, String Subject);
	public void setSubject(String Subject) throws AccException
	{
		this.SetSubject(this.handle, Subject);
	}

	private native int GetStreamCount(long handle);
	public int getStreamCount() throws AccException
	{
		return this.GetStreamCount(this.handle);
	}

	private native int GetDisposition(long handle);
	/**
	 * The native int goes through AccResult.intToEnum rather than being returned raw.
	 */
	public AccResult getDisposition() throws AccException
	{
		return AccResult.intToEnum(this.GetDisposition(this.handle));
	}

	private native void SetDisposition(long handle, int Disposition);
	public void setDisposition(AccResult Disposition) throws AccException
	{
		// Unlike the object setters, this one does not map a null Disposition to 0. Calling
		// value() on null throws NullPointerException before any native call.
		this.SetDisposition(this.handle, Disposition.value());
	}

	private native String GetSerializedText(long handle);
	public String getSerializedText() throws AccException
	{
		return this.GetSerializedText(this.handle);
	}

	private native void SetSerializedText(long handle, String SerializedText);
	public void setSerializedText(String SerializedText) throws AccException
	{
		this.SetSerializedText(this.handle, SerializedText);
	}

	private native boolean GetLocal(long handle);
	public boolean getLocal() throws AccException
	{
		return this.GetLocal(this.handle);
	}

	private native void SetLocal(long handle, boolean Local);
	public void setLocal(boolean Local) throws AccException
	{
		this.SetLocal(this.handle, Local);
	}

	private native int GetAllowedContentFlags(long handle);
	/**
	 * Allowed content flags are a plain int in both directions. getActualContentFlags below can
	 * only be read; this class has no setter for it.
	 */
	public int getAllowedContentFlags() throws AccException
	{
		return this.GetAllowedContentFlags(this.handle);
	}

	private native void SetAllowedContentFlags(long handle, int AllowedContentFlags);
	public void setAllowedContentFlags(int AllowedContentFlags) throws AccException
	{
		this.SetAllowedContentFlags(this.handle, AllowedContentFlags);
	}

	private native int GetActualContentFlags(long handle);
	public int getActualContentFlags() throws AccException
	{
		return this.GetActualContentFlags(this.handle);
	}

	private native long GetBuddyIcon(long handle);
	/**
	 * Every item getter in this class builds a new AccBartItem with handleMemory true from the
	 * returned handle, so repeated calls return distinct wrappers.
	 */
	public AccBartItem getBuddyIcon() throws AccException
	{
		return new AccBartItem(this.GetBuddyIcon(this.handle), true);
	}

	private native void SetBuddyIcon(long handle, long Item);
	/**
	 * A null Item is sent as handle 0. The same null-to-zero step repeats in each icon, wallpaper
	 * and sound setter below.
	 */
	public void setBuddyIcon(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetBuddyIcon(this.handle, _Item);
	}

	private native long GetSuperIcon(long handle);
	public AccBartItem getSuperIcon() throws AccException
	{
		return new AccBartItem(this.GetSuperIcon(this.handle), true);
	}

	private native void SetSuperIcon(long handle, long Item);
	public void setSuperIcon(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetSuperIcon(this.handle, _Item);
	}

	private native long GetSuperIconTrigger(long handle);
	public AccBartItem getSuperIconTrigger() throws AccException
	{
		return new AccBartItem(this.GetSuperIconTrigger(this.handle), true);
	}

	private native void SetSuperIconTrigger(long handle, long Item);
	public void setSuperIconTrigger(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetSuperIconTrigger(this.handle, _Item);
	}

	private native long GetBigIcon(long handle);
	public AccBartItem getBigIcon() throws AccException
	{
		return new AccBartItem(this.GetBigIcon(this.handle), true);
	}

	private native void SetBigIcon(long handle, long Item);
	public void setBigIcon(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetBigIcon(this.handle, _Item);
	}

	private native long GetWallpaper(long handle);
	public AccBartItem getWallpaper() throws AccException
	{
		return new AccBartItem(this.GetWallpaper(this.handle), true);
	}

	private native void SetWallpaper(long handle, long Item);
	public void setWallpaper(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetWallpaper(this.handle, _Item);
	}

	private native long GetSound(long handle);
	public AccBartItem getSound() throws AccException
	{
		return new AccBartItem(this.GetSound(this.handle), true);
	}

	private native void SetSound(long handle, long Item);
	public void setSound(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetSound(this.handle, _Item);
	}

	private native long GetFlashWallpaper(long handle);
	public AccBartItem getFlashWallpaper() throws AccException
	{
		return new AccBartItem(this.GetFlashWallpaper(this.handle), true);
	}

	private native void SetFlashWallpaper(long handle, long Item);
	public void setFlashWallpaper(AccBartItem Item) throws AccException
	{
		long _Item = 0;
		if (Item != null)
		{
			_Item = Item.handle;
		}
		this.SetFlashWallpaper(this.handle, _Item);
	}
}
