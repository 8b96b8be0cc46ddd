package org.xj4.lifecycle;

/**
 * Base class for lifecycle implementations.
 */
public abstract class AbstractLifecycle implements Lifecycle {
}
