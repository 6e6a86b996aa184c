// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

/** The client. The host sets player to a player's client copy while that client handles or draws. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g;
	public final GameRenderer field_71460_t = new GameRenderer();
	private final TextureManager textureManager = new TextureManager();
	private final MainWindow mainWindow = new MainWindow();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public MainWindow func_228018_at_() {
		return mainWindow;
	}
}
