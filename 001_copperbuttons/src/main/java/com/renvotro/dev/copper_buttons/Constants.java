/*
 * Holds the mod's display name, an id string and a shared logger named after the display name.
 */
package com.renvotro.dev.copper_buttons;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "assets/copper_buttons";
    public static final String MOD_NAME = "Copper Buttons";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
