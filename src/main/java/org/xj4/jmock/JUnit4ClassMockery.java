/*
 * A JUnit 4 mockery whose class imposteriser lets tests mock concrete classes as well as
 * interfaces.
 */
package org.xj4.jmock;

import org.jmock.integration.junit4.JUnit4Mockery;
import org.jmock.lib.legacy.ClassImposteriser;

public class JUnit4ClassMockery extends JUnit4Mockery {
    public JUnit4ClassMockery() {
        setImposteriser(ClassImposteriser.INSTANCE);
    }
}
