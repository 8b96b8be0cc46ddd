/*
 * Runs JUnit 4 tests with lifecycles bound to instance fields. createTestClass swaps in an
 * XJ4TestClass, which gathers field-lifecycle pairs, and the runner casts getTestClass back to it
 * to reach them. At initialisation each pair validates its field into JUnit's error list. For each
 * test, every instance-level lifecycle is started ahead of the @Before methods and stopped after
 * the @After methods, in list order both times.
 */
package org.xj4;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.junit.runners.model.TestClass;
import org.xj4.lifecycle.Lifecycle;

/**
 * JUnit 4 runner that starts the lifecycles of a test's fields before its @Before methods and
 * stops them after its @After methods.
 */
public class XJ4Runner extends BlockJUnit4ClassRunner {
    public XJ4Runner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected TestClass createTestClass(Class<?> testClass) {
        return new XJ4TestClass(testClass);
    }

    @Override
    protected void collectInitializationErrors(List<Throwable> errors) {
        super.collectInitializationErrors(errors);
        // Each pair validates on its own, so a field with two lifecycles can add two errors.
        for(Map.Entry<Field, Lifecycle> entry : ((XJ4TestClass)getTestClass()).getLifecycles()) {
            entry.getValue().validate(errors, entry.getKey());
        }
    }

    @Override
    protected Statement withAfters(FrameworkMethod method, final Object target, Statement statement) {
        // The statement passed in already holds the @Before methods and the test, and super adds
        // the @After methods, so wrapping it here puts start before all of them and stop after all
        // of them.
        final Statement next = super.withAfters(method, target, statement);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                run(true, target);
                // A test that throws keeps its own failure: stop only checks one that passed.
                next.evaluate();
                run(false, target);
            }
        };
    }

    private void run(boolean start, Object target) {
        XJ4TestClass testClass = (XJ4TestClass)getTestClass();
        for(Map.Entry<Field, Lifecycle> entry : testClass.getLifecycles()) {
            // Class-level-only lifecycles are skipped in both phases.
            if(!entry.getValue().supportsInstanceLevel()) {
                continue;
            }
            if(start) {
                entry.getValue().start(testClass, entry.getKey(), target);
            }
            else {
                entry.getValue().stop(testClass, entry.getKey(), target);
            }
        }
    }
}
