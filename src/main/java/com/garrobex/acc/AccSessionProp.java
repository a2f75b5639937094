/*
 * Maps session property codes to constants and back. Codes run from 0 to 41 and then from 10000
 * upward with gaps, and any other int returns UNKNOWNVALUE carrying that int. Two pairs of
 * constants share a code, 29 and 31, so those constants compare equal by value.
 */
package com.garrobex.acc;

public enum AccSessionProp implements AccEnum {
	UNKNOWNVALUE(-99999),
	Identity(0),
	LinkedIdentities(1),
	InstanceId(2),
	OnlineTime(3),
	IpAddress(4),
	Port(5),
	Profile(6),
	AwayMessage(7),
	Capabilities(8),
	AppearOffline(9),
	ImForwardingCapable(10),
	ImForwardingActive(11),
	SecondsOfInactivityBeforeIdleState(12),
	SecondsSinceUserActivity(13),
	SecondsRemainingUntilIdleState(14),
	UserIdle(15),
	BetaUpgradeInfo(16),
	UpgradeInfo(17),
	UpgradeRecommended(18),
	HostTime(19),
	ChangePasswordUrl(20),
	UiFlags(21),
	InstanceFlags(22),
	ParentalControls(23),
	Subscriptions(24),
	MaxProfileLength(25),
	MaxAwayMessageLength(26),
	MaxChatRoomNameLength(27),
	MaxInvitationLength(28),
	MaxLookupUserCount(29),
	/**
	 * Shares 29 with MaxLookupUserCount. intToEnum(29) returns the earlier-declared
	 * MaxLookupUserCount, and MaxLookupUserCount.or(MaxUserLookups) returns MaxUserLookups because
	 * the values are equal.
	 */
	MaxUserLookups(29),
	LinkedMasterSession(30),
	MaxChatSessionCount(31),
	/**
	 * Shares 31 with MaxChatSessionCount, so intToEnum(31) never yields this constant.
	 */
	MaxChatSessions(31),
	MaxPermittedUserCount(32),
	MaxDeniedUserCount(33),
	LocalIpAddress(34),
	MaxFavoriteLocationCount(35),
	Plugins(36),
	StoredImManager(37),
	PhoneNumber(38),
	Pause(39),
	Credentials(40),
	BartCacheManager(41),
	SmallIcon(10000),
	BuddyIcon(10001),
	StatusText(10002),
	ArriveSound(10003),
	RichName(10004),
	SuperIcon(10005),
	RadioStation(10006),
	SuperIconTrigger(10007),
	StatusTextLink(10009),
	E911Location(10010),
	Location(10011),
	BigIcon(10012),
	StatusTextTimestamp(10013),
	AvTrack(10015),
	DepartSound(10096),
	Wallpaper(10129),
	Badge(10132),
	FlashWallpaper(10136),
	ImmersiveWallpaper(10137);
	
	private final int value;

	public final int value() {
		if (this != UNKNOWNVALUE) {
			return value;
		}
		else {
			return unknownValue;
		}
	}
	
	public final boolean equals(int rval) {
		return (this.value() == rval);
	}

	public final AccSessionProp or(final AccSessionProp rval) {
		if (this.value() != rval.value()) {
			UNKNOWNVALUE.unknownValue = (this.value() | rval.value());

			return UNKNOWNVALUE;
		}
		else {
			return rval;
		}
	}

	private int unknownValue;

	AccSessionProp(int value) {
		this.value = value;
	}

	public static AccSessionProp intToEnum(int val) {
		AccSessionProp[] values = AccSessionProp.class.getEnumConstants();

		// No constant sits at the index equal to its value, so this test never matches and every
		// lookup scans the loop.
		if ( (val < values.length) && (val >= 0) && (values[val].value == val)) {
			return values[val];
		}

		for (AccSessionProp v : values) {
			if (v.value == val) {
				return v;
			}
		}

		UNKNOWNVALUE.unknownValue = val;
		return UNKNOWNVALUE;
	}
}
