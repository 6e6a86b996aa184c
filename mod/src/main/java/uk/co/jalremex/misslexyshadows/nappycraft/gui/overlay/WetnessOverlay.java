/*
 * Registers itself on the Forge bus during client setup. Then, after each full overlay render, it
 * builds a map holding the local player and asks three procedures whether each icon should show.
 * Each true answer draws one 16 by 16 texture at a fixed offset right of the screen centre, 19
 * pixels above posY. It keeps no state, so visibility is worked out again every frame.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.gui.overlay;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.ShowOneProcedure;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.ShowThreeProcedure;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.ShowTwoProcedure;

/**
 * Three icons beside the hotbar that show how dry the nappy still is: three while it is dry, two
 * at wetcount 1, one at 2 and none at 3. Client side only; it reads the client's copy of the
 * player's variables.
 */
@NappycraftModElements.ModElement.Tag
public class WetnessOverlay extends NappycraftModElements.ModElement {
	public WetnessOverlay(NappycraftModElements instance) {
		super(instance, 67);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// Registering here rather than in the constructor keeps the render handler off the bus on
		// a dedicated server, where the client setup event never fires.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// The event fires for many overlay element types. Filtering to ALL draws the icons once
		// per frame.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			// If the window value here is 480, posX is 240 and the icons go at x 336, 354 and 372.
			// They are 18 apart, so the 16-pixel icons leave a 2-pixel gap.
			int posX = event.getWindow().func_198107_o() / 2;
			int posY = event.getWindow().func_198087_p();
			Map<String, Object> $_dependencies = new HashMap<>();
			// The same map is passed to all three procedures.
			$_dependencies.put("entity", Minecraft.func_71410_x().field_71439_g);
			if (ShowOneProcedure.executeProcedure($_dependencies))
				drawIcon(event, "show_one", posX + 96, posY - 19);
			if (ShowTwoProcedure.executeProcedure($_dependencies))
				drawIcon(event, "show_two", posX + 114, posY - 19);
			if (ShowThreeProcedure.executeProcedure($_dependencies))
				drawIcon(event, "show_three", posX + 132, posY - 19);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void drawIcon(RenderGameOverlayEvent event, String icon, int x, int y) {
		// The texture path comes from the icon name, so "show_two" binds
		// nappycraft:textures/show_two.png before drawing.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("nappycraft:textures/" + icon + ".png"));
		// Draws the whole 16 by 16 image at its own size, starting from texture origin 0,0.
		AbstractGui.func_238463_a_(event.getMatrixStack(), x, y, 0, 0, 16, 16, 16, 16);
	}
}
