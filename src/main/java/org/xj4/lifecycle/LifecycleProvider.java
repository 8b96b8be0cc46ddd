package org.xj4.lifecycle;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Hands the lifecycles that manage a test class field.
 */
public interface LifecycleProvider {
    boolean canHandle(Field field);

    List<? extends Lifecycle> handle(Field field);
}
