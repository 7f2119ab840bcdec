/* Stand-in for the Bukkit API, not the real one: the materials the plug-in uses. */
package org.bukkit;

public enum Material {
	AIR, GLASS_BOTTLE, EXP_BOTTLE, INK_SACK
}
