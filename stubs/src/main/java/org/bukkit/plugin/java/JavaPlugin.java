// Stand-in of the Minecraft 1.8.8 server: a plug-in's main class, its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration description, config;
	private File configFile;

	/** Makes plugins/NAME/ the data folder, then enables the plug-in. */
	public final void enable(FileConfiguration description) {
		this.description = description;
		File dataFolder = new File("plugins", description.getString("name"));
		dataFolder.mkdirs();
		configFile = new File(dataFolder, "config.yml");
		onEnable();
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return commands.computeIfAbsent(name, n -> new Command(n, description.getString("commands." + n + ".usage")));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (Reader reader = Files.newBufferedReader(configFile.toPath())) {
			// Unlike Bukkit, missing keys get no defaults from the jar's config.yml.
			config = new FileConfiguration(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
