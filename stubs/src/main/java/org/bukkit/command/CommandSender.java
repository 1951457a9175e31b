// Stand-in of the Minecraft 1.8.8 server: whoever types a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
