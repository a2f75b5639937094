package com.garrobex.acc;

/**
* 
* AccEvents instance which is passed to an AccSession instance
* The AccEvents interface defines callback functions which may be called during operation of the ACC library. 
* An AccEvents instance should be passed to an AccSession instance when it is created. 
* ACC will call these functions as appropriate.
**/
public interface AccEvents {
	
	/**
	* This callback is invoked when an AccSession changes state.
	* Signature:
	* OnStateChange(AccSession SessionSender, AccSessionState NewState, AccResult Result)
	* 
	* If the new state indicates a failed sign on then use an appropriate prompt and sign on the session again.
	* Note: For transitional states (that is other than Offline or Signed On) the Result object provided will be null.
	* For all final states (that is Offline or Signed On) the Result object will provide information as to why the session moved (went) offline. 
	* For example, if the network service could not be reached, the result object will provide that information.
	* 
	* Parameters: SessionSender(AccSession) : The AccSession instance raising the event. 
	* 			  NewState(AccSessionState) : The new state for the AccSession instance.
	*             Result() : Provides information about the operation when signing on.
 	**/
	void OnStateChange(AccSession SessionSender, AccSessionState NewState, AccResult Result);
	
	/**
	 * This callback is invoked when property changes.
	 * Signature:
	 * OnSessionChange(AccSession SessionSender, AccSessionProp PropChanged)
	 * 
	 * To respond to the property change, the current property value can be determined by querying the AccSession instance's property,
     * and calling the respective property's Get method on PropChanged (see below).
	 * 
	 * Parameter SessionSender(AccSession) : The AccSession instance raising the event.
	 *           PropChanged (AccSessionProp) : The AccSessionProp instance for the property that was changed on SessionSender.
	 *                                          For example AccSessionProp.Screenname
	 **/
	void OnSessionChange(AccSession SessionSender, AccSessionProp PropChanged);
	
	/**
	 * Signature:
	 * OnIdleStateChange(AccSession SessionSender, int ServerEstimatedSeconds)
	 * 
	 * This event is raised when the idle time estimate changes. This is an estimate based on traffic patterns from the user. 
	 * ACC sends very little network traffic, so ACC needs to use this event to let the client know how much traffic is being initiated by the user.
	 * 
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 *              ServerEstimatedSeconds : The number of seconds the session has been estimated to be idle (since the last detected user initiated traffic.)
	 **/
	void OnIdleStateChange(AccSession SessionSender, int ServerEstimatedSeconds);
	
	/**
	 * Signature:
	 * OnInstanceChange(AccSession SessionSender, AccInstance OldInstance, AccInstance NewInstance, AccInstanceProp Prop)
	 * 
	 * This event is raised when the State property of an AccInstance instance changes, to name one example. The property can be found by the new instance property's Property property.
     *  The new state can be found from the new instance property's State property.
	 *  
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 *              OldInstance (AccInstance) : The AccInstance instance building up to the change.
	 *              NewInstance (AccInstance) : The same AccInstance instance after the change.
	 *              Prop (AccInstanceProp) : The AccInstanceProp instance associated with the change that took place.
	 *                                       For example, AccInstanceProp.Property = AccInstanceProp._State for a change in state.
	 *                                       
	 **/
	void OnInstanceChange(AccSession SessionSender, AccInstance OldInstance, 
			AccInstance NewInstance, AccInstanceProp Prop);

	/**
	 * Signature:
	 * OnLookupUsersResult(AccSession SessionSender, String[] ScreenNames, int RequestId, AccResult Result, AccUser[] Users)
	 * 
	 * This event is raised when a result is returned from a lookup users operation.
     *  If the number of screennames requested is less
     *  then the dimension of the ScreenNames array then
     *  the remaining entries should be ignored.
     *  Similarly for the Users array
     *  
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 * 				ScreenNames (String[]) : The array of screen names passed to LookupUsers.
	 * 				RequestId (int) : Used to match up callbacks with the returned values provided by the LookupUsers method.
	 * 				Result (AccResult) : Indicates success or failure of the LookupUsers operation. Information about why the LookupUsers operation failed.
	 * 				Users (AccUser[])  : The array of AccUser instances created by the LookupUsers operation
	 * 
	 **/
	void OnLookupUsersResult(AccSession SessionSender, String[] ScreenNames,
			int RequestId, AccResult Result, AccUser[] Users);
	
	/**
	 * Signature:
	 * OnSearchDirectoryResult(AccSession SessionSender, int RequestId, AccResult Result, AccDirEntry DirEntry)
	 * 
	 * This event is triggered when a result is returned from a search AIM/Mail members directory operation. 
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the SearchDir() method.
	 * 				Result(AccResult) : Indicates success or failure of the SearchDir operation.
	 * 				DirEntry(AccDirEntry) : The entry found from the SearchDir operation.
	 **/
	void OnSearchDirectoryResult(AccSession SessionSender, int RequestId, AccResult Result, AccDirEntry DirEntry);

	/**
	 * Signature:
	 * OnSendInviteMailResult(AccSession SessionSender, int RequestId, AccResult Result)
	 * 
	 * This event is triggered when the invite mail result occurs.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the SendingInviteMail method.
	 * 				Result(AccResult) : Indicates success or failure of the SendInviteMail operation.
	 **/
	void OnSendInviteMailResult(AccSession SessionSender, int RequestId, AccResult Result);

	/**
	 * Signature:
	 * OnRequestServiceResult(AccSession SessionSender, int RequestId, AccResult Result, String Url, int Type, byte[] Headers)
	 * 
	 * This event is triggered when the result of RequestServiceRedirect is returned.
     *  The URL argument is the one to be used.
     *  Type was sent on the call to determine what kind of redirect should be done.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the RequestServiceRedirect method.
	 * 				Result(AccResult) : Indicates success or failure of the RequestServiceRedirect operation.
	 * 				Url(String) : The URL to be used.
	 * 				Type(int) : The type sent on the call to determine what kind of redirect should be done.
	 * 				Headers(byte[]) : The headers. The headers is a buffer because it can contain embedded nulls.
	 **/
	void OnRequestServiceResult(AccSession SessionSender, int RequestId, AccResult Result, String Url, int Type, byte[] Headers);

	/**
	 * Signature:
	 * OnConfirmAccountResult(AccSession SessionSender, int RequestId, AccResult Result)
	 * 
	 * This event is triggered when the result of confirming the account is returned.
	 * 
	 * Parameter : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 			   RequestId(int) : Used to match up callbacks with the values returned by the ConfirmAccount method.
	 * 			   Result(AccResult) : Indicates success or failure of the ConfirmAccount operation.
	 **/
	void OnConfirmAccountResult(AccSession SessionSender, int RequestId, AccResult Result);
	
	/**
	 * Signature:
	 * OnReportUserResult(AccSession SessionSender, AccUser UserToReport, int RequestId, AccResult Result, int WarningResult, int WarningsLeft)
	 * 
	 * This event is raised when a report user operation has completed.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				UserToReport(AccUser) : The user to report.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the ReportUser method.
	 * 				Result(AccResult) : Indicates success or failure of the ReportUser operation.
	 * 				WarningResult(int) : Result of the actual attempt to warn the user.
	 * 				WarningsLeft(int) : Number of warnings left.
	 **/
	void OnReportUserResult(AccSession SessionSender, AccUser UserToReport, int RequestId, AccResult Result,
			int WarningResult, int WarningsLeft);

	/**
	 * Signature:
	 * OnAlertReceived(AccSession SessionSender, AccAlert Alert)
	 * 
	 * This event is raised when an service alert is received
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				Alert(AccAlert) : The alert received.
	 **/
	void OnAlertReceived(AccSession SessionSender, AccAlert Alert);

	/**
	 * Signature:
	 * OnPreferenceResult(AccSession SessionSender, String PrefGroup, int RequestId, String Value, AccResult Result)
	 * 
	 * This event is raised when a preference result is returned.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				PrefGroup(String) : The name of the preference group.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the GetPreference and SetPreference methods.
	 * 				Value(String) : The value of the property.
	 * 				Result(AccResult) : Indicates success or failure of retrieving the property.
	 **/
	void OnPreferenceResult(AccSession SessionSender, String PrefGroup, int RequestId,
			String Value, AccResult Result);
	
	/**
	 * Signature:
	 * OnPreferenceChange(AccSession SessionSender, String PrefGroup, AccResult Result)
	 * 
	 * This event is raised when a preference value is returned.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				PrefGroup(String) : The name of the preference group.
	 * 				Result(AccResult) : AccResult when a request to change the new value of the preference property is received.
	 *                                  Result will be AccResult.Success if the preference property was successfully changed, 
	 *                                  or an error result value otherwise.
	 **/
	void OnPreferenceChange(AccSession SessionSender, String PrefGroup, AccResult Result);

	/**
	 * Signature:
	 * OnPreferenceInvalid(AccSession SessionSender, String PrefGroup, AccResult Result)
	 * 
	 * This event is raised when a preference value has been invalidated by the system.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				PrefGroup(String) : PrefGroup passed to the OnPreferenceResult and OnPreferenceChange methods.
	 * 				Result(AccResult) : The result associated with the invalidation.
	 **/
	void OnPreferenceInvalid(AccSession SessionSender, String PrefGroup, AccResult Result);

	/**
	 * Signature:
	 * OnPluginChange(AccSession SessionSender, AccPluginInfo PluginInfo, AccPluginInfoProp Prop)
	 * 
	 * This event is raised when a plugin has been installed.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				PluginInfo(AccPluginInfo) : The PluginInfo provided by the AccSession's PluginInfos
	 * 				Prop(AccPluginInfoProp) : The property that changed.
	 **/
	void OnPluginChange(AccSession SessionSender, AccPluginInfo PluginInfo, AccPluginInfoProp Prop);

	/**
	 * Signature:
	 * OnPluginUninstall(AccSession SessionSender, AccPluginInfo Plugin)
	 * 
	 * This event is raised when a plugin has been uninstalled.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				Plugin(AccPluginInfo) : The PluginInfo provided by the AccSession's PluginInfos
	 **/
	void OnPluginUninstall(AccSession SessionSender, AccPluginInfo Plugin);

	/**
	 * Signature:
	 * OnBartItemRequestPropertyResult(AccSession SessionSender, AccBartItem BartItem, AccBartItemProp Prop, int RequestId, AccResult Result, AccVariant Value)
	 * 
	 * This event is raised when a result is returned from a BartItem property request.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				BartItem(AccBartItem) : The AccBartItem instance whose property is being requested.
	 *              Prop(AccBartItemProp) : The AccBartItemProp instance associated with the property being requested.
	 *              RequestId(int) : Used to match up callbacks with the values returned by the RequestBartItemProperty method.
	 *              Result(AccResult) : Indicates success or failure of the RequestBartItemProperty operation.
	 *              Value(AccVariant) : The returned property value.
	 *              
	 **/
	void OnBartItemRequestPropertyResult(AccSession SessionSender, AccBartItem BartItem, AccBartItemProp Prop,
			int RequestId, AccResult Result, AccVariant Value);
	
	/**
	 * Signature:
	 * OnUserRequestPropertyResult(AccSession SessionSender, AccUser User, AccUserProp Prop, int RequestId, AccResult Result, AccVariant Value)
	 * 
	 * This event is raised when a result is returned from a user param request.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				User(AccUser) : The AccUser instance whose property is being requested.
	 *              Prop(AccUserProp) : The AccUserProp instance associated with the property being requested.
	 *              RequestId(int) : Used to match up callbacks with the values returned by the RequestUserProperty method.
	 *              Result(AccResult) : Indicates success or failure of the RequestUserProperty operation.
	 *              Value(AccVariant) : The returned property value.
	 **/
	void OnUserRequestPropertyResult(AccSession SessionSender, AccUser User,
			AccUserProp Prop, int RequestId, AccResult Result, AccVariant Value);

	/**
	 * Signature:
	 * OnGroupAdded(AccSession SessionSender, AccGroup Group, int RequestId, AccResult Result)
	 * 
	 * This event is raised when a group has been added to the list.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 	            Group(AccGroup) : The group that was added.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AddGroup method.
	 * 				Result(AccResult) : Indicates success or failure of the AddGroup operation.
	 **/
	void OnGroupAdded(AccSession SessionSender, AccGroup Group,
			int RequestId, AccResult Result);

	/**
	 * Signature:
	 * OnGroupRemoved(AccSession SessionSender, AccGroup Group, AccResult Result)
	 * 
	 * This event is raised when a group has been removed from the list.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 	            Group(AccGroup) : The group that was removed.
	 * 				Result(AccResult) : Indicates success or failure of the RemoveGroup operation.
	 **/
	void OnGroupRemoved(AccSession SessionSender, AccGroup Group, AccResult Result);

	/**
	 * Signature:
	 * OnGroupMoved(AccSession SessionSender, AccGroup Group, int OldIndex, int NewIndex, AccResult Result)
	 * 
	 * This event is raised when a group has been moved.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				Group(AccGroup) : The group that was moved.
	 * 				OldIndex(int) : The index of the group before the move.
	 * 				NewIndex(int) : The index of the group after the move.
	 * 				Result(AccResult) : Indicates success or failure of the MoveGroup operation.
	 **/
	void OnGroupMoved(AccSession SessionSender, AccGroup Group,
			int OldIndex, int NewIndex, AccResult Result);

	/**
	 * Signature:
	 * OnBuddyAdded(AccSession SessionSender, AccGroup Group, AccUser User, int RequestId, AccResult Result)
	 * 
	 * This event is raised when a buddy has been added.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              Group(AccGroup) : The group to add the user to.
	 *              User(AccUser) : The user which was added.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AddBuddy method.
	 * 				Result(AccResult) : Indicates success or failure of the AddBuddy operation.
	 **/
	void OnBuddyAdded(AccSession SessionSender, AccGroup Group, AccUser User,
			int RequestId, AccResult Result);

	/**
	 * Signature:
	 * OnBuddyRemoved(AccSession SessionSender, AccGroup fromGroup, AccUser User, AccResult Result)
	 * 
	 * This event is raised when a buddy has been removed from the list.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				fromGroup(AccGroup) : The group which the buddy was removed from.
	 *              User(AccUser) : The user which was removed.
	 * 				Result(AccResult) : Indicates success or failure of the RemoveBuddy operation.
	 **/
	void OnBuddyRemoved(AccSession SessionSender, AccGroup fromGroup, AccUser User, AccResult Result);

	/**
	 * Signature:
	 * OnBuddyMoved(AccSession SessionSender, AccUser User, AccGroup OldGroup, int OldIndex, AccGroup NewGroup, int NewIndex, AccResult Result)
	 * 
	 * This event is raised when a buddy has been moved.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				User(AccUser) : The buddy being moved.
	 *              OldGroup(AccGroup) : The group the user was moved from.
	 *              OldIndex(int) : The index of the user in the old group.
	 *              NewGroup(AccGroup) : The group to move the user to.
	 *              NewIndex(int) : The index in the new group to move the user to.
	 * 				Result(AccResult) : Indicates success or failure of the operation.
	 **/
	void OnBuddyMoved(AccSession SessionSender, AccUser User,
			AccGroup OldGroup, int OldIndex, AccGroup NewGroup, int NewIndex,
			AccResult Result);

	/**
	 * Signature:
	 * OnBuddyListChange(AccSession SessionSender, AccBuddyList BuddyList, AccBuddyListProp Prop)
	 * 
	 * This event is raised when a property on a Buddy List changes. AccBuddyListProp properties include GrantSetting, 
	 * DirectoryDisplay, EmailAddress, and CelNumber. The new property value can be determined by calling the appropriate 
	 * GetProperty() method on the Buddy List instance.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              BuddyList(AccBuddyList) : The Buddy List that was changed.
	 *              Prop(AccBuddyListProp) : The specified AccBuddyListProp instance that was changed on the Buddy List.
	 **/
	void OnBuddyListChange(AccSession SessionSender, AccBuddyList BuddyList, AccBuddyListProp Prop);

	/**
	 * Signature:
	 * OnGroupChange(AccSession SessionSender, AccGroup Group, AccGroupProp Prop)
	 * 
	 * This event is raised when a property on a group changes. The new property value can be determined by calling 
	 * the appropriate GetProperty() method on the Group.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              Group(AccGroup) : The group which was changed.
	 *              Prop(AccGroupProp) : The specified AccGroupProp instance that was changed on the group.
	 **/
	void OnGroupChange(AccSession SessionSender, AccGroup Group, AccGroupProp Prop);

	/**
	 * Signature:
	 * OnUserChange(AccSession SessionSender, AccUser oldUser, AccUser newUser, AccUserProp Prop, AccResult Result)
	 * 
	 * This event is raised when a property on a user changes. The new property value can be determined by calling 
	 * the appropriate GetProperty() method on the AccUser instance.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              oldUser(AccUser) : The user that changed
	 *              newUser(AccUser) : The same user after the change
	 *              Prop(AccUserProp) : The specified AccUserProp instance that was changed on the user.
	 *              Result(AccResult) : The result of the SetUserProperty operation. 
	 **/
	void OnUserChange(AccSession SessionSender, AccUser oldUser,
			AccUser newUser, AccUserProp Prop, AccResult Result);

	/**
	 * Signature:
	 * OnChangesBegin(AccSession SessionSender)
	 * 
	 * The ACC library may send several change notifications in rapid succession.
	 * Each if these changes will result in a separate OnInstanceChange call for each change. 
	 * Therefore when a change to a particular instance causes a properties of other instances to change 
	 * the caller will get a notification of that change. This is accurate in nature but not always convenient for the user.
	 * This calling pattern allows UI to batch up change notifications and make a second pass through the list performing whatever the final actions are to the UI.
	 * 
	 * In this scenario the ACC library will call OnChangesBegin before a series of call to OnInstanceChange occur. 
	 * When the series of notifications is completed a call to OnChangesEnd will be made. 
	 * 
	 * NOTE: Some functions (like SignOn) do not queue their notifications and there will not be calls to OnChangesBegin and OnChangesEnd with these events.
	 * 
	 * Parameter: SessionSender(AccSession) : The AccSession instance raising the event.
	 **/
	void OnChangesBegin(AccSession SessionSender);

	/**
	 * Signature:
	 * OnChangesEnd(AccSession SessionSender);
	 * 
	 * The ACC library may send several change notifications in rapid succession.
	 * Each if these changes will result in a separate OnInstanceChange call for each change. 
	 * Therefore when a change to a particular instance causes a properties of other instances to change 
	 * the caller will get a notification of that change. This is accurate in nature but not always convenient for the user.
	 * This calling pattern allows UI to batch up change notifications and make a second pass through the list performing whatever the final actions are to the UI.
	 * 
	 * In this scenario the ACC library will call OnChangesBegin before a series of call to OnInstanceChange occur. 
	 * When the series of notifications is completed a call to OnChangesEnd will be made. 
	 * 
	 * NOTE: Some functions (like SignOn) do not queue their notifications and there will not be calls to OnChangesBegin and OnChangesEnd with these events.
	 * 
	 * Parameter: SessionSender(AccSession) : The AccSession instance raising the event.
	 **/
	void OnChangesEnd(AccSession SessionSender);

	/**
	 * Signature:
	 * OnNewSecondarySession(AccSession SessionSender, AccSecondarySession NewSecondarySession, int SecondarySessionTypeId)
	 * 
	 * This event is triggered when a new secondary session is created, either by the client or the server. 
	 * For secondary sessions created by the client, the operation is initiated by a call to the RequestSecondarySession 
	 * command (e.g. AccAvSession.RequestAvSession), and the remote participant invites to join the operation.
     * 
	 * 
     * For sessions created by the server, the user invites itself to join the operation.
     *  
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 *              NewSecondarySession (AccSecondarySession) : The new SecondarySession.
	 *              SecondarySessionTypeId (int) : The SecondarySessionTypeId of the SecondarySession. 
	 *              The event handler can pass the object to the corresponding class to get the specific object of the correct SecondarySession type.
	 **/
	void OnNewSecondarySession(AccSession SessionSender, AccSecondarySession NewSecondarySession,
			int SecondarySessionTypeId);

	/**
	 * Signature:
	 * OnSecondarySessionStateChange(AccSession SessionSender, AccSecondarySession SecondarySession, AccSecondarySessionState State, AccResult Result)
	 * 
	 * This event is triggered when the state changes of an active secondary session.
     * If the new state is Offline then Result will not be null 
     * and provide the reason behind why the SecondarySession's State changed to Offline.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              SecondarySession(AccSecondarySession) : The secondary session which changed.
	 *              State(AccSecondarySessionState) : The new AccSecondarySessionState of the AccSecondarySession.
	 *              Result(AccResult) : null on all SecondarySessionState except for the Offline state - where the Reason property is provided.
	 **/
	void OnSecondarySessionStateChange(AccSession SessionSender,
			AccSecondarySession SecondarySession, AccSecondarySessionState State, AccResult Result);

	/**
	 * Signature:
	 * OnSecondarySessionChange(AccSession SessionSender, AccSecondarySession SecondarySession, int PropertyId)
	 * 
	 * This event is triggered when a property on a secondary session changes.
     * The new property value can be determined by calling the appropriate GetProperty method on the SecondarySession.
     * Each AccSecondarySession type is capable of firing events on their respective properties. 
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              SecondarySession(AccSecondarySession) : The secondary session which was changed.
	 *              PropertyId(int) : The specified property ID in the AccSecondarySession that has been changed.
	 *              The event handler can pass the PropertyId to the corresponding class to get the specific AccImSessionProp enum value.
	 **/
	void OnSecondarySessionChange(AccSession SessionSender,
			AccSecondarySession SecondarySession, int PropertyId);

	/**
	 * Signature:
	 * OnParticipantJoined(AccSession SessionSender, AccSecondarySession SecondarySession, AccParticipant Participant)
	 * 
	 * This event is triggered when a participant account joins a secondary session.
     * In the case of a two-user IM session, this event is triggered only when a new IM session is initiated.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				SecondarySession(AccSecondarySession) : The secondary session which has the new participant.
	 * 				Participant(AccParticipant) : The new participant.
	 **/
	void OnParticipantJoined(AccSession SessionSender,
			AccSecondarySession SecondarySession, AccParticipant Participant);

	/**
	 * Signature:
	 * OnParticipantChange(AccSession SessionSender, AccSecondarySession SecondarySession, AccParticipant OldParticipant, AccParticipant NewParticipant, AccParticipantProp Prop)
	 * 
	 * This event is triggered when a property on a participant changes. 
	 * The new property value can be determined by calling the appropriate GetProperty() method on the Participant.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				SecondarySession(AccSecondarySession) : The secondary session which has the new participant.
	 * 				OldParticipant(AccParticipant) : The participant whose property changed.
	 * 				NewParticipant(AccParticipant) : The AccParticipant object after the change.
	 * 				Prop(AccParticipantProp) : The specified AccParticipantProp setting that has been changed.
	 * 
	 **/
	void OnParticipantChange(AccSession SessionSender,
			AccSecondarySession SecondarySession, AccParticipant OldParticipant,
			AccParticipant NewParticipant, AccParticipantProp Prop);

	/**
	 * Signature:
	 * OnParticipantLeft(AccSession SessionSender, AccSecondarySession SecondarySession, AccParticipant Participant, AccResult Result, String Reason, String Message)
	 * 
	 * This event is triggered when a participant account leaves a secondary session.
     * In the case of a two-user IM session, this event is triggered only when an IM session is closed.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				SecondarySession(AccSecondarySession) : The secondary session which had the new participant.
	 * 				Participant(AccParticipant) : The participant who left.
	 * 				Result(AccResult) : If there is a reason, it will be returned as the Reason property of AccResult. 
	 *                                  If an Offline System Message is used, the text of the message will be returned as the Message.
     *                                  It is recommended that parameters are checked for NULL.
	 * 					Reason(String) : Optional text description of why the AccParticipant left.
	 * 					Message(String) : Optional message provided for when the participant leaves.
	 **/
	void OnParticipantLeft(AccSession SessionSender,
			AccSecondarySession SecondarySession, AccParticipant Participant,
			AccResult Result, String Reason, String Message);

	/**
	 * Signature:
	 * OnInviteResult(AccSession SessionSender, AccSecondarySession SecondarySession, String ScreenName, int RequestId, AccResult Result)
	 * 
	 * This event is triggered when the result of inviting a participant to a secondary session is returned.
     * This call apply to both active and idle AccSessions.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              SecondarySession(AccSecondarySession) : The secondary session.
	 *              ScreenName(String) : The screen name of the participant.
	 *              RequestId(int) : Used to match up callbacks with the values returned by the InviteParticipant method.
	 *              Result(AccResult) : Indicates success or failure of the InviteParticipant operation.
	 **/
	void OnInviteResult(AccSession SessionSender,
			AccSecondarySession SecondarySession, String ScreenName, int RequestId,
			AccResult Result);

	/**
	* Signature:
	* OnEjectResult(AccSession SessionSender, AccSecondarySession SecondarySession, String ScreenName, int RequestId, AccResult Result)
	* 
	* This event is triggered when the result of ejecting a participant from a secondary session is returned.
     
	* Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	*              SecondarySession(AccSecondarySession) : The secondary session.
	*              ScreenName(String) : The screen name of the participant.
	*              RequestId(int) : Used to match up callbacks with the values returned by the EjectParticipant method.
	*              Result(AccResult) : Indicates success or failure of the EjectParticipant operation.
	 **/
	void OnEjectResult(AccSession SessionSender,
			AccSecondarySession SecondarySession, String ScreenName, int RequestId,
			AccResult Result);

	/**
	 * 
	 * Signature:
	 * BeforeImSend(AccSession SessionSender, AccImSession ImSession, AccParticipant Recipient, AccIm Im)
	 * 
	 * This event is triggered before an IM is sent. 
	 * You can then modify the IM object properties, as long as you do not cancel the IM.
	 * 
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 * 				ImSession (AccImSession) : The AccImSession instance involved in the event
	 *              Recipient(AccParticipant) : The participant to receive the IM.
	 *              Im(AccIm) : The IM to be sent.
	 *              
	 **/
	void BeforeImSend(AccSession SessionSender, AccImSession ImSession,
			AccParticipant Recipient, AccIm Im);

	/**
	 * Signature:
	 * OnImSent(AccSession SessionSender, AccImSession ImSession, AccParticipant Recipient, AccIm Im)
	 * 
	 * This event is triggered after the IM has been sent. 
	 * The property values of the Im object have no valid properties at this point. 
	 * This function is merely used for handling when the secondary session has been completely created. 
	 * Sometimes this has to occur in order to handle IMs (IM secondary sessions exist only in reference to a particular participant).
	 * 
	 * Parameters : SessionSender (AccSession) : The AccSession instance raising the event.
	 * 				ImSession (AccImSession) : The AccImSession instance involved in the event.
	 *              Recipient(AccParticipant) : The participant to receive the IM.
	 *              Im(AccIm) : The IM to be sent.
	 **/
	void OnImSent(AccSession SessionSender, AccImSession ImSession,
			AccParticipant Recipient, AccIm Im);

	/**
	 * Signature:
	 * OnImSendResult(AccSession SessionSender, AccImSession ImSession, AccParticipant Recipient, AccIm Im, AccResult Result)
	 * 
	 * This event is triggered after the IM has been sent asynchronously and the result of the send operation is returned.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession (AccImSession) : The AccImSession instance involved in the event.
	 *              Recipient(AccParticipant) : The participant to receive the IM.
	 *              Im(AccIm) : The IM to be sent.
	 *              Result(AccResult) : Indicates success or failure.
	 **/
	void OnImSendResult(AccSession SessionSender, AccImSession ImSession,
			AccParticipant Recipient, AccIm Im, AccResult Result);

	/**
	 * Signature:
	 * BeforeImReceived(AccSession SessionSender, AccImSession ImSession, AccParticipant Provider, AccIm Im)
	 * 
	 * This event is triggered when an IM is received, but before the Im is visible before the user. 
	 * The IM may be modified with no real repercussions back to the sending client. 
	 * However, there are certain IM system messages which the library indicates may be of a specific type and only the client developer knows.
	 * Perhaps in some cases they should be ignored, and the following attributes of the AccIm may be reset: FontFamily, FontSize, BackColor, 
	 *  and FontUnderline.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance involved in the event.
	 *              ImSession(AccImSession) : The AccImSession instance involved in the event.
	 *              Provider(AccParticipant) : The participant sending the IM (this may be equal to AccImSession.LocalParticipant).
	 *               Im(AccIm) : The Im sent from Provider.
	 **/
	void BeforeImReceived(AccSession SessionSender, AccImSession ImSession,
			AccParticipant Provider, AccIm Im);

	/**
	 * Signature:
	 * OnImReceived(AccSession SessionSender, AccImSession ImSession, AccParticipant Provider, AccIm Im)
	 * 
	 * This event is triggered after an IM is received.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) : The AccImSession instance that has an IM.
	 * 				Provider(AccParticipant) : The participant that sent the IM.
	 * 				Im(AccIm) : The received IM.
	 **/
	void OnImReceived(AccSession SessionSender, AccImSession ImSession,
			AccParticipant Provider, AccIm Im);

	/**
	 * Signature:
	 * OnLocalImReceived(AccSession SessionSender, AccImSession ImSession, AccIm Im); 
	 * 
	 * This event is triggered when an IM is echoed to a session (i.e. the local user sent the IM). 
	 * The event allows for all sessions to have the same information if one session sends an IM.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) :  The AccImSession instance involved in the event.
	 * 				Im(AccIm) : The IM sent from ImSession.LocalParticipant that other sessions (or this client as well) should know about.
	 **/		
	void OnLocalImReceived(AccSession SessionSender, AccImSession ImSession, AccIm Im);
	
	/**
	 * Signature:
	 * OnInputStateChange(AccSession SessionSender, AccImSession ImSession, String ScreenName, AccImInputState InputState)
	 * 
	 * This event is triggered when the input state of a remote user changes.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) : The AccImSession instance involved in the event.
	 * 				ScreenName(String) : The screen name of the user.
	 * 				InputState(AccImInputState) : The user's new AccImInputState.
	 **/
	void OnInputStateChange(AccSession SessionSender, AccImSession ImSession, String ScreenName, AccImInputState InputState);
	
	/**
	 * Signature:
	 * OnEmbedDownloadProgress(AccSession SessionSender, AccImSession ImSession, AccIm Im, String EmbedId, AccStream Stream)
	 * 
	 * This event is triggered when the progress of download changes. 
	 * Called when the Embed starts or stops being downloaded. 
	 * Used to keep track of the number of open embed download sessions. 
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) : The AccImSession instance involved in the event.
	 * 				Im(AccIm) : The AccIm instance involved in the event.
	 * 				EmbedId(String) : The ID (a UUID as a string) associated with each embed.
	 * 				Stream(AccStream) : The AccStream associated with the EmbedId.
	 * 
	 **/
	void OnEmbedDownloadProgress(AccSession SessionSender, AccImSession ImSession,
			AccIm Im, String EmbedId, AccStream Stream);

	/**
	 * Signature:
	 * OnEmbedDownloadComplete(AccSession SessionSender, AccImSession ImSession, AccIm Im)
	 * 
	 * This event is triggered when a BArt item has finished downloading.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) : AccImSession instance involved in the event.
	 * 				Im(AccIm) : The IM associated with the event.
	 **/
	void OnEmbedDownloadComplete(AccSession SessionSender,
			AccImSession ImSession, AccIm Im);

	/**
	 * Signature:
	 * OnEmbedUploadProgress(AccSession SessionSender, AccImSession ImSession, AccIm Im, String EmbedId, AccStream Stream)
	 * 
	 * This event is triggered when the progress of upload changes. 
	 * Called when the Embed starts or stops being uploaded. 
	 * Used to keep track of the number of open embed upload sessions.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) : The AccImSession instance involved in the event.
	 * 				Im(AccIm) : The AccIm instance involved in the event.
	 * 				EmbedId(String) : The ID (a UUID as a string) associated with each embed.
	 * 				Stream(AccStream) : The AccStream associated with the EmbedId.
	 **/
	void OnEmbedUploadProgress(AccSession SessionSender, AccImSession ImSession,
			AccIm Im, String EmbedId, AccStream Stream);

	/**
	 * Signature:
	 * OnEmbedUploadComplete(AccSession SessionSender, AccImSession ImSession, AccIm Im)
	 * 
	 * This event is triggered when a BArt item has finished uploading.
     * 
     * BArt items are uploaded prior to an IM containing the BArt item getting sent.
     * Any system messages added to sending IMs by the client can be cleaned up here.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				ImSession(AccImSession) :  AccImSession instance involved in the event.
	 * 				Im(AccIm) : The IM associated with the event.
	 **/
	void OnEmbedUploadComplete(AccSession SessionSender, AccImSession ImSession, AccIm Im);

	/**
	 * Signature:
	 * OnRateLimitStateChange(AccSession SessionSender, AccImSession ImSession, AccRateState RateState)
	 * 
	 * This event is triggered when the rate limit state of sending IMs changes. 
	 * See QueuedIms of AccSessionProp.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				 ImSession(AccImSession) : The AccImSession instance involved in the event.
	 * 				 RateState(AccRateState) : The AccRateState of the AccImSession.
	 **/
	void OnRateLimitStateChange(AccSession SessionSender,
			AccImSession ImSession, AccRateState RateState);

	/**
	 * Signature:
	 * OnNewFileXfer(AccSession SessionSender, AccFileXferSession FileXferSession, AccFileXfer FileXfer)
	 * 
	 * This event is triggered when a new file transfer exists in the session.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              FileXferSession(AccFileXferSession) : The AccFileXferSession instance involved in the event.
	 * 				FileXfer(AccFileXfer) : The new file transfer that exists in FileXferSession.
	 **/
	void OnNewFileXfer(AccSession SessionSender,
			AccFileXferSession FileXferSession, AccFileXfer FileXfer);

	/**
	 * Signature:
	 * OnFileXferProgress(AccSession SessionSender, AccFileXferSession FileXferSession, AccFileXfer FileXfer)
	 * 
	 * This event is triggered to report progress on file transfers.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *            : FileXferSession(AccFileXferSession) : The AccFileXferSession instance with the file transfer being reported.
	 *            : FileXfer(AccFileXfer) : The AccFileXfer instance having its progress reported.
	 **/
	void OnFileXferProgress(AccSession SessionSender,
			AccFileXferSession FileXferSession, AccFileXfer FileXfer);

	/**
	 * Signature:
	 * OnFileXferCollision (AccSession SessionSender, AccFileXferSession FileXferSession, AccFileXfer FileXfer)
	 * 
	 * This event is triggered when there is a file name collision associated with a new file transfer. 
	 * An alternate file name can be designated using the AccFileXfer.LocalPath property. 
	 * If one isn't chosen while this event is handled, then no file is transferred. 
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *            : FileXferSession(AccFileXferSession) : The AccFileXferSession instance having the collision.
	 *            : FileXfer(AccFileXfer) : The AccFileXfer instance involved with the collision.
	 **/
	void OnFileXferCollision(AccSession SessionSender,
			AccFileXferSession FileXferSession, AccFileXfer FileXfer);

	/**
	 * Signature:
	 * OnFileXferComplete(AccSession SessionSender, AccFileXferSession FileXferSession, AccFileXfer FileXfer, AccResult Result)
	 *  
	 * This event is triggered when a file transfer has ended to indicate how it ended.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *            : FileXferSession(AccFileXferSession) : The AccFileXferSession instance having the transfer.
	 *            : FileXfer(AccFileXfer) : The AccFileXfer instance that had completion.
	 *            : Result(AccResult) : The result of how the file transfer was completed.
	 **/
	void OnFileXferComplete(AccSession SessionSender,
			AccFileXferSession FileXferSession, AccFileXfer FileXfer,
			AccResult Result);

	/**
	 * Signature:
	 * OnFileXferSessionComplete(AccSession SessionSender, AccFileXferSession FileXferSession, AccResult Result)
	 *  
	 * This event is triggered when a file transfer session has ended to indicate how it ended.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *            : FileXferSession(AccFileXferSession) : The AccFileXferSession instance that completed.
	 *            : Result(AccResult) : The result of how the AccFileXferSession was completed.
	 **/
	void OnFileXferSessionComplete(AccSession SessionSender,
			AccFileXferSession FileXferSession, AccResult Result);

	/**
	 * Signature:
	 * OnFileSharingRequestListingResult(AccSession SessionSender, AccFileSharingSession FileSharingSession, AccFileSharingItem FileSharingItem, int RequestId, AccResult Result)
	 * 
	 * This event is triggered when a RequestListing operation has returned an item. 
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              FileSharingSession(AccFileSharingSession) : The AccFileSharingSession instance on which the file item resides.
	 * 				FileSharingItem(AccFileSharingItem) : The AccFileSharingItem instance requested by RequestListing.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AccFileSharingItem.RequestListing method.
	 * 				Result(AccResult) : Indicates the success or failure of the AccFileSharingItem.RequestListing operation.
	 **/
	void OnFileSharingRequestListingResult(AccSession SessionSender,
			AccFileSharingSession FileSharingSession, AccFileSharingItem FileSharingItem, int RequestId,
			AccResult Result);

	/**
	 * Signature:
	 * OnFileSharingRequestXferResult(AccSession SessionSender, AccFileSharingSession FileSharingSession, AccFileXferSession FileXferSession, int RequestId, AccFileXfer FileXfer)
	 * 
	 * This event is triggered when the result of a RequestXfer operation is returned.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              FileSharingSession(AccFileSharingSession) : The AccFileSharingSession instance on which the file item resides.
	 * 				FileXferSession(AccFileXferSession) : The FileXferSession being targeted.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the RequestXfer method.
	 * 				FileXfer(AccFileXfer) : The AccFileXfer instance representing the file transfer.
	 **/
	void OnFileSharingRequestXferResult(AccSession SessionSender,
			AccFileSharingSession FileSharingSession,
			AccFileXferSession FileXferSession, int RequestId,
			AccFileXfer FileXfer);

	/**
	 * Signature:
	 * OnAvStreamStateChange(AccSession SessionSender, AccAvSession AvSession, String ScreenName, AccAvStreamType AvStreamType, AccSecondarySessionState State, AccResult Result)
	 * 
	 * This event is triggered when the state of a stream changes.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              AvSession(AccAvSession) : The AccAvSession instance involved in the stream state change.
	 *              ScreenName(String) : Name of provider for the stream state change.
	 *              AvStreamType(AccAvStreamType) : The AccAvStreamType of the stream state change.
	 *              State(AccSecondarySessionState) : The AccSecondarySessionState that the stream changed to.
	 *              Result(AccResult) : The AccResult associated with the state change (normally used for AccSecondarySessionState.Offline).
	 **/
	void OnAvStreamStateChange(AccSession SessionSender,
			AccAvSession AvSession, String ScreenName,
			AccAvStreamType AvStreamType, AccSecondarySessionState State,
			AccResult Result);

	/**
	 * Signature:
	 * OnAvManagerChange(AccSession SessionSender, AccAvManager AvManager, AccAvManagerProp Prop, AccResult Result)
	 * 
	 * This event is triggered when a manager property of an AccAvManager changes.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              AvManager(AccAvManager) : The AccAvManager instance that had a change in a manager property.
	 *              Prop(AccAvManagerProp) : The AccAvManagerProp instance property that changed.
	 *              Result(AccResult) : The AccResult of the change to the AccAvManagerProp property (if applicable).
	 **/
	void OnAvManagerChange(AccSession SessionSender, AccAvManager AvManager,
			AccAvManagerProp Prop, AccResult Result);

	/**
	 * Signature:
	 * OnAudioLevelChange(AccSession SessionSender, AccAvSession AvSession, String ScreenName, int Level)
	 * 
	 * This event is triggered when the audio input level of a provider changes.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              AvSession(AccAvSession) : The AccAvSession instance involved in the event.
	 *              ScreenName(String) : Screen name of the provider of an audio stream.
	 *              Level(int) : A volume level.
	 *              
	 **/
	void OnAudioLevelChange(AccSession SessionSender, AccAvSession AvSession, String ScreenName,
			int Level);

	/**
	 * Signature:
	 * OnSoundEffectReceived(AccSession SessionSender, AccAvSession AvSession, String ProviderScreenname, String EffectName)
	 * 
	 * This event is triggered when a sound effect is received from a provider.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 *              AvSession(AccAvSession) : The AccAvSession instance involved in the event.
	 *              ProviderScreenname(String) : Screen name of the provider of a sound effect stream.
	 *              EffectName(String) : The name of the sound effect that was received.
	 **/
	void OnSoundEffectReceived(AccSession SessionSender,
			AccAvSession AvSession, String ProviderScreenname, String EffectName);

	/**
	 * Signature:
	 * OnCustomSendResult(AccSession SessionSender, AccCustomSession CustomSession, AccParticipant Recipient, AccIm Im, AccResult Result)
	 * 
	 * This event is triggered when the result of sending a raw message is returned.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				CustomSession(AccCustomSession) : The AccCustomSession associated with the raw message to send.
	 * 				Recipient(AccParticipant) : The AccParticipant of the recipent of the raw message.
	 * 				Im(AccIm) : The Im of the message to be sent.
	 * 				Result(AccResult) : The AccResult of the OnCustomSendResult.
	 **/
	void OnCustomSendResult(AccSession SessionSender,
			AccCustomSession CustomSession, AccParticipant Recipient, AccIm Im,
			AccResult Result);

	/**
	 * Signature:
	 * OnCustomDataReceived(AccSession SessionSender, AccCustomSession CustomSession, AccParticipant Provider, AccIm Im)
	 * 
	 * This event is triggered when an IM of a raw message is received.
     * 
	 * Parameters : SessionSender(AccSession) : The AccSession instance raising the event.
	 * 				CustomSession(AccCustomSession) : The AccCustomSession associated with the received raw message.
	 * 				Provider(AccParticipant) : The AccParticipant of the sender of the raw message.
	 * 				Im(AccIm) : The Im of the received message.
	 **/	
	void OnCustomDataReceived(AccSession SessionSender,
			AccCustomSession CustomSession, AccParticipant Provider, AccIm Im);

	/**
	 * Signature:
	 * OnRequestSummariesResult(AccSession SessionSender, int RequestId, AccResult Result, AccVariant Summaries)
	 * 
	 * Called when the result of RequestSummaries operation is returned.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession for the messages to retrieve.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AccSession method RequestSummaries().
	 * 				Result(AccResult) : Indicates success or failure of the RequestSummaries operation.
	 * 				Summaries(AccVariant) : The summary list result of the RequestSummaries operation.
	 **/
	void OnRequestSummariesResult(AccSession SessionSender, int RequestId, AccResult Result, AccVariant Summaries);
	
	/**
	 * Signature:
	 * OnDeliverStoredImsResult(AccSession SessionSender, int RequestId, AccResult Result);
	 * 
	 * Called when the result of the DeliverStoredIMs operation is returned.
	 * 
	 * Parameters : SessionSender(AccSession) : The AccSession for the messages to retrieve.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AccSession method DeliverStoredIMs().
	 * 				Result(AccResult) : Indicates success or failure of the DeliverStoredIMs operation.
	 **/
	void OnDeliverStoredImsResult(AccSession SessionSender, int RequestId, AccResult Result);
	
	/**
	 * Signature:
	 * OnDeleteStoredImsResult(AccSession SessionSender, int RequestId, AccResult Result)
	 * 
	 * Called when the result of the DeleteStoredIMs operation is returned.
	 * Parameters : SessionSender(AccSession) : The AccSession for the messages to delete.
	 * 				RequestId(int) : Used to match up callbacks with the values returned by the AccSession method DeleteStoredIMs().
	 * 				Result(AccResult) : Indicates success or failure of the DeleteStoredIms operation.
	 **/
	void OnDeleteStoredImsResult(AccSession SessionSender, int RequestId, AccResult Result);
}
