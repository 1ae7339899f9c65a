package com.openfeint.api;

/**
 * Stand-in for the OpenFeint social service's callbacks (the service is gone).
 */
public abstract class OpenFeintDelegate {
}
