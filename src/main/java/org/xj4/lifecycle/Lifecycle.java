package org.xj4.lifecycle;

import java.lang.reflect.Field;
import java.util.List;

import org.xj4.XJ4TestClass;

/**
 * Manages the value of a test class field: started before each test and stopped after it.
 */
public interface Lifecycle {
    boolean supportsClassLevel();

    boolean supportsInstanceLevel();

    void start(XJ4TestClass testClass, Field field, Object target);

    void stop(XJ4TestClass testClass, Field field, Object target);

    Class<?> requiredType();

    boolean acceptsNull();

    void validate(List<Throwable> errors, Field field);
}
