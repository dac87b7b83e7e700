/*
 * Declares a leak fix: the mixins that fix it, applied only while the mod modId is loaded at a
 * version inside versionRange (a Maven version range, as mod loaders write them).
 */
package dev.velriza.alltheleaks.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Issue {
    String modId();

    String versionRange();

    /** Mixin class names relative to the mixin package. */
    String[] mixins();
}
