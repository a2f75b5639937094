package com.garrobex.acc;

import java.util.Date;

/**
 * Wrapper for AOL Client Class library's AccSession
 */
public class AccSession extends AccBase
{
	/**
	 * Protected constructor
	 * @param  handle  Native handle
	 */
	protected AccSession(long handle)
	{
		this.handle = handle;
		// msgQueue comes from the static lookup, not from the handle. It records the library's
		// queue at construction time rather than anything owned by this session.
		msgQueue = getMsgQueue();
	}
	
	/**
	 * Protected constructor with memory managed explicitly
	 * @param  handle         Native handle
	 * @param  handleMemory   True if wrapper should destroy memory associated with handle
	 */
	protected AccSession(long handle, boolean handleMemory)
	{
		// Delegates so that handle and msgQueue are set in one place. The ownership flag is
		// assigned afterwards and replaces whatever the one-argument form left.
		this(handle);
		this.handleMemory = handleMemory;
	}

	/**
	 * Wrapper for AccCli's c_createSession
	 * @return Native handle to a new AccSession class
	 */
	private native long Create();
	
	/**
	 * Public constructor
	 */
	public AccSession()
	{
		// This wrapper created the native session itself, so it marks itself as owner and finalize
		// destroys the handle. The handle is assigned before msgQueue is read, matching the other
		// constructors.
		handle = Create();
		handleMemory = true;
		msgQueue = getMsgQueue();
	}
	
	/**
	 * Wrapper for AccCli's AccDispatchMessages
	 * @param   timeout  -1 for block indefinitely, 0 for non block
	 */
	private static native void AccDispatchMessages(int timeout);

	/**
	 * Pumps the AccCli's message queue
	 * @param timeout  -1 for block indefinitely, 0 for non block, or timeout value in milliseconds
	 */
	public static void pump(int timeout)
	{
		// Static, so one call services the library's message queue rather than one session. A
		// timeout of -1 blocks, 0 returns at once, and a positive value is a wait in milliseconds.
		AccDispatchMessages(timeout);
	}
	
	/**
	 * Wrapper for AccCli's AccGetMessageQueue
	 * @return Native handle to message queue
	 */
	private static native long AccGetMessageQueue();

	/**
	 * Gets Windows message queue (Windows only)
	 * @return Message queue
	 */
	public static long getMsgQueue()
	{
		// Static and argument-free, so every caller gets the same lookup regardless of which
		// session it holds.
		return AccGetMessageQueue();
	}

	/**
	 * Wrapper for AccCli's AccCreateEventSink
	 * @param   accSessIap  AccSession AccSessionIap interface
	 * @param   eventSink   Implementation of the AccEvents callback
	 * @returns Unique event sink ID to reference the callback
	 */
	private native long CreateEventSink(long accSessIap, AccEvents eventSink);

	/**
	 * Event sink handle for RemoveEventSink
	 */
	private long eventSinkHandle = 0;

	// Loads the native wrapper library
	static
	{
		// Runs once, when the class is initialised, before any native method here can be called.
		// If the library cannot be loaded, the error propagates and later uses of the class fail
		// with NoClassDefFoundError.
		System.loadLibrary("accjwrap");
	}

	/**
	 * Enable event listeners
	 * @param listener  AccEvent instance
	 */
	public void setEventListener(AccEvents listener)
	{
		// Any sink already registered is removed first, so the session holds at most one sink.
		// Assigning the new ID without this would overwrite the old one, and removeEventListener
		// could no longer reach it.
		removeEventListener();
		eventSinkHandle = CreateEventSink(handle, listener);
	}
	
	/**
	 * Finalizer flushes handle-wrapped memory
	 */
	@Override
	protected void finalize()
	{
		// The native object is released only when this wrapper owns it. The public constructor and
		// the (handle, true) form set handleMemory. The one-argument constructor leaves whatever
		// value AccBase gives the field.
		if (handleMemory) Destroy(handle);
	}

	private native void Destroy(long handle);
	/**
	 * Wrapper for AccCli's AccRemoveEventSink
	 * Removes an event sink registered by CreateEventSink()
	 */
	private native void RemoveEventSink(long handle);
	
	/**
	 * Disable event listeners
	 */
		public void removeEventListener()
	{
		// An ID of 0 means no sink is registered. It is the field's initial value and is restored
		// after removal, so calling this twice, or before any listener was set, does nothing.
		if (eventSinkHandle != 0)
		{
		RemoveEventSink(eventSinkHandle);
		
		eventSinkHandle = 0;
			
		}
	}

	/**
	 * AccClientInfo for the current session
	 */ 
	private native long GetClientInfo(long handle);

	/**
	 * Wrapper for AccCli's IAccClientInfo
	 * Gets the client information associated with this session object
	 * @return The session's client info object
	 */ 
	public AccClientInfo getClientInfo()
		throws AccException
	{
		// Each call wraps a freshly returned handle in a new wrapper object, so two calls give two
		// distinct objects. The true flag follows the same convention as AccSession(handle, true),
		// where it makes the wrapper release the handle.
		return new AccClientInfo(GetClientInfo(handle),true);
	}

	/**
	 * Wrapper for AccCli's AccSetPreferencesHook
	 * @param   prefsHookHandle  Native handle to an AccPreferencesHook instance
	 */
	private native void SetPrefsHook(long handle, long prefsHookHandle);
	
	/**
	 * Sets the preferences hook
	 * @param   prefsHook  Preferences hook, or null to clear it
	 * @throws AccException with associated error code
	 */
		public void setPrefsHook(AccPreferencesHook prefsHook)
	throws AccException
	{
		// A null hook is sent as handle 0, which the method's contract uses to clear the hook. A
		// non-null hook passes its own handle unchanged.
		long prefsHookHandle = 0;
		if (prefsHook != null)prefsHookHandle = prefsHook.handle;
		SetPrefsHook(handle, prefsHookHandle);
	}


		


	
	/**
	 * Wrapper for AccCli's SetIdentity
	 * @param   identity   Screen name
	 */
	private native void SetIdentity(long handle, String identity);
	
	/**
	 * Sets the screen name
	 * @param   identity   Screen name
	 * @throws AccException with associated error code
	 */
		public void setIdentity(String identity)
	throws AccException
	{
		SetIdentity(handle, identity);
	}

	
	/**
	 * Wrapper for AccCli's SignOn
	 * @param   password  Password
	 */
	private native void SignOn(long handle, String password);
	
	/**
	 * Sign on to AIM as the identity previously set via setIdentity
	 * @param   password  Password
	 * @throws AccException with associated error code
	 */
		public void signOn(String password)
	throws AccException
	{
		// SignOn uses the identity set earlier through setIdentity, so setIdentity must come
		// first. The password is passed straight through, and this wrapper keeps no copy of it.
		SignOn(handle, password);
	}
	
	/**
	 * Wrapper for AccCli's SetSecurIdKey
	 * @param   key   SecurId key
	 */
	private native void SetSecurIdKey(long handle, String key);

	/**
	 * Sets the SecurID key if required
	 * @param   key   SecurId key
	 * @throws AccException with associated error code
	 */
		public void setSecurIdKey(String key)
	throws AccException
	{
		// Passed straight through, like the password. Used only when the sign-on requires a
		// SecurID key.
		SetSecurIdKey(handle, key);
	}

	
	/**
	 * Wrapper for AccCli's SignOff
	 */
	private native void SignOff(long handle);
	
	/**
	 * Sign off of AIM
	 * @throws AccException with associated error code
	 */
		public void signOff()
	throws AccException
	{
		SignOff(handle);
	}


	
	/**
	 * Wrapper for AccCli's GetState
	 */
	private native int GetState(long handle);
	
	/**
	 * Returns the current state of the session
	 * @return The session's current state
	 * @throws AccException with associated error code
	 */
		public AccSessionState getState()
	throws AccException
	{
		// The native state is an int code. AccSessionState.intToEnum maps it, and codes it does
		// not recognise are handled there rather than here.
		return AccSessionState.intToEnum(GetState(handle));
	}


	/**
	 * Wrapper for AccCli's GetIdentity
	 */
	private native String GetIdentity(long handle);
	
	/**
	 * Gets the screen name the session is currently (or about to) logg(ed/ing) in as
	 * @return Screen name
	 * @throws AccException with associated error code
	 */
		public String getIdentity()
	throws AccException
	{
		return GetIdentity(handle);
	}


	/**
	 * Wrapper for AccCli's GetOtherInstances
	 */
	private native long GetOtherInstances(long handle);

	/**
	 * Returns which other instances (if any) of AIM are running with this session group
	 * @return Instance collection
	 * @throws AccException with associated error code
	 */
		public AccInstance[] getOtherInstances()
	throws AccException
	{
		// The native side returns a collection wrapped in a variant. getObjects is asked for
		// "AccInstance" elements, and the cast to AccInstance[] succeeds only if the returned
		// array's runtime type matches.
		AccVariant result = new AccVariant(GetOtherInstances(handle),true);
		return (AccInstance[]) result.getObjects("AccInstance");
	}


	/**
	 * Wrapper for AccCli's GetBuddyList
	 */
	private native long GetBuddyList(long handle);

	/**
	 * Gets the buddy list
	 * @return Buddy list
	 * @throws AccException with associated error code
	 */
		public AccBuddyList getBuddyList()
	throws AccException
	{
		// Each call returns a new AccBuddyList around a fresh handle, flagged the same way as the
		// other owned results.
		return new AccBuddyList(GetBuddyList(handle),true);
	}


	/**
	 * Wrapper for AccCli's GetSecurityManager
	 */
	private native long GetSecurityManager(long handle);

	/**
	 * 	Gets a security manager that manages the permit/deny list and the visible/invisible 
	 *  state of a user.  
	 * @return Security manager
	 * @throws AccException with associated error code
	 */
		public AccSecurityManager getSecurityManager()
	throws AccException
	{
		return new AccSecurityManager(GetSecurityManager(handle),true);
	}


	/**
	 * Wrapper for AccCli's GetPluginManager
	 */
	private native long GetPluginManager(long handle);

	/**
	 * Gets the plugin manager
	 * @return Plugin manager
	 * @throws AccException with associated error code
	 */
		public AccPluginManager getPluginManager()
	throws AccException
	{
		return new AccPluginManager(GetPluginManager(handle),true);
	}


	/**
	 * Wrapper for AccCli's GetPrefs
	 */
	private native long GetPrefs(long handle);

	/**
	 * Gets the preferences
	 * @return Preferences
	 * @throws AccException with associated error code
	 */
		public AccPreferences getPrefs()
	throws AccException
	{
		return new AccPreferences(GetPrefs(handle),true);
	}
	


	/**
	 * Wrapper for AccCli's GetProperty
	 */
	private native long GetProperty(long handle, int propId);

	/**
	 * Gets the Specified property
	 * @param  property  Propery to fetch
	 * @return Variant containing the property's value
	 * @throws AccException with associated error code
	 */
		public AccVariant getProperty(AccSessionProp property)
	throws AccException
	{
		// A null property is sent as id 0 instead of raising NullPointerException. The native call
		// decides what id 0 means.
		int propVal = 0;
		if (property != null)propVal = property.value();
		return new AccVariant(GetProperty(handle,propVal),true);
	}
	

	/**
	 * Wrapper for Cli's SetProperty
	 */
	private native void SetProperty(long handle, int propId, long value);

	/**
	 * Sets a property
	 * @param  property  Propery to set
	 * @param  value     Value of propery to set
	 * @throws AccException with associated error code
	 */
		public void setProperty(AccSessionProp property, AccVariant value)
	throws AccException
	{
		int propVal = 0;
		if (property != null)propVal = property.value();
		long valHandle = 0;
		// A null value is replaced with an empty AccVariant, so the native call always gets a
		// variant handle and never 0. setCredentials behaves differently and passes 0 for null.
		if (value == null)value = new AccVariant();
		valHandle = value.handle;
		SetProperty(handle,propVal, valHandle);
	}


	/**
	 * Wrapper for Cli's GetSecondaryManager
	 */
	private native long GetSecondaryManager(long handle, int propId);
	
	/**
	 * Gets the secondary manager for the secondary session type propId
	 * @param  serviceId  Secondary service id
	 * @return The secondary manager
	 * @throws AccException with associated error code
	 */
		public AccVariant getSecondaryManager(AccSecondarySessionServiceId serviceId)
	throws AccException
	{
		int serviceIdVal = 0;
		// A null service id is sent as 0, the same mapping getProperty uses.
		if (serviceId != null)serviceIdVal = serviceId.value();
		// Returns the raw variant. Callers that know the service can use the typed getters above,
		// which unpack it for them.
		return new AccVariant(GetSecondaryManager(handle, serviceIdVal),true);
	}
	
	
		public AccAvManager getAudioVideoManager()
	throws AccException
	{
		// The service id is fixed, so there is no null check. getObject is given a class-name
		// string, and that string and the cast must name the same type or a ClassCastException
		// follows.
		return (AccAvManager)(new AccVariant(GetSecondaryManager(handle, AccSecondarySessionServiceId.AudioVideo.value()),true).getObject("AccAvManager"));
	}

		public AccFileSharingManager getFileSharingManager()
	throws AccException
	{
		// Same pattern as getAudioVideoManager with the FileSharing service id. The name string
		// and the cast must stay in step.
		return (AccFileSharingManager)(new AccVariant(GetSecondaryManager(handle, AccSecondarySessionServiceId.FileSharing.value()),true).getObject("AccFileSharingManager"));
	}

		public AccFileXferManager getFileXferManager()
	throws AccException
	{
		// Same pattern with the FileXfer service id. The name string and the cast must stay in
		// step.
		return (AccFileXferManager)(new AccVariant(GetSecondaryManager(handle, AccSecondarySessionServiceId.FileXfer.value()),true).getObject("AccFileXferManager"));
	}


		public AccShareBuddiesManager getShareBuddiesManager()
	throws AccException
	{
		// Same pattern with the ShareBuddies service id. The name string and the cast must stay in
		// step.
		return (AccShareBuddiesManager)(new AccVariant(GetSecondaryManager(handle, AccSecondarySessionServiceId.ShareBuddies.value()),true).getObject("AccShareBuddiesManager"));
	}


	/**
	 * Wrapper for Cli's GetSecondarySessions
	 */
	private native long GetSecondarySessions(long handle, int propId);

	/**
	 * Get all secondary sessions for a particular service id
	 * @param  serviceId  Secondary service id
	 * @return Array of secondary sessions
	 * @throws AccException with associated error  code
	 */
	public AccSecondarySession[] getSecondarySessions(AccSecondarySessionServiceId serviceId)
	throws AccException
	{
		int serviceIdVal = 0;
		// A null service id is sent as 0, as in getSecondaryManager.
		if (serviceId != null)serviceIdVal = serviceId.value();
		AccVariant result = new AccVariant(GetSecondarySessions(handle,serviceIdVal),true);
		// Same unpacking as getOtherInstances. The type-name string and the array cast must name
		// the same class, or a ClassCastException is thrown.
		return (AccSecondarySession[]) result.getObjects("AccSecondarySession");
	}
	
	
	/**
	 * Wrapper for Cli's CreateGroup
	 */
	private native long CreateGroup(long handle, String groupName);
	
	/**
	 * Creates a new buddy group
	 * @param  groupName  Group name
	 * @return Group
	 * @throws AccException with associated error code
	 */
	public AccGroup createGroup(String groupName)
	throws AccException
	{
		return new AccGroup(CreateGroup(handle, groupName),true);
	}
	

	/**
	 * Wrapper for Cli's CreateUser
	 */
	private native long CreateUser(long handle, String name);

	/**
	 * Creates a new user
	 * @param  name  User name
	 * @return User
	 * @throws AccException with associated error code
	 */
	
	public AccUser createUser(String name)
		throws AccException
	{
		return new AccUser(CreateUser(handle, name),true);
	}
	

	/**
	 * Wrapper for Cli's CreateImSession
	 */
	private native long CreateImSession(long handle, String sessionName, int imSessionType);
	
	/**
	 * Creates a new IM session
	 * @param  sessionName     Session name
	 * @param  imSessionType   Session type
	 * @return The new IM session
	 * @throws AccException with associated error code
	 */
	
	public AccImSession createImSession(String sessionName, AccImSessionType imSessionType)
		throws AccException
	{
		int imSessionTypeVal = 0;
		// A null session type is sent as 0. The native call decides what type 0 means.
		if (imSessionType != null)imSessionTypeVal = imSessionType.value();
		return new AccImSession(CreateImSession(handle,sessionName,imSessionTypeVal),true);
	}
	

	/**
	 * Wrapper for Cli's CreateChatSession
	 */
	private native long CreateChatSession(long handle, String invitation, int imExchangeType, int maxUsers);
	
	/**
	 * Create a chat session
	 * @param  invitation    String 
	 * @param  exchangeType  Exchange type
	 * @param  maxUsers      Maximum number of users
	 * @return Chat session
	 * @throws AccException with associated error code
	 */
		public AccImSession createChatSession(String invitation, AccImExchange exchangeType, int maxUsers)
	throws AccException
	{
		int exchangeTypeVal = 0;
		// A null exchange type is sent as 0. maxUsers is passed unchecked, so range checking is
		// left to native code.
		if (exchangeType != null)exchangeTypeVal = exchangeType.value();
		return new AccImSession(CreateChatSession(handle, invitation,exchangeTypeVal,maxUsers),true);
	}
	

	/**
	 * Wrapper for Cli's CreateCustomSession
	 */
	private native long CreateCustomSession(long handle, String sessionName);
	
	/**
	 * Creates a new custom session
	 * @param  sessionName  Session name
	 * @return Custom session
	 * @throws AccException with associated error code
	 */
		public AccCustomSession createCustomSession(String sessionName)
	throws AccException
	{
		return new AccCustomSession(CreateCustomSession(handle, sessionName),true);
	}
	

	/**
	 * Wrapper for Cli's CreateIm
	 */
	private native long CreateIm(long handle, String destination, String msgText);
	
	/**
	 * Creates an instant message
	 * @param  destination   Recipient
	 * @param  msgText       Message text
	 * @return Instant message
	 * @throws AccException with associated error code
	 */
		public AccIm createIm(String destination, String msgText)
	throws AccException
	{
		return new AccIm(CreateIm(handle, destination,msgText),true);
	}
	
	
	/**
	 * Wrapper for Cli's CreateBartItem
	 */
	private native long CreateBartItem(long handle, int type, String name);
	
	/**
	 * Creates a new bart item
	 * @param  bartType  Type of bart item
	 * @param  name      Bart item name
	 * @return Bart item
	 * @throws AccException with associated error code
	 */
		public AccBartItem createBartItem(AccBartItemType bartType, String name)
	throws AccException
	{
		int bartTypeVal = 0;
		// A null bart type is sent as 0. The name is passed unchecked.
		if (bartType != null)bartTypeVal = bartType.value();
		return new AccBartItem(CreateBartItem(handle, bartTypeVal, name),true);
	}

	/**
	 * Wrapper for Cli's CreateDirEntry
	 */
	private native long CreateDirEntry(long handle);
	
	/**
	 * Creates a new directory entry
	 * @return Directory entry
	 * @throws AccException with associated error code
	 */
		public AccDirEntry createDirEntry()
	throws AccException
	{
		return new AccDirEntry(CreateDirEntry(handle),true);
	}

	
	
	/**
	 * Wrapper for Cli's CreateStream
	 */
	private native long CreateStream(long handle, String streamType);
	
	/**
	 * Creates a stream given the type
	 * @param  streamType  Type of stream
	 * @return Stream
	 * @throws AccException with associated error code
	 */
		public AccStream createStream(String streamType)
	throws AccException
	{
		return new AccStream(CreateStream(handle,streamType),true);
	}

	
	
	/**
	 * Wrapper for Cli's LookupUsers
	 */
	private native int LookupUsers(long handle, long declares);
	
	/**
	 * Asynchronously looks up a collection of users' screen names
	 * @param  declares   Screen names to look up
	 * @return Transaction id
	 * @throws AccException with associated error code
	 */
	
	public int lookupUsers(String[] declares)
		throws AccException
	{
		// The screen names are packed into an AccVariant, and only its handle crosses into native
		// code. The returned int is the transaction id of this asynchronous request.
		AccVariant decs = new AccVariant(declares);
		return LookupUsers(handle, decs.handle);
	}
	

	/**
	 * Wrapper for Cli's SearchDirectory
	 */
	private native int SearchDirectory(long handle, long profileData);
	
	/**
	 * Asynchronously searches the directory
	 * @param  profileData  Search criteria
	 * @return Transaction id
	 * @throws AccException with associated error code
	 */
		public int searchDirectory(AccVariant profileData)
	throws AccException
	{
		long profileDataHandle = 0;
		// Same substitution as setProperty: null search criteria become an empty variant rather
		// than handle 0.
		if (profileData == null)profileData = new AccVariant();
		profileDataHandle = profileData.handle;
		return SearchDirectory(handle, profileDataHandle);
	}

	
	/**
	 * Wrapper for Cli's SendInviteMail
	 */
	private native int SendInviteMail(long handle, String emailAddress, String mailBody);
	
	/**
	 * Send an email invitation
	 * @param  emailAddress  Recipient email address
	 * @param  mailBody      Mail body
	 * @return Transaction id
	 * @throws AccException with associated error code
	 */
	public int sendInviteMail(String emailAddress, String mailBody)
	throws AccException
	{
		return SendInviteMail(handle, emailAddress, mailBody);
	}
	

	/**
	 * Wrapper for Cli's RequestService
	 */
	private native int RequestService(long handle, String serviceId, long parameters);
	
	/**
	 * Requests a service
	 * @param  serviceId     Service id
	 * @param  parameters    Service specific data
	 * @return Transaction id
	 * @throws AccException with associated error code
	 */
		public int requestService(String serviceId, AccVariant parameters)
	throws AccException
	{
		long parametersHandle = 0;
		// Null parameters become an empty variant, as in setProperty and searchDirectory, so the
		// native call never sees handle 0 here.
		if (parameters == null)parameters = new AccVariant();
		parametersHandle = parameters.handle;
		return RequestService(handle, serviceId,parametersHandle);
	}

	/**
	 * Wrapper for Cli's ConfirmAccount
	 */
	private native int ConfirmAccount(long handle);

	/**
	 * Sends an account confirmation request to the server
	 * @return Transaction id
	 * @throws AccException with associated error code
	 */
		public int confirmAccount()
	throws AccException
	{
		return ConfirmAccount(handle);
	}


	/**
	 * Wrapper for Cli's CancelEvent
	 */
	private native void CancelEvent(long handle);

	/**
	 * Cancels a pending async operation
	 * @throws AccException with associated error code
	 */
		public void cancelEvent()
	throws AccException
	{
		CancelEvent(handle);
	}

		
	/**
	 * Wrapper for Cli's AddCapabilities
	 */
	private native void AddCapabilities(long handle, long capabilities);

	/**
	 * Adds a list of capabilities
	 * @param  capabilities  Capabilities to add
	 * @throws AccException with associated error code
	 */
	
		public void addCapabilities(String[] capabilities)
	throws AccException
	{
		// A temporary AccVariant carries the array into native code, and only its handle is
		// passed.
		AddCapabilities(handle, new AccVariant(capabilities).handle);
	}

	
	/**
	 * Wrapper for Cli's RemoveCapabilities
	 */
	private native void RemoveCapabilities(long handle, long capabilities);

	/**
	 * Removes a list of capabilities
	 * @param   capabilities  Capabilities to remove
	 * @throws AccException with associated error code
	 */
	
		public void removeCapabilities(String[] capabilities)
	throws AccException
	{
		// Same packing as addCapabilities: the array is converted to a variant and its handle is
		// passed.
		RemoveCapabilities(handle, new AccVariant(capabilities).handle);
	}


	
	/**
	 * Wrapper for Cli's VerifyPassword
	 */
	private native boolean VerifyPassword(long handle, String password);
	
	/**
	 * Validates that the password is valid for this account
	 * @param  password   Password
	 * @return True if the password is valid
	 * @throws AccException with associated error code
	 */
		public boolean verifyPassword(String password)
	throws AccException
	{
		// The password goes to native code as-is and is not stored by this wrapper.
		return VerifyPassword(handle, password);
	}
	
	
	/**
	 * Wrapper for Cli's GetLinkedIdentities
	 */
	private native String[] GetLinkedIdentities(long handle);
	
	/**
	 * Gets a list of identities linked with this one
	 * @return Account identities
	 * @throws AccException with associated error code
	 */
		public String[] getLinkedIdentities()
	throws AccException
	{
		// Returned directly as a Java array, unlike getOtherInstances, which goes through a
		// variant.
		return GetLinkedIdentities(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetInstanceId
	 */
	private native int GetInstanceId(long handle);
	
	/**
	 * Gets the instance id of the client instance
	 * @return Numeric instance id
	 * @throws AccException with associated error code
	 */
		public int getInstanceId()
	throws AccException
	{
		return GetInstanceId(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetOnlineTime
	 */
	private native int GetOnlineTime(long handle);
	
	/**
	 * Gets the online time of the session
	 * @return Online time
	 * @throws AccException with associated error code
	 */
		public int getOnlineTime()
	throws AccException
	{
		return GetOnlineTime(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetIpAddress
	 */
	private native String GetIpAddress(long handle);
	
	/**
	 * Gets the IP address of the client instance's session with the server
	 * @return IP address
	 * @throws AccException with associated error code
	 */
		public String getIpAddress()
	throws AccException
	{
		return GetIpAddress(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetPort
	 */
	private native int GetPort(long handle);
	
	/**
	 * 	Gets the port of the client instance's session with the server.  
	 * @return Port as integer
	 * @throws AccException with associated error code
	 */
		public int getPort()
	throws AccException
	{
		return GetPort(handle);
	}
	

	/**
	 * Wrapper for Cli's GetProfile
	 */
	private native long GetProfile(long handle);
	
	/**
	 * Gets the Profile
	 * @return Profile
	 * @throws AccException with associated error code
	 */
		public AccIm getProfile()
	throws AccException
	{
		// The profile is returned as an AccIm around a fresh handle, flagged like the other owned
		// results.
		return new AccIm(GetProfile(handle),true);
	}

	
	/**
	 * Wrapper for Cli's SetProfile
	 */
	private native void SetProfile(long handle, long profile);
	
	/**
	 * Sets the profile
	 * @param  profile  Profile
	 * @throws AccException with associated error code
	 */
		public void setProfile(AccIm profile)
	throws AccException
	{
		long profileHandle = 0;
		// A null profile is sent as handle 0. A non-null profile passes its own handle unchanged.
		if (profile != null)profileHandle = profile.handle;
		SetProfile(handle, profileHandle);
	}

	
	/**
	 * Wrapper for Cli's GetAwayMessage
	 */
	private native long GetAwayMessage(long handle);
	
	/**
	 * Gets the away message
	 * @return Away message
	 * @throws AccException with associated error code
	 */
		public AccIm getAwayMessage()
	throws AccException
	{
		// The away message is also an AccIm, so the type that getProfile returns can be passed
		// back to setAwayMessage.
		return new AccIm(GetAwayMessage(handle),true);
	}
	
	
	/**
	 * Wrapper for Cli's SetAwayMessage
	 */
	private native void SetAwayMessage(long handle, long message);
	
	/**
	 * Sets the away message
	 * @param  message  Message
	 * @throws AccException with associated error code
	 */
		public void setAwayMessage(AccIm message)
	throws AccException
	{
		long messageHandle = 0L;
		// A null message is sent as handle 0, written as 0L here but with the same value as in the
		// other setters.
		if (message != null)messageHandle = message.handle;
		SetAwayMessage(handle, messageHandle);
	}
	

	/**
	 * Wrapper for Cli's GetCapabilities
	 */
	private native String[] GetCapabilities(long handle);
	
	/**
	 * Gets the capabilities
	 * @return List of capabilities
	 * @throws AccException with associated error code
	 */
		public String[] getCapabilities()
	throws AccException
	{
		return GetCapabilities(handle);
	}

	
	/**
	 * Wrapper for Cli's GetAppearOffline
	 */
	private native boolean GetAppearOffline(long handle);
	
	/**
	 * Returns the appear offline state
	 * @return Appear offline state
	 * @throws AccException with associated error code
	 */
		public boolean getAppearOffline()
	throws AccException
	{
		return GetAppearOffline(handle);
	}

	
	/**
	 * Wrapper for Cli's SetAppearOffline
	 */
	private native void SetAppearOffline(long handle, boolean appearOffline);
	
	/**
	 * Sets whether the present session user appears offline
	 * @param  appearOffline  Whether user appears offline
	 * @throws AccException with associated error code
	 */
	
		public void setAppearOffline(boolean appearOffline)
	throws AccException
	{
		// The flag is passed straight through, and its current value can be read back with
		// getAppearOffline.
		SetAppearOffline(handle, appearOffline);
	}
	
	
	/**
	 * Wrapper for Cli's GetImForwardingCapable
	 */
	private native boolean GetImForwardingCapable(long handle);
	
	/**
	 * Gets whether the client supports IM forwarding
	 * @return Boolean indicating support
	 * @throws AccException with associated error code
	 */
		public boolean getImForwardingCapable()
	throws AccException
	{
		return GetImForwardingCapable(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetImForwardingActive
	 */
	private native boolean GetImForwardingActive(long handle);

	/**
	 * Gets whether IM forwarding is active
	 * @return Boolean indicating whether forwarding is active
	 * @throws AccException with associated error code
	 */
		public boolean getImForwardingActive()
	throws AccException
	{
		return GetImForwardingActive(handle);
	}


	/**
	 * Wrapper for Cli's SetImForwardingActive
	 */
	private native void SetImForwardingActive(long handle, boolean value);

	/**
	 * Sets whether IM forwarding is active
	 * @param   value   Boolean Flag         
	 * @throws AccException with associated error code
	 */
		public void setImForwardingActive(boolean value)
	throws AccException
	{
		SetImForwardingActive(handle,value);
	}


	
	/**
	 * Wrapper for Cli's GetSecondsOfInactivityBeforeIdleState
	 */
	private native int GetSecondsOfInactivityBeforeIdleState(long handle);
	
	/**
	 * Gets the number of consecutive seconds of inactivity before the user is automatically put 
	 * into the idle state.  
	 * @return Number of seconds before auto idle
	 * @throws AccException with associated error code
	 */
		public int getSecondsOfInactivityBeforeIdleState()
	throws AccException
	{
		return GetSecondsOfInactivityBeforeIdleState(handle);
	}


	/**
	 * Wrapper for Cli's SetSecondsOfInactivityBeforeIdleState
	 */
	private native void SetSecondsOfInactivityBeforeIdleState(long handle, int state);
	
	/**
	 * Sets the number of consecutive seconds of inactivity before the user is automatically put 
	 * into the idle state.
	 * @param  state  Number of seconds before auto idle
	 * @throws AccException with associated error code
	 */
		public void setSecondsOfInactivityBeforeIdleState(int state)
	throws AccException
	{
		// The int is a count of seconds and is passed unchecked. Native code decides how to treat
		// zero or negative values.
		SetSecondsOfInactivityBeforeIdleState(handle,state);
	}

	
	/**
	 * Wrapper for Cli's GetSecondsSinceUserActivity
	 */
	private native int GetSecondsSinceUserActivity(long handle);
	
	/**
	 * Gets the seconds that have elapsed since the user's last activity.
	 * @return Number of seconds since last activity
	 * @throws AccException with associated error code
	 */
		public int getSecondsSinceUserActivity()
	throws AccException
	{
		return GetSecondsSinceUserActivity(handle);
	}


	/**
	 * Wrapper for Cli's SetSecondsSinceUserActivity
	 */
	private native void SetSecondsSinceUserActivity(long handle, int seconds);

	/**
	 * Sets the seconds that have elapsed since the user's last activity
	 * @param   seconds   Number of seconds since last activity         
	 * @throws AccException with associated error code
	 */
		public void setSecondsSinceUserActivity(int seconds)
	throws AccException
	{
		// Passed unchecked. The value is a count of seconds since the user's last activity, so it
		// replaces whatever the library measured.
		SetSecondsSinceUserActivity(handle,seconds);
	}



	/**
	 * Wrapper for Cli's GetSecondsRemainingUntilIdleState
	 */
	private native int GetSecondsRemainingUntilIdleState(long handle);
	
	/**
	 * Gets the number of seconds remaining until the active (non-idle) user is automatically put into the
	 * idle state.  
	 * @return Number of seconds
	 * @throws AccException with associated error code
	 */
		public int getSecondsRemainingUntilIdleState()
	throws AccException
	{
		return GetSecondsRemainingUntilIdleState(handle);
	}
	
	
	/**
	 * Wrapper for Cli's SetSecondsRemainingUntilIdleState
	 */
	private native void SetSecondsRemainingUntilIdleState(long handle, int seconds);

	/**
	 * Sets the number of seconds remaining until the active (non-idle) user is automatically put into the   
	 * idle state.  
	 * @param   seconds   Number of seconds remaining
	 * @throws AccException with associated error code
	 */
			public void setSecondsRemainingUntilIdleState(int seconds)
	throws AccException
	{
		// Passed unchecked. It sets the remaining time directly instead of deriving it from the
		// idle threshold.
		SetSecondsRemainingUntilIdleState(handle,seconds);
	}


	
	/**
	 * Wrapper for Cli's GetUserIdle
	 */
	private native boolean GetUserIdle(long handle);
	
	/**
	 * Gets whether the user is presently idle
	 * @return True if the user is idle
	 * @throws AccException with associated error code
	 */
		public boolean getUserIdle()
	throws AccException
	{
		return GetUserIdle(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetBetaUpgradeInfo
	 */
	private native long GetBetaUpgradeInfo(long handle);
	
	/**
	 * Gets the beta upgrade information for the client instance
	 * @return AccUpgradeInfo
	 * @throws AccException with associated error code
	 */
		public AccUpgradeInfo getBetaUpgradeInfo()
	throws AccException
	{
		return new AccUpgradeInfo(GetBetaUpgradeInfo(handle),true);
	}

	
	/**
	 * Wrapper for Cli's GetUpgradeInfo
	 */
	private native long GetUpgradeInfo(long handle);
	
	/**
	 * Gets the release upgrade information for the client instance
	 * @return AccUpgradeInfo
	 * @throws AccException with associated error code
	 */
		public AccUpgradeInfo getUpgradeInfo()
	throws AccException
	{
		return new AccUpgradeInfo(GetUpgradeInfo(handle),true);
	}

	
	/**
	 * Wrapper for Cli's GetUpgradeRecommended
	 */
	private native boolean GetUpgradeRecommended(long handle);
	
	/**
	 * Returns whether an upgrade is recommended for the client instance
	 * @return True if an upgrade is recommended
	 * @throws AccException with associated error code
	 */
		public boolean getUpgradeRecommended()
	throws AccException
	{
		return GetUpgradeRecommended(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetHostTime
	 */
	private native long GetHostTime(long handle);
	
	/**
	 * Gets an estimate of the current time at the host.
	 * @return The client's estimate of the current host time
	 * @throws AccException with associated error code
	 */
		public Date getHostTime()
	throws AccException
	{
		// The native value is taken as milliseconds since the Unix epoch, which is what
		// java.util.Date(long) expects. For example, a value of 1000 gives a Date one second past
		// the epoch.
		return new Date(GetHostTime(handle));
	}

	
	/**
	 * Wrapper for Cli's GetChangePasswordUrl
	 */
	private native String GetChangePasswordUrl(long handle);
	
	/**
	 * Returns the URL for changing the password.
	 * @return The Change Password Url
	 * @throws AccException with associated error code
	 */
		public String getChangePasswordUrl()
	throws AccException
	{
		return GetChangePasswordUrl(handle);
	}

	
	/**
	 * Wrapper for Cli's GetUiFlags
	 */
	private native int GetUiFlags(long handle);
	
	/**
	 * The UI flags of this session instance (as a bit field)
	 * @return UI flags
	 * @throws AccException with associated error code
	 */
		public int getUiFlags()
	throws AccException
	{
		// A bit field, so callers should test individual bits rather than compare the whole value.
		return GetUiFlags(handle);
	}

	
	/**
	 * Wrapper for Cli's GetInstanceFlags
	 */
	private native int GetInstanceFlags(long handle);
	
	/**
	 * The instance flags of this session instance (as a bit field)
	 * @return Instance flags
	 * @throws AccException with associated error code
	 */
		public int getInstanceFlags()
	throws AccException
	{
		return GetInstanceFlags(handle);
	}

	
	/**
	 * Wrapper for Cli's GetParentalControls
	 */
	private native int GetParentalControls(long handle);
	
	/**
	 * The parental controls of this session (as a bit field)
	 * @return Parental control flags
	 * @throws AccException with associated error code
	 */
		public int getParentalControls()
	throws AccException
	{
		return GetParentalControls(handle);
	}

	
	/**
	 * Wrapper for Cli's GetSubscriptions
	 */
	private native int GetSubscriptions(long handle);
	
	/**
	 * The subscriptions on this account (as a bit field)
	 * @return The account's subscription flags
	 * @throws AccException with associated error code
	 */
		public int getSubscriptions()
	throws AccException
	{
		return GetSubscriptions(handle);
	}

	

	/**
	 * Wrapper for Cli's GetMaxProfileLength
	 */
	private native int GetMaxProfileLength(long handle);
	
	/**
	 * The maximum length of a profile
	 * @return Max profile length
	 * @throws AccException with associated error code
	 */
		public int getMaxProfileLength()
	throws AccException
	{
		return GetMaxProfileLength(handle);
	}
	

	
	/**
	 * Wrapper for Cli's GetMaxAwayMessageLength
	 */
	private native int GetMaxAwayMessageLength(long handle);
	
	/**
	 * Returns the maximum length of a user's away message
	 * @return Max away message length
	 * @throws AccException with associated error code
	 */
		public int getMaxAwayMessageLength()
	throws AccException
	{
		return GetMaxAwayMessageLength(handle);
	}


	
	/**
	 * Wrapper for Cli's GetMaxChatRoomNameLength
	 */
	private native int GetMaxChatRoomNameLength(long handle);
	
	/**
	 * Returns the maximum length of a chat room's name
	 * @return Max chat room name length
	 * @throws AccException with associated error code
	 */
		public int getMaxChatRoomNameLength()
	throws AccException
	{
		return GetMaxChatRoomNameLength(handle);
	}
	


	/**
	 * Wrapper for Cli's GetMaxInvitationLength
	 */
	private native int GetMaxInvitationLength(long handle);

	/**
	 * Returns the maximum length of a chat invitation
	 * @return Max invitation length
	 * @throws AccException with associated error code
	 */
		public int getMaxInvitationLength()
	throws AccException
	{
		return GetMaxInvitationLength(handle);
	}


	


	/**
	 * Wrapper for Cli's GetMaxLookupUserCount
	 */
	private native int GetMaxLookupUserCount(long handle);
	
	/**
	 * Returns the maximum number of users that can be queried for in a user lookup operation.
	 * @return Maximum number of users
	 * @throws AccException with associated error code
	 */
		public int getMaxLookupUserCount()
	throws AccException
	{
		return GetMaxLookupUserCount(handle);
	}


	/**
	 * Wrapper for Cli's GetMaxUserLookups 
	 */
	private native int GetMaxUserLookups(long handle);
	
	/**
	 * Returns the maximum number of user lookup operations.
	 * @return Maximum number of user lookups
	 * @throws AccException with associated error code
	 */
		public int getMaxUserLookups()
	throws AccException
	{
		return GetMaxUserLookups(handle);
	}

	
	/**
	 * Wrapper for Cli's GetLinkedMasterSession
	 */
	private native long GetLinkedMasterSession(long handle);
	
	/**
	 * Gets the master session linked to this one (if one is set)
	 * @return The current session's linked master session
	 * @throws AccException with associated error code
	 */
		public AccSession getLinkedMasterSession()
	throws AccException
	{
		// Goes through the owning constructor, so this new wrapper will destroy the returned
		// handle when finalized. Every call builds a new AccSession, and each one reads msgQueue
		// again.
		return new AccSession(GetLinkedMasterSession(handle),true);
	}
	

	
	/**
	 * Wrapper for Cli's SetLinkedMasterSession 
	 */
	private native void SetLinkedMasterSession(long handle, long masterSession);
	
	/**
	 * Sets the master session linked to this one.
	 * @param  masterSession Session to use as the master session
	 * @throws AccException with associated error code
	 */
		public void setLinkedMasterSession(AccSession masterSession)
	throws AccException
	{
		long masterSessionHandle = 0;
		// A null master is sent as handle 0. A non-null master contributes only its handle, and
		// its ownership flag is not changed.
		if (masterSession != null)masterSessionHandle = masterSession.handle;
		SetLinkedMasterSession(handle, masterSessionHandle);
	}

	
	/**
	 * Wrapper for Cli's GetMaxChatSessionCount
	 */
	private native int GetMaxChatSessionCount(long handle);
	
	/**
	 * Returns the maximum number of chat sessions
	 * @return Maximum number of chat sessions
	 * @throws AccException with associated error code
	 */
		public int getMaxChatSessionCount()
	throws AccException
	{
		return GetMaxChatSessionCount(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetMaxChatSessions
	 */
	private native int GetMaxChatSessions(long handle);
	
	/**
	 * Returns the maximum number of chat sessions
	 * @return Maximum number of chat sessions
	 * @throws AccException with associated error code
	 */
		public int getMaxChatSessions()
	throws AccException
	{
		return GetMaxChatSessions(handle);
	}

	
	/**
	 * Wrapper for Cli's GetMaxPermittedUserCount
	 */
	private native int GetMaxPermittedUserCount(long handle);
	
	/**
	 * Returns the maximum number of permitted users that can be set
	 * @return Maximum number of users that can be permitted
	 * @throws AccException with associated error code
	 */
		public int getMaxPermittedUserCount()
	throws AccException
	{
		return GetMaxPermittedUserCount(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetMaxDeniedUserCount
	 */
	private native int GetMaxDeniedUserCount(long handle);
	
	/**
	 * Returns the maximum number of denied users that can be set
	 * @return Maximum number of users that can be denied
	 * @throws AccException with associated error code
	 */
		public int getMaxDeniedUserCount()
	throws AccException
	{
		return GetMaxDeniedUserCount(handle);
	}
	

	/**
	 * Wrapper for Cli's GetLocalIpAddress
	 */
	private native String GetLocalIpAddress(long handle);
	
	/**
	 * Returns the local address that the connection to the host is bound to. 
	 * @return IP address that the connection to the host is bound to
	 * @throws AccException with associated error code
	 */
		public String getLocalIpAddress()
	throws AccException
	{
		return GetLocalIpAddress(handle);
	}
	
	
	/**
	 * Wrapper for Cli's GetMaxFavoriteLocationCount
	 */
	private native int GetMaxFavoriteLocationCount(long handle);
	
	/**
	 * Returns the maximum number of favorite locations that can be set.
	 * @return Maximum number of favorite locations that can be set.
	 * @throws AccException with associated error code
	 */
		public int getMaxFavoriteLocationCount()
	throws AccException
	{
		return GetMaxFavoriteLocationCount(handle);
	}
	

	/**
	 * Wrapper for Cli's GetPlugins
	 */
	private native AccPluginInfo[] GetPlugins(long handle);
	
	/**
	 * Get the list of plugins
	 * @return The plugins
	 * @throws AccException with associated error code
	 */
		public AccPluginInfo[] getPlugins()
	throws AccException
	{
		// Returned directly as a Java array built by native code, with no variant unpacking.
		return GetPlugins(handle);
	}
	

	/**
	 * Wrapper for Cli's SetPlugins
	 */
	private native void SetPlugins(long handle, AccPluginInfo[] plugins);
	
	/**
	 * Sets the plugins
	 * @param  plugins  The list of plugins
	 * @throws AccException with associated error code
	 */
		public void setPlugins(AccPluginInfo[] plugins)
	throws AccException
	{
		// The array is handed to native code as a Java array, not packed into an AccVariant the
		// way capabilities are.
		SetPlugins(handle, plugins);
	}


	/**
	 * Wrapper for Cli's GetStoredImManager
	 */
	private native long GetStoredImManager(long handle);
	
	/**
	 * Get the Stored Im Manager
	 * @return The Stored Im Manager object
	 * @throws AccException with associated error code
	 */
		public AccStoredImManager getStoredImManager()
	throws AccException
	{
		return new AccStoredImManager(GetStoredImManager(handle),true);
	}

	/**
	 * Wrapper for Cli's GetPhoneNumber
	 */
	private native String GetPhoneNumber(long handle);
	
	/**
	 * Gets the phone number associated with the client instance's user (if any)
	 * @return User's phone number
	 * @throws AccException with associated error code
	 */
		public String getPhoneNumber()
	throws AccException
	{
		return GetPhoneNumber(handle);
	}
	
	
	/**
	 * Wrapper for Cli's SetPause
	 */
	private native void SetPause(long handle, boolean isPaused);
	
	/**
	 * Pause/Unpause the session
	 * @param   isPaused   True to pause
	 * @throws AccException with associated error code
	 */
		public void setPause(boolean isPaused)
	throws AccException
	{
		// Passing true pauses the session and false resumes it. The flag is passed straight
		// through.
		SetPause(handle,isPaused);
	}
	
	/**
	 * Wrapper for Cli's SetCredentials
	 */
	private native void SetCredentials(long handle, long credentials);
	
	/**
	 * Set the credentials used for authentication.  
	 * @param cred   Credentials for SignOn
	 * @throws AccException with associated error code
	 */
		public void setCredentials(AccVariant cred)
	throws AccException
	{
		long credHandle = 0;
		// Unlike setProperty, searchDirectory and requestService, a null credential is sent as
		// handle 0 and not as an empty variant.
		if (cred != null) credHandle = cred.handle;
		SetCredentials(handle,credHandle);
	}

	
	/**
	 * Wrapper for Cli's GetBartCacheManager
	 */
	private native long GetBartCacheManager(long handle);
	
	/**
	 * Returns the bart cache manager
	 * @return Bart cache manager
	 * @throws AccException with associated error code
	 */
		public AccBartCacheManager getBartCacheManager()
	throws AccException
	{
		return new AccBartCacheManager(GetBartCacheManager(handle),true);
	}
	
	
	/**
	 * Wrapper for Cli's GetBuddyFeedManager
	 */
	private native long GetBuddyFeedManager(long handle);

	/**
	 * Returns the buddy feed manager
	 * @return Buddy feed manager
	 * @throws AccException with associated error code
	 */
		public AccBuddyFeedManager getBuddyFeedManager()
	throws AccException
	{
		return new AccBuddyFeedManager(GetBuddyFeedManager(handle),true);
	}

	
	/**
	 * Wrapper for Cli's GetMaxTempBuddyCount
	 */
	private native int GetMaxTempBuddyCount(long handle);
	
	/**
	 * 	Returns the maximum number of active temporary buddies
	 * @return Maximum number of active temporary buddies
	 * @throws AccException with associated error code
	 */
		public int getMaxTempBuddyCount()
	throws AccException
	{
		return GetMaxTempBuddyCount(handle);
	}

	/**
	 * Wrapper for Cli's GetSmallIcon
	 */
	private native long GetSmallIcon(long handle);

	/**
	 * Retrieve the avatar small icon
	 * @return Small Icon
	 * @throws AccException with associated error code
	 */
		public AccBartItem getSmallIcon()
	throws AccException
	{
		// Each call returns a new AccBartItem around a fresh handle with the ownership flag set.
		// Every bart getter below follows this pattern.
		return new AccBartItem(GetSmallIcon(handle),true);
	}


	/**
	 * Wrapper for Cli's SetSmallIcon
	 */
	private native void SetSmallIcon(long handle, long item);

	/**
	 * Use to set the small avatar icon bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
		public void setSmallIcon(AccBartItem item)
	throws AccException
	{
		// A null item is sent as handle 0. Every bart setter below uses the same null-to-0
		// mapping.
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetSmallIcon(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetBuddyIcon
	 */
	private native long GetBuddyIcon(long handle);

	/**
	 * Retrieve the user buddy icon
	 */
	public AccBartItem getBuddyIcon()
	throws AccException
	{
		return new AccBartItem(GetBuddyIcon(handle),true);
	}



	/**
	 * Wrapper for Cli's SetBuddyIcon
	 */
	private native void SetBuddyIcon(long handle, long item);

	/**
	 * Use to set the buddy icon bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setBuddyIcon(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetBuddyIcon(handle,itemHandle);
	}

	
	/**
	 * Wrapper for Cli's GetStatusText
	 */
	private native long GetStatusText(long handle);

	/**
	 * Retrieve the user status text
	 */
	public AccBartItem getStatusText()
	throws AccException
	{
		return new AccBartItem(GetStatusText(handle),true);
	}


	/**
	 * Wrapper for Cli's SetStatusText
	 */
	private native void SetStatusText(long handle, long item);

	/**
	 * Use to set the user status text bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setStatusText(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetStatusText(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetArriveSound
	 */
	private native long GetArriveSound(long handle);

	/**
	 * Retrieve the user arrive sound
	 */
	public AccBartItem getArriveSound()
	throws AccException
	{
		return new AccBartItem(GetArriveSound(handle),true);
	}

	
	/**
	 * Wrapper for Cli's SetArriveSound
	 */
	private native void SetArriveSound(long handle, long item);

	/**
	 * Use to set the user arrive sound bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setArriveSound(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetArriveSound(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetRichName
	 */
	private native long GetRichName(long handle);

	/**
	 * Retrieve the rich name
	 */
	public AccBartItem getRichName()
	throws AccException
	{
		return new AccBartItem(GetRichName(handle),true);
	}


	/**
	 * Wrapper for Cli's SetRichName
	 */
	private native void SetRichName(long handle, long item);

	/**
	 * Use to set the rich name bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setRichName(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetRichName(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetSuperIcon
	 */
	private native long GetSuperIcon(long handle);

	/**
	 * Retrieve the user super icon
	 */
	public AccBartItem getSuperIcon()
	throws AccException
	{
		return new AccBartItem(GetSuperIcon(handle),true);
	}


	/**
	 * Wrapper for Cli's SetSuperIcon
	 */
	private native void SetSuperIcon(long handle, long item);

	/**
	 * Use to set the user super icon bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setSuperIcon(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetSuperIcon(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetRadioStation
	 */
	private native long GetRadioStation(long handle);

	/**
	 * Retrieve the user radio station
	 */
	public AccBartItem getRadioStation()
	throws AccException
	{
		return new AccBartItem(GetRadioStation(handle),true);
	}


	/**
	 * Wrapper for Cli's SetRadioStation
	 */
	private native void SetRadioStation(long handle, long item);

	/**
	 * Use to set the user radio station bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setRadioStation(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetRadioStation(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetSuperIconTrigger
	 */
	private native long GetSuperIconTrigger(long handle);

	/**
	 * Retrieve the user super icon trigger
	 */
	public AccBartItem getSuperIconTrigger()
	throws AccException
	{
		return new AccBartItem(GetSuperIconTrigger(handle),true);
	}


	/**
	 * Wrapper for Cli's SetSuperIconTrigger
	 */
	private native void SetSuperIconTrigger(long handle, long item);

	/**
	 * Use to set the user super icon trigger bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setSuperIconTrigger(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetSuperIconTrigger(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetStatusTextLink
	 */
	private native long GetStatusTextLink(long handle);

	/**
	 * Retrieve the user status text link
	 */
	public AccBartItem getStatusTextLink()
	throws AccException
	{
		return new AccBartItem(GetStatusTextLink(handle),true);
	}


	/**
	 * Wrapper for Cli's SetStatusTextLink
	 */
	private native void SetStatusTextLink(long handle, long item);

	/**
	 * Use to set the user status text link bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setStatusTextLink(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetStatusTextLink(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetE911Location
	 */
	private native long GetE911Location(long handle);

	/**
	 * Retrieve the user e 911 location
	 */
	public AccBartItem getE911Location()
	throws AccException
	{
		return new AccBartItem(GetE911Location(handle),true);
	}


	/**
	 * Wrapper for Cli's SetE911Location
	 */
	private native void SetE911Location(long handle, long item);

	/**
	 * Use to set the user e 911 location bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setE911Location(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetE911Location(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetLocation
	 */
	private native long GetLocation(long handle);

	/**
	 * Retrieve the user location
	 */
	public AccBartItem getLocation()
	throws AccException
	{
		return new AccBartItem(GetLocation(handle),true);
	}


	/**
	 * Wrapper for Cli's SetLocation
	 */
	private native void SetLocation(long handle, long item);

	/**
	 * Use to set the user location bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setLocation(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetLocation(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetBigIcon
	 */
	private native long GetBigIcon(long handle);

	/**
	 * Retrieve the user big icon
	 */
	public AccBartItem getBigIcon()
	throws AccException
	{
		return new AccBartItem(GetBigIcon(handle),true);
	}


	/**
	 * Wrapper for Cli's SetBigIcon
	 */
	private native void SetBigIcon(long handle, long item);

	/**
	 * Use to set the user big icon bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setBigIcon(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetBigIcon(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetStatusTextTimestamp
	 */
	private native long GetStatusTextTimestamp(long handle);

	/**
	 * Retrieve the user status text timestamp
	 */
	public AccBartItem getStatusTextTimestamp()
	throws AccException
	{
		// The timestamp is returned as a bart item, not as a Date, unlike getHostTime.
		return new AccBartItem(GetStatusTextTimestamp(handle),true);
	}


	/**
	 * Wrapper for Cli's GetAvTrack
	 */
	private native long GetAvTrack(long handle);

	/**
	 * Retrieve the user av track
	 */
	public AccBartItem getAvTrack()
	throws AccException
	{
		return new AccBartItem(GetAvTrack(handle),true);
	}


	/**
	 * Wrapper for Cli's SetAvTrack
	 */
	private native void SetAvTrack(long handle, long item);

	/**
	 * Use to set the user av track bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setAvTrack(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetAvTrack(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetDepartSound
	 */
	private native long GetDepartSound(long handle);

	/**
	 * Retrieve the user depart sound
	 */
	public AccBartItem getDepartSound()
	throws AccException
	{
		return new AccBartItem(GetDepartSound(handle),true);
	}


	/**
	 * Wrapper for Cli's SetDepartSound
	 */
	private native void SetDepartSound(long handle, long item);

	/**
	 * Use to set the user depart sound bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setDepartSound(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetDepartSound(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetWallpaper
	 */
	private native long GetWallpaper(long handle);

	/**
	 * Retrieve the user wall paper
	 */
	public AccBartItem getWallpaper()
	throws AccException
	{
		return new AccBartItem(GetWallpaper(handle),true);
	}


	/**
	 * Wrapper for Cli's SetWallpaper
	 */
	private native void SetWallpaper(long handle, long item);

	/**
	 * Use to set the user wall paper bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setWallpaper(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetWallpaper(handle,itemHandle);
	}

	
	/**
	 * Wrapper for Cli's GetBadge
	 */
	private native long GetBadge(long handle);

	/**
	 * Retrieve the user badge
	 */
	public AccBartItem getBadge()
	throws AccException
	{
		return new AccBartItem(GetBadge(handle),true);
	}


	/**
	 * Wrapper for Cli's SetBadge
	 */
	private native void SetBadge(long handle, long item);

	/**
	 * Use to set the user badge bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setBadge(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetBadge(handle,itemHandle);
	}


	/**
	 * Wrapper for Cli's GetFlashWallpaper
	 */
	private native long GetFlashWallpaper(long handle);

	/**
	 * Retrieve the user flash wall paper
	 */
	public AccBartItem getFlashWallpaper()
	throws AccException
	{
		return new AccBartItem(GetFlashWallpaper(handle),true);
	}


	/**
	 * Wrapper for Cli's SetFlashWallpaper 
	 */
	private native void SetFlashWallpaper(long handle, long item);

	/**
	 * Use to set the user flash wall paper bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setFlashWallpaper(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetFlashWallpaper(handle,itemHandle);
	}

	/**
	 * Wrapper for Cli's GetImmersiveWallpaper
	 */
	private native long GetImmersiveWallpaper(long handle);

	/**
	 * Retrieve the user immersive wall paper
	 */
	public AccBartItem getImmersiveWallpaper()
	throws AccException
	{
		return new AccBartItem(GetImmersiveWallpaper(handle),true);
	}


	/**
	 * Wrapper for Cli's SetImmersiveWallpaper 
	 */
	private native void SetImmersiveWallpaper(long handle, long item);

	/**
	 * Use to set the user immersive wall paper bart item.  
	 * Typically used after retrieving an existing one, modifying it, then posting it back.
	 * @param   item   Updated IAccBartItem intending to be set         
	 * @throws AccException with associated error code
	 */
	public void setImmersiveWallpaper(AccBartItem item)
	throws AccException
	{
		long itemHandle = 0;
		if (item != null)itemHandle = item.handle;
		SetImmersiveWallpaper(handle,itemHandle);
	}



	
}
