// Bukkit stand-in: the game modes GalnoTra tells apart.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
