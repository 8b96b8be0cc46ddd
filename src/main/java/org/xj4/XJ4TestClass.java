/*
 * Collects the lifecycles that ServiceLoader-registered providers supply for a test class's
 * fields, keeping field-lifecycle pairs for the runner to validate, start and stop.
 */
package org.xj4;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.runners.model.TestClass;
import org.xj4.lifecycle.Lifecycle;
import org.xj4.lifecycle.LifecycleProvider;

/**
 * A test class with the lifecycles that the registered providers hand its instance fields.
 */
public class XJ4TestClass extends TestClass {
    private final List<Map.Entry<Field, Lifecycle>> lifecycles = new ArrayList<Map.Entry<Field, Lifecycle>>();

    public XJ4TestClass(Class<?> clazz) {
        super(clazz);
        ServiceLoader<LifecycleProvider> providers = ServiceLoader.load(LifecycleProvider.class);
        // Walks from the class up through every superclass, so subclass fields precede inherited
        // ones.
        for(Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for(Field field : c.getDeclaredFields()) {
                for(LifecycleProvider provider : providers) {
                    // Static fields are skipped for every provider; a field several providers
                    // accept gets each one's lifecycles, in provider order.
                    if(!Modifier.isStatic(field.getModifiers()) && provider.canHandle(field)) {
                        for(Lifecycle lifecycle : provider.handle(field)) {
                            lifecycles.add(new SimpleEntry<Field, Lifecycle>(field, lifecycle));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Map.Entry<Field, Lifecycle>> getLifecycles() {
        return lifecycles;
    }
}
