// Bukkit stand-in: Fortune.
package org.bukkit.enchantments;

public enum Enchantment {
	LOOT_BONUS_BLOCKS
}
