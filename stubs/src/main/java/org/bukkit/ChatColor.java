/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit;

public final class ChatColor {

	/** Turns altChar followed by a colour or format code into '\u00A7' and that code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		for(int i = 0; i < c.length - 1; i++) {
			if(c[i] == altChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '\u00A7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
