// Stand-in for Bukkit's ConsoleCommandSender, not the real API: prints what it is sent on the console.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        // Prints colour codes as they are; Bukkit's console renders or strips them.
        System.out.println(message);
    }
}
