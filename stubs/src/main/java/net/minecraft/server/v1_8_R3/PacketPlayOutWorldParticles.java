// Stand-in of the Minecraft 1.8.8 server: the packet that shows particles to a player.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles {
	final EnumParticle particle;
	final float x, y, z;
	final int count;

	/**
	 * Unlike the real packet, longDistance, offsets, speed and data are dropped.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}
}
