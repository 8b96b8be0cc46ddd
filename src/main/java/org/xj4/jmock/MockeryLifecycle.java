/*
 * Manages a Mockery field for each test instance. start puts a new JUnit4Mockery in the field when
 * it is null, and switches it to the class imposteriser when the field carries SupportClasses.
 * stop checks that all expectations on that mockery were met. The lifecycle works at instance
 * level only and accepts a null field value.
 */
package org.xj4.jmock;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jmock.Mockery;
import org.jmock.integration.junit4.JUnit4Mockery;
import org.jmock.lib.legacy.ClassImposteriser;
import org.xj4.XJ4TestClass;
import org.xj4.lifecycle.AbstractLifecycle;

public class MockeryLifecycle extends AbstractLifecycle {
    private static final Log logger = LogFactory.getLog(MockeryLifecycle.class);
    
    @Override
    public boolean supportsClassLevel() {
        return false;
    }
    
    @Override
    public boolean supportsInstanceLevel() {
        return true;
    }
    
    @Override
    public void start(XJ4TestClass testClass, Field field, Object target) {
        // The check uses the field's declared type, so Mockery, JUnit4Mockery or Object fields
        // pass, while a narrower subclass type is rejected.
        if(!field.getType().isAssignableFrom(JUnit4Mockery.class)) {
            throw new IllegalArgumentException("This lifecycle can only manage field " + 
                    field.getName() + " if it is of type " + 
                    Mockery.class.getName());
        }
        
        try {
            field.setAccessible(true);
            if(field.get(target) == null) {
                field.set(target, new JUnit4Mockery());
            }
            // A value already in the field is kept, but its imposteriser is still replaced when
            // the annotation is present.
            if(field.isAnnotationPresent(SupportClasses.class)) {
                ((Mockery)field.get(target)).setImposteriser(ClassImposteriser.INSTANCE);
            }
        }
        catch(IllegalAccessException e) {
            throw new IllegalArgumentException("This lifecycle does not have permission to access field " + field.getName());
        }
    }
    
    @Override
    public void stop(XJ4TestClass testClass, Field field, Object target) {
        try {
            // Relies on start having run first, since start makes the field accessible and fills a
            // null value.
            Mockery mockery = (Mockery)field.get(target);
            mockery.assertIsSatisfied();
        }
        catch(IllegalAccessException e) {
            throw new IllegalArgumentException("This lifecycle does not have permission to access field " + field.getName());
        }
    }
    
    @Override
    public Class<?> requiredType() {
        return Mockery.class;
    }
    
    @Override
    public boolean acceptsNull() {
        return true;
    }

    @Override
    public void validate(List<Throwable> errors, Field field) {
        // nothing
    }
}
