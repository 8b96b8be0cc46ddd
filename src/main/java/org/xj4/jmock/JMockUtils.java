/*
 * Registers JMock allowances so a mocked Comparable answers compareTo with -1, 0 or 1, depending
 * on which of three matchers the argument satisfies.
 */
package org.xj4.jmock;

import org.hamcrest.Matcher;
import org.jmock.Expectations;
import org.jmock.Mockery;

public class JMockUtils {
	private JMockUtils() {}
	
	public static <T extends Comparable> void mockComparable(Mockery context, final T mock, 
	        final Matcher<T> less, final Matcher<T> equals, final Matcher<T> greater) {
	    context.checking(new Expectations() {{
            // A null matcher skips its case, so arguments matching none of the given matchers fall
            // outside these allowances.
            if(less != null) {
                allowing(mock).compareTo(with(less)); will(returnValue(-1));
            }
            
            if(equals != null) {
                allowing(mock).compareTo(with(equals)); will(returnValue(0));
            }
            
            if(greater != null) {
                allowing(mock).compareTo(with(greater)); will(returnValue(1));
            }
        }});
	}
}
