// Stand-in of the Minecraft 1.8.8 server: the player that the server creates, holding the
// permissions it joined with; what it receives goes to Bukkit.receive.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	private final Collection<String> permissions;
	private final EntityPlayer handle;
	/**
	 * Every player stands at this fixed spot, unlike Bukkit, where it follows the player.
	 */
	private final Location location = new Location(0.5, 64, 0.5);

	public CraftPlayer(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		handle = new EntityPlayer(new PlayerConnection(name));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		Bukkit.receive(name, "message " + message);
	}

	/**
	 * The location argument is ignored here; Bukkit plays the sound there.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.receive(name, "sound " + sound + " " + volume + " " + pitch);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.receive(name, "title " + title + " | " + subtitle);
	}
}
