/* Stand-in for Minecraft's Util: the ticker the mod times its structure search with. */
package net.minecraft;

import com.google.common.base.Ticker;

public class Util {
    public static final Ticker f_211544_ = Ticker.systemTicker();
}
