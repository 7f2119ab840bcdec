/* Stand-in for the Bukkit API, not the real one: players here have no place in a world. */
package org.bukkit;

public class Location {
}
