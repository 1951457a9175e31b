// Stand-in of the Minecraft 1.8.8 server: a player's connection; a sent packet goes to Bukkit.receive.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;

public class PlayerConnection {
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutWorldParticles packet) {
		Bukkit.receive(name, "packet particles " + packet.particle + " x" + packet.count + " at " + packet.x + " " + packet.y + " " + packet.z);
	}
}
