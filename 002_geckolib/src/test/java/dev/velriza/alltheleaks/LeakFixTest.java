/*
 * Runs the GeckoLib armour-renderer leak fix through the mixin pipeline. Each test sets Forge's
 * loading mod list, loads GeoArmorRenderer through the class loader that
 * MixinServiceStandIn.launch builds from alltheleaks.mixins.json, and drives it by reflection. One
 * test renders once with GeckoLib 4.5.8 and checks that both held fields end up null. The other
 * checks that IssueMixinPlugin selects nothing for 4.5.7 or when GeckoLib is absent.
 */
package dev.velriza.alltheleaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import dev.velriza.alltheleaks.mixin.IssueMixinPlugin;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import org.junit.jupiter.api.Test;
import standin.mixin.MixinServiceStandIn;

class LeakFixTest {
    @Test
    void withGeckoLib458TheArmourRendererDropsWhatItRendered() throws Exception {
        // The mod list has to be set before the renderer class is loaded, because the plugin reads
        // it to choose the mixins.
        LoadingModList.of(List.of(new ModInfo("geckolib", "4.5.8")));
        // The class has to come from the launched loader for the mixins to apply to it. That class
        // differs from any compile-time reference, which is why it is driven by reflection.
        Class<?> renderer = Class.forName("software.bernie.geckolib.renderer.GeoArmorRenderer", true,
                MixinServiceStandIn.launch(List.of("alltheleaks.mixins.json")));
        Object armour = renderer.getConstructor().newInstance();
        // prepForRender sets the entity and the stack that the fix is meant to clear.
        renderer.getMethod("prepForRender", Entity.class, ItemStack.class, EquipmentSlot.class, HumanoidModel.class)
                .invoke(armour, new Zombie(new ClientLevel()), new ItemStack(new Item()), EquipmentSlot.CHEST, null);
        // The injection runs at the return of m_7695_. With a null vertex consumer and zero light
        // and overlay, the call still returns.
        renderer.getMethod("m_7695_", PoseStack.class, VertexConsumer.class, int.class, int.class, float.class, float.class, float.class, float.class)
                .invoke(armour, new PoseStack(), null, 0, 0, 1f, 1f, 1f, 1f);
        for (String held : List.of("currentEntity", "currentStack")) {
            Field field = renderer.getDeclaredField(held);
            field.setAccessible(true);
            // The field name is the assertion message, so a failure says which reference was kept.
            assertNull(field.get(armour), held);
        }
    }

    @Test
    void noMixinForGeckoLibBelowTheRangeOrAbsent() {
        LoadingModList.of(List.of(new ModInfo("geckolib", "4.5.7")));
        // getMixins reads the current mod list on each call, so one plugin class serves both
        // checks. Both below the range and with only moderncod loaded, the list is empty.
        assertEquals(List.of(), new IssueMixinPlugin().getMixins());
        LoadingModList.of(List.of(new ModInfo("moderncod", "1.0.0")));
        assertEquals(List.of(), new IssueMixinPlugin().getMixins());
    }
}
