/*
 * Once renderToBuffer returns, GeoArmorRenderer drops the entity and item stack it rendered.
 * GeckoLib 4.5.8 keeps them, and one renderer lives for the whole game, so the last entity
 * rendered kept its closed world in memory. renderToBuffer overrides Minecraft's Model method,
 * so at run time under Forge it carries its SRG name, m_7695_.
 */
package dev.velriza.alltheleaks.mixin.main;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

@Mixin(value = GeoArmorRenderer.class, remap = false)
public abstract class GeoArmorRendererMixin {
    @Shadow
    protected Entity currentEntity;
    @Shadow
    protected ItemStack currentStack;

    @Inject(method = "m_7695_", at = @At("RETURN"))
    private void alltheleaks$dropRenderedReferences(CallbackInfo callback) {
        currentEntity = null;
        currentStack = null;
    }
}
