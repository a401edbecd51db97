// Bukkit stand-in: the enchantment GalnoTra reads, Fortune.
package org.bukkit.enchantments;

public enum Enchantment {
	LOOT_BONUS_BLOCKS
}
