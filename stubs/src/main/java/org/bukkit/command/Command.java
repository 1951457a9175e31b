// Stand-in of the Minecraft 1.8.8 server: a command from plugin.yml and its executor.
package org.bukkit.command;

public class Command {
	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage. */
	public void execute(CommandSender sender, String[] args) {
		if (!executor.onCommand(sender, this, name, args)) {
			// Unlike Bukkit, "<command>" in the usage is not replaced by the label.
			sender.sendMessage(usage);
		}
	}
}
