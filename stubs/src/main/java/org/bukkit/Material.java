// Bukkit stand-in (1.7.2 to 1.12.2 names): the materials GalnoTra names, and a few for the player to use.
package org.bukkit;

public enum Material {
	AIR, STONE, WOOL, DIAMOND_PICKAXE, LEAVES, LEAVES_2, DEAD_BUSH, YELLOW_FLOWER, RED_ROSE,
	DIAMOND_ORE, IRON_ORE, GOLD_ORE, EMERALD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, COAL_ORE, LAPIS_ORE,
	DIAMOND, IRON_INGOT, GOLD_INGOT, EMERALD, REDSTONE, COAL, INK_SACK
}
