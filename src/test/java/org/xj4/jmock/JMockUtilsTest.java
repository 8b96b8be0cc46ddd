/*
 * Checks that mockComparable makes compareTo answer -1, 0 or 1 by which of three matchers the
 * argument meets, and sets no expectation for a null matcher.
 */
package org.xj4.jmock;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jmock.Mockery;
import org.jmock.api.ExpectationError;
import org.junit.Test;

public class JMockUtilsTest {
    @Test
    public void mockComparableAnswersByMatcherAndLeavesNullUnstubbed() {
        Mockery context = new Mockery();
        // Two Comparable mocks share one Mockery, so each needs its own name.
        Comparable mock = context.mock(Comparable.class, "all");
        JMockUtils.mockComparable(context, mock, equalTo((Comparable)1), equalTo((Comparable)2), equalTo((Comparable)3));
        assertEquals(-1, mock.compareTo(1));
        assertEquals(0, mock.compareTo(2));
        assertEquals(1, mock.compareTo(3));

        Comparable partial = context.mock(Comparable.class, "partial");
        // Only the middle matcher is given: compareTo(2) still yields 0, while compareTo(1)
        // matches nothing and jMock throws.
        JMockUtils.mockComparable(context, partial, null, equalTo((Comparable)2), null);
        assertEquals(0, partial.compareTo(2));
        try {
            partial.compareTo(1);
            fail();
        }
        catch(ExpectationError expected) {
        }
    }
}
