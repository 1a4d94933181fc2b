/*
 * Shadows ResourcesImpl.getIdentifier so that a name written with a leading '@' is looked up
 * without it, then hands the trimmed name to the framework's own method through Robolectric's
 * reflector.
 */
package com.renbelio;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.ResourcesImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscResourcesImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Resource names as Android reads them: Robolectric's lookup does not take the leading '@' of "@drawable/x" that Android's does. */
@Implements(value = ResourcesImpl.class, isInAndroidSdk = false)
public class ResourceNames extends ShadowArscResourcesImpl {
    /**
     * Robolectric injects the ResourcesImpl instance this shadow belongs to.
     */
    @RealObject
    private ResourcesImpl real;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // "@drawable/x" becomes "drawable/x"; a null name or one without '@' passes through
        // unchanged.
        return reflector(Lookup.class, real).getIdentifier(name != null && name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(ResourcesImpl.class)
    interface Lookup {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
