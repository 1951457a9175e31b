/*
 * Handles the plugin's player-only command: with no argument it points to the help entry, help
 * lists the reload subcommand, and reload rereads the plugin configuration. Any other argument
 * gets an error message.
 */
package net.velnonex.commands;

import net.velnonex.joinsoundrank.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JSRCmd implements CommandExecutor {
	private main plugin;
	public JSRCmd(main plugin) { 
	this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		// Console senders are refused. Returning false makes Bukkit also print the command's usage
		// text.
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &4You can not execute this command from the console"));
			return false;
		}
		Player jugador = (Player)sender;
		if(args.length>0) {
			if(args[0].equalsIgnoreCase("help")) {
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &f/jsr reload    -  Reload the configuration"));
				return true;
			} else if(args[0].equalsIgnoreCase("reload")) {
				// The join handlers fetch the configuration through plugin.getConfig() on every
				// event instead of keeping a copy, so the values loaded here are what the next
				// join reads.
				plugin.reloadConfig();
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &aThe plugin has been correctly reloaded!"));
				return true;
			} else {
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cThat command does not exist!"));
				return true;
			}
		}
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &fUse /jsr help plugin information"));
		return false;
	}


}
