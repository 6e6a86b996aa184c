// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.item;

public class Food {
	private final int hunger;
	private final float saturation;
	private final boolean canEatWhenFull;
	private final boolean fastToEat;

	private Food(int hunger, float saturation, boolean canEatWhenFull, boolean fastToEat) {
		this.hunger = hunger;
		this.saturation = saturation;
		this.canEatWhenFull = canEatWhenFull;
		this.fastToEat = fastToEat;
	}

	public boolean func_221465_e() {
		return fastToEat;
	}

	public static class Builder {
		private int hunger;
		private float saturation;
		private boolean canEatWhenFull;

		public Food.Builder func_221456_a(int hunger) {
			this.hunger = hunger;
			return this;
		}

		public Food.Builder func_221454_a(float saturation) {
			this.saturation = saturation;
			return this;
		}

		public Food.Builder func_221455_b() {
			this.canEatWhenFull = true;
			return this;
		}

		/**
		 * Fast eating is always false here, since build passes false; vanilla's builder has a
		 * setter for it.
		 */
		public Food func_221453_d() {
			return new Food(hunger, saturation, canEatWhenFull, false);
		}
	}
}
