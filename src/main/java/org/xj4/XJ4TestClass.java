package org.xj4;

import org.junit.runners.model.TestClass;

/**
 * The model of a test class run by the project's JUnit runner.
 */
public class XJ4TestClass extends TestClass {
    public XJ4TestClass(Class<?> clazz) {
        super(clazz);
    }
}
