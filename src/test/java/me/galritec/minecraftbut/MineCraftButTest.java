/*
 * Drives the plug-in through its mcb command, GUI clicks and timer, and checks what players, the
 * console and the config end up holding. Before each test, load routes standard output into a
 * buffer, clears the command class's static gui and play fields, and enables the plug-in on a
 * server over a fresh temporary folder. After each test, restore puts standard output back. The
 * tests send command lines as Steve, Alex or the console, click slots and let ticks pass.
 */
package me.galritec.minecraftbut;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import me.galritec.minecraftbut.Commands.command;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test loads the plug-in from plugin.yml into a new stand-in server and drives it as its console does.
 */
class MineCraftButTest {
    /**
     * Kept so restore can put standard output back; without it, everything printed after this test
     * would still go into its buffer.
     */
    private final PrintStream realOut = System.out;
    /**
     * Catches everything printed: the plug-in's console messages, each player's trace lines and
     * stack traces from commands that threw, so tests reset it before the part they check.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * A new folder for each test, so saveDefaultConfig, which skips a config.yml that already
     * exists, copies it afresh every time.
     */
    @TempDir
    File plugins;
    private Server server;
    private Player steve;
    private Player alex;

    @BeforeEach
    void load() throws Exception {
        // Swapped in before the server loads so the start message lands in the buffer; UTF-8
        // matches the decoding in the assertions and keeps the section sign of colour codes
        // intact.
        System.setOut(new PrintStream(console, true, UTF_8));
        // A real server loads the plug-in's classes anew, so its statics start empty.
        for (String name : List.of("gui", "play")) {
            // Throws NoSuchFieldException, failing every test in setup, if either field is
            // renamed; the fields are static, so set takes null as its target.
            Field field = command.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        server = new Server(plugins);
        // Reads plugin.yml from the test class path, builds the main class, hands it the commands
        // it declares and calls onEnable.
        server.load(getClass().getClassLoader());
        steve = server.getPlayer("Steve");
        alex = server.getPlayer("Alex");
    }

    @AfterEach
    void restore() {
        System.setOut(realOut);
    }

    /**
     * Returns Object, so assertEquals(true, ...) also checks that the stored value is a Boolean;
     * an unset value, null, fails it.
     */
    private Object isRpToggled() {
        return server.getPluginManager().getPlugin("MineCraftBut").getConfig().get("isRpToggled");
    }

    @Test
    void enableStartsAndWritesTheConfig() throws Exception {
        assertTrue(console.toString(UTF_8).contains(ChatColor.GREEN + "The Plugin Has Started"));
        assertEquals("isRpToggled: false", Files.readString(new File(plugins, "MineCraftBut/config.yml").toPath()).trim());
    }

    @Test
    void helpGoesToThePlayerAndToTheConsole() {
        server.dispatchCommand(alex, "mcb help");
        assertEquals(6, alex.getMessages().size());
        assertEquals(ChatColor.GREEN + "2. gui - Open GUI For All Modes", alex.getMessages().get(2));
        console.reset();
        server.dispatchCommand(server.getConsoleSender(), "mcb help");
        // The console sender prints each message on its own line, so splitting the buffer must
        // give the same six lines in the same order.
        assertEquals(alex.getMessages(), console.toString(UTF_8).lines().toList());
    }

    @Test
    void noWordAnUnknownWordAndTheConsolesGuiDoNothing() {
        server.dispatchCommand(alex, "mcb");
        server.dispatchCommand(alex, "mcb fly");
        console.reset();
        server.dispatchCommand(server.getConsoleSender(), "mcb gui");
        // The dispatcher sends an internal-error line to the sender when a command throws, so an
        // empty list also shows that neither line threw.
        assertEquals(List.of(), alex.getMessages());
        assertEquals("", console.toString(UTF_8));
    }

    @Test
    void guiHoldsTheModeAndTheBar() {
        server.dispatchCommand(steve, "mcb gui");
        Inventory gui = steve.getOpenInventory();
        // Five rows of nine; the bottom row, slots 36 to 44, is the bar.
        assertEquals(45, gui.getSize());
        ItemMeta potion = gui.getItem(0).getItemMeta();
        assertEquals(Material.POTION, gui.getItem(0).getType());
        assertEquals(ChatColor.GOLD + "Random Potion Effects", potion.getDisplayName());
        assertEquals(List.of(ChatColor.GREEN + "Minecraft But You Get Random Potion Effects every 1 minute", " ",
                ChatColor.RED + "Note: The effect may also be negative"), potion.getLore());
        assertEquals(Material.OAK_SIGN, gui.getItem(36).getType());
        assertEquals(ChatColor.GREEN + "Message", gui.getItem(36).getItemMeta().getDisplayName());
        assertEquals(Material.ARROW, gui.getItem(40).getType());
        assertEquals(ChatColor.RED + "Close", gui.getItem(40).getItemMeta().getDisplayName());
        for (int slot : new int[] {37, 38, 39, 41, 42, 43, 44}) {
            assertEquals(Material.GRAY_STAINED_GLASS_PANE, gui.getItem(slot).getType());
        }
    }

    @Test
    void theLastToRunInitPlayerIsTheChallengePlayer() {
        server.dispatchCommand(steve, "mcb initPlayer");
        server.dispatchCommand(alex, "mcb initPlayer");
        // Alex ran initPlayer last, so he replaces Steve in the static player.
        assertSame(alex, command.getPlay());
    }

    @Test
    void playerNameTellsTheChallengePlayersName() {
        server.dispatchCommand(steve, "mcb playerName");
        server.dispatchCommand(alex, "mcb initPlayer");
        server.dispatchCommand(steve, "mcb playerName");
        assertEquals(List.of(ChatColor.RED + "No Player Has Run initPlayer Yet", "Alex"), steve.getMessages());
    }

    @Test
    void clicksOnThePotionTurnTheModeOnAndOffWithTheGuiStillOpen() {
        server.dispatchCommand(steve, "mcb gui");
        server.click(steve, 0);
        // Read again after the click: stacks here hand out copies of their meta, so only a meta
        // the plug-in set back shows up.
        ItemMeta potion = steve.getOpenInventory().getItem(0).getItemMeta();
        assertTrue(potion.hasEnchant(Enchantment.PROTECTION_FIRE) && potion.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertEquals(true, isRpToggled());
        server.click(steve, 0);
        assertNotNull(steve.getOpenInventory());
        potion = steve.getOpenInventory().getItem(0).getItemMeta();
        assertFalse(potion.hasEnchant(Enchantment.PROTECTION_FIRE) || potion.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertEquals(false, isRpToggled());
    }

    @Test
    void everyClickInTheGuiIsCancelledAndNoOther() {
        server.dispatchCommand(steve, "mcb gui");
        assertTrue(server.click(steve, 37).isCancelled());
        assertTrue(server.click(steve, 5).isCancelled());
        assertEquals(false, isRpToggled());
        // Alex opens the GUI too; Steve's clicks in it still count.
        server.dispatchCommand(alex, "mcb gui");
        assertTrue(server.click(steve, 0).isCancelled());
        assertEquals(true, isRpToggled());
        // Closing leaves Steve with no open inventory, so the next click carries a null inventory
        // and must stay uncancelled.
        server.click(steve, 40);
        assertFalse(server.click(steve, 0).isCancelled());
    }

    @Test
    void closeClosesTheGui() {
        server.dispatchCommand(steve, "mcb gui");
        assertTrue(server.click(steve, 40).isCancelled());
        assertNull(steve.getOpenInventory());
    }

    @Test
    void theChallengePlayerGetsAnEffectEachMinuteOnlyWhileTheModeIsOn() {
        server.dispatchCommand(steve, "mcb gui");
        server.click(steve, 0);
        server.tick(1200);
        // The mode is on but nobody has run initPlayer; the server prints a line with "threw" when
        // a timer task throws, so this checks that the task copes with no player.
        assertFalse(console.toString(UTF_8).contains("threw"));
        server.click(steve, 0);
        server.dispatchCommand(alex, "mcb initPlayer");
        server.tick(1200);
        assertEquals(List.of(), alex.getActivePotionEffects());
        server.click(steve, 0);
        server.tick(1200);
        server.tick(1200);
        List<PotionEffect> effects = alex.getActivePotionEffects();
        // Effects here never expire, so both minutes with the mode on are still listed.
        assertEquals(2, effects.size());
        assertEquals(1200, effects.get(1).duration());
        assertEquals(1, effects.get(1).amplifier());
    }

    @Test
    void tabCompletesOnlyTheFirstWord() {
        // The trailing space splits into one empty word, so every subcommand is offered, in this
        // order.
        assertEquals(List.of("help", "gui", "initPlayer", "playerName"), server.tabComplete(steve, "mcb "));
        // A second word gets null, meaning the completer offers nothing of its own.
        assertNull(server.tabComplete(steve, "mcb gui "));
    }
}
