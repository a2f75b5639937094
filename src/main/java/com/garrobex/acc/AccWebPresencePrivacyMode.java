package com.garrobex.acc;

//Configures the Presence Privacy settings.

    public enum AccWebPresencePrivacyMode implements AccEnum
    {
        UNKNOWNVALUE(-99999),

        // Use Privacy mode.
     UsePrivacyMode(0),

        DenyNone(1),

        PermitNone(2);

        private final int value;

        private int unknownValue;

        public final int value()
        {
            // UNKNOWNVALUE reports whatever was last stashed, not its own -99999.
            if (this == UNKNOWNVALUE)
            {
                return this.unknownValue;
            }
            else
            {
                return this.value;
            }
        }

        public final boolean equals(int value)
        {
            return (this.value() == value);
        }

        public final AccWebPresencePrivacyMode or(AccWebPresencePrivacyMode value)
        {
            if (this.value() != value.value())
            {
                // Combined values are stashed on the single shared UNKNOWNVALUE, so DenyNone or
                // PermitNone gives value 3, and a later or or intToEnum call overwrites it.
                UNKNOWNVALUE.unknownValue = this.value() | value.value();
                return UNKNOWNVALUE;
            }
            else
            {
                // Equal values need no combining, so the argument itself is returned.
                return value;
            }
        }

        AccWebPresencePrivacyMode(int Value)
        {
            this.value = Value;
        }

        public static AccWebPresencePrivacyMode intToEnum(int value)
        {
            // Try the value as an index first; an unknown value falls back
            // to UNKNOWNVALUE instead of failing
            AccWebPresencePrivacyMode[] enumValues = AccWebPresencePrivacyMode.class.getEnumConstants();
            // The index is only a guess; the value check makes a mismatched constant fall through
            // to the full scan.
            if (value < enumValues.length && value >= 0 && enumValues[value].value == value)
            {
                return enumValues[value];
            }

            // Slower but more definitive lookup
            for (AccWebPresencePrivacyMode enumValue : enumValues)
            {
                if (enumValue.value == value)
                {
                    return enumValue;
                }
            }

            // We got a new value we didn't know about. So We'll remap the enum to
            // Unknown and stash the value away
            UNKNOWNVALUE.unknownValue = value;
            // Every unmatched input shares this one constant, so only the latest value survives.
            return UNKNOWNVALUE;
        }
    }
