/*
 * Marker interface tying list components to the LookupComponent contract, adding no members.
 */
package com.calnobex.commons.application.views.list;

public interface IListComponent<E> extends LookupComponent<E> {
}
