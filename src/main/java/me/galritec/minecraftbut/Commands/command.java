/*
 * Handles the /mcb subcommands and builds the mode menu that guiClick listens to. A player's "gui"
 * fills one shared 45-slot inventory and opens it; "initPlayer" stores that player as the target
 * GiveEffect reads; "playerName" reports who is stored. Both the inventory and the target sit in
 * static fields, so every sender sees the same ones.
 */
package me.galritec.minecraftbut.Commands;

import java.util.ArrayList;

import me.galritec.minecraftbut.MineCraftBut;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for /mcb. Holds the GUI and the chosen challenge player in statics shared by
 * all senders.
 */
public class command implements CommandExecutor {
    /**
     * Built at the first "gui" use and opened for every player after; guiClick matches clicks by
     * identity against this field.
     */
    private static Inventory gui;
    /**
     * Null until someone runs "initPlayer"; "playerName" and the effect task check for that.
     */
    private static Player play;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Players get all four subcommands; other senders only reach the console check below,
        // which offers help alone.
        if(sender instanceof Player player){
            // With no argument nothing is sent, and the method still returns true.
            if(args.length > 0){
                // Matching ignores case, so "help" from tab completion and "HELP" both land here.
                if(args[0].equalsIgnoreCase("Help")){
                    player.sendMessage(ChatColor.GREEN + "=====================================================");
                    player.sendMessage(ChatColor.GREEN + "1. help - Get Some Help");
                    player.sendMessage(ChatColor.GREEN + "2. gui - Open GUI For All Modes");
                    player.sendMessage(ChatColor.GREEN + "3. initPlayer - This Command is To Be Executed By THe One Who is Performing The Challenge");
                    player.sendMessage(ChatColor.GREEN + "4. playerName - Check if initPlayer Worked Properly or not");
                    player.sendMessage(ChatColor.GREEN + "=====================================================");
                }
                else if(args[0].equalsIgnoreCase("GUI")){
                    // Created once, with the first caller as holder; later calls reuse it, so
                    // guiClick's identity check keeps matching.
                    if(gui == null) gui = Bukkit.createInventory(player, 45);

                    // GUI Bar (Just For Aesthetics)
                    ItemStack grayGlass = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
                    ItemMeta grayGlassMeta = grayGlass.getItemMeta();
                    // A single space gives the filler panes a blank tooltip name.
                    grayGlassMeta.setDisplayName(" ");
                    grayGlass.setItemMeta(grayGlassMeta);

                    // Close Item In Center
                    ItemStack close = new ItemStack(Material.ARROW);
                    ItemMeta closeMeta = close.getItemMeta();
                    closeMeta.setDisplayName(ChatColor.RED + "Close");
                    close.setItemMeta(closeMeta);

                    //Coming Soon Item
                    ItemStack comingSoon = new ItemStack(Material.OAK_SIGN);
                    ItemMeta comingSoonMeta = comingSoon.getItemMeta();
                    comingSoonMeta.setDisplayName(ChatColor.GREEN + "Message");
                    ArrayList<String> comingSoonLore = new ArrayList<>();
                    comingSoonLore.add(ChatColor.GREEN + "More Modes Coming Soon");
                    comingSoonMeta.setLore(comingSoonLore);
                    comingSoon.setItemMeta(comingSoonMeta);

                    // Formatting And Opening GUI
                    gui.setItem(0, MineCraftBut.getRandPot());
                    // The bottom row is slots 36 to 44 (four rows of nine come first), so 36 + 4 =
                    // 40 puts the close arrow in its middle.
                    gui.setItem(36, comingSoon);
                    gui.setItem(37, grayGlass);
                    gui.setItem(38, grayGlass);
                    gui.setItem(39, grayGlass);
                    gui.setItem(40, close);
                    gui.setItem(41, grayGlass);
                    gui.setItem(42, grayGlass);
                    gui.setItem(43, grayGlass);
                    gui.setItem(44, grayGlass);
                    player.openInventory(gui);
                }
                else if(args[0].equalsIgnoreCase("initPlayer")){
                    // Overwrites any earlier choice, so the last player to run this is the only
                    // one GiveEffect targets.
                    play = player.getPlayer();
                }
                else if(args[0].equalsIgnoreCase("playerName")){
                    // getPlay() is checked for null first, so the name lookup never runs before
                    // initPlayer.
                    player.sendMessage(getPlay() == null ? ChatColor.RED + "No Player Has Run initPlayer Yet" : getPlay().getDisplayName());
                }
            }
        }
        // The console can only run help; any other argument is silently ignored.
        if(sender instanceof ConsoleCommandSender && args.length > 0){
            if(args[0].equalsIgnoreCase("Help")){
                sender.sendMessage(ChatColor.GREEN + "=====================================================");
                sender.sendMessage(ChatColor.GREEN + "1. help - Get Some Help");
                sender.sendMessage(ChatColor.GREEN + "2. gui - Open GUI For All Modes");
                sender.sendMessage(ChatColor.GREEN + "3. initPlayer - This Command is To Be Executed By THe One Who is Performing The Challenge");
                sender.sendMessage(ChatColor.GREEN + "4. playerName - Check if initPlayer Worked Properly or not");
                sender.sendMessage(ChatColor.GREEN + "=====================================================");
            }
        }
        // Always true, so Bukkit never prints the usage text, even for an empty or unknown
        // subcommand.
        return true;
    }

    // Gets The GUI
    public static Inventory getGui(){
        return gui;
    }
    /**
     * Read by GiveEffect on every timer run; null until initPlayer.
     */
    public static Player getPlay(){
        return play;
    }
}
