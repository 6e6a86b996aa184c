// Stand-in (stubs/) for Minecraft 1.16.5's render matrix stack: the host draws no geometry, so it holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
