/*
 * A Bukkit plugin that, in the worlds listed under the "Worlds" config key, puts a survival
 * player's broken blocks straight into their inventory and removes the block. Ores become their
 * smelted or gem items, with amounts and experience scaled by the Fortune enchantment, and Fortune
 * 20 or higher switches to wide fixed ranges. onEnable registers the class as its own listener and
 * saves the default config. The break handler rereads "Worlds" on every event, and the two
 * commands echo the player's world name and that raw config value.
 */
package galnoTra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class GalnoTra extends JavaPlugin implements Listener{
	
    public final Logger logger = Logger.getLogger("Minecraft");
    public static GalnoTra plugin;

    
    
    public void onEnable()
    {
    	PluginManager pm = this.getServer().getPluginManager();
        // The plugin is both listener and plugin, so it registers itself, and without this
        // onBlockBreakEvent never fires.
        pm.registerEvents(this,this);
        // Copying defaults and then saving writes the bundled config values, including "Worlds",
        // to disk when they are missing.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
    
	
    @EventHandler
    public void onBlockBreakEvent(BlockBreakEvent event){
        Block block = event.getBlock();
        // The legacy data byte keeps the block's variant when the block itself is handed over at
        // the end of the handler.
        byte blockData = block.getData();
        Material blType = event.getBlock().getType();
        Player player = event.getPlayer();
        String world = player.getWorld().getName();
        String configWorld = this.getConfig().getString("Worlds");
        ItemStack tool = player.getItemInHand();
        Random random = new Random();
        // Experience ranges are deexp 3..7, cexp 0..2, rexp 1..5 and iglexp 2..5, all rolled on
        // every break even if unused.
        int deexp = random.nextInt(5)+3;
        int cexp = random.nextInt(3);
        int rexp = random.nextInt(5)+1;
        int iglexp = random.nextInt(4)+2;
        // The level is 0 when the tool has no Fortune, and every drop count below is built from
        // it.
        int enchLvl = tool.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // rdrop is 4..5+L, so Fortune 3 gives 4..8 redstone.
        int rdrop = random.nextInt(2+enchLvl)+4;
        // rdrop20 is 4..25 and ignores the actual level.
        int rdrop20 = random.nextInt(22)+4;
        // deigcdrop is 1..L, and with L 0 nextInt(1) is 0, so it stays at 1. Fortune 3 gives 1..3.
        int deigcdrop = random.nextInt(1+enchLvl)+1;
        // deigcdrop20 is 1..20 for any level of 20 or more.
        int deigcdrop20 = random.nextInt(20)+1;
        // ldrop is 4..8+L lapis items.
        int ldrop = random.nextInt(5+enchLvl)+4;
        // ldrop20 is 1..25 lapis items.
        int ldrop20 = random.nextInt(25)+1;
       
        // The regex splits on brackets, commas and spaces, so a value like "[world, mine]" yields
        // "world" and "mine". A full inventory (firstEmpty -1), a non-survival mode or an unlisted
        // world leaves the break to vanilla.
        if((player.getGameMode() == GameMode.SURVIVAL) && (Arrays.asList(configWorld.split("[\\[\\], ]+")).contains(world)) && (player.getInventory().firstEmpty() != -1)){
        	// These five plant blocks are never picked up and break normally.
        	if((blType != Material.LEAVES) &&
        			(blType != Material.LEAVES_2) && 
        			(blType != Material.DEAD_BUSH) && 
        			(blType != Material.YELLOW_FLOWER) &&
        			(blType != Material.RED_ROSE))
        			 {
        		// Three tiers follow: Fortune 20+, Fortune 1..19, and no Fortune.
        		if(tool.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)){
        			 // Fortune level 20 and above uses fixed, larger drop ranges
        			 if(tool.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)>=20){
        				 // With Fortune 25, a diamond ore yields 1..20 diamonds and 3..7
        				 // experience.
        				 if(blType == Material.DIAMOND_ORE){
                             player.getInventory().addItem(new ItemStack(Material.DIAMOND,deigcdrop20));
                             block.setType(Material.AIR);
                             player.giveExp(deexp);
                         }else if(blType == Material.IRON_ORE){
                             player.getInventory().addItem(new ItemStack(Material.IRON_INGOT,deigcdrop20));
                             block.setType(Material.AIR);
                             player.giveExp(iglexp);
                         }else if(blType == Material.GOLD_ORE){
                        	 player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT,deigcdrop20));
                             block.setType(Material.AIR);
                             player.giveExp(iglexp);
                         }else if (blType == Material.EMERALD_ORE){
                             player.getInventory().addItem(new ItemStack(Material.EMERALD,deigcdrop20));
                             block.setType(Material.AIR);
                             player.giveExp(deexp);
                         }else if (blType == Material.REDSTONE_ORE || blType == Material.GLOWING_REDSTONE_ORE){
                             player.getInventory().addItem(new ItemStack(Material.REDSTONE,rdrop20));
                             block.setType(Material.AIR);
                             player.giveExp(rexp);
                         }else if (blType == Material.COAL_ORE){
                             // Coal in the 20+ tier uses the level-scaled deigcdrop, so Fortune 25
                             // gives 1..25 coal.
                             player.getInventory().addItem(new ItemStack(Material.COAL,deigcdrop));
                             block.setType(Material.AIR);
                             player.giveExp(cexp);
                         }else if (blType == Material.LAPIS_ORE){
                        	 // Lapis is added one single item per pass, each built by createItem
                        	 // as INK_SACK variant 4 with the white "Lapis lazuli" name.
                        	 for(int lapz = 0; lapz < ldrop20; lapz++){
                            player.getInventory().addItem(createItem(Material.INK_SACK, (short)4, ChatColor.WHITE+"Lapis lazuli", ""));	
                        	 }
                            block.setType(Material.AIR);
                            player.giveExp(iglexp);
                         }else{
                             // Non-ore blocks under Fortune 20+ return early, so the block breaks
                             // with its normal drops.
                             return;
                         }
        				 }else if(blType == Material.DIAMOND_ORE){
                         // The Fortune 1..19 tier uses the level-scaled counts rolled above.
                         player.getInventory().addItem(new ItemStack(Material.DIAMOND,deigcdrop));
                         block.setType(Material.AIR);
                         player.giveExp(deexp);
	                }else if(blType == Material.IRON_ORE){
	                    player.getInventory().addItem(new ItemStack(Material.IRON_INGOT,deigcdrop));
	                    block.setType(Material.AIR);
	                    player.giveExp(iglexp);
	                }else if(blType == Material.GOLD_ORE){
	               	 player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT,deigcdrop));
	                    block.setType(Material.AIR);
	                    player.giveExp(iglexp);
	                }else if (blType == Material.EMERALD_ORE){
	                    player.getInventory().addItem(new ItemStack(Material.EMERALD,deigcdrop));
	                    block.setType(Material.AIR);
	                    player.giveExp(deexp);
	                }else if (blType == Material.REDSTONE_ORE || blType == Material.GLOWING_REDSTONE_ORE){
	                    player.getInventory().addItem(new ItemStack(Material.REDSTONE,rdrop));
	                    block.setType(Material.AIR);
	                    player.giveExp(rexp);
	                }else if (blType == Material.COAL_ORE){
	                    player.getInventory().addItem(new ItemStack(Material.COAL,deigcdrop));
	                    block.setType(Material.AIR);
	                    player.giveExp(cexp);
	                }else if (blType == Material.LAPIS_ORE){
	                	for(int lapz = 0; lapz < ldrop; lapz++){
	                	event.getPlayer().getInventory().addItem(createItem(Material.INK_SACK, (short)4, ChatColor.WHITE+"Lapis lazuli", ""));
	                	}
	               	 block.setType(Material.AIR);
	                   player.giveExp(iglexp);
	                }else{
	                    // As in the top tier, a non-ore block broken with Fortune keeps its
	                    // vanilla break.
	                    return;
	                }
        		 }else
        		if(blType == Material.DIAMOND_ORE){
                    // Without Fortune each ore gives a fixed amount and no experience, and only
                    // lapis grants experience here.
                    player.getInventory().addItem(new ItemStack(Material.DIAMOND,1));
                    block.setType(Material.AIR);
                }else if(blType == Material.IRON_ORE){
                    player.getInventory().addItem(new ItemStack(Material.IRON_INGOT,1));
                    block.setType(Material.AIR);
                }else if(blType == Material.GOLD_ORE){
               	 player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT,1));
                    block.setType(Material.AIR);
                }else if (blType == Material.EMERALD_ORE){
                    player.getInventory().addItem(new ItemStack(Material.EMERALD,1));
                    block.setType(Material.AIR);
                }else if (blType == Material.REDSTONE_ORE || blType == Material.GLOWING_REDSTONE_ORE){
                    player.getInventory().addItem(new ItemStack(Material.REDSTONE,5));
                    block.setType(Material.AIR);
                }else if (blType == Material.COAL_ORE){
                    player.getInventory().addItem(new ItemStack(Material.COAL,1));
                    block.setType(Material.AIR);
                }else if (blType == Material.LAPIS_ORE){
                	// enchLvl is 0 on this path, so exactly one lapis item is added.
                	for(int lapz = 0; lapz < enchLvl+1; lapz++){
                	event.getPlayer().getInventory().addItem(createItem(Material.INK_SACK, (short)4, ChatColor.WHITE+"Lapis lazuli", ""));
                	}
               	 block.setType(Material.AIR);
				player.giveExp(iglexp);
		}else{
       	 // Any other block is given as one item of its own type, with its data byte as the damage
       	 // value and an empty display name.
       	 player.getInventory().addItem(createItem(blType, blockData, "",""));
            block.setType(Material.AIR);
        }
        	}
        }
	}

    // Builds a single item; lore lines are separated by "|"
    public static ItemStack createItem(Material material, short damage, String name, String lore) {
        // Amount is always 1, and damage selects the legacy variant.
        ItemStack item = new ItemStack(material, 1, damage);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        // An empty lore leaves the meta's lore unset, and every call in this plugin passes "".
        if (!lore.equals("")) {
                ArrayList<String> lines = new ArrayList<String>();
                // The pipe is escaped because split takes a regex, where | means alternation. Text
                // without a pipe becomes one lore line.
                if (lore.contains("|")) {
                        for (String line : lore.split("\\|")) {
                                lines.add(line);
                        }
                } else {
                        lines.add(lore);
                }
                meta.setLore(lines);
        }
        // Meta is edited on a copy obtained from getItemMeta, so it only takes effect once set
        // back on the item.
        item.setItemMeta(meta);
        return item;
}
    
	/**
	 * Labels are matched case-insensitively, and non-player senders get no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        if(sender instanceof Player){
                Player player = (Player) sender;
                String world = player.getWorld().getName();
                String worlds = this.getConfig().getString("Worlds");
                if(commandLabel.equalsIgnoreCase("worldname")){
                        player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "GalnoTra" + ChatColor.RED + "] " + ChatColor.GREEN + world);
                }else if(commandLabel.equalsIgnoreCase("worldlist")){
                        // The config value is sent as stored, brackets included, and it is not
                        // parsed the way the break handler parses it.
                        player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "GalnoTra" + ChatColor.RED + "] " + ChatColor.GREEN + worlds);
                }
        }
        // false is returned for every sender and label, including the two handled ones.
        return false;
}
}
