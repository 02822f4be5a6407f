/*
 * Holds no fields or state; an instance carries nothing but its type.
 */
package com.jalvelor.formatfactory.event;

public class TransformFailEvent {
    public TransformFailEvent() {
        super();
    }
}
