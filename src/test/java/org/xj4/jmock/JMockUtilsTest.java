package org.xj4.jmock;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.jmock.api.ExpectationError;
import org.junit.Test;

public class JMockUtilsTest {
    public static class Greeter {
        public String greet() {
            return "hello";
        }
    }

    @Test
    public void classMockeryMocksConcreteClass() {
        Mockery context = new JUnit4ClassMockery();
        final Greeter greeter = context.mock(Greeter.class);
        context.checking(new Expectations() {{
            oneOf(greeter).greet(); will(returnValue("mocked"));
        }});
        assertEquals("mocked", greeter.greet());
        context.assertIsSatisfied();
    }

    @Test
    public void mockComparableAnswersByMatcherAndLeavesNullUnstubbed() {
        Mockery context = new Mockery();
        Comparable mock = context.mock(Comparable.class, "all");
        JMockUtils.mockComparable(context, mock, equalTo((Comparable)1), equalTo((Comparable)2), equalTo((Comparable)3));
        assertEquals(-1, mock.compareTo(1));
        assertEquals(0, mock.compareTo(2));
        assertEquals(1, mock.compareTo(3));

        Comparable partial = context.mock(Comparable.class, "partial");
        JMockUtils.mockComparable(context, partial, null, equalTo((Comparable)2), null);
        assertEquals(0, partial.compareTo(2));
        try {
            partial.compareTo(1);
            fail("a null matcher must leave its case unstubbed");
        }
        catch(ExpectationError e) {
            // expected: an unexpected invocation
        }
    }
}
