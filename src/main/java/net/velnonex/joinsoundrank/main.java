/*
 * On enable, writes the default config.yml when none exists, registers a JoinServer listener and
 * gives /jsr a JSRCmd executor.
 */
package net.velnonex.joinsoundrank;

import net.velnonex.commands.JSRCmd;
import net.velnonex.events.JoinServer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new JoinServer(this), this);
		getCommand("jsr").setExecutor(new JSRCmd(this));
	}
}
