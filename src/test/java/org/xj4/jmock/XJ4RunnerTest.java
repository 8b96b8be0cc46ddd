/*
 * Checks how XJ4Runner treats Mockery-typed fields: an unset one is filled, a preset one kept and
 * a JUnit4Mockery one left null; also that MockeryLifecycle rejects a field of another type and
 * that an unmet expectation fails a test.
 */
package org.xj4.jmock;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.jmock.integration.junit4.JUnit4Mockery;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.xj4.XJ4Runner;

@RunWith(XJ4Runner.class)
public class XJ4RunnerTest {
    private Mockery context;
    @SupportClasses
    private Mockery classes;
    private Mockery preset = new JUnit4ClassMockery();
    private JUnit4Mockery ignored;
    private Runnable runnable;

    @Before
    public void createMocks() {
        runnable = context.mock(Runnable.class);
    }

    @Test
    public void mockeriesAreFilledKeptOrLeftAlone() {
        // The @SupportClasses field is expected to mock a concrete class such as ArrayList.
        classes.mock(ArrayList.class);
        final ArrayList<?> list = preset.mock(ArrayList.class, "preset");
        preset.checking(new Expectations() {{
            oneOf(list).size(); will(returnValue(3));
        }});
        assertEquals(3, list.size());
        assertNull(ignored);
    }

    @Test
    public void startRejectsFieldThatCannotHoldMockery() throws Exception {
        try {
            // The test class argument is null; the field's type, Runnable, cannot hold a Mockery,
            // and the message must name the field.
            new MockeryLifecycle().start(null, XJ4RunnerTest.class.getDeclaredField("runnable"), this);
            fail();
        }
        catch(IllegalArgumentException e) {
            assertThat(e.getMessage(), containsString("runnable"));
        }
    }

    @Test
    public void unmetExpectationFailsTest() {
        // Unmet runs in its own JUnitCore run, so its failure is counted there instead of failing
        // this test.
        Result result = JUnitCore.runClasses(Unmet.class);
        assertEquals(1, result.getFailureCount());
        assertThat(result.getFailures().get(0).getMessage(), containsString("not all expectations were satisfied"));
    }

    @RunWith(XJ4Runner.class)
    public static class Unmet {
        private Mockery context;

        @Test
        public void leavesExpectationUnmet() {
            // run() is never called, leaving the expectation unmet.
            final Runnable runnable = context.mock(Runnable.class);
            context.checking(new Expectations() {{
                oneOf(runnable).run();
            }});
        }
    }
}
