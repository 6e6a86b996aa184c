// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.potion;

public class Effects {
	/**
	 * Each effect is made here from its id alone; in Minecraft, Effects registers each one in the
	 * effect registry.
	 */
	public static final Effect field_76424_c = new Effect("minecraft:speed");
	public static final Effect field_76421_d = new Effect("minecraft:slowness");
	public static final Effect field_76419_f = new Effect("minecraft:mining_fatigue");
	public static final Effect field_76433_i = new Effect("minecraft:instant_damage");
	public static final Effect field_76431_k = new Effect("minecraft:nausea");
	public static final Effect field_76440_q = new Effect("minecraft:blindness");
	public static final Effect field_76438_s = new Effect("minecraft:hunger");
	public static final Effect field_76437_t = new Effect("minecraft:weakness");
	public static final Effect field_76436_u = new Effect("minecraft:poison");
	public static final Effect field_82731_v = new Effect("minecraft:wither");
	public static final Effect field_188424_y = new Effect("minecraft:levitation");
	public static final Effect field_189112_A = new Effect("minecraft:unluck");
	public static final Effect field_204839_B = new Effect("minecraft:slow_falling");
	public static final Effect field_220309_E = new Effect("minecraft:bad_omen");
}
