// Bukkit stand-in: chat colours, each giving its code.
package org.bukkit;

public enum ChatColor {
	BLUE, GREEN, RED, WHITE;

	public String toString() {
		return "\u00a7" + "9acf".charAt(ordinal());
	}
}
