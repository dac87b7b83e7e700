/*
 * Empty marker class whose @Issue annotation links GeoArmorRendererMixin to geckolib from version
 * 4.5.8 upward.
 */
package dev.velriza.alltheleaks.leaks.client.mods.geckolib;

import dev.velriza.alltheleaks.annotation.Issue;

/**
 * The range [4.5.8,) includes 4.5.8 and has no upper bound.
 */
@Issue(
        modId = "geckolib",
        versionRange = "[4.5.8,)",
        mixins = {
                "main.GeoArmorRendererMixin"
        }
)
public class UntrackedIssue002 {
}
