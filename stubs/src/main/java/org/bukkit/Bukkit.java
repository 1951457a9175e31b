// Stand-in of the Minecraft 1.8.8 server: the server's players, console and plug-in manager, and
// the log of all that players and the console receive.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static final List<Player> players = new ArrayList<>();
	public static final List<String> received = new ArrayList<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final CommandSender console = message -> receive("console", "message " + message);

	public static Collection<? extends Player> getOnlinePlayers() {
		// Players are never removed here, so everyone who joined stays online.
		return players;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Prints one thing that a player or the console receives, and keeps it. */
	public static void receive(String recipient, String what) {
		String line = "[" + recipient + "] " + what;
		System.out.println(line);
		received.add(line);
	}
}
