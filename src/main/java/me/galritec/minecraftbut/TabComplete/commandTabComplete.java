/*
 * Offers the four /mcb subcommand names while the first argument is being typed.
 */
package me.galritec.minecraftbut.TabComplete;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class commandTabComplete implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if(command.getName().equalsIgnoreCase("mcb") && args.length == 1){
            ArrayList<String> arguements = new ArrayList<>();
            arguements.add("help");
            arguements.add("gui");
            arguements.add("initPlayer");
            arguements.add("playerName");
            return arguements;
        }
        // Returning null for any later argument lets Bukkit use its default completion, which
        // lists online player names.
        return null;
    }
}
