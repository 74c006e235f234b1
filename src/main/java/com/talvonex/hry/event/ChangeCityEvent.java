/*
 * An empty class: instances hold no data, so only the type itself tells them apart.
 */
package com.talvonex.hry.event;

public class ChangeCityEvent {
}
