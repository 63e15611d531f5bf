/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.nortevo.cricae.srilanka.interfaces;

public interface onSuccessFull
{
}
