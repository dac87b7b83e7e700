/* Stand-in for Minecraft's PoseStack, reduced to the x and y scale that the recording renderer applies. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new float[] {1, 1}); }

    public void m_85836_() { poses.push(poses.peek().clone()); } // pushPose
    public void m_85849_() { poses.pop(); } // popPose
    public void m_85841_(float x, float y, float z) { poses.peek()[0] *= x; poses.peek()[1] *= y; } // scale
    public float[] currentScale() { return poses.peek(); }
}
