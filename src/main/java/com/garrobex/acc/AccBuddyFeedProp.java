package com.garrobex.acc;

/**
* Properties defined by the enumeration AccBuddyFeedProp can be used to
* retrieve or set properties on the following interfaces:
*   AccBuddyFeed 
* 
* Property Meaning 
* FeedTitle  Title. 
*            Defines the title of the feed. 
* FeedLink  Feed Link
*           Defines the link related to this feed. 
* FeedDescription  Feed Description
*           Description of the feed. 
* FeedPublisher  Feed Publisher
*           Publisher of the feed. 
* ItemTitle  Item title.
*            Title of this item within the feed.
* ItemLink  Item Link.
*           Link related to this item.
* ItemDescription  Item description.
*                  Description of this item. 
* ItemGuid  Item Guid.
*           Unique identifier of this item. 
* ItemCategory  Item category.
*               Category for this item. 
* 
* Remarks 
* 
*   ACC properties are retrieved asynchronously if you are requesting 
*   them from the server. The Get Accessor for a requested property will 
*   not be available until the AccEvent.OnPropertyChanged event is returned.
*   The parameters for the OnPropertyChanged event contains the Property 
*   enum value that has changed.
* 
*   For more information about sending/receiving buddy icons (binary images), 
*   see the BuddyIconProp property enumeration. 
*/ 
public enum AccBuddyFeedProp implements AccEnum {
	UNKNOWNVALUE(-99999),
    FeedTitle( 0 ), 
    FeedLink( 1 ), 
    FeedDescription( 2 ), 
    FeedPublisher( 3 ), 
    ItemTitle( 1000 ), 
    ItemLink( 1001 ), 
    ItemDescription( 1002 ), 
    ItemGuid( 1003 ), 
    ItemCategory( 1004 ), 
    ;  
	/**
	 * UNKNOWNVALUE reports the last value stored in its mutable field, for example 7 after
	 * intToEnum(7) has run.
	 */
	public final int value() { if (this == UNKNOWNVALUE) return unknownValue; else return value;  }
    public final boolean equals(int v) { return value() == v; }
    public final AccBuddyFeedProp or(AccBuddyFeedProp v) {
    	if(value() != v.value() )
    	{
    		// Different values combine by bitwise OR into the shared UNKNOWNVALUE:
    		// FeedTitle.or(ItemTitle) gives 0 | 1000 = 1000, which is ItemTitle's value even
    		// though UNKNOWNVALUE is returned. Concurrent calls overwrite the one shared field.
    		UNKNOWNVALUE.unknownValue = value() | v.value();
    		return UNKNOWNVALUE;
    	}
    	
    	// Equal values return the argument itself, not a combined constant.
    	return v;
    }
    /**
    * Unknown value not defined in the enum.
    */
    private int unknownValue;
    
    private final int value;  
    AccBuddyFeedProp(int v) { this.value = v; }
    
    public static AccBuddyFeedProp intToEnum(int i) {
    	AccBuddyFeedProp[] array = AccBuddyFeedProp.class.getEnumConstants();
    	// The fast path finds nothing here because UNKNOWNVALUE sits at index 0, so every declared
    	// constant is one slot past its value; for example, value 0 is at index 1.
    	if (i < array.length && i >= 0 && array[i].value == i) {
    		return array[i];
    	}
    	// Fall back to a linear search when the value is not at its own index
    	for(AccBuddyFeedProp v: array )
        {
            if( v.value == i ) return v;
        }
    	// Values that are not declared, such as 5, are stored in the shared UNKNOWNVALUE, so an
    	// earlier result changes when another unknown value arrives later.
    	UNKNOWNVALUE.unknownValue = i;
    	return UNKNOWNVALUE;
    }

}
