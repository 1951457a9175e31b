// Stand-in of the Minecraft 1.8.8 server: the host. It enables the plug-in that plugin.yml names,
// then takes console lines from standard input:
//   join NAME [PERMISSION ...]   a player joins, holding these permissions
//   chat NAME /COMMAND [ARGS ...] that online player types a command
//   COMMAND [ARGS ...]            the console types a command
package org.bukkit.craftbukkit;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	private static JavaPlugin plugin;

	public static void start() throws ReflectiveOperationException {
		FileConfiguration description = new FileConfiguration(new InputStreamReader(Main.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.enable(description);
	}

	public static void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			// Unlike a real server, a second player of the same name joins too, and a chat line
			// then runs for each.
			CraftPlayer player = new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length));
			Bukkit.players.add(player);
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("chat")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getName().equals(words[1])) {
					command(player, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		} else {
			command(Bukkit.getConsoleSender(), words);
		}
	}

	private static void command(CommandSender sender, String[] words) {
		plugin.getCommand(words[0].replaceFirst("^/", "")).execute(sender, Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				console(in.nextLine());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
