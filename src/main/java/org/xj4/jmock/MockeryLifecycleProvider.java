/*
 * Supplies a new MockeryLifecycle for each field whose declared type is exactly Mockery, so fields
 * declared as a subclass such as JUnit4Mockery are not handled here.
 */
package org.xj4.jmock;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.jmock.Mockery;
import org.xj4.lifecycle.Lifecycle;
import org.xj4.lifecycle.LifecycleProvider;

/**
 * LifecycleProvider implementation for JMock Mockery objects.
 *
 */
public class MockeryLifecycleProvider implements LifecycleProvider {

    @Override
    public boolean canHandle(Field field) {
        return field.getType() == Mockery.class;
    }
    
    @Override
    public List<? extends Lifecycle> handle(Field field) {
        return Collections.singletonList(new MockeryLifecycle());
    }
}
