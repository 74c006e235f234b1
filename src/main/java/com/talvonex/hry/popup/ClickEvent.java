/*
 * Single-method callback for a confirm action, taking no arguments.
 */
package com.talvonex.hry.popup;

public interface ClickEvent {
    public void confirm();
}
